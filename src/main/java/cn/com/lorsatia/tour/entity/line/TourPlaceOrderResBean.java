/*
 * Holds the result of placing a tour order: a text success flag, the fee totals, the ordered
 * product, the order record, the passenger list and two text notices. Each accessor reads or
 * writes one field directly with no checks, so a field stays null until its setter runs.
 */
package cn.com.lorsatia.tour.entity.line;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * 旅游预定产品--下单
 */
public class TourPlaceOrderResBean implements Serializable {

	/**
	 * Fixed at 1, so adding fields keeps older serialized forms loadable, with the new fields
	 * coming back null.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 同步返回结果
	 */
	private String isSuccess;

	/*
	 * 费用总价信息
	 */
	private OrderFeeBean orderFee;

	/*
	 * 下单产品信息
	 */
	private ProductForOrderInfo dto;

	/*
	 * 订单基本信息
	 */
	private OrderBean order;

	/*
	 * 乘客信息
	 */
	private List<TourPassBean> passlist;

	/*
	 * 购买须知
	 */
	private String purchasenote;

	/*
	 * 免责协议
	 */
	private String breakduty;

	public String getIsSuccess() {
		return isSuccess;
	}

	public void setIsSuccess(String isSuccess) {
		this.isSuccess = isSuccess;
	}

	public OrderFeeBean getOrderFee() {
		return orderFee;
	}

	public void setOrderFee(OrderFeeBean orderFee) {
		this.orderFee = orderFee;
	}

	public ProductForOrderInfo getDto() {
		return dto;
	}

	public void setDto(ProductForOrderInfo dto) {
		this.dto = dto;
	}

	public OrderBean getOrder() {
		return order;
	}

	public void setOrder(OrderBean order) {
		this.order = order;
	}

	public List<TourPassBean> getPasslist() {
		return passlist;
	}

	/**
	 * Keeps the caller's list itself rather than a copy, so later edits through that list show up
	 * here.
	 */
	public void setPasslist(List<TourPassBean> passlist) {
		this.passlist = passlist;
	}

	public String getPurchasenote() {
		return purchasenote;
	}

	public void setPurchasenote(String purchasenote) {
		this.purchasenote = purchasenote;
	}

	public String getBreakduty() {
		return breakduty;
	}

	public void setBreakduty(String breakduty) {
		this.breakduty = breakduty;
	}

}
