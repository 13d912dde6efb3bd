/*
 * Builds the international order search from the inherited fields plus orderTimeEnd and
 * currentPage. toString and getValueStr list the fields in one fixed order, with orderTimeEnd
 * after orderStarTime and currentPage last.
 */
package cn.com.lorsatia.ticket.entity.order;

/**
 * 国际订单查询请求参数：与国内查询相同，但以 orderTimeEnd 和 currentPage 代替 cycleTime
 */
public class OrderGuoJiResBean extends OrderSeachHttpForGetBean {
	private static final long serialVersionUID = 1L;
	private String orderTimeEnd;
	private String currentPage;

	public void setOrderTimeEnd(String orderTimeEnd) {
		this.orderTimeEnd = orderTimeEnd;
	}

	public void setCurrentPage(String currentPage) {
		this.currentPage = currentPage;
	}

	@Override
	public String toString() {
		// Any field left unset is written as "null", both here and in getValueStr.
		return "&ticketNo=" + getTicketNo() + "&orderNo=" + getOrderNo() + "&sourcePNR=" + getSourcePNR()
				+ "&newPNR=" + getNewPNR() + "&passName=" + getPassName() + "&orderStarTime=" + getOrderStarTime()
				+ "&orderTimeEnd=" + orderTimeEnd + "&orderStatus=" + getOrderStatus() + "&userId=" + getUserId()
				+ "&searchType=" + getSearchType() + "&currentPage=" + currentPage;
	}

	@Override
	public String getValueStr() {
		// Adding a field means adding it at the same position here and in toString, so the joined
		// values keep the query's order.
		return getTicketNo() + getOrderNo() + getSourcePNR() + getNewPNR() + getPassName() + getOrderStarTime()
				+ orderTimeEnd + getOrderStatus() + getUserId() + getSearchType() + currentPage;
	}
}
