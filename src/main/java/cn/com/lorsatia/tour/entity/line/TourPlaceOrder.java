/*
 * Gathers every value of one tour order as forty-eight strings filled through setters: contact,
 * passenger, product and trip fields, plus paired counts and fees. toString flattens all of them
 * into one ampersand-joined name=value string, and getValueStr keys the order by user id plus sid.
 * The class performs no arithmetic or validation: counts and fees are never totalled, dates and
 * numbers are never parsed, and related fields are never checked against one another.
 */
package cn.com.lorsatia.tour.entity.line;

import cn.com.lorsatia.core.entity.BaseEntity;

import java.io.Serializable;

public class TourPlaceOrder extends BaseEntity implements Serializable{
	
	/**
	 * The fixed id keeps the serialized version stable across recompiles, but adding or removing
	 * any of the forty-eight fields still changes what older serialized copies carry.
	 */
	private static final long serialVersionUID = 1L;
	private String adtaddprice;
	/**
	 * auditcount and auditfee are stored as separate strings, and this class never multiplies a
	 * count by a fee, so a total such as 2 × 100 = 200 is never computed here.
	 */
	private String auditcount;
	private String auditfee;
	/**
	 * bedcount and bedfee follow the same pattern. They are never parsed, so "two" or an empty
	 * string is accepted as readily as "2".
	 */
	private String bedcount;
	private String bedfee;
	/**
	 * The four buy* fields are stored exactly as set, with no format check.
	 */
	private String buyemail;
	private String buylinkman;
	private String buymobile;
	private String buytelno;
	/**
	 * passnames, passtypes, certtypes, certcodes and contactnos are each a single string. The
	 * class never splits or compares them, so any agreement among them must come from the code
	 * that sets them.
	 */
	private String certcodes;
	private String certtypes;
	private String chdaddprice;
	private String childcount;
	/**
	 * toString writes this under the literal key "chilerfee", typed apart from the field, so
	 * renaming either one leaves the other unchanged.
	 */
	private String chilerfee;
	private String comname;
	private String contactnos;
	private String createuserid;
	/**
	 * daynum and days are independent strings; no rule here keeps one consistent with the other.
	 */
	private String daynum;
	private String days;
	private String fromcity;
	/**
	 * A date held as text and never parsed, so its format is whatever the caller supplies.
	 */
	private String fromdate;
	private String linetype;
	/**
	 * oldercount with olderfee, like childcount with chilerfee, are a count and a fee stored side
	 * by side with no derived total.
	 */
	private String oldercount;
	private String olderfee;
	/**
	 * orderno is set like any other field: the class never generates or checks it, and it is not
	 * part of getValueStr's key.
	 */
	private String orderno;
	/**
	 * Slots 1 and 2 each pair an otherfee, an otherfeecount and an otherfeename. A third slot
	 * would need new fields, accessors and a new pair in toString.
	 */
	private String otherfee1;
	private String otherfee2;
	private String otherfeecount1;
	private String otherfeecount2;
	private String otherfeename1;
	private String otherfeename2;
	private String passnames;
	private String passtypes;
	private String productconfirm;
	private String productgroup;
	private String productname;
	private String productno;
	private String producttype;
	private String providerid;
	private String rate;
	private String remarks;
	/**
	 * Forms the second half of the key built by getValueStr, after userid.
	 */
	private String sid;
	/**
	 * singleroomcount and singleroomfee, like visafeecount and visafee, are kept as unparsed
	 * strings.
	 */
	private String singleroomcount;
	private String singleroomfee;
	private String tripway;
	private String userid;
	private String visafee;
	private String visafeecount;
	
	
	@Override
	public String getValueStr() {
		// The key is rebuilt on every call, so userid "u7" and sid "s1" give "u7s1". An unset part
		// appears as "null", as in "u7null".
		return userid+sid;
	}
	
	
	public String getUserid() {
		return userid;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	public String getRate() {
		return rate;
	}
	public void setRate(String rate) {
		this.rate = rate;
	}
	public String getCreateuserid() {
		return createuserid;
	}
	public void setCreateuserid(String createuserid) {
		this.createuserid = createuserid;
	}
	public String getComname() {
		return comname;
	}
	public void setComname(String comname) {
		this.comname = comname;
	}
	public String getPassnames() {
		return passnames;
	}
	public void setPassnames(String passnames) {
		this.passnames = passnames;
	}
	public String getPasstypes() {
		return passtypes;
	}
	public void setPasstypes(String passtypes) {
		this.passtypes = passtypes;
	}
	public String getCerttypes() {
		return certtypes;
	}
	public void setCerttypes(String certtypes) {
		this.certtypes = certtypes;
	}
	public String getCertcodes() {
		return certcodes;
	}
	public void setCertcodes(String certcodes) {
		this.certcodes = certcodes;
	}
	public String getContactnos() {
		return contactnos;
	}
	public void setContactnos(String contactnos) {
		this.contactnos = contactnos;
	}
	public String getRemarks() {
		return remarks;
	}
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
	public String getBuyemail() {
		return buyemail;
	}
	public void setBuyemail(String buyemail) {
		this.buyemail = buyemail;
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
	public String getBuytelno() {
		return buytelno;
	}
	public void setBuytelno(String buytelno) {
		this.buytelno = buytelno;
	}
	public String getDaynum() {
		return daynum;
	}
	public void setDaynum(String daynum) {
		this.daynum = daynum;
	}
	public String getDays() {
		return days;
	}
	public void setDays(String days) {
		this.days = days;
	}
	public String getFromcity() {
		return fromcity;
	}
	public void setFromcity(String fromcity) {
		this.fromcity = fromcity;
	}
	public String getFromdate() {
		return fromdate;
	}
	public void setFromdate(String fromdate) {
		this.fromdate = fromdate;
	}
	public String getLinetype() {
		return linetype;
	}
	public void setLinetype(String linetype) {
		this.linetype = linetype;
	}
	public String getProductconfirm() {
		return productconfirm;
	}
	public void setProductconfirm(String productconfirm) {
		this.productconfirm = productconfirm;
	}
	public String getProductgroup() {
		return productgroup;
	}
	public void setProductgroup(String productgroup) {
		this.productgroup = productgroup;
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
	public String getProducttype() {
		return producttype;
	}
	public void setProducttype(String producttype) {
		this.producttype = producttype;
	}
	public String getProviderid() {
		return providerid;
	}
	public void setProviderid(String providerid) {
		this.providerid = providerid;
	}
	public String getSid() {
		return sid;
	}
	/**
	 * Because getValueStr reads sid on each call, setting a new sid changes the order's key at
	 * once.
	 */
	public void setSid(String sid) {
		this.sid = sid;
	}
	public String getAdtaddprice() {
		return adtaddprice;
	}
	public void setAdtaddprice(String adtaddprice) {
		this.adtaddprice = adtaddprice;
	}
	public String getBedcount() {
		return bedcount;
	}
	public void setBedcount(String bedcount) {
		this.bedcount = bedcount;
	}
	public String getBedfee() {
		return bedfee;
	}
	public void setBedfee(String bedfee) {
		this.bedfee = bedfee;
	}
	public String getChdaddprice() {
		return chdaddprice;
	}
	public void setChdaddprice(String chdaddprice) {
		this.chdaddprice = chdaddprice;
	}
	public String getOldercount() {
		return oldercount;
	}
	public void setOldercount(String oldercount) {
		this.oldercount = oldercount;
	}
	public String getOlderfee() {
		return olderfee;
	}
	public void setOlderfee(String olderfee) {
		this.olderfee = olderfee;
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
	public String getSingleroomcount() {
		return singleroomcount;
	}
	public void setSingleroomcount(String singleroomcount) {
		this.singleroomcount = singleroomcount;
	}
	public String getSingleroomfee() {
		return singleroomfee;
	}
	public void setSingleroomfee(String singleroomfee) {
		this.singleroomfee = singleroomfee;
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
	public String getAuditfee() {
		return auditfee;
	}
	public void setAuditfee(String auditfee) {
		this.auditfee = auditfee;
	}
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
	
	@Override
	public String toString() {
		// Lists all forty-eight fields, though not in declaration order, each as "&name=value".
		// The result starts with '&', and an unset field yields "null", as in
		// "&userid=u7&rate=null".
		return "&userid="+userid
				+"&rate="+rate
				+"&createuserid="+createuserid
				+"&passnames="+passnames
				+"&passtypes="+passtypes
				+"&certtypes="+certtypes
				+"&certcodes="+certcodes
				+"&contactnos="+contactnos
				+"&comname="+comname
				+"&remarks="+remarks
				+"&buyemail="+buyemail
				+"&buylinkman="+buylinkman
				+"&buymobile="+buymobile
				+"&buytelno="+buytelno
				+"&daynum="+daynum
				+"&days="+days
				+"&fromcity="+fromcity
				+"&fromdate="+fromdate
				+"&linetype="+linetype
				+"&productconfirm="+productconfirm
				+"&productgroup="+productgroup
				+"&productname="+productname
				+"&productno="+productno
				+"&producttype="+producttype
				+"&providerid="+providerid
				+"&sid="+sid
				+"&adtaddprice="+adtaddprice
				+"&bedcount="+bedcount
				+"&bedfee="+bedfee
				+"&chdaddprice="+chdaddprice
				+"&oldercount="+oldercount
				+"&olderfee="+olderfee
				+"&otherfee1="+otherfee1
				+"&otherfee2="+otherfee2
				+"&otherfeecount1="+otherfeecount1
				+"&otherfeecount2="+otherfeecount2
				+"&otherfeename1="+otherfeename1
				+"&otherfeename2="+otherfeename2
				+"&singleroomcount="+singleroomcount
				+"&singleroomfee="+singleroomfee
				+"&visafee="+visafee
				+"&visafeecount="+visafeecount
				
				+"&orderno="+orderno
				+"&tripway="+tripway
				+"&auditfee="+auditfee
				+"&chilerfee="+chilerfee
				+"&auditcount="+auditcount
				+"&childcount="+childcount;
				
	}
	
	
}
