/*
 * Holds one passenger's type code, name, certificate type and number, and phone. It also carries
 * three fields that the inline comments mark as not coming from JSON: a type title, a special
 * message and the isLayoutGone flag. toString prints all eight fields in declaration order.
 */
package cn.com.lorsatia.tour.entity.line;

import java.io.Serializable;

/**
 * 
* <p>Title: TourPassListMessageBean</p>  
* <p>Description: 出票人的信息  需要经过处理  多个关联的结果</p>  
 */
public class TourPassListMessageBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String passType;
	/**
	 * Set separately from passType; nothing here derives this title from the type code, so the two
	 * can disagree.
	 */
	private String passTypeTitle;  //非json
	private String passName;
	private String certType;
	private String certNo;
	private String passTel;
	private String splMsg;        //非json
	/**
	 * Its accessors are isLayoutGone and setLayoutGone, so under JavaBeans naming the property is
	 * layoutGone, and tools that map by property name see it under that name.
	 */
	private boolean isLayoutGone;	 //非json
	public String getPassType() {
		return passType;
	}
	public void setPassType(String passType) {
		this.passType = passType;
	}
	public String getPassName() {
		return passName;
	}
	public void setPassName(String passName) {
		this.passName = passName;
	}
	public String getCertType() {
		return certType;
	}
	public void setCertType(String certType) {
		this.certType = certType;
	}
	public String getCertNo() {
		return certNo;
	}
	public void setCertNo(String certNo) {
		this.certNo = certNo;
	}
	public String getPassTel() {
		return passTel;
	}
	public void setPassTel(String passTel) {
		this.passTel = passTel;
	}
	public String getSplMsg() {
		return splMsg;
	}
	public void setSplMsg(String splMsg) {
		this.splMsg = splMsg;
	}
	public boolean isLayoutGone() {
		return isLayoutGone;
	}
	public void setLayoutGone(boolean isLayoutGone) {
		this.isLayoutGone = isLayoutGone;
	}
	
	public String getPassTypeTitle() {
		return passTypeTitle;
	}
	public void setPassTypeTitle(String passTypeTitle) {
		this.passTypeTitle = passTypeTitle;
	}
	
	@Override
	public String toString() {
		return "TourPassListMessageBean [passType=" + passType + ", passTypeTitle=" + passTypeTitle + ", passName="
				+ passName + ", certType=" + certType + ", certNo=" + certNo + ", passTel=" + passTel + ", splMsg="
				+ splMsg + ", isLayoutGone=" + isLayoutGone + "]";
	}
	
}
