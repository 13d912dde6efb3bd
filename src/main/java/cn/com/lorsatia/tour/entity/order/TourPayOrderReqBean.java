/*
 * Carries an order-payment request with four text fields: user id, price, order number and payment
 * password. It renders them in two fixed-order string forms.
 */
package cn.com.lorsatia.tour.entity.order;

import cn.com.lorsatia.core.entity.BaseEntity;

import java.io.Serializable;

/**
 * 
 * 旅游支付--->订单支付
 */
public class TourPayOrderReqBean extends BaseEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	/*
	 * 用户ID
	 */
	private String userid;

	/*
	 * 购买价格
	 */
	private String buyPrice;

	/*
	 * 
	 * 订单号
	 */
	private String orderNo;

	/*
	 * 
	 * 支付密码
	 */
	private String ficpwd;

	public String getBuyPrice() {
		return buyPrice;
	}

	public void setBuyPrice(String buyPrice) {
		this.buyPrice = buyPrice;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getFicpwd() {
		return ficpwd;
	}

	public void setFicpwd(String ficpwd) {
		this.ficpwd = ficpwd;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	/**
	 * Builds name=value pairs, each led by &, in the order userid, buyPrice, orderNo, ficpwd. A
	 * null field prints as the text null.
	 */
	@Override
	public String toString() {

		return "&userid=" + userid + "&buyPrice=" + buyPrice + "&orderNo="
				+ orderNo + "&ficpwd=" + ficpwd;

	}
	//返回值的字符串
	@Override
	public String getValueStr() {
		// Joins the four values in the same order with no separators: userid "7" and buyPrice "10"
		// start the result as "710".
		return userid + buyPrice + orderNo + ficpwd;
	}

}
