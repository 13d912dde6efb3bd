/*
 * Returns the booking-item query result: a text success flag and a list of extra order-entry
 * details, each reached through a plain getter and setter.
 */
package cn.com.lorsatia.tour.entity.line;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * 产品预订项目查询
 */
public class TourProductMessageResBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 同步返回结果
	 */
	private String isSuccess;

	/*
	 * 返回订购条目额外信息
	 */
	private List<OrderReserveJson> reserveInfoList;

	public String getIsSuccess() {
		return isSuccess;
	}

	public void setIsSuccess(String isSuccess) {
		this.isSuccess = isSuccess;
	}

	public List<OrderReserveJson> getReserveInfoList() {
		return reserveInfoList;
	}

	/**
	 * Keeps the list reference passed in as is, so null is stored too.
	 */
	public void setReserveInfoList(List<OrderReserveJson> reserveInfoList) {
		this.reserveInfoList = reserveInfoList;
	}

}
