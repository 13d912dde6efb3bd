/*
 * Builds login parameters for the tour system. toString gives "&userid=…&password=…" (lower-case
 * userid), getValueStr joins the two raw values, and an unset field prints as "null".
 */
package cn.com.lorsatia.ticket.entity.login;

import cn.com.lorsatia.core.entity.BaseEntity;

/**
 * 旅游系统登录请求参数
 */
public class LoginReq extends BaseEntity {

	private String userid;
	private String password;

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	@Override
	public String toString() {
		return "&userid=" + userid + "&password=" + password;
	}

	@Override
	public String getValueStr() {
		return userid + password;
	}
}
