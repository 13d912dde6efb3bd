package cn.com.lorsatia.ticket.entity.order;

import cn.com.lorsatia.core.entity.BaseEntity;

/**
 * 订单支付请求参数
 */
public class OrderPayResBean extends BaseEntity {

	private String cmd;
	private String userId;
	private String orderNo;
	private String payPwd;
	private String payFee;
	private String payType;

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public void setPayPwd(String payPwd) {
		this.payPwd = payPwd;
	}

	public void setPayFee(String payFee) {
		this.payFee = payFee;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	@Override
	public String toString() {
		// Fields go in a fixed order: cmd, userId, orderNo, payPwd, payFee, payType.
		// GJ_Order_Pay_Res_Bean appends status after this string.
		return "&cmd=" + cmd + "&userId=" + userId + "&orderNo=" + orderNo + "&payPwd=" + payPwd
				+ "&payFee=" + payFee + "&payType=" + payType;
	}

	@Override
	public String getValueStr() {
		// Joins the raw values in the same order as toString; an unset field adds "null".
		return cmd + userId + orderNo + payPwd + payFee + payType;
	}
}
