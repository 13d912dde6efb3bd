/*
 * Request for an update check that holds a single flag, rendered either as a query fragment or as
 * its bare value.
 */
package cn.com.lorsatia.core.entity;

import java.io.Serializable;

/**
 * 版本更新请求
 */
public class UpDataInfoReqBean extends BaseEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private String updateFlag;

	public void setUpdateFlag(String updateFlag) {
		this.updateFlag = updateFlag;
	}

	/**
	 * 拼接成请求参数格式（&参数=值）
	 */
	@Override
	public String toString() {
		// An unset flag gives "&updateFlag=null", because string concatenation prints null.
		return "&updateFlag=" + this.updateFlag;
	}

	/**
	 * 返回拼接的参数值
	 */
	@Override
	public String getValueStr() {
		return this.updateFlag;
	}
}
