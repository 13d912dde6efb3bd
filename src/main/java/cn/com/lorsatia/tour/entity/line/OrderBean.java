/*
 * Carries the summary of one order as plain strings: provider, order number, trip mode, product
 * name and number, start date, contact name and mobile, amount and trip length.
 */
package cn.com.lorsatia.tour.entity.line;

import java.io.Serializable;

public class OrderBean implements Serializable {
	/**
	 * Kept at 1 so serialized instances still read back after compatible changes to the fields.
	 */
	private static final long serialVersionUID = 1L;
	private String providerid;// ——提供商
	private String orderno;// 订单编号
	private String tripway;// 出行方式
	private String productname;// 产品名称
	private String productno;
	private String fromdate;// 开始日期
	private String buylinkman;// 联系人
	private String buymobile;// 联系人手机
	/**
	 * The amount is text, so any arithmetic or comparison on it must parse it first and handle
	 * null or empty values.
	 */
	private String buyerprice;// 金额
	/**
	 * The trip length is also text, for example "5", and must be parsed before use as a number.
	 */
	private String daynum;// 行程

	public String getProviderid() {
		return providerid;
	}

	public void setProviderid(String providerid) {
		this.providerid = providerid;
	}

	public String getOrderno() {
		return orderno;
	}

	public void setOrderno(String orderno) {
		this.orderno = orderno;
	}

	public String getTripway() {
		return tripway;
	}

	public void setTripway(String tripway) {
		this.tripway = tripway;
	}

	public String getProductname() {
		return productname;
	}

	public void setProductname(String productname) {
		this.productname = productname;
	}

	public String getProductno() {
		return productno;
	}

	public void setProductno(String productno) {
		this.productno = productno;
	}

	public String getFromdate() {
		return fromdate;
	}

	public void setFromdate(String fromdate) {
		this.fromdate = fromdate;
	}

	public String getBuylinkman() {
		return buylinkman;
	}

	public void setBuylinkman(String buylinkman) {
		this.buylinkman = buylinkman;
	}

	public String getBuymobile() {
		return buymobile;
	}

	public void setBuymobile(String buymobile) {
		this.buymobile = buymobile;
	}

	public String getBuyerprice() {
		return buyerprice;
	}

	public void setBuyerprice(String buyerprice) {
		this.buyerprice = buyerprice;
	}

	public String getDaynum() {
		return daynum;
	}

	public void setDaynum(String daynum) {
		this.daynum = daynum;
	}

}
