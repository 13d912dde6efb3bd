/*
 * Holds one cabin's prices, rates, seat count and policy data for a flight, with getters and
 * setters and no other logic. The class-level Jackson annotation lets JSON with extra properties
 * bind without failing. Each property maps by its accessor name. FlightSearchResT keeps a list of
 * these as its cabins, so each instance is one cabin entry under a flight.
 */
package cn.com.lorsatia.ticket.entity.booking;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.math.BigDecimal;

/*
 * 航班信息
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FlightInfo implements Serializable { 
	
	/**
	 * Fixed version id. Changing it makes Java serialization reject instances that were written
	 * with the old value.
	 */
	private static final long serialVersionUID = 1L; 
	/**
	 * Money and rate values use BigDecimal, so arithmetic on them keeps exact decimal digits. Any
	 * of them absent from the bound JSON stays null.
	 */
	private BigDecimal btRate;
	private BigDecimal buyRate;
    private String cabin;
    private BigDecimal discount;
    private String isSpecMark;
    private BigDecimal levelDeductRate;
    private BigDecimal levelRate;
    private BigDecimal payPoundage;
    private BigDecimal pfDeductRate;
    private BigDecimal pfRate;
    private BigDecimal rate;
    /**
     * This is a primitive int, so a missing value reads as 0 rather than null. Callers cannot tell
     * an absent count from a count of zero.
     */
    private int seatNum;
    private BigDecimal sellPrice;
    private BigDecimal stRate;
    private BigDecimal ticketPrice;
    private String policyId;
    private String policyNote; //政策规则
    /**
     * These serviceFee accessors sit above the field they use. Java resolves the field whatever
     * the declaration order, so moving either part is harmless.
     */
    public BigDecimal getServiceFee() {
		return serviceFee;
	}

	public void setServiceFee(BigDecimal serviceFee) {
		this.serviceFee = serviceFee;
	}

	private BigDecimal serviceFee;

   
	public String getPolicyId() {
		return policyId;
	}

	public void setPolicyId(String policyId) {
		this.policyId = policyId;
	}

	public BigDecimal getBtRate() {
		return btRate;
	}

	public void setBtRate(BigDecimal btRate) {
		this.btRate = btRate;
	}

	public BigDecimal getBuyRate() {
		return buyRate;
	}

	public void setBuyRate(BigDecimal buyRate) {
		this.buyRate = buyRate;
	}

	public String getCabin() {
		return cabin;
	}

	public void setCabin(String cabin) {
		this.cabin = cabin;
	}

	public BigDecimal getDiscount() {
		return discount;
	}

	public void setDiscount(BigDecimal discount) {
		this.discount = discount;
	}

	public String getIsSpecMark() {
		return isSpecMark;
	}

	public void setIsSpecMark(String isSpecMark) {
		this.isSpecMark = isSpecMark;
	}

	public BigDecimal getLevelDeductRate() {
		return levelDeductRate;
	}

	public void setLevelDeductRate(BigDecimal levelDeductRate) {
		this.levelDeductRate = levelDeductRate;
	}

	public BigDecimal getLevelRate() {
		return levelRate;
	}

	public void setLevelRate(BigDecimal levelRate) {
		this.levelRate = levelRate;
	}

	public BigDecimal getPayPoundage() {
		return payPoundage;
	}

	public void setPayPoundage(BigDecimal payPoundage) {
		this.payPoundage = payPoundage;
	}

	public BigDecimal getPfDeductRate() {
		return pfDeductRate;
	}

	public void setPfDeductRate(BigDecimal pfDeductRate) {
		this.pfDeductRate = pfDeductRate;
	}

	public BigDecimal getPfRate() {
		return pfRate;
	}

	public void setPfRate(BigDecimal pfRate) {
		this.pfRate = pfRate;
	}

	public BigDecimal getRate() {
		return rate;
	}

	public void setRate(BigDecimal rate) {
		this.rate = rate;
	}

	public int getSeatNum() {
		return seatNum;
	}

	public void setSeatNum(int seatNum) {
		this.seatNum = seatNum;
	}

	public BigDecimal getSellPrice() {
		return sellPrice;
	}

	public void setSellPrice(BigDecimal sellPrice) {
		this.sellPrice = sellPrice;
	}

	public BigDecimal getStRate() {
		return stRate;
	}

	public void setStRate(BigDecimal stRate) {
		this.stRate = stRate;
	}

	public BigDecimal getTicketPrice() {
		return ticketPrice;
	}

	/**
	 * Jackson binds this setter to the ticketPrice property by the method name. The parameter name
	 * cabinSellprice plays no part in binding.
	 */
	public void setTicketPrice(BigDecimal cabinSellprice) {
		this.ticketPrice = cabinSellprice;
	}

	public String getPolicyNote() {
		return policyNote;
	}

	public void setPolicyNote(String policyNote) {
		this.policyNote = policyNote;
	}
    

}
