/*
 * Builds the distributor registration parameters from nine string fields, each set separately.
 * toString lists them as "&key=value" pairs and getValueStr joins their raw values. Both follow
 * one order, from comId to flag.
 */
package cn.com.lorsatia.ticket.entity.user;

import cn.com.lorsatia.core.entity.BaseEntity;

/**
 * 分销商注册请求参数
 */
public class TicketRegistReqBean extends BaseEntity {

	private String comId;
	private String comName;
	private String cityCode;
	private String linkMan;
	private String linkPhone;
	private String linkMobile;
	private String qqNo;
	private String email;
	private String flag;

	public void setComId(String comId) {
		this.comId = comId;
	}

	public void setComName(String comName) {
		this.comName = comName;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public void setLinkMan(String linkMan) {
		this.linkMan = linkMan;
	}

	public void setLinkPhone(String linkPhone) {
		this.linkPhone = linkPhone;
	}

	public void setLinkMobile(String linkMobile) {
		this.linkMobile = linkMobile;
	}

	public void setQqNo(String qqNo) {
		this.qqNo = qqNo;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	@Override
	public String toString() {
		// A field never set is written as "null" rather than left out.
		return "&comId=" + comId + "&comName=" + comName + "&cityCode=" + cityCode
				+ "&linkMan=" + linkMan + "&linkPhone=" + linkPhone + "&linkMobile=" + linkMobile
				+ "&qqNo=" + qqNo + "&email=" + email + "&flag=" + flag;
	}

	@Override
	public String getValueStr() {
		// Keeps the same field order as toString; changing one without the other breaks that
		// match.
		return comId + comName + cityCode + linkMan + linkPhone + linkMobile + qqNo + email + flag;
	}
}
