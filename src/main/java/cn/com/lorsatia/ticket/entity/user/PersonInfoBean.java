/*
 * Serializable holder for a logged-in account's company, its salesperson's contact details, and
 * its points, message count and balance. All accessors are plain, with no validation or defaults,
 * so every field is null until it is set.
 */
package cn.com.lorsatia.ticket.entity.user;

import java.io.Serializable;
import java.math.BigDecimal;

public class PersonInfoBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String loginComId;
	private String loginComName;
	private String salerName;
	private String salerTelNo;
    private String  salerQQ ;   //业务员QQ号码
    private String loginId;
    /**
     * The counters are Integer, not int, so an unset value stays null. Unboxing it into an int
     * throws a NullPointerException.
     */
    private Integer cumulativeIntegral;//累计积分
    private Integer msgNumber; //消息条数
    /**
     * BigDecimal keeps the balance exact in decimal, which double would not.
     */
    private BigDecimal totalBalance;//客户余额
    
	public String getLoginId() {
		return loginId;
	}
	public void setLoginId(String loginId) {
		this.loginId = loginId;
	}
	public String getLoginComId() {
		return loginComId;
	}
	public void setLoginComId(String loginComId) {
		this.loginComId = loginComId;
	}
	public String getLoginComName() {
		return loginComName;
	}
	public void setLoginComName(String loginComName) {
		this.loginComName = loginComName;
	}
	public String getSalerName() {
		return salerName;
	}
	public void setSalerName(String salerName) {
		this.salerName = salerName;
	}
	public String getSalerTelNo() {
		return salerTelNo;
	}
	public void setSalerTelNo(String salerTelNo) {
		this.salerTelNo = salerTelNo;
	}
	public String getSalerQQ() {
		return salerQQ;
	}
	public void setSalerQQ(String salerQQ) {
		this.salerQQ = salerQQ;
	}
	public Integer getCumulativeIntegral() {
		return cumulativeIntegral;
	}
	public void setCumulativeIntegral(Integer cumulativeIntegral) {
		this.cumulativeIntegral = cumulativeIntegral;
	}
	public Integer getMsgNumber() {
		return msgNumber;
	}
	public void setMsgNumber(Integer msgNumber) {
		this.msgNumber = msgNumber;
	}
	public BigDecimal getTotalBalance() {
		return totalBalance;
	}
	public void setTotalBalance(BigDecimal totalBalance) {
		this.totalBalance = totalBalance;
	}
	
}
