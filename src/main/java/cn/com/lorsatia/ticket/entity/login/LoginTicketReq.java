/*
 * Builds login parameters for the ticket system. toString gives "&userId=…&password=…" (camel-case
 * userId), getValueStr joins the two raw values, and an unset field prints as "null".
 */
package cn.com.lorsatia.ticket.entity.login;

import cn.com.lorsatia.core.entity.BaseEntity;

/**
 * 机票系统登录请求参数
 */
public class LoginTicketReq extends BaseEntity {

	private String userId;
	private String password;

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	@Override
	public String toString() {
		return "&userId=" + userId + "&password=" + password;
	}

	@Override
	public String getValueStr() {
		return userId + password;
	}
}
