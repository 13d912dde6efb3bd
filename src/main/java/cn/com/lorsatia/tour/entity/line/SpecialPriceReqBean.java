/*
 * Holds a paged product reply: a success flag, the highest page number as text, and a ProductList
 * that wraps the rows.
 */
package cn.com.lorsatia.tour.entity.line;

public class SpecialPriceReqBean {
	private String isSuccess;
	public String getIsSuccess() {
		return isSuccess;
	}

	public void setIsSuccess(String isSuccess) {
		this.isSuccess = isSuccess;
	}

	public String getMaxPage() {
		return maxPage;
	}

	public void setMaxPage(String maxPage) {
		this.maxPage = maxPage;
	}

	public ProductList getProductList() {
		return productList;
	}

	public void setProductList(ProductList productList) {
		this.productList = productList;
	}

	private String maxPage;
	/**
	 * The rows sit one level down, so callers read getProductList().getList().
	 */
	private ProductList productList;
}
