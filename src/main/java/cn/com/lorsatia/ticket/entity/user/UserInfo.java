/*
 * Holds the signed-in user's details kept in the local cache: comID, comType, userName, password
 * and the autoLogin and rememberPassword flags. Every field except rememberPassword is private and
 * read through its getter. rememberPassword is public and can also be set directly.
 */
package cn.com.lorsatia.ticket.entity.user;

/**
 * 登录用户信息（保存在本地缓存）
 */
public class UserInfo {

	private String comID;
	private String comType;
	private String userName;
	private String password;
	private boolean autoLogin;
	public boolean rememberPassword;

	public String getComID() {
		return comID;
	}

	public void setComID(String comID) {
		this.comID = comID;
	}

	public String getComType() {
		return comType;
	}

	public void setComType(String comType) {
		this.comType = comType;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public boolean isAutoLogin() {
		return autoLogin;
	}

	public void setAutoLogin(boolean autoLogin) {
		this.autoLogin = autoLogin;
	}

	public boolean isRememberPassword() {
		return rememberPassword;
	}

	public void setRememberPassword(boolean rememberPassword) {
		this.rememberPassword = rememberPassword;
	}
}
