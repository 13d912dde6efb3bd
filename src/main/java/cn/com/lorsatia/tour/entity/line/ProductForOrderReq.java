/*
 * Sends userid and sid: toString gives them as an ampersand-led query fragment, and getValueStr
 * gives the bare values joined in the same order, with an unset field appearing as the text null.
 */
package cn.com.lorsatia.tour.entity.line;

import cn.com.lorsatia.core.entity.BaseEntity;

/**
 * 按团号取产品预订信息请求
 */
public class ProductForOrderReq extends BaseEntity {

	private String userid;
	private String sid;

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	@Override
	public String toString() {
		return "&userid=" + userid + "&sid=" + sid;
	}

	@Override
	public String getValueStr() {
		return userid + sid;
	}
}
