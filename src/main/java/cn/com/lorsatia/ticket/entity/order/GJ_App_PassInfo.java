/*
 * One passenger of an order. The two order numbers link it back to its order, and the other fields
 * hold name, sex, passenger type, nationality, birthday, certificate data and ticket number. Every
 * field is a String, so birthday and certvalid stay in whatever text format the sender used and
 * are never parsed here.
 */
package cn.com.lorsatia.ticket.entity.order;

import java.io.Serializable;

public class GJ_App_PassInfo implements Serializable{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Repeats the order number of the owning order. Nothing here checks that it matches the
	 * GJ_App_OrderInfo whose passList holds this passenger.
	 */
	private String orderno;          //我方订单号
	private String sourceorderno;    //供应商订单号
	private String passname;         //乘机人姓名
	private String sex;              //乘机人性别
	/**
	 * Free text. The value that marks a child or an adult, and so selects which fare block of the
	 * order applies, is not fixed in this class.
	 */
	private String passtype;         //乘客类型
	private String nationality;      //乘机人国籍
	private String birthday;         //乘客生日
	private String certtype;         //乘机人证件类型
	private String certcode;         //乘机人证件号
	private String certvalid;        //证件有效期
	private String certcountry;      //证件国家
	/**
	 * Stays null until a ticket number is set.
	 */
	private String ticketno;         //票号
	
	public String getOrderno() {
		return orderno;
	}
	public void setOrderno(String orderno) {
		this.orderno = orderno;
	}
	public String getSourceorderno() {
		return sourceorderno;
	}
	public void setSourceorderno(String sourceorderno) {
		this.sourceorderno = sourceorderno;
	}
	public String getPassname() {
		return passname;
	}
	public void setPassname(String passname) {
		this.passname = passname;
	}
	public String getSex() {
		return sex;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public String getPasstype() {
		return passtype;
	}
	public void setPasstype(String passtype) {
		this.passtype = passtype;
	}
	public String getNationality() {
		return nationality;
	}
	public void setNationality(String nationality) {
		this.nationality = nationality;
	}
	public String getBirthday() {
		return birthday;
	}
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	public String getCerttype() {
		return certtype;
	}
	public void setCerttype(String certtype) {
		this.certtype = certtype;
	}
	public String getCertcode() {
		return certcode;
	}
	public void setCertcode(String certcode) {
		this.certcode = certcode;
	}
	public String getCertvalid() {
		return certvalid;
	}
	public void setCertvalid(String certvalid) {
		this.certvalid = certvalid;
	}
	public String getCertcountry() {
		return certcountry;
	}
	public void setCertcountry(String certcountry) {
		this.certcountry = certcountry;
	}
	public String getTicketno() {
		return ticketno;
	}
	public void setTicketno(String ticketno) {
		this.ticketno = ticketno;
	}
	@Override
	public String toString() {
		// Includes certcode, birthday and certvalid, so any log of this object carries them in
		// full.
		return "GJ_App_PassInfo [orderno=" + orderno + ", sourceorderno="
				+ sourceorderno + ", passname=" + passname + ", sex=" + sex
				+ ", passtype=" + passtype + ", nationality=" + nationality
				+ ", birthday=" + birthday + ", certtype=" + certtype
				+ ", certcode=" + certcode + ", certvalid=" + certvalid
				+ ", certcountry=" + certcountry + ", ticketno=" + ticketno
				+ "]";
	}
	
	
}
