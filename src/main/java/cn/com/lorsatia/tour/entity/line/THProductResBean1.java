/*
 * Holds a user id and page number for a paged request. toString renders them as an ampersand-led
 * query fragment, and getValueStr joins them into one key; productType is kept but appears in
 * neither string.
 */
package cn.com.lorsatia.tour.entity.line;

import cn.com.lorsatia.core.entity.BaseEntity;

/**
 * 
* <p>Title: THProductResBean1</p>  
* <p>Description: 团号值传参数   里面 好像包含两个请求内容  userid和pageNo</p>  
 */
public class THProductResBean1 extends BaseEntity {
	
	private String productType;
	private String userid;
	private String pageNo;
	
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
		return "&userid="+userid+
				"&pageNo="+pageNo;
	}
	
	@Override
	public String getValueStr() {
		// For userid "u1" and pageNo "2" this gives "u12"; an unset part is written as "null".
		return userid+pageNo;
	}
}
