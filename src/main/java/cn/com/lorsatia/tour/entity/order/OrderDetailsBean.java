/*
 * Holds one tour order's details as returned by an order query. It covers the product, departure,
 * status, creation time, order number, per-type prices and head counts, and two named extra
 * charges with counts. It also holds the discount, buyer contact, trip mode, duration, refund
 * total and provider id. Every value, money and counts included, is kept as text, so any sum or
 * comparison needs parsing by the caller. Accessors read and write fields directly, with no
 * validation or derived values.
 */
package cn.com.lorsatia.tour.entity.order;

import java.io.Serializable;

/**
 * 
 * 旅游 订购-->订单详情
 */
public class OrderDetailsBean implements Serializable {

	/**
	 * Fixed at 1. Adding a field keeps older serialized orders loadable with that field null, but
	 * renaming a field drops its old value on load.
	 */
	private static final long serialVersionUID = 1L;

	/*
	 * 产品名
	 */
	private String productname;

	/*
	 * 产品号
	 */
	private String productno;

	/*
	 * 出发时间
	 */
	private String fromdate;

	/*
	 * 总费用
	 */
	private String buyerprice;

	/*
	 * 当前状态
	 */
	private String status;

	/*
	 * 下单日期
	 */
	private String createtime;

	/*
	 * 订单号
	 */
	private String orderno;

	/*
	 * 成人
	 */
	private String auditfee;

	/*
	 * 儿童
	 */
	private String chilerfee;

	/*
	 * 成人人数
	 */
	private String auditcount;

	/*
	 * 儿童人数
	 */
	private String childcount;

	/*
	 * 单间差费用
	 */
	private String singleroomfee;

	/*
	 * 单间差人数
	 */
	private String singleroomcount;

	/*
	 * 老人加床费
	 */
	private String olderfee;

	/*
	 * 儿童加床费
	 */
	private String bedfee;

	/*
	 * 老人床位数
	 */
	private String oldercount;

	/*
	 * 儿童床位数
	 */
	private String bedcount;

	/*
	 * 签证费用
	 */
	private String visafee;

	/*
	 * 签证费用份数
	 */
	private String visafeecount;

	/*
	 * 其他费用一
	 */
	private String otherfee1;

	/*
	 * 其他费用二
	 */
	private String otherfee2;

	/*
	 * 其他费用一的份数
	 */
	private String otherfeecount1;

	/*
	 * 其他费用二的份数
	 */
	private String otherfeecount2;

	/*
	 * 其他费用一的费用名
	 */
	private String otherfeename1;

	/*
	 * 其他费用二的费用名
	 */
	private String otherfeename2;

	/*
	 * 优惠价格
	 */
	private String discountprice;

	/*
	 * 购买者 联系人
	 */
	private String buylinkman;

	/*
	 * 购买者联系电 话
	 */
	private String buymobile;

	/*
	 * 出行方式
	 */
	private String tripway;

	/*
	 * 旅游天数
	 */
	private String days;

	/*
	 * 退款总额
	 */
	private String refundbuyertotal;

	/*
	 * 供应商 ID
	 */
	private String providerid;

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

	/**
	 * The departure date is kept as text in whatever form it arrived; it is not parsed here.
	 */
	public String getFromdate() {
		return fromdate;
	}

	public void setFromdate(String fromdate) {
		this.fromdate = fromdate;
	}

	/**
	 * Returns the total as stored. The class does not compute it from the per-item fees and
	 * counts, so it can differ from any sum of them.
	 */
	public String getBuyerprice() {
		return buyerprice;
	}

	public void setBuyerprice(String buyerprice) {
		this.buyerprice = buyerprice;
	}

	/**
	 * Status is a raw text value, and no set of allowed values is enforced.
	 */
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getCreatetime() {
		return createtime;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public String getOrderno() {
		return orderno;
	}

	public void setOrderno(String orderno) {
		this.orderno = orderno;
	}

	/**
	 * The adult price goes with auditcount. Both are strings, so the caller parses each before
	 * working out a subtotal: price "200" and count "2" give 400.
	 */
	public String getAuditfee() {
		return auditfee;
	}

	public void setAuditfee(String auditfee) {
		this.auditfee = auditfee;
	}

	/**
	 * Child price; its head count is in childcount.
	 */
	public String getChilerfee() {
		return chilerfee;
	}

	public void setChilerfee(String chilerfee) {
		this.chilerfee = chilerfee;
	}

	public String getAuditcount() {
		return auditcount;
	}

	public void setAuditcount(String auditcount) {
		this.auditcount = auditcount;
	}

	public String getChildcount() {
		return childcount;
	}

	public void setChildcount(String childcount) {
		this.childcount = childcount;
	}

	/**
	 * Single-room surcharge; its head count is singleroomcount.
	 */
	public String getSingleroomfee() {
		return singleroomfee;
	}

	public void setSingleroomfee(String singleroomfee) {
		this.singleroomfee = singleroomfee;
	}

	public String getSingleroomcount() {
		return singleroomcount;
	}

	public void setSingleroomcount(String singleroomcount) {
		this.singleroomcount = singleroomcount;
	}

	/**
	 * Older-guest bed fee, counted by oldercount, while bedfee goes with bedcount. Keep the two
	 * pairs apart when totalling.
	 */
	public String getOlderfee() {
		return olderfee;
	}

	public void setOlderfee(String olderfee) {
		this.olderfee = olderfee;
	}

	public String getBedfee() {
		return bedfee;
	}

	public void setBedfee(String bedfee) {
		this.bedfee = bedfee;
	}

	public String getBedcount() {
		return bedcount;
	}

	public void setBedcount(String bedcount) {
		this.bedcount = bedcount;
	}

	public String getOldercount() {
		return oldercount;
	}

	public void setOldercount(String oldercount) {
		this.oldercount = oldercount;
	}

	/**
	 * Visa fee; the number of copies is in visafeecount.
	 */
	public String getVisafee() {
		return visafee;
	}

	public void setVisafee(String visafee) {
		this.visafee = visafee;
	}

	public String getVisafeecount() {
		return visafeecount;
	}

	public void setVisafeecount(String visafeecount) {
		this.visafeecount = visafeecount;
	}

	/**
	 * Names the first extra charge: otherfee1 holds its price and otherfeecount1 its count, and a
	 * matching set with suffix 2 follows. Nothing in the code ties these fields together, so
	 * callers must keep the suffixes matched.
	 */
	public String getOtherfeename1() {
		return otherfeename1;
	}

	public void setOtherfeename1(String otherfeename1) {
		this.otherfeename1 = otherfeename1;
	}

	public String getOtherfeename2() {
		return otherfeename2;
	}

	public void setOtherfeename2(String otherfeename2) {
		this.otherfeename2 = otherfeename2;
	}

	public String getOtherfeecount1() {
		return otherfeecount1;
	}

	public void setOtherfeecount1(String otherfeecount1) {
		this.otherfeecount1 = otherfeecount1;
	}

	public String getOtherfeecount2() {
		return otherfeecount2;
	}

	public void setOtherfeecount2(String otherfeecount2) {
		this.otherfeecount2 = otherfeecount2;
	}

	public String getOtherfee1() {
		return otherfee1;
	}

	public void setOtherfee1(String otherfee1) {
		this.otherfee1 = otherfee1;
	}

	public String getOtherfee2() {
		return otherfee2;
	}

	public void setOtherfee2(String otherfee2) {
		this.otherfee2 = otherfee2;
	}

	/**
	 * Discount as text; the class does not subtract it from buyerprice.
	 */
	public String getDiscountprice() {
		return discountprice;
	}

	public void setDiscountprice(String discountprice) {
		this.discountprice = discountprice;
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

	public String getTripway() {
		return tripway;
	}

	public void setTripway(String tripway) {
		this.tripway = tripway;
	}

	public String getDays() {
		return days;
	}

	public void setDays(String days) {
		this.days = days;
	}

	/**
	 * Refund total as text, stored on its own and not derived from any other field.
	 */
	public String getRefundbuyertotal() {
		return refundbuyertotal;
	}

	public void setRefundbuyertotal(String refundbuyertotal) {
		this.refundbuyertotal = refundbuyertotal;
	}

	public String getProviderid() {
		return providerid;
	}

	public void setProviderid(String providerid) {
		this.providerid = providerid;
	}

}
