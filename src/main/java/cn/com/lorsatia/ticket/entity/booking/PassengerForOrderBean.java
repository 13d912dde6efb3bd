/*
 * Holds one order passenger's name, certificate number and certificate type. OrderRootBean reads
 * these three getters for each list entry. They build its numbered pName, pCertificateNo and
 * pCertificateType parameters and its value string.
 */
package cn.com.lorsatia.ticket.entity.booking;

import java.io.Serializable;

public class PassengerForOrderBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String pName;
	private String pCertificateNo ;
	private String pCertificateType;
	
	public String getpName() {
		return pName;
	}
	public void setpName(String pName) {
		this.pName = pName;
	}
	public String getpCertificateNo() {
		return pCertificateNo;
	}
	public void setpCertificateNo(String pCertificateNo) {
		this.pCertificateNo = pCertificateNo;
	}
	public String getpCertificateType() {
		return pCertificateType;
	}
	public void setpCertificateType(String pCertificateType) {
		this.pCertificateType = pCertificateType;
	}
	/**
	 * Static accessor that only returns the serialization id constant.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

}
