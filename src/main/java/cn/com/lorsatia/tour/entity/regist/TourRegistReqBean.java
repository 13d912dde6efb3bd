/*
 * Collects a registration form's twelve text fields through setters and renders them two ways.
 * toString gives an &-prefixed string of name=value pairs, and getValueStr gives the bare values
 * run together in the same order. Values are inserted as given, without encoding, and an unset
 * field becomes the text null in both.
 */
package cn.com.lorsatia.tour.entity.regist;

import cn.com.lorsatia.core.entity.BaseEntity;

/**
 * 旅游注册请求
 */
public class TourRegistReqBean extends BaseEntity {

	private String username;
	private String linkname;
	private String mobile;
	private String qqno;
	private String comname;
	private String province;
	private String city;
	private String street;
	private String scope;
	private String licenceno;
	private String tourpermitno;
	private String flag;

	public void setUsername(String username) {
		this.username = username;
	}

	public void setLinkname(String linkname) {
		this.linkname = linkname;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setQqno(String qqno) {
		this.qqno = qqno;
	}

	public void setComname(String comname) {
		this.comname = comname;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public void setScope(String scope) {
		this.scope = scope;
	}

	public void setLicenceno(String licenceno) {
		this.licenceno = licenceno;
	}

	public void setTourpermitno(String tourpermitno) {
		this.tourpermitno = tourpermitno;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	@Override
	public String toString() {
		// Keeps the same field order as getValueStr below; a new field belongs in both, at the
		// same position.
		return "&username=" + username + "&linkname=" + linkname + "&mobile=" + mobile + "&qqno=" + qqno
				+ "&comname=" + comname + "&province=" + province + "&city=" + city + "&street=" + street
				+ "&scope=" + scope + "&licenceno=" + licenceno + "&tourpermitno=" + tourpermitno + "&flag=" + flag;
	}

	@Override
	public String getValueStr() {
		// Example: username a and linkname b, with the other ten fields unset, give ab followed by
		// null ten times.
		return username + linkname + mobile + qqno + comname + province + city + street + scope + licenceno
				+ tourpermitno + flag;
	}
}
