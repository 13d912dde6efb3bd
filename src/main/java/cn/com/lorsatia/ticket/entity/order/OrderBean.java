/*
 * Order row for a list view, returned inside OrderListBean. It holds identifiers, buyer status,
 * booking codes, order time, a passenger display string, cabin and route types, three prices, one
 * OrderDesce fee pair and a list of Passger entries. The prices are Strings, unlike the BigDecimal
 * amounts in GJ_App_Order, so any arithmetic parses them first. A blank or non-numeric value then
 * fails at that parse, not when it is set here.
 */
package cn.com.lorsatia.ticket.entity.order;

import java.io.Serializable;
import java.util.List;

public class OrderBean implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * sid is text, not a number, so sorting rows by it as text puts "10" before "2".
	 */
	private String sid;//流水号
	private String buyerStatus;//买家状态
	private String orderNo;//订单号
	private String pnrCode;//PNR编号
	private String bigPNR;//大编码
	/**
	 * Kept as received text; no date parsing or time zone is applied.
	 */
	private String orderTime;//下单时间    
	private String flightComment;   //程序描述
	private String passNameSet;        //乘机人信息
	private String rankType;         //舱位类型
	private String routeType;        //航程类型
	/**
	 * These three amounts are stored as text. Nothing checks that they are numeric or that the
	 * total equals the parts.
	 */
	private String buyPrice;             //总价
	private String oilbuildFee;              //燃油建
	private String ticketPrice;             //票面
	/**
	 * A single OrderDesce object, not a list, even though GJ_App_OrderInfo uses the same name for
	 * its segment list.
	 */
	private OrderDesce orderDesc;
	/**
	 * Stored and returned by reference; toString prints each element through its own toString.
	 */
	private List<Passger> processList;
	private String  sourceOrderNo;     //供货订单号
	public String getSid() {
		return sid;
	}
	public void setSid(String sid) {
		this.sid = sid;
	}
	public String getBuyerStatus() {
		return buyerStatus;
	}
	public void setBuyerStatus(String buyerStatus) {
		this.buyerStatus = buyerStatus;
	}
	public String getOrderNo() {
		return orderNo;
	}
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}
	public String getPnrCode() {
		return pnrCode;
	}
	public void setPnrCode(String pnrCode) {
		this.pnrCode = pnrCode;
	}
	public String getOrderTime() {
		return orderTime;
	}
	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}
	public String getFlightComment() {
		return flightComment;
	}
	public void setFlightComment(String flightComment) {
		this.flightComment = flightComment;
	}
	public String getPassNameSet() {
		return passNameSet;
	}
	public void setPassNameSet(String passNameSet) {
		this.passNameSet = passNameSet;
	}
	public String getRankType() {
		return rankType;
	}
	public void setRankType(String rankType) {
		this.rankType = rankType;
	}
	public String getRouteType() {
		return routeType;
	}
	public void setRouteType(String routeType) {
		this.routeType = routeType;
	}
	public String getBuyPrice() {
		return buyPrice;
	}
	public void setBuyPrice(String buyPrice) {
		this.buyPrice = buyPrice;
	}
	public String getOilbuildFee() {
		return oilbuildFee;
	}
	public void setOilbuildFee(String oilbuildFee) {
		this.oilbuildFee = oilbuildFee;
	}
	public String getTicketPrice() {
		return ticketPrice;
	}
	public void setTicketPrice(String ticketPrice) {
		this.ticketPrice = ticketPrice;
	}
	public OrderDesce getOrderDesc() {
		return orderDesc;
	}
	public void setOrderDesc(OrderDesce orderDesc) {
		this.orderDesc = orderDesc;
	}
	public List<Passger> getProcessList() {
		return processList;
	}
	public void setProcessList(List<Passger> processList) {
		this.processList = processList;
	}
	public String getSourceOrderNo() {
		return sourceOrderNo;
	}
	public void setSourceOrderNo(String sourceOrderNo) {
		this.sourceOrderNo = sourceOrderNo;
	}
	/**
	 * The accessors for bigPNR come last, but toString prints bigPNR right after pnrCode.
	 */
	public String getBigPNR() {
		return bigPNR;
	}
	public void setBigPNR(String bigPNR) {
		this.bigPNR = bigPNR;
	}
	
	@Override
	public String toString() {
		return "OrderBean [sid=" + sid + ", buyerStatus=" + buyerStatus
				+ ", orderNo=" + orderNo + ", pnrCode=" + pnrCode + ", bigPNR="
				+ bigPNR + ", orderTime=" + orderTime + ", flightComment="
				+ flightComment + ", passNameSet=" + passNameSet
				+ ", rankType=" + rankType + ", routeType=" + routeType
				+ ", buyPrice=" + buyPrice + ", oilbuildFee=" + oilbuildFee
				+ ", ticketPrice=" + ticketPrice + ", orderDesc=" + orderDesc
				+ ", processList=" + processList + ", sourceOrderNo="
				+ sourceOrderNo + "]";
	}   
	
}
