/*
 * Describes one product in a listing: number and name, reference adult fee, departure city, type
 * and class codes, dates, full and small picture addresses, and sid. Some fields are declared
 * after the accessors that use them, which Java allows. Like the other beans here it stores
 * strings only and does no checking.
 */
package cn.com.lorsatia.tour.entity.line;

import java.io.Serializable;

public class ProductJson implements Serializable {
	private static final long serialVersionUID = 1L;
	private String adultfee;//参考价
	private String fromcity;//出发地
	private String productname;//产品名称
	/**
	 * Type and class codes held as text; their values are never read or checked in this class.
	 */
	private String productbtype;
	/**
	 * Held apart from teamdate, which holds the sale period; both are text.
	 */
	private String tdate;
	private String teamdate;//可售期
	private String productclassify;
	
	private String productpicture;//图片地址
	private String productstype;
private String sid;
/**
 * Static, so it is called on the class rather than an instance; it returns the fixed
 * serialVersionUID of 1.
 */
public static long getSerialversionuid() {
	return serialVersionUID;
}
	
	
	public String getProductsmallpicture() {
	return productsmallpicture;
}


public void setProductsmallpicture(String productsmallpicture) {
	this.productsmallpicture = productsmallpicture;
}


	/**
	 * Small-picture address, stored separately from the full-size productpicture.
	 */
	private String productsmallpicture;

	
	
	public String getFromcity() {
		return fromcity;
	}


	public void setFromcity(String fromcity) {
		this.fromcity = fromcity;
	}


	public String getProductname() {
		return productname;
	}


	public void setProductname(String productname) {
		this.productname = productname;
	}


	public String getTdate() {
		return tdate;
	}


	public void setTdate(String tdate) {
		this.tdate = tdate;
	}


	public String getProductno() {
		return productno;
	}


	public void setProductno(String productno) {
		this.productno = productno;
	}

	
	/**
	 * Declared after its accessors, which Java allows.
	 */
	private String productno;//产品编号
	public String getSid() {
		return sid;
	}


	public void setSid(String sid) {
		this.sid = sid;
	}


	public String getAdultfee() {
		return adultfee;
	}


	public void setAdultfee(String adultfee) {
		this.adultfee = adultfee;
	}




	public String getProductbtype() {
		return productbtype;
	}


	public void setProductbtype(String productbtype) {
		this.productbtype = productbtype;
	}


	public String getProductstype() {
		return productstype;
	}


	public void setProductstype(String productstype) {
		this.productstype = productstype;
	}


	public String getTeamdate() {
		return teamdate;
	}


	public void setTeamdate(String teamdate) {
		this.teamdate = teamdate;
	}


	



	public String getProductclassify() {
		return productclassify;
	}


	public void setProductclassify(String productclassify) {
		this.productclassify = productclassify;
	}


	public String getProductpicture() {
		return productpicture;
	}


	public void setProductpicture(String productpicture) {
		this.productpicture = productpicture;
	}


}
