/*
 * Holds one order log entry: the formatted log time, the role type, the operator id and the log
 * text. Each field is a plain string and is null until set.
 */
package cn.com.lorsatia.ticket.entity.order;

/**
 * 订单操作日志
 */
public class OrderLogInfo {

	private String logDateFormat;
	private String roleType;
	private String operatorId;
	private String body;

	public String getLogDateFormat() {
		return logDateFormat;
	}

	public void setLogDateFormat(String logDateFormat) {
		this.logDateFormat = logDateFormat;
	}

	public String getRoleType() {
		return roleType;
	}

	public void setRoleType(String roleType) {
		this.roleType = roleType;
	}

	public String getOperatorId() {
		return operatorId;
	}

	public void setOperatorId(String operatorId) {
		this.operatorId = operatorId;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}
}
