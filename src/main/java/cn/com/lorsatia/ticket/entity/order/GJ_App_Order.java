/*
 * Summary row for one order. It holds our order number and the supplier's, the status, two booking
 * codes, a passenger display string and the total payable. OrderGuoJiReqBean carries a list of
 * these as one page of results. There is no logic beyond accessors, and every field starts null.
 */
package cn.com.lorsatia.ticket.entity.order;

import java.io.Serializable;
import java.math.BigDecimal;

public class GJ_App_Order implements Serializable{
	private static final long serialVersionUID = 1L;
	
	private String orderno;          //我方订单号
	private String sourceorderno;    //供应商订单号
	private String status;           //订单状态
	private String bigpnr;           //大编码
	private String pnrcode;          //PNR编号
	private String flightcomment;    //程序描述
	/**
	 * A single display string for all passengers. Per-passenger data lives in GJ_App_PassInfo,
	 * reached through GJ_App_OrderInfo.
	 */
	private String passnameset;      //乘机人显示字符串
	/**
	 * The BigDecimal keeps exact decimal digits. Compare amounts with compareTo, because equals
	 * also compares scale: 2.0 and 2.00 are not equal under equals.
	 */
	private BigDecimal buyprice;         //应付总价
	public String getOrderno() {
		return orderno;
	}
	public void setOrderno(String orderno) {
		this.orderno = orderno;
	}
	public String getSourceorderno() {
		return sourceorderno;
	}
	public void setSourceorderno(String sourceorderno) {
		this.sourceorderno = sourceorderno;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getBigpnr() {
		return bigpnr;
	}
	public void setBigpnr(String bigpnr) {
		this.bigpnr = bigpnr;
	}
	public String getPnrcode() {
		return pnrcode;
	}
	public void setPnrcode(String pnrcode) {
		this.pnrcode = pnrcode;
	}
	public String getFlightcomment() {
		return flightcomment;
	}
	public void setFlightcomment(String flightcomment) {
		this.flightcomment = flightcomment;
	}
	public String getPassnameset() {
		return passnameset;
	}
	public void setPassnameset(String passnameset) {
		this.passnameset = passnameset;
	}
	public BigDecimal getBuyprice() {
		return buyprice;
	}
	public void setBuyprice(BigDecimal buyprice) {
		this.buyprice = buyprice;
	}
	@Override
	public String toString() {
		// Prints every field, including buyprice through BigDecimal.toString; a null field prints
		// as "null".
		return "GJ_App_Order [orderno=" + orderno + ", sourceorderno="
				+ sourceorderno + ", status=" + status + ", bigpnr=" + bigpnr
				+ ", pnrcode=" + pnrcode + ", flightcomment=" + flightcomment
				+ ", passnameset=" + passnameset + ", buyprice=" + buyprice
				+ "]";
	}

	
}
