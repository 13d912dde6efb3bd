/*
 * Builds the order-log query with orderNo and level. toString puts the two in a fixed order and
 * getValueStr joins the raw values in that same order.
 */
package cn.com.lorsatia.ticket.entity.order;

import cn.com.lorsatia.core.entity.BaseEntity;

/**
 * 订单操作日志查询请求参数
 */
public class OperateOrderBean extends BaseEntity {

	private String orderNo;
	private String level;

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	@Override
	public String toString() {
		return "&orderNo=" + orderNo + "&level=" + level;
	}

	@Override
	public String getValueStr() {
		return orderNo + level;
	}
}
