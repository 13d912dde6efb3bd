/*
 * Read-only, serializable log entry with subject, body, author id and a time kept as text. Callers
 * parse logdate to a number before turning it into a date.
 */
package cn.com.lorsatia.tour.entity.order;

import java.io.Serializable;

/**
 * 订单状态日志
 */
public class OrderefundfeelogBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String subject;
	/**
	 * 日志时间, milliseconds as text
	 */
	private String logdate;
	private String userid;
	private String body;

	public String getSubject() {
		return subject;
	}

	public String getLogdate() {
		return logdate;
	}

	public String getUserid() {
		return userid;
	}

	public String getBody() {
		return body;
	}
}
