/*
 * Builds the request parameters for a paged product query from a user id, page number and product
 * type. toString renders them as URL query pairs, and getValueStr joins the raw values for the
 * BaseEntity contract.
 */
package cn.com.lorsatia.tour.entity.line;

import cn.com.lorsatia.core.entity.BaseEntity;

public class THProductResBean extends BaseEntity {
	/**
	 * 用户ID
	 */
	private String userid;
	/**
	 * 当前页码
	 */
	private String pageNo;

	/**
	 * 产品类型
	 **/
	private String productType;

	public String getProductType() {
		return productType;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getPageNo() {
		return pageNo;
	}

	public void setPageNo(String pageNo) {
		this.pageNo = pageNo;
	}

	@Override
	public String toString() {
		// For userid "u1", pageNo "2" and productType "3" this gives
		// "&userid=u1&pageNo=2&productType=3"; a null field appears as the text "null", and values
		// are not URL-encoded.
		return "&userid=" + userid + "&pageNo=" + pageNo + "&productType=" + productType;
	}

	@Override
	public String getValueStr() {
		// Joins the three values with no separator, in the order userid, pageNo, productType; with
		// the same example this gives "u123".
		return userid + pageNo + productType;
	}
}
