/*
 * Builds the password-change parameters: userId, oldPassword and newPassword. toString gives them
 * as a query string and getValueStr joins the raw values in that same order.
 */
package cn.com.lorsatia.ticket.entity.user;

import cn.com.lorsatia.core.entity.BaseEntity;

/**
 * 修改密码请求参数
 */
public class RevisePasswordReqBean extends BaseEntity {

	private String userId;
	private String oldPassword;
	private String newPassword;

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setOldPassword(String oldPassword) {
		this.oldPassword = oldPassword;
	}

	public void setNewPassword(String newPassword) {
		this.newPassword = newPassword;
	}

	@Override
	public String toString() {
		return "&userId=" + userId + "&oldPassword=" + oldPassword + "&newPassword=" + newPassword;
	}

	@Override
	public String getValueStr() {
		return userId + oldPassword + newPassword;
	}
}
