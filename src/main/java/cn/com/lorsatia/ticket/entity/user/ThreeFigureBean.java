/*
 * Carries comID for the airport-code and frequent-traveller queries, as "&comID=…" or as the bare
 * value.
 */
package cn.com.lorsatia.ticket.entity.user;

import cn.com.lorsatia.core.entity.BaseEntity;

/**
 * 机场三字码、常旅客查询请求参数
 */
public class ThreeFigureBean extends BaseEntity {

	private String comID;

	public void setComID(String comID) {
		this.comID = comID;
	}

	@Override
	public String toString() {
		return "&comID=" + comID;
	}

	@Override
	public String getValueStr() {
		return comID;
	}
}
