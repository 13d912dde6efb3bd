/*
 * Carries a login result as three strings: a user type, a user ID and a success code. Nothing here
 * checks or converts isSuccess, so callers compare its text themselves.
 */
package cn.com.lorsatia.ticket.entity.login;

import java.io.Serializable;

public class LoginRes implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private String comType;           // 用户类型
    private String comID;             // 用户ID
	private String isSuccess;         // 返回码（成功标识）
	
	
	public String getComType() {
		return comType;
	}
	public void setComType(String comType) {
		this.comType = comType;
	}
	public String getComID() {
		return comID;
	}
	public void setComID(String comID) {
		this.comID = comID;
	}
	public String getIsSuccess() {
		return isSuccess;
	}
	public void setIsSuccess(String isSuccess) {
		this.isSuccess = isSuccess;
	}    
	
}
