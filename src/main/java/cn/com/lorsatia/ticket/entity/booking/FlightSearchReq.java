/*
 * Carries flight search criteria and renders them in two forms for the BaseEntity contract.
 * toString gives a query-string fragment, and getValueStr gives the bare values joined together.
 * Both use the same field order: orgCity, dstCity, offDate, carrier, comID.
 */
package cn.com.lorsatia.ticket.entity.booking;

import cn.com.lorsatia.core.entity.BaseEntity;

import java.io.Serializable;

public class FlightSearchReq extends BaseEntity implements Serializable{
	private static final long serialVersionUID = 1L;
	 private String carrier;
	 private String comID;
	 private String orgCity;
	 private String dstCity;
	 private String offDate;
	 

	/**
	 * 拼接成请求参数格式（&参数=值）
	 */
	@Override
	public String toString() {
		// Values are appended as they stand, with no encoding, and a null field prints as the text
		// null. For example, orgCity A and dstCity B start the result with &orgCity=A&dstCity=B.
		String TestToString = "&orgCity="+this.orgCity 
				+"&dstCity="+this.dstCity 
				+"&offDate="+this.offDate
				+"&carrier="+this.carrier
				+"&comID="+this.comID;
		return TestToString;
	}
	
	/**
	 * 返回拼接的参数值
	 */
	@Override
	public String getValueStr() {
		// This is plain concatenation with no separators. A null field contributes the four
		// letters null.
		String ValueStr = this.orgCity + this.dstCity + this.offDate + this.carrier + this.comID;
		return ValueStr;
	}
	public String getCarrier() {
		return carrier;
	}
	public void setCarrier(String carrier) {
		this.carrier = carrier;
	}
	
	public String getComID() {
		return comID;
	}
	public void setComID(String comID) {
		this.comID = comID;
	}
	public String getOrgCity() {
		return orgCity;
	}
	public void setOrgCity(String orgCity) {
		this.orgCity = orgCity;
	}
	public String getDstCity() {
		return dstCity;
	}
	public void setDstCity(String dstCity) {
		this.dstCity = dstCity;
	}
	public String getOffDate() {
		return offDate;
	}
	public void setOffDate(String offDate) {
		this.offDate = offDate;
	}
}
