/*
 * Response to the order-detail request: a success code and a list of GJ_App_OrderInfo. The list is
 * stored and returned by reference. toString prints every order together with its passengers and
 * segments.
 */
package cn.com.lorsatia.ticket.entity.order;

import java.io.Serializable;
import java.util.List;

public class OrderGuoJiDesResBean implements Serializable{
	private  static final long serialVersionUID = 1L;
	
	private String isSuccess;               //返回码（成功标识）
	private List<GJ_App_OrderInfo> appOrderInfo;       //国际订单最终订单
	
	public String getIsSuccess() {
		return isSuccess;
	}
	public void setIsSuccess(String isSuccess) {
		this.isSuccess = isSuccess;
	}
	public List<GJ_App_OrderInfo> getAppOrderInfo() {
		return appOrderInfo;
	}
	public void setAppOrderInfo(List<GJ_App_OrderInfo> appOrderInfo) {
		this.appOrderInfo = appOrderInfo;
	}
	@Override
	public String toString() {
		return "OrderGuoJiDesResBean [isSuccess=" + isSuccess + ", appOrderInfo="
				+ appOrderInfo + "]";
	}

}
