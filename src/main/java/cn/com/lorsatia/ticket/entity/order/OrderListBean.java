/*
 * List-view response: a success code and the OrderBean rows. It is not Serializable. toString
 * prints every row through OrderBean.toString.
 */
package cn.com.lorsatia.ticket.entity.order;

import java.util.List;

public class OrderListBean {
	
	   private String isSuccess;
	   private List<OrderBean> orderInfoList;
	public String getIsSuccess() {
		return isSuccess;
	}
	public void setIsSuccess(String isSuccess) {
		this.isSuccess = isSuccess;
	}
	public List<OrderBean> getOrderInfoList() {
		return orderInfoList;
	}
	public void setOrderInfoList(List<OrderBean> orderInfoList) {
		this.orderInfoList = orderInfoList;
	}
	@Override
	public String toString() {
		return "OrderListBean [isSuccess=" + isSuccess + ", orderInfoList="
				+ orderInfoList + "]";
	}
	
	   
}
