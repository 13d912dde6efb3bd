/*
 * Adds the order's status to the payment parameters. The status goes last in both the query string
 * and the joined value string.
 */
package cn.com.lorsatia.ticket.entity.order;

/**
 * 国际订单支付请求参数：国内支付参数加订单当前状态
 */
public class GJ_Order_Pay_Res_Bean extends OrderPayResBean {

	private String status;

	public void setStatus(String status) {
		this.status = status;
	}

	@Override
	public String toString() {
		return super.toString() + "&status=" + status;
	}

	@Override
	public String getValueStr() {
		return super.getValueStr() + status;
	}
}
