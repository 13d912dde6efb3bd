/*
 * Carries the order-detail reply: a text success flag, the order's details, the traveller list,
 * the refund log entries and an error text for a failed call. All accessors are plain field reads
 * and writes.
 */
package cn.com.lorsatia.tour.entity.order;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * 旅游 订购-->订单详情
 */
public class TourOrderDesResBean implements Serializable {

	/**
	 * Fixed at 1, so added fields keep older serialized replies loadable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 同步返回结果
	 */
	private String isSuccess;

	/*
	 * 订单详情
	 */
	private OrderDetailsBean order;

	/*
	 * 乘客信息
	 */
	private List<TourPasListBean> passInfos;
	
	/*
	 * 退款日志
	 */
	private List<OrderefundfeelogBean> loglist;
	
	/*
	 * 接口调用异常，为失败
	 */
	private String errInfo;

	public String getIsSuccess() {
		return isSuccess;
	}

	public void setIsSuccess(String isSuccess) {
		this.isSuccess = isSuccess;
	}

	public OrderDetailsBean getOrder() {
		return order;
	}

	public void setOrder(OrderDetailsBean order) {
		this.order = order;
	}

	public List<TourPasListBean> getPassInfos() {
		return passInfos;
	}

	public void setPassInfos(List<TourPasListBean> passInfos) {
		this.passInfos = passInfos;
	}

	public List<OrderefundfeelogBean> getLoglist() {
		return loglist;
	}

	public void setLoglist(List<OrderefundfeelogBean> loglist) {
		this.loglist = loglist;
	}

	/**
	 * Nothing here sets isSuccess from this text, so callers check both fields.
	 */
	public String getErrInfo() {
		return errInfo;
	}

	public void setErrInfo(String errInfo) {
		this.errInfo = errInfo;
	}
}
