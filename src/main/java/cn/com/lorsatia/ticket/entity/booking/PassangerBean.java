/*
 * Holds one stored traveller's details as strings: a certificate number, a name in two fields, an
 * sid and the owning userId. PassangerForGetHttpBean, PassangerReqBean and
 * PassenegrForAddOrderBean wrap it, either singly or in lists.
 */
package cn.com.lorsatia.ticket.entity.booking;

import java.io.Serializable;

//乘机人类，包括证件信息
public class PassangerBean implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private String certno;
	private String passName;
	private String passNameen;
	private String sid;
	private String userId;
	public String getCertno() {
		return certno;
	}
	public void setCertno(String certno) {
		this.certno = certno;
	}
	public String getPassName() {
		return passName;
	}
	public void setPassName(String passName) {
		this.passName = passName;
	}
	public String getPassNameen() {
		return passNameen;
	}
	public void setPassNameen(String passNameen) {
		this.passNameen = passNameen;
	}
	public String getSid() {
		return sid;
	}
	public void setSid(String sid) {
		this.sid = sid;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	@Override
	public String toString() {
		// This lists every field, certno included, in bracketed name=value form. It is unlike the
		// query-string toString of the BaseEntity subclasses.
		return "PassangerBean [certno=" + certno + ", passName=" + passName + ", passNameen=" + passNameen + ", sid="
				+ sid + ", userId=" + userId + "]";
	}
	
}
