/*
 * A serializable bean for one passenger entry with six strings: name, certificate code, contact
 * number, certificate type, passenger type and remarks. It applies no checks or conversions, and
 * toString prints all six in declaration order inside brackets.
 */
package cn.com.lorsatia.tour.entity.line;

import java.io.Serializable;

/**
 * 
* <p>Title: TourPassMessageBean</p>  
* <p>Description:  出票人的信息</p>  
 */
public class TourPassMessageBean implements Serializable {

	/**
	 * Fixed so the serialized version does not shift when the class is recompiled.
	 */
	private static final long serialVersionUID = 1L;
	private String passname; 
	private String certcode; 
	private String contactno; 
	/**
	 * Stored as whatever code the source supplied; nothing here maps or checks it.
	 */
	private String certtype; 
	private String passtype; 
	private String remarks; 
	
	public String getPassname() {
		return passname;
	}
	public void setPassname(String passname) {
		this.passname = passname;
	}
	public String getCertcode() {
		return certcode;
	}
	public void setCertcode(String certcode) {
		this.certcode = certcode;
	}
	public String getContactno() {
		return contactno;
	}
	public void setContactno(String contactno) {
		this.contactno = contactno;
	}
	public String getCerttype() {
		return certtype;
	}
	public void setCerttype(String certtype) {
		this.certtype = certtype;
	}
	public String getPasstype() {
		return passtype;
	}
	public void setPasstype(String passtype) {
		this.passtype = passtype;
	}
	public String getRemarks() {
		return remarks;
	}
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
	
	@Override
	public String toString() {
		// String concatenation turns a null field into "null", so an empty bean prints as
		// "TourPassMessageBean [passname=null, certcode=null, ...]".
		return "TourPassMessageBean [passname=" + passname + ", certcode=" + certcode + ", contactno=" + contactno
				+ ", certtype=" + certtype + ", passtype=" + passtype + ", remarks=" + remarks + "]";
	}
	
}
