/*
 * Wraps a product-for-order reply: a success flag and an error text as strings, plus the product
 * details in dto.
 */
package cn.com.lorsatia.tour.entity.line;

import java.io.Serializable;

public class ProductForOrderRes implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * The flag is text, not a boolean, so callers test it by comparing strings; errInfo holds the
	 * message that goes with a failure.
	 */
	private String isSuccess;
	private String errInfo;
	private ProductForOrderInfo dto;
	
	public String getIsSuccess() {
		return isSuccess;
	}
	public void setIsSuccess(String isSuccess) {
		this.isSuccess = isSuccess;
	}
	public String getErrInfo() {
		return errInfo;
	}
	public void setErrInfo(String errInfo) {
		this.errInfo = errInfo;
	}
	public ProductForOrderInfo getDto() {
		return dto;
	}
	public void setDto(ProductForOrderInfo dto) {
		this.dto = dto;
	}

}
