/*
 * Serializable carrier for version-update data: a success flag, the server version, a download
 * address and the update text. Each is a String that stays null until its setter runs.
 */
package cn.com.lorsatia.core.entity;

import java.io.Serializable;

/**
 * 版本更新信息
 */
public class UpDataInfoBean implements Serializable {

    private static final long serialVersionUID = 1L;
    
    private String isSuccess;

	/**
	 * Kept as text, and String.compareTo puts "10" before "9", so plain string order cannot rank
	 * versions.
	 */
	private String serverVersion;
	
	private String appUrl;   // 升级地址
	
	private String upDataContent;

	public String getIsSuccess() {
		return isSuccess;
	}

	public void setIsSuccess(String isSuccess) {
		this.isSuccess = isSuccess;
	}

	public String getServerVersion() {
		return serverVersion;
	}

	public void setServerVersion(String serverVersion) {
		this.serverVersion = serverVersion;
	}

	public String getAppUrl() {
		return appUrl;
	}

	public void setAppUrl(String appUrl) {
		this.appUrl = appUrl;
	}

	public String getUpDataContent() {
		return upDataContent;
	}

	public void setUpDataContent(String upDataContent) {
		this.upDataContent = upDataContent;
	}


  
}
