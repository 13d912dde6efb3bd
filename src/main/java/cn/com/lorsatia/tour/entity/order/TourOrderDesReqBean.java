/*
 * Carries orderno then userid for an order's detail. toString gives &-prefixed pairs and
 * getValueStr joins the bare values in that order; an unset field becomes the text null.
 */
package cn.com.lorsatia.tour.entity.order;

import cn.com.lorsatia.core.entity.BaseEntity;

/**
 * 旅游订单详情请求
 */
public class TourOrderDesReqBean extends BaseEntity {

	private String orderno;
	private String userid;

	public void setOrderno(String orderno) {
		this.orderno = orderno;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	@Override
	public String toString() {
		return "&orderno=" + orderno + "&userid=" + userid;
	}

	@Override
	public String getValueStr() {
		return orderno + userid;
	}
}
