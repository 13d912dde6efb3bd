/*
 * Serializable holder for a tour order's values: 30 private String fields, each with a plain
 * getter and setter and no other logic. Nothing is parsed, checked or derived. A setter stores
 * exactly what it is given, null included, and a getter returns null until its setter is called.
 * Prices and counts are Strings like everything else, so no numeric format or range is enforced
 * here.
 */
package cn.com.lorsatia.tour.entity.line;

import java.io.Serializable;

/**
 * 旅游，加入订单，其他信息的实体类
 * 
 */
public class OrderSaveJson implements Serializable
{
	/**
	 * Fixed at 1L. Changing it makes previously serialized instances fail to deserialize with
	 * InvalidClassException; adding a field while keeping this value leaves that field null when
	 * older data is read.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Every field is a String, and String is Serializable, so default Java serialization covers
	 * the whole object.
	 */
	private String adultprice;
	private String auditpasscount;
	/**
	 * Several fields pair a value with a same-named "count" field: bedcharge/bedchargecount,
	 * insurancefeeadults/insurancefeeadultscount, insurancefeenonage/insurancefeenonagecount,
	 * olderfee/olderfeecount and visafee/visafeecount. Each is set independently, and nothing here
	 * keeps a value and its count consistent.
	 */
	private String bedcharge;
	private String bedchargecount;
	private String breakduty;
	private String buyerprice;
	private String childrencount;
	private String childrenprice;
	/**
	 * fromTime, trafficMode and travelDays use camel case while the other fields are all lower
	 * case; each accessor name follows its field's spelling.
	 */
	private String fromTime;
	private String insurancefeeadults;
	private String insurancefeeadultscount;
	private String insurancefeenonage;
	private String insurancefeenonagecount;
	private String linkname;
	private String mobileno;
	private String olderfee;
	private String olderfeecount;
	private String orderinfo;
	private String orderno;
	private String paypoundage;
	private String pfprice;
	private String productname;
	private String productno;
	private String sid;
	private String singleprice;
	private String singleroomcount;
	private String trafficMode;
	private String travelDays;
	private String visafee;
	private String visafeecount;

	/**
	 * Plain accessor; the rest of the class repeats this getter/setter pattern for every field.
	 */
	public String getAdultprice()
	{
		return adultprice;
	}

	public void setAdultprice(String adultprice)
	{
		this.adultprice = adultprice;
	}

	public String getAuditpasscount()
	{
		return auditpasscount;
	}

	public void setAuditpasscount(String auditpasscount)
	{
		this.auditpasscount = auditpasscount;
	}

	public String getBedcharge()
	{
		return bedcharge;
	}

	public void setBedcharge(String bedcharge)
	{
		this.bedcharge = bedcharge;
	}

	public String getBedchargecount()
	{
		return bedchargecount;
	}

	public void setBedchargecount(String bedchargecount)
	{
		this.bedchargecount = bedchargecount;
	}

	public String getBreakduty()
	{
		return breakduty;
	}

	public void setBreakduty(String breakduty)
	{
		this.breakduty = breakduty;
	}

	public String getBuyerprice()
	{
		return buyerprice;
	}

	public void setBuyerprice(String buyerprice)
	{
		this.buyerprice = buyerprice;
	}

	public String getChildrencount()
	{
		return childrencount;
	}

	public void setChildrencount(String childrencount)
	{
		this.childrencount = childrencount;
	}

	public String getChildrenprice()
	{
		return childrenprice;
	}

	public void setChildrenprice(String childrenprice)
	{
		this.childrenprice = childrenprice;
	}

	/**
	 * The mobileno accessors sit between childrenprice and fromTime rather than in field order.
	 */
	public String getMobileno()
	{
		return mobileno;
	}

	public void setMobileno(String mobileno)
	{
		this.mobileno = mobileno;
	}

	public String getFromTime()
	{
		return fromTime;
	}

	public void setFromTime(String fromTime)
	{
		this.fromTime = fromTime;
	}

	public String getInsurancefeeadults()
	{
		return insurancefeeadults;
	}

	public void setInsurancefeeadults(String insurancefeeadults)
	{
		this.insurancefeeadults = insurancefeeadults;
	}

	public String getInsurancefeeadultscount()
	{
		return insurancefeeadultscount;
	}

	public void setInsurancefeeadultscount(String insurancefeeadultscount)
	{
		this.insurancefeeadultscount = insurancefeeadultscount;
	}

	public String getInsurancefeenonage()
	{
		return insurancefeenonage;
	}

	public void setInsurancefeenonage(String insurancefeenonage)
	{
		this.insurancefeenonage = insurancefeenonage;
	}

	public String getInsurancefeenonagecount()
	{
		return insurancefeenonagecount;
	}

	public void setInsurancefeenonagecount(String insurancefeenonagecount)
	{
		this.insurancefeenonagecount = insurancefeenonagecount;
	}

	public String getLinkname()
	{
		return linkname;
	}

	public void setLinkname(String linkname)
	{
		this.linkname = linkname;
	}

	public String getOlderfee()
	{
		return olderfee;
	}

	public void setOlderfee(String olderfee)
	{
		this.olderfee = olderfee;
	}

	public String getOlderfeecount()
	{
		return olderfeecount;
	}

	public void setOlderfeecount(String olderfeecount)
	{
		this.olderfeecount = olderfeecount;
	}

	public String getOrderinfo()
	{
		return orderinfo;
	}

	public void setOrderinfo(String orderinfo)
	{
		this.orderinfo = orderinfo;
	}

	public String getOrderno()
	{
		return orderno;
	}

	public void setOrderno(String orderno)
	{
		this.orderno = orderno;
	}

	public String getPaypoundage()
	{
		return paypoundage;
	}

	public void setPaypoundage(String paypoundage)
	{
		this.paypoundage = paypoundage;
	}

	public String getPfprice()
	{
		return pfprice;
	}

	public void setPfprice(String pfprice)
	{
		this.pfprice = pfprice;
	}

	public String getProductname()
	{
		return productname;
	}

	public void setProductname(String productname)
	{
		this.productname = productname;
	}

	public String getProductno()
	{
		return productno;
	}

	public void setProductno(String productno)
	{
		this.productno = productno;
	}

	public String getSid()
	{
		return sid;
	}

	public void setSid(String sid)
	{
		this.sid = sid;
	}

	public String getSingleprice()
	{
		return singleprice;
	}

	public void setSingleprice(String singleprice)
	{
		this.singleprice = singleprice;
	}

	public String getSingleroomcount()
	{
		return singleroomcount;
	}

	public void setSingleroomcount(String singleroomcount)
	{
		this.singleroomcount = singleroomcount;
	}

	public String getTrafficMode()
	{
		return trafficMode;
	}

	public void setTrafficMode(String trafficMode)
	{
		this.trafficMode = trafficMode;
	}

	public String getTravelDays()
	{
		return travelDays;
	}

	public void setTravelDays(String travelDays)
	{
		this.travelDays = travelDays;
	}

	public String getVisafee()
	{
		return visafee;
	}

	public void setVisafee(String visafee)
	{
		this.visafee = visafee;
	}

	public String getVisafeecount()
	{
		return visafeecount;
	}

	public void setVisafeecount(String visafeecount)
	{
		this.visafeecount = visafeecount;
	}

}
