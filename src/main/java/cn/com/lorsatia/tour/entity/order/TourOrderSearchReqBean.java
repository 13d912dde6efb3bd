/*
 * Carries four order-list filters as text. toString emits them as &-pairs and getValueStr joins
 * the bare values in the same order, so a field left unset appears as null in both.
 */
package cn.com.lorsatia.tour.entity.order;

import cn.com.lorsatia.core.entity.BaseEntity;

/**
 * 旅游订单列表请求
 */
public class TourOrderSearchReqBean extends BaseEntity {

	private String userid;
	private String pageNo;
	private String status;
	private String orderBy;

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public void setPageNo(String pageNo) {
		this.pageNo = pageNo;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setOrderBy(String orderBy) {
		this.orderBy = orderBy;
	}

	@Override
	public String toString() {
		return "&userid=" + userid + "&pageNo=" + pageNo + "&status=" + status + "&orderBy=" + orderBy;
	}

	@Override
	public String getValueStr() {
		// There are no separators: pageNo 1 with status 23 and pageNo 12 with status 3 both yield
		// the same 123 run.
		return userid + pageNo + status + orderBy;
	}
}
