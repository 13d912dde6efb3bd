/*
 * Parameters of an order-detail request: an order number and a table-number suffix. toString
 * renders them as query-string pairs. getValueStr, overriding BaseEntity, joins the two values
 * with no separator.
 */
package cn.com.lorsatia.ticket.entity.order;

import cn.com.lorsatia.core.entity.BaseEntity;

import java.io.Serializable;

/**
 *      国际order详情请求参数封装
 */
 public class OrderGuoJiDesReqBean extends BaseEntity implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private String  orderNo;
	/**
	 * Passed through unchanged; this class does not pick a table from it or check its format.
	 */
	private String  tableNameNumber;       //订单表尾号值，用于确定订单信息所在的分表
	public String getOrderNo() {
		return orderNo;
	}
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}
	public String getTableNameNumber() {
		return tableNameNumber;
	}
	public void setTableNameNumber(String tableNameNumber) {
		this.tableNameNumber = tableNameNumber;
	}
	@Override
	public String toString() {
		// Inserts the values as they are. For example, orderNo A12 and tableNameNumber 3 give
		// "&orderNo=A12&tableNameNumber=3".
		return "&orderNo="+orderNo+"&tableNameNumber="+tableNameNumber;
	}
	@Override
	public String getValueStr()
	{
		// Plain concatenation: "A12" and "3" give "A123", and a null field adds the text "null".
		return orderNo+tableNameNumber;
	}
	
}
