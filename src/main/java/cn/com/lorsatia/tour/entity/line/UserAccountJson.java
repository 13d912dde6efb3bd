/*
 * Holds one account contact record as six text fields, each with a direct getter and setter and no
 * checks.
 */
package cn.com.lorsatia.tour.entity.line;

import java.io.Serializable;

public class UserAccountJson implements Serializable {

	/**
	 * Fixed at 1, so adding fields keeps old serialized forms loadable.
	 */
	private static final long serialVersionUID = 1L;

	private String linkman;// 联系人

	private String moblie;// 电话

	private String qqno;// qq号

	private String comname;// 公司名

	private String comaddr;// 公司地址

	private String businessScope;// 业务范围

	public String getLinkman() {
		return linkman;
	}

	public void setLinkman(String linkman) {
		this.linkman = linkman;
	}

	/**
	 * The bean property is named moblie after this accessor pair, so renaming the pair changes
	 * that name for any reflection-based mapper.
	 */
	public String getMoblie() {
		return moblie;
	}

	public void setMoblie(String moblie) {
		this.moblie = moblie;
	}

	public String getQqno() {
		return qqno;
	}

	public void setQqno(String qqno) {
		this.qqno = qqno;
	}

	public String getComname() {
		return comname;
	}

	public void setComname(String comname) {
		this.comname = comname;
	}

	public String getComaddr() {
		return comaddr;
	}

	public void setComaddr(String comaddr) {
		this.comaddr = comaddr;
	}

	public String getBusinessScope() {
		return businessScope;
	}

	public void setBusinessScope(String businessScope) {
		this.businessScope = businessScope;
	}

}
