/*
 * Returns one page of the order list: a text success flag, the orders, an error text for a failed
 * call and the total page count as text. All fields are reached through direct accessors.
 */
package cn.com.lorsatia.tour.entity.order;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * 旅游 订购-->订单列表
 */
public class TourOrderSearchResBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 同步返回结果
	 */
	private String isSuccess;

	/*
	 * 订单列表
	 */
	private List<TourOrderSearchBean> orderlist;
	
	/*
	 * 接口调用异常，为失败
	 */
	private String errInfo;
	
	/*
	 * 总页面数
	 */
	private String maxPage;
	
	
	public String getIsSuccess() {
		return isSuccess;
	}

	public void setIsSuccess(String isSuccess) {
		this.isSuccess = isSuccess;
	}

	public List<TourOrderSearchBean> getOrderlist() {
		return orderlist;
	}

	public void setOrderlist(List<TourOrderSearchBean> orderlist) {
		this.orderlist = orderlist;
	}

	public String getErrInfo() {
		return errInfo;
	}

	public void setErrInfo(String errInfo) {
		this.errInfo = errInfo;
	}

	/**
	 * Total pages as text, so a caller comparing it with a page number parses it first; null means
	 * the reply carried none.
	 */
	public String getMaxPage() {
		return maxPage;
	}

	public void setMaxPage(String maxPage) {
		this.maxPage = maxPage;
	}
}
