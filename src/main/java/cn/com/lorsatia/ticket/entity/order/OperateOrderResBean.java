/*
 * Result of an order operation: a success code and a list of OrderLogInfo entries. Unlike most
 * beans here, it is not Serializable and has no toString.
 */
package cn.com.lorsatia.ticket.entity.order;

import java.util.List;

public class OperateOrderResBean {
	
    private String isSuccess;
    private List<OrderLogInfo> orderLogList;
	
	public String getIsSuccess() {
		return isSuccess;
	}
	public void setIsSuccess(String isSuccess) {
		this.isSuccess = isSuccess;
	}
	public List<OrderLogInfo> getOrderLogList() {
		return orderLogList;
	}
	public void setOrderLogList(List<OrderLogInfo> orderLogList) {
		this.orderLogList = orderLogList;
	}

}
