/*
 * Holds the sid of a frequent traveller to delete. toString gives the "&sid=…" query fragment and
 * getValueStr gives the bare sid.
 */
package cn.com.lorsatia.ticket.entity.booking;

import cn.com.lorsatia.core.entity.BaseEntity;

import java.io.Serializable;

/**
 * 删除常旅客请求参数
 */
public class DeletePassangerResBean extends BaseEntity implements Serializable {

	private static final long serialVersionUID = 1L;
	private String sid;

	public void setSid(String sid) {
		this.sid = sid;
	}

	@Override
	public String toString() {
		return "&sid=" + this.sid;
	}

	@Override
	public String getValueStr() {
		return this.sid;
	}
}
