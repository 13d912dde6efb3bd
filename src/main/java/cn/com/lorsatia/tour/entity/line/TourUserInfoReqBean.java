/*
 * Sends a single comid parameter; getValueStr returns comid itself, so it is a real null, not the
 * text null, when unset.
 */
package cn.com.lorsatia.tour.entity.line;

import cn.com.lorsatia.core.entity.BaseEntity;

/**
 * 旅游用户信息请求
 */
public class TourUserInfoReqBean extends BaseEntity {

	private String comid;

	public void setComid(String comid) {
		this.comid = comid;
	}

	@Override
	public String toString() {
		return "&comid=" + comid;
	}

	@Override
	public String getValueStr() {
		return comid;
	}
}
