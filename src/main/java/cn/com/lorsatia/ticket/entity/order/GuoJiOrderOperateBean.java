/*
 * Holds the international order log reply. It adds appLogorderList, which is null until set, to
 * the fields it inherits.
 */
package cn.com.lorsatia.ticket.entity.order;

import java.util.List;

/**
 * 国际订单操作日志查询结果；日志列表的键为 appLogorderList
 */
public class GuoJiOrderOperateBean extends OperateOrderResBean {

	private List<OrderLogInfo> appLogorderList;

	public List<OrderLogInfo> getAppLogorderList() {
		return appLogorderList;
	}

	public void setAppLogorderList(List<OrderLogInfo> appLogorderList) {
		this.appLogorderList = appLogorderList;
	}
}
