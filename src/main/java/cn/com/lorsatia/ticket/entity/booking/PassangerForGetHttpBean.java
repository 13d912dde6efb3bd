/*
 * Pairs a string success flag with a list of PassangerBean entries. Unlike PassangerReqBean, which
 * holds one entry, it is neither Serializable nor given a toString.
 */
package cn.com.lorsatia.ticket.entity.booking;

import java.util.List;

public class PassangerForGetHttpBean {
	private String isSuccess;
	private List<PassangerBean> passInfoList;
	public String getIsSuccess() {
		return isSuccess;
	}
	public void setIsSuccess(String isSuccess) {
		this.isSuccess = isSuccess;
	}

	public List<PassangerBean> getPassInfoList() {
		return passInfoList;
	}
	/**
	 * The parameter name differs from the field. Bean binding uses the setter name, so the
	 * property is passInfoList.
	 */
	public void setPassInfoList(List<PassangerBean> passInfo) {
		this.passInfoList = passInfo;
	}
	
}
