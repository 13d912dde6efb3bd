/*
 * Returns user account data: a text success flag and a list of account records, each set and read
 * directly with no checks.
 */
package cn.com.lorsatia.tour.entity.line;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * 用户信息
 */
public class TourUserInfoResBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 同步返回结果
	 */
	private String isSuccess;

	/*
	 * 用户账户信息
	 */
	private List<UserAccountJson> userAccountList;

	public String getIsSuccess() {
		return isSuccess;
	}

	public void setIsSuccess(String isSuccess) {
		this.isSuccess = isSuccess;
	}

	public List<UserAccountJson> getUserAccountList() {
		return userAccountList;
	}

	/**
	 * Stores the caller's list as is, with no copy.
	 */
	public void setUserAccountList(List<UserAccountJson> userAccountList) {
		this.userAccountList = userAccountList;
	}

}
