/*
 * One flight segment of an order, held in GJ_App_OrderInfo.orderDesc. sid gives its sequence
 * within the order, and orderno ties it back to the order. All values, dates and times included,
 * are strings, so sorting or comparing segments by time needs parsing elsewhere.
 */
package cn.com.lorsatia.ticket.entity.order;

import java.io.Serializable;

public class GJ_Desc implements Serializable{
	private static final long serialVersionUID = 1L;
	
	/**
	 * A String, so sorting by sid as text puts "10" before "2". Compare it as a number when order
	 * matters.
	 */
	private String sid;                //序号（订单内的流水号）
	private String orderno;            //我方订单号
	/**
	 * The date is kept apart from offstamp and downstamp; nothing here joins them into one
	 * timestamp.
	 */
	private String startdate;          //起飞日期
	private String fromplace;          //起始地
	private String toplace;            //目的地 
	private String aircom;             //航空公司
	private String flightno ;          //航班号
	private String classtype;     //舱位
	private String offstamp;           //起飞时间
	private String downstamp;          //结束时间
	
	public String getSid() {
		return sid;
	}
	public void setSid(String sid) {
		this.sid = sid;
	}
	public String getOrderno() {
		return orderno;
	}
	public void setOrderno(String orderno) {
		this.orderno = orderno;
	}
	public String getStartdate() {
		return startdate;
	}
	public void setStartdate(String startdate) {
		this.startdate = startdate;
	}
	public String getFromplace() {
		return fromplace;
	}
	public void setFromplace(String fromplace) {
		this.fromplace = fromplace;
	}
	public String getToplace() {
		return toplace;
	}
	public void setToplace(String toplace) {
		this.toplace = toplace;
	}
	public String getAircom() {
		return aircom;
	}
	public void setAircom(String aircom) {
		this.aircom = aircom;
	}
	public String getFlightno() {
		return flightno;
	}
	public void setFlightno(String flightno) {
		this.flightno = flightno;
	}
	public String getClasstype() {
		return classtype;
	}
	public void setClasstype(String classtype) {
		this.classtype = classtype;
	}
	public String getOffstamp() {
		return offstamp;
	}
	public void setOffstamp(String offstamp) {
		this.offstamp = offstamp;
	}
	public String getDownstamp() {
		return downstamp;
	}
	public void setDownstamp(String downstamp) {
		this.downstamp = downstamp;
	}
	@Override
	public String toString() {
		// Prints the fields in declaration order; a null field prints as "null".
		return "GJ_Desc [sid=" + sid + ", orderno=" + orderno + ", startdate="
				+ startdate + ", fromplace=" + fromplace + ", toplace="
				+ toplace + ", aircom=" + aircom + ", flightno=" + flightno
				+ ", classtype=" + classtype + ", offstamp=" + offstamp
				+ ", downstamp=" + downstamp + "]";
	}

	
}
