/*
 * Carries userid then productno for removing a favourite. toString gives &-prefixed pairs and
 * getValueStr the bare values joined in that order; an unset field becomes the text null.
 */
package cn.com.lorsatia.tour.entity.order;

import cn.com.lorsatia.core.entity.BaseEntity;

/**
 * 旅游产品取消收藏请求
 */
public class TourMyCollectDeleteReqBean extends BaseEntity {

	private String userid;
	private String productno;

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public void setProductno(String productno) {
		this.productno = productno;
	}

	@Override
	public String toString() {
		return "&userid=" + userid + "&productno=" + productno;
	}

	@Override
	public String getValueStr() {
		return userid + productno;
	}
}
