/*
 * Collects the data for one reservation as strings: provider and company name, outbound and return
 * transport modes, departure time, adult and minor insurance fees with the insurer, order and
 * product numbers, product name, trip days, and prices for children, adults and older travellers.
 * It also holds bed, visa and single-room charges, adult and child add-on prices, sid, rate,
 * creating user id and site. Its property names are camel-case, such as providerId and productNo,
 * while OrderBean and ProductForOrderInfo use all-lowercase names for similar data, so moving
 * values between these classes means mapping each field by hand.
 */
package cn.com.lorsatia.tour.entity.line;

import java.io.Serializable;

public class OrderReserveJson  implements Serializable{
	
	private static final long serialVersionUID = 1L;
	private String providerId;
	private String comName;
	private String trafficMode;
	private String backTrafficMode;
	private String fromTime;
	/**
	 * Insurance is priced separately for adults and for minors, and insuranceCompany names the
	 * insurer.
	 */
	private String insuranceFeeAdults;
	private String  insuranceFeeNonage;
	private String insuranceCompany;
	private String orderno;
	private String productNo;
	/**
	 * These accessors come before the productName field is declared; Java allows this because
	 * fields are visible across the whole class.
	 */
	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	/**
	 * Add-on prices for adults and children, carrying the same names as in OrderFeeBean.
	 */
	private String adtaddprice;
	private String chdaddprice;
public String getProviderId() {
		return providerId;
	}

	public void setProviderId(String providerId) {
		this.providerId = providerId;
	}

public String getComName() {
		return comName;
	}

	public void setComName(String comName) {
		this.comName = comName;
	}
	
	private String productName;
public String getProductNo() {
	return productNo;
}

public void setProductNo(String productNo) {
	this.productNo = productNo;
}
	private String travelDays;

	

	private String childrenPrice;
	private String adultPrice;
	private String olderFee;
	private String bedCharge;
	private String visaFee;
	/**
	 * The getter and setter keep this exact spelling, getSingleRoomFree, so callers must use it.
	 */
	private String singleRoomFree;
	
	private String sid;
	
	/**
	 * Held as a string and never read inside this class.
	 */
	private String rate;
	
	private String createUserId;

	public String getRate() {
		return rate;
	}

	public void setRate(String rate) {
		this.rate = rate;
	}

	public String getCreateUserId() {
		return createUserId;
	}

	public void setCreateUserId(String createUserId) {
		this.createUserId = createUserId;
	}

	public String getSid() {
		return sid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	public String getTrafficMode() {
		return trafficMode;
	}

	public void setTrafficMode(String trafficMode) {
		this.trafficMode = trafficMode;
	}

	public String getBackTrafficMode() {
		return backTrafficMode;
	}

	public void setBackTrafficMode(String backTrafficMode) {
		this.backTrafficMode = backTrafficMode;
	}

	public String getFromTime() {
		return fromTime;
	}

	public void setFromTime(String fromTime) {
		this.fromTime = fromTime;
	}

	/**
	 * Declared between accessors like several other fields; the order of declarations has no
	 * effect.
	 */
	private String site;

	public String getSite() {
		return site;
	}

	public void setSite(String site) {
		this.site = site;
	}

	public String getTravelDays() {
		return travelDays;
	}

	public void setTravelDays(String travelDays) {
		this.travelDays = travelDays;
	}

	public String getChildrenPrice() {
		return childrenPrice;
	}

	public void setChildrenPrice(String childrenPrice) {
		this.childrenPrice = childrenPrice;
	}

	public String getAdultPrice() {
		return adultPrice;
	}

	public void setAdultPrice(String adultPrice) {
		this.adultPrice = adultPrice;
	}

	public String getOlderFee() {
		return olderFee;
	}

	public void setOlderFee(String olderFee) {
		this.olderFee = olderFee;
	}

	public String getBedCharge() {
		return bedCharge;
	}

	public void setBedCharge(String bedCharge) {
		this.bedCharge = bedCharge;
	}

	public String getVisaFee() {
		return visaFee;
	}

	public void setVisaFee(String visaFee) {
		this.visaFee = visaFee;
	}

	public String getSingleRoomFree() {
		return singleRoomFree;
	}

	public void setSingleRoomFree(String singleRoomFree) {
		this.singleRoomFree = singleRoomFree;
	}

	public String getInsuranceFeeAdults() {
		return insuranceFeeAdults;
	}

	public void setInsuranceFeeAdults(String insuranceFeeAdults) {
		this.insuranceFeeAdults = insuranceFeeAdults;
	}

	public String getInsuranceFeeNonage() {
		return insuranceFeeNonage;
	}

	public void setInsuranceFeeNonage(String insuranceFeeNonage) {
		this.insuranceFeeNonage = insuranceFeeNonage;
	}

	public String getInsuranceCompany() {
		return insuranceCompany;
	}

	public void setInsuranceCompany(String insuranceCompany) {
		this.insuranceCompany = insuranceCompany;
	}
	public String getOrderno() {
		return orderno;
	}

	public void setOrderno(String orderno) {
		this.orderno = orderno;
	}

	public String getAdtaddprice() {
		return adtaddprice;
	}

	public void setAdtaddprice(String adtaddprice) {
		this.adtaddprice = adtaddprice;
	}

	public String getChdaddprice() {
		return chdaddprice;
	}

	public void setChdaddprice(String chdaddprice) {
		this.chdaddprice = chdaddprice;
	}

}
