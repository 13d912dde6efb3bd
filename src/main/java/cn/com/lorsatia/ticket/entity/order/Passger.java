/*
 * Serializable holder for one passenger's name, certificate code and ticket number.
 */
package cn.com.lorsatia.ticket.entity.order;

import java.io.Serializable;

public class Passger implements Serializable {

	private static final long serialVersionUID = 1L;
	private String PassName;
	private String CertCode;
	private String ticketNo;
	
	public String getPassName() {
		return PassName;
	}
	public void setPassName(String passName) {
		PassName = passName;
	}
	public String getCertCode() {
		return CertCode;
	}
	public void setCertCode(String certCode) {
		CertCode = certCode;
	}
	public String getTicketNo() {
		return ticketNo;
	}
	public void setTicketNo(String ticketNo) {
		this.ticketNo = ticketNo;
	}
	@Override
	public String toString() {
		// Prints all three fields in bracketed name=value form, with nulls shown as "null".
		return "Passger [PassName=" + PassName + ", CertCode=" + CertCode + ", ticketNo=" + ticketNo + "]";
	}
	
}
