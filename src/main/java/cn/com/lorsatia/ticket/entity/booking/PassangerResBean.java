/*
 * Carries a passenger query of comID, passName and certno for the BaseEntity contract. toString
 * renders them as an &-joined query fragment, and getValueStr joins the bare values, both in that
 * order.
 */
package cn.com.lorsatia.ticket.entity.booking;

import cn.com.lorsatia.core.entity.BaseEntity;

import java.io.Serializable;

public class PassangerResBean extends BaseEntity implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private String comID;
	private String passName;
	private String certno;
	
	public String getComID() {
		return comID;
	}

	public void setComID(String comID) {
		this.comID = comID;
	}

	public String getPassName() {
		return passName;
	}

	public void setPassName(String passName) {
		this.passName = passName;
	}

	public String getCertno() {
		return certno;
	}

	public void setCertno(String certno) {
		this.certno = certno;
	}

	/**
	 * 拼接成请求参数格式（&参数=值）
	 */
	@Override
	public String toString() {
		// Values go in unencoded. If only comID is set, to C, the result is
		// &comID=C&passName=null&certno=null.
		String TestToString = "&comID="+this.comID+
				"&passName="+this.passName+
				"&certno="+this.certno;
		return TestToString;
	}

	/**
	 * 返回拼接的参数值
	 */
	@Override
	public String getValueStr() {
		// Uses the same fields in the same order as toString, run together with no separators.
		String ValueStr = this.comID+this.passName+this.certno;
		return ValueStr;
	}
	
}
