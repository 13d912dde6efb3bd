/*
 * Serializable holder for an error message and a success flag. isSuccess is text, so callers
 * compare strings rather than test a boolean, and both fields start null.
 */
package cn.com.lorsatia.core.entity;

import java.io.Serializable;

/**
 * 返回值基类
 */
public class AppResponseF implements Serializable {

    private static final long serialVersionUID = 1L;
    
    private String errInfo; // 这里和下面定义的属性名字一定要和服务器返回的json的字段一致

    private String isSuccess;

	public String getErrInfo() {
		return errInfo;
	}

	public void setErrInfo(String errInfo) {
		this.errInfo = errInfo;
	}

	public String getIsSuccess() {
		return isSuccess;
	}

	public void setIsSuccess(String isSuccess) {
		this.isSuccess = isSuccess;
	}


}
