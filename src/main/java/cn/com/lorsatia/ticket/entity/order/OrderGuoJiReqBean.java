/*
 * Holds one page of an order list: a success code, the GJ_App_Order rows of that page and the
 * highest page number. All three come in through setters, typically filled by Jackson from a
 * response body.
 */
package cn.com.lorsatia.ticket.entity.order;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

public class OrderGuoJiReqBean implements Serializable{
	private  static final long serialVersionUID = 1L;
	
	private String isSuccess;  //返回码
	private List<GJ_App_Order> orderInfo; //订单信息
	/**
	 * Maps the JSON key "MaxPage" to this field in both directions. Without the annotation,
	 * Jackson would use "maxPage", and a capitalized key would not bind. An int left unset stays
	 * 0.
	 */
	@JsonProperty("MaxPage")
	private int maxPage;   //最大页数
	
	public String getIsSuccess() {
		return isSuccess;
	}
	public void setIsSuccess(String isSuccess) {
		this.isSuccess = isSuccess;
	}
	public List<GJ_App_Order> getOrderInfo() {
		return orderInfo;
	}
	public void setOrderInfo(List<GJ_App_Order> orderInfo) {
		this.orderInfo = orderInfo;
	}
	public int getMaxPage() {
		return maxPage;
	}
	public void setMaxPage(int maxPage) {
		this.maxPage = maxPage;
	}
	@Override
	public String toString() {
		return "OrderGuoJiReqBean [isSuccess=" + isSuccess + ", orderInfo="
				+ orderInfo + ", MaxPage=" + maxPage + "]";
	}
	
}
