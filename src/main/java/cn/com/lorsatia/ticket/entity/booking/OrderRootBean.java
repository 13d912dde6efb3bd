/*
 * Carries an order request: user, flight, route, times, prices and taxes as strings, plus the
 * passenger list, for the BaseEntity contract. toString renders every field as an &-joined query
 * fragment. Passengers are numbered from 1 and placed right after selPCount. getValueStr joins the
 * same values, in the same order, with no names or separators. Both methods walk the passenger
 * list, so it must be set before either is called.
 */
package cn.com.lorsatia.ticket.entity.booking;

import cn.com.lorsatia.core.entity.BaseEntity;

import java.io.Serializable;
import java.util.List;

//订单各类参数
public class OrderRootBean extends BaseEntity implements Serializable {

	private static final long serialVersionUID = 1L;
	private String userId;
	private String bunklevel;
	private String flightNo;
	private String takeoffLocus;
	private String arriveLocus;
	/**
	 * This is a string set apart from the passenger list. No code here checks it against
	 * passenger.size().
	 */
	private String selPCount;
	/**
	 * Each entry supplies the three numbered passenger parameters in toString and three values in
	 * getValueStr.
	 */
	private List<PassengerForOrderBean> passenger;
	private String takeoffTime;
	private String offStamp;
	private String downTime;
	private String flightModel;
	private String ticketprice;
	private String drometax;
	private String fueltax;
	private String airCom;
	private String orderModeFlag;
	private String orderTypeFlag;
	/**
	 * This is a single field separate from the per-passenger names. Both it and every pName are
	 * emitted.
	 */
	private String passengersName;
	private String policyId;
	
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getBunklevel() {
		return bunklevel;
	}
	public void setBunklevel(String bunklevel) {
		this.bunklevel = bunklevel;
	}
	public String getFlightNo() {
		return flightNo;
	}
	public void setFlightNo(String flightNo) {
		this.flightNo = flightNo;
	}
	public String getTakeoffLocus() {
		return takeoffLocus;
	}
	public void setTakeoffLocus(String takeoffLocus) {
		this.takeoffLocus = takeoffLocus;
	}
	public String getArriveLocus() {
		return arriveLocus;
	}
	public void setArriveLocus(String arriveLocus) {
		this.arriveLocus = arriveLocus;
	}
	public String getSelPCount() {
		return selPCount;
	}
	public void setSelPCount(String selPCount) {
		this.selPCount = selPCount;
	}
	public List<PassengerForOrderBean> getPassenger() {
		return passenger;
	}
	public void setPassenger(List<PassengerForOrderBean> passenger) {
		this.passenger = passenger;
	}
	
	public String getTakeoffTime() {
		return takeoffTime;
	}
	public void setTakeoffTime(String takeoffTime) {
		this.takeoffTime = takeoffTime;
	}
	public String getOffStamp() {
		return offStamp;
	}
	public void setOffStamp(String offStamp) {
		this.offStamp = offStamp;
	}
	public String getDownTime() {
		return downTime;
	}
	public void setDownTime(String downTime) {
		this.downTime = downTime;
	}
	public String getFlightModel() {
		return flightModel;
	}
	public void setFlightModel(String flightModel) {
		this.flightModel = flightModel;
	}
	public String getTicketprice() {
		return ticketprice;
	}
	public void setTicketprice(String ticketprice) {
		this.ticketprice = ticketprice;
	}
	public String getDrometax() {
		return drometax;
	}
	public void setDrometax(String drometax) {
		this.drometax = drometax;
	}
	public String getFueltax() {
		return fueltax;
	}
	public void setFueltax(String fueltax) {
		this.fueltax = fueltax;
	}
	public String getAirCom() {
		return airCom;
	}
	public void setAirCom(String airCom) {
		this.airCom = airCom;
	}
	public String getOrderModeFlag() {
		return orderModeFlag;
	}
	public void setOrderModeFlag(String orderModeFlag) {
		this.orderModeFlag = orderModeFlag;
	}
	public String getOrderTypeFlag() {
		return orderTypeFlag;
	}
	public void setOrderTypeFlag(String orderTypeFlag) {
		this.orderTypeFlag = orderTypeFlag;
	}
	public String getPassengersName() {
		return passengersName;
	}
	public void setPassengersName(String passengersName) {
		this.passengersName = passengersName;
	}
	public String getPolicyId() {
		return policyId;
	}
	public void setPolicyId(String policyId) {
		this.policyId = policyId;
	}
	
	/**
	 * 拼接成请求参数格式（&参数=值），乘机人参数按序号编号
	 */
	@Override
	public String toString() {	
		// The passenger block is built first and then spliced into the middle of the full string.
		String resultPassenger = "";
		// A null list throws NullPointerException here. An empty list yields an empty block, so
		// selPCount is followed directly by takeoffTime.
		for(int i=0;i<passenger.size();i++){
			String getpName = passenger.get(i).getpName();
			String getpCertificateNo = passenger.get(i).getpCertificateNo();
			String getpCertificateType = passenger.get(i).getpCertificateType();
			
			// The index is offset by one. With two passengers the block reads
			// &pName1=..&pCertificateNo1=..&pCertificateType1=..&pName2=..&pCertificateNo2=..&pCertificateType2=..
			resultPassenger = resultPassenger+
					"&pName"+(i+1)+"="+getpName+
					"&pCertificateNo"+(i+1)+"="+getpCertificateNo+
					"&pCertificateType"+(i+1)+"="+getpCertificateType; 
		}
		
		
		// Values go in unencoded, and a null field appears as the text null.
		String TestToString = "&userId="+this.userId
				+"&bunklevel="+this.bunklevel
				+"&flightNo="+this.flightNo
				+"&takeoffLocus="+this.takeoffLocus
				+"&arriveLocus="+this.arriveLocus
				+"&selPCount="+this.selPCount
				+resultPassenger
				+"&takeoffTime="+this.takeoffTime
				+"&offStamp="+this.offStamp
				+"&downTime="+this.downTime
				+"&flightModel="+this.flightModel
				+"&ticketprice="+this.ticketprice
				+"&drometax="+this.drometax
				+"&fueltax="+this.fueltax
				+"&airCom="+this.airCom
				+"&orderModeFlag="+this.orderModeFlag
				+"&orderTypeFlag="+this.orderTypeFlag
				+"&passengersName="+this.passengersName
				+"&policyId="+this.policyId;	
		
		return TestToString;
	}
	
	/**
	 * 返回拼接的参数值
	 */
	@Override
	public String getValueStr() {
		// This rebuilds the passenger values the same way toString does. The same null-list rule
		// applies.
		String resultPassenger = "";
		for(int i=0;i<passenger.size();i++){
			String getpName = passenger.get(i).getpName();
			String getpCertificateNo = passenger.get(i).getpCertificateNo();
			String getpCertificateType = passenger.get(i).getpCertificateType();
			
			// No index and no separators are used. Each passenger adds only name, certificate
			// number and certificate type, run together.
			resultPassenger = resultPassenger + getpName + getpCertificateNo + getpCertificateType; 
		}
		// The order matches toString exactly, with the passenger values placed after selPCount.
		String ValueStr = this.userId+
				this.bunklevel+
				this.flightNo+
				this.takeoffLocus+
				this.arriveLocus+
				this.selPCount+
				resultPassenger+
				this.takeoffTime+
				this.offStamp+
				this.downTime+
				this.flightModel+
				this.ticketprice+
				this.drometax+
				this.fueltax+
				this.airCom+
				this.orderModeFlag+
				this.orderTypeFlag+
				this.passengersName+
				this.policyId;
		return ValueStr;
	}
	
}
