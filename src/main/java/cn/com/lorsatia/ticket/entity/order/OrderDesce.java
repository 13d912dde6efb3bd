/*
 * Two fee amounts attached to an OrderBean. They are held as primitive floats, so they default to
 * 0 rather than null and cannot mark a value as missing. A float keeps about seven significant
 * digits, so 0.1 is stored only approximately.
 */
package cn.com.lorsatia.ticket.entity.order;

import java.io.Serializable;

public class OrderDesce implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * 买家服务费
	 */
	private float buyerRate;   
	/**
	 * 结算服务费
	 */
	private float serviceFee;
	
	
	public float getBuyerRate() {
		return buyerRate;
	}
	public void setBuyerRate(float buyerRate) {
		this.buyerRate = buyerRate;
	}
	public float getServiceFee() {
		return serviceFee;
	}
	public void setServiceFee(float serviceFee) {
		this.serviceFee = serviceFee;
	}
	

}
