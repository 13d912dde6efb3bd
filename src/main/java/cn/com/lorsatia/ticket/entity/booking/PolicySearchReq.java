/*
 * Carries the criteria for a policy search: company id, up to two legs, route type, a special-mark
 * flag and a PNR. Each leg has departure and arrival cities, a date, a flight number and a seat.
 * The class has only getters and setters. Nothing here checks that the second-leg fields agree
 * with routeType, and it is neither Serializable nor a BaseEntity.
 */
package cn.com.lorsatia.ticket.entity.booking;

public class PolicySearchReq {
	private String comId;
	private String fromCity;
	private String toCity;
	/**
	 * These second-leg fields mirror fromCity, toCity, date, flightno and seat. They stay null
	 * unless set.
	 */
	private String fromCity2;
	private String toCity2;
	private String date;
	private String date2;
	private String flightno; 
	private String flightno2;
	private String seat;
	private String seat2;
	private String routeType;
	/**
	 * The field name starts with a capital I, yet its accessors are getIsSpecmark and
	 * setIsSpecmark.
	 */
	private String IsSpecmark;
	private String pnr;
	
	public String getFromCity() {
		return fromCity;
	}
	public void setFromCity(String fromCity) {
		this.fromCity = fromCity;
	}
	public String getToCity() {
		return toCity;
	}
	public void setToCity(String toCity) {
		this.toCity = toCity;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public String getFlightno() {
		return flightno;
	}
	public void setFlightno(String flightno) {
		this.flightno = flightno;
	}

	public String getSeat() {
		return seat;
	}
	public void setSeat(String seat) {
		this.seat = seat;
	}
	public String getRouteType() {
		return routeType;
	}
	public void setRouteType(String routeType) {
		this.routeType = routeType;
	}

	public String getIsSpecmark() {
		return IsSpecmark;
	}
	public void setIsSpecmark(String isSpecmark) {
		// The parameter differs from the field only in the case of its first letter. It does not
		// shadow the field, so no this. is needed.
		IsSpecmark = isSpecmark;
	}
	public String getFromCity2() {
		return fromCity2;
	}
	public void setFromCity2(String fromCity2) {
		this.fromCity2 = fromCity2;
	}
	public String getToCity2() {
		return toCity2;
	}
	public void setToCity2(String toCity2) {
		this.toCity2 = toCity2;
	}
	public String getDate2() {
		return date2;
	}
	public void setDate2(String date2) {
		this.date2 = date2;
	}
	public String getFlightno2() {
		return flightno2;
	}
	public void setFlightno2(String flightno2) {
		this.flightno2 = flightno2;
	}
	public String getSeat2() {
		return seat2;
	}
	public void setSeat2(String seat2) {
		this.seat2 = seat2;
	}
	public String getComId() {
		return comId;
	}
	public void setComId(String comId) {
		this.comId = comId;
	}
	public String getPnr() {
		return pnr;
	}
	public void setPnr(String pnr) {
		this.pnr = pnr;
	}
}
