/*
 * Returns a page of the user's saved products: a text success flag, the product list, an error
 * text for a failed call and the total page count as text. Each field is read and written
 * directly.
 */
package cn.com.lorsatia.tour.entity.order;

import cn.com.lorsatia.tour.entity.line.ProductJson;

import java.util.List;

/**
 * 
 * 旅游 订购-->我的收藏
 */
public class TourOrderMyCollectResBean {

	/**
	 * 同步返回结果
	 */
	private String isSuccess;

	/*
	 * 收藏列表
	 */
	private List<ProductJson> collectlist;
	
	/*
	 * 接口调用异常，为失败
	 */
	private String errInfo;
	
	/*
	 * 总页面数
	 */
	private String maxPage;
	
	
	public String getIsSuccess() {
		return isSuccess;
	}

	public void setIsSuccess(String isSuccess) {
		this.isSuccess = isSuccess;
	}

	

	public List<ProductJson> getCollectlist() {
		return collectlist;
	}

	public void setCollectlist(List<ProductJson> collectlist) {
		this.collectlist = collectlist;
	}

	public String getErrInfo() {
		return errInfo;
	}

	public void setErrInfo(String errInfo) {
		this.errInfo = errInfo;
	}

	/**
	 * The page count is text, so any paging logic parses it first, and null means the reply
	 * carried none.
	 */
	public String getMaxPage() {
		return maxPage;
	}

	public void setMaxPage(String maxPage) {
		this.maxPage = maxPage;
	}
}
