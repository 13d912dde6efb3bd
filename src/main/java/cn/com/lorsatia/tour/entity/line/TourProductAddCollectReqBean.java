/*
 * Carries productno and userid for adding a favourite. toString renders them as &-prefixed query
 * pairs, and getValueStr joins the bare values in the same order, with an unset field appearing as
 * the text null.
 */
package cn.com.lorsatia.tour.entity.line;

import cn.com.lorsatia.core.entity.BaseEntity;

/**
 * 旅游产品添加收藏请求
 */
public class TourProductAddCollectReqBean extends BaseEntity {

	private String productno;
	private String userid;

	public void setProductno(String productno) {
		this.productno = productno;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	@Override
	public String toString() {
		return "&productno=" + productno + "&userid=" + userid;
	}

	@Override
	public String getValueStr() {
		return productno + userid;
	}
}
