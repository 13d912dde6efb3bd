/*
 * Binds one flight from a search result: airline, flight number and type, route, times, fees and a
 * list of cabins, each a FlightInfo. The class annotation makes Jackson skip JSON properties that
 * have no matching field here. Every method only gets or sets a field, so the format of the time
 * strings and of flag comes from the incoming data, not from this class.
 */
package cn.com.lorsatia.ticket.entity.booking;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

//航班查询结果（单个航班及其舱位）
@JsonIgnoreProperties(ignoreUnknown = true)
public class FlightSearchResT implements Serializable {
	
	private static final long serialVersionUID = 1L; 
	private String airCom;
	/**
	 * These are per-flight fees, kept apart from the per-cabin prices held in each FlightInfo.
	 */
	private BigDecimal buildFee;
	/**
	 * Jackson binds each element of this nested list into a FlightInfo. It stays null when the
	 * JSON has no cabins property, so iterate it only after a null check.
	 */
	private List<FlightInfo> cabins;
	private String downTime;
	private String flag;
	private String flightNo;
	private String flightType;
	private String fromCity;
	/**
	 * Times are kept as raw strings, and nothing here parses or validates them.
	 */
	private String offTime;
	private BigDecimal oilFee;
	private String toCity;
	public String getAirCom() {
		return airCom;
	}
	public void setAirCom(String airCom) {
		this.airCom = airCom;
	}
	public BigDecimal getBuildFee() {
		return buildFee;
	}
	public void setBuildFee(BigDecimal buildFee) {
		this.buildFee = buildFee;
	}
	public List<FlightInfo> getCabins() {
		return cabins;
	}
	public void setCabins(List<FlightInfo> cabins) {
		this.cabins = cabins;
	}
	public String getDownTime() {
		return downTime;
	}
	public void setDownTime(String downTime) {
		this.downTime = downTime;
	}
	public String getFlag() {
		return flag;
	}
	public void setFlag(String flag) {
		this.flag = flag;
	}
	public String getFlightNo() {
		return flightNo;
	}
	public void setFlightNo(String flightNo) {
		this.flightNo = flightNo;
	}
	public String getFlightType() {
		return flightType;
	}
	public void setFlightType(String flightType) {
		this.flightType = flightType;
	}
	public String getFromCity() {
		return fromCity;
	}
	public void setFromCity(String fromCity) {
		this.fromCity = fromCity;
	}
	public String getOffTime() {
		return offTime;
	}
	public void setOffTime(String offTime) {
		this.offTime = offTime;
	}
	public BigDecimal getOilFee() {
		return oilFee;
	}
	public void setOilFee(BigDecimal oilFee) {
		this.oilFee = oilFee;
	}
	public String getToCity() {
		return toCity;
	}
	public void setToCity(String toCity) {
		this.toCity = toCity;
	}

    
	
}
