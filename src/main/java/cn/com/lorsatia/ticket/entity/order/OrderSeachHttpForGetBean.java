/*
 * Holds order search criteria as strings and renders them in two forms. toString builds a
 * query-string fragment of name=value pairs, and getValueStr joins the bare values. Both use the
 * same field order, in which orderStarTime comes after passName, not in declaration order. A null
 * field appears as the text "null" in both.
 */
package cn.com.lorsatia.ticket.entity.order;

import cn.com.lorsatia.core.entity.BaseEntity;

import java.io.Serializable;

public class OrderSeachHttpForGetBean extends BaseEntity implements  Serializable {
private static final long serialVersionUID = 1L;
private String ticketNo;
private String orderNo;
private String sourcePNR;
private String newPNR;
private String passName;
private String cycleTime;
private String orderStatus;
private String userId;
private String searchType;
private String orderStarTime;

public String getTicketNo() {
	return ticketNo;
}
public void setTicketNo(String ticketNo) {
	this.ticketNo = ticketNo;
}
public String getOrderNo() {
	return orderNo;
}
public void setOrderNo(String orderNo) {
	this.orderNo = orderNo;
}
public String getSourcePNR() {
	return sourcePNR;
}
public void setSourcePNR(String sourcePNR) {
	this.sourcePNR = sourcePNR;
}
public String getNewPNR() {
	return newPNR;
}
public void setNewPNR(String newPNR) {
	this.newPNR = newPNR;
}
public String getPassName() {
	return passName;
}
public void setPassName(String passName) {
	this.passName = passName;
}
public String getCycleTime() {
	return cycleTime;
}
public void setCycleTime(String cycleTime) {
	this.cycleTime = cycleTime;
}
public String getOrderStatus() {
	return orderStatus;
}
public void setOrderStatus(String orderStatus) {
	this.orderStatus = orderStatus;
}

public String getUserId() {
	return userId;
}

public void setUserId(String userId) {
	this.userId = userId;
}

public String getSearchType() {
	return searchType;
}

public void setSearchType(String searchType) {
	this.searchType = searchType;
}

public String getOrderStarTime() {
	return orderStarTime;
}

public void setOrderStarTime(String orderStarTime) {
	this.orderStarTime = orderStarTime;
}

public static long getSerialversionuid() {
	return serialVersionUID;
}

@Override
public String toString() {
	// Every pair starts with '&', so the result itself begins with '&'. For example, ticketNo "T1"
	// and orderNo null give "&ticketNo=T1&orderNo=null&..."; no value is URL-encoded.
	return  "&ticketNo="+ticketNo+"&orderNo="+orderNo+"&sourcePNR="+sourcePNR+"&newPNR="+newPNR+"&passName="+passName+"&orderStarTime="+orderStarTime+"&cycleTime="+
			cycleTime+"&orderStatus="+orderStatus+
			"&userId="+userId+"&searchType="+searchType;
}

@Override
public String getValueStr() {
	// Joins the same ten values in the same order as toString, with no separators. Because field
	// boundaries are lost, ticketNo "ab" with orderNo "c" gives the same text as "a" with "bc".
	return ticketNo+orderNo+sourcePNR+newPNR+passName+orderStarTime+cycleTime+orderStatus+userId+searchType;
}

}
