/*
 * Holds an order's fee breakdown as pairs of a fee and a head count for each category: adults,
 * children, older travellers, single-room supplement, registration fee and extra bed. It also has
 * adult and child add-on prices, a sid, and two free-form extra fees, each with its own name, fee
 * and count. Every value is a String, so any total such as a fee times its count has to be worked
 * out by parsing both strings; a null or empty value has to be handled before that.
 */
package cn.com.lorsatia.tour.entity.line;

import java.io.Serializable;

/**
 * 费用说明实体类
 *
 */
public class OrderFeeBean implements Serializable {
	
	/**
		序列化id
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Adult fee for each person, paired with auditcount as the number of adults.
	 */
	private String auditfee;//费用
	private String auditcount;//人数
	
	/**
	 * Add-on prices for adults and children have no matching count field in this class.
	 */
	private String adtaddprice;
	private String chdaddprice;
	
	private String childcount;//儿童人数
	private String chilerfee;//儿童价格
	private String oldercount;//老人人数
	private String olderfee ;//老人价格
	
	/**
	 * Held as given; this class reads nothing from it.
	 */
	private String sid;
	
	/**
	 * Single-room supplement, paired with singleroomcount.
	 */
	private String singleroomfee;//!产品价格-单房差
	private String singleroomcount;//!人数-单房差
	
	private String visafee;//费用-报名费
	private String visafeecount;//人数-报名费
	
	/**
	 * Extra-bed fee, paired with bedcount.
	 */
	private String bedfee;//费用-加床
	private String bedcount;//人数-加床
	public String getAuditfee() {
		return auditfee;
	}
	public void setAuditfee(String auditfee) {
		this.auditfee = auditfee;
	}

	public String getAuditcount() {
		return auditcount;
	}
	public void setAuditcount(String auditcount) {
		this.auditcount = auditcount;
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
	public String getChilerfee() {
		return chilerfee;
	}
	public void setChilerfee(String chilerfee) {
		this.chilerfee = chilerfee;
	}
	public String getChildcount() {
		return childcount;
	}
	public void setChildcount(String childcount) {
		this.childcount = childcount;
	}
	public String getOlderfee() {
		return olderfee;
	}
	public void setOlderfee(String olderfee) {
		this.olderfee = olderfee;
	}
	public String getOldercount() {
		return oldercount;
	}
	public void setOldercount(String oldercount) {
		this.oldercount = oldercount;
	}
	public String getSid() {
		return sid;
	}
	public void setSid(String sid) {
		this.sid = sid;
	}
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
	/**
	 * First free-form extra fee: otherfeename1 labels it and otherfeecount1 gives its count. A
	 * third extra fee would need new fields and accessors like these.
	 */
	private String otherfee1;
	private String otherfeename1;
	private String otherfeecount1;
	public String getOtherfee1() {
		return otherfee1;
	}
	public void setOtherfee1(String otherfee1) {
		this.otherfee1 = otherfee1;
	}
	public String getOtherfeename1() {
		return otherfeename1;
	}
	public void setOtherfeename1(String otherfeename1) {
		this.otherfeename1 = otherfeename1;
	}
	public String getOtherfeecount1() {
		return otherfeecount1;
	}
	public void setOtherfeecount1(String otherfeecount1) {
		this.otherfeecount1 = otherfeecount1;
	}
	

	
	/**
	 * Second free-form extra fee, laid out like the first with its own name and count.
	 */
	private String otherfee2;
	private String otherfeename2;
	private String otherfeecount2;
	public String getOtherfee2() {
		return otherfee2;
	}
	public void setOtherfee2(String otherfee2) {
		this.otherfee2 = otherfee2;
	}
	public String getOtherfeename2() {
		return otherfeename2;
	}
	public void setOtherfeename2(String otherfeename2) {
		this.otherfeename2 = otherfeename2;
	}
	public String getOtherfeecount2() {
		return otherfeecount2;
	}
	public void setOtherfeecount2(String otherfeecount2) {
		this.otherfeecount2 = otherfeecount2;
	}

}
