/*
 * Describes a product as it is offered for ordering: number and name, base fees for adults,
 * children, older travellers, single room, extra bed and visa, free seats, sid, rate, creating
 * user id, and company name and id. It also holds two named extra fees, adult and child add-on
 * fees, departure city, line type, trip days and transport mode. It arrives inside
 * ProductForOrderRes as its dto. Every value is a String, so seat counts and fees must be parsed
 * and checked for null or empty before any arithmetic, for example before testing that emptyseat
 * is at least the number of travellers.
 */
package cn.com.lorsatia.tour.entity.line;

import java.io.Serializable;

public class ProductForOrderInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private String productno;
	private String productname;
	
	/**
	 * Reference adult price, shown before any add-on fee from adultaddfee.
	 */
	private String adultfee;//参考价
	private String childfee;//儿童价格
	private String singleroomfee;//单房差
	private String olderfee;//老人价格
	private String bedfee;//加床费用
	private String visafee;//报名费
	/**
	 * Free seats as text, for example "12"; it has to be parsed before it can be compared with a
	 * head count.
	 */
	private String emptyseat;//空位
	
	private String sid;
	
	private String rate;
	
	private String createuserid;
	
	private String comname;
	
	/**
	 * Extra fees are two fixed name and fee pairs, not a list: otheronename labels otheronefee and
	 * othertwoname labels othertwofee. A third extra fee would need new fields.
	 */
	private String otheronename;
	private String othertwoname;
	private String otheronefee;
	private String othertwofee;
	
	/**
	 * Add-on fees for adults and children, held apart from the base adultfee and childfee.
	 */
	private String adultaddfee;
	private String childaddfee;
	
	private String fromcity;
	
	private String linetype;
	
	/**
	 * Trip length as text, for example "7", the counterpart of travelDays in OrderReserveJson.
	 */
	private String tripdays;
	private String trafficmode;
	
	public String getTrafficmode() {
		return trafficmode;
	}

	public void setTrafficmode(String trafficmode) {
		this.trafficmode = trafficmode;
	}

	public String getProductno() {
		return productno;
	}

	public void setProductno(String productno) {
		this.productno = productno;
	}

	public String getProductname() {
		return productname;
	}

	public void setProductname(String productname) {
		this.productname = productname;
	}

	public String getAdultfee() {
		return adultfee;
	}

	public void setAdultfee(String adultfee) {
		this.adultfee = adultfee;
	}

	public String getChildfee() {
		return childfee;
	}

	public void setChildfee(String childfee) {
		this.childfee = childfee;
	}

	public String getSingleroomfee() {
		return singleroomfee;
	}

	public void setSingleroomfee(String singleroomfee) {
		this.singleroomfee = singleroomfee;
	}

	public String getOlderfee() {
		return olderfee;
	}

	public void setOlderfee(String olderfee) {
		this.olderfee = olderfee;
	}

	public String getBedfee() {
		return bedfee;
	}

	public void setBedfee(String bedfee) {
		this.bedfee = bedfee;
	}

	public String getVisafee() {
		return visafee;
	}

	public void setVisafee(String visafee) {
		this.visafee = visafee;
	}

	public String getEmptyseat() {
		return emptyseat;
	}

	public void setEmptyseat(String emptyseat) {
		this.emptyseat = emptyseat;
	}

	public String getSid() {
		return sid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	public String getRate() {
		return rate;
	}

	public void setRate(String rate) {
		this.rate = rate;
	}

	public String getCreateuserid() {
		return createuserid;
	}

	public void setCreateuserid(String createuserid) {
		this.createuserid = createuserid;
	}

	public String getComname() {
		return comname;
	}

	public void setComname(String comname) {
		this.comname = comname;
	}

	public String getOtheronename() {
		return otheronename;
	}

	public void setOtheronename(String otheronename) {
		this.otheronename = otheronename;
	}

	public String getOthertwoname() {
		return othertwoname;
	}

	public void setOthertwoname(String othertwoname) {
		this.othertwoname = othertwoname;
	}

	public String getOtheronefee() {
		return otheronefee;
	}

	public void setOtheronefee(String otheronefee) {
		this.otheronefee = otheronefee;
	}

	public String getOthertwofee() {
		return othertwofee;
	}

	public void setOthertwofee(String othertwofee) {
		this.othertwofee = othertwofee;
	}

	public String getAdultaddfee() {
		return adultaddfee;
	}

	public void setAdultaddfee(String adultaddfee) {
		this.adultaddfee = adultaddfee;
	}

	public String getChildaddfee() {
		return childaddfee;
	}

	public void setChildaddfee(String childaddfee) {
		this.childaddfee = childaddfee;
	}

	public String getFromcity() {
		return fromcity;
	}

	public void setFromcity(String fromcity) {
		this.fromcity = fromcity;
	}

	public String getLinetype() {
		return linetype;
	}

	public void setLinetype(String linetype) {
		this.linetype = linetype;
	}

	public String getTripdays() {
		return tripdays;
	}

	public void setTripdays(String tripdays) {
		this.tripdays = tripdays;
	}

	/**
	 * Declared last with its accessors, apart from the comname field.
	 */
	private String comid;
	public String getComid() {
		return comid;
	}

	public void setComid(String comid) {
		this.comid = comid;
	}

}
