/*
 * A serializable bean for a product number, a day count and a feature text, with a toString that
 * prints all three in bracketed name=value form.
 */
package cn.com.lorsatia.tour.entity.line;

import java.io.Serializable;

/**
 * 
* <p>Title: TourDetailBean</p>  
* <p>Description: 产品mapinfo的第一个数组  （产品介绍页面）</p>  
 */
public class TourDetailBean implements Serializable {

	/**
	 * Kept explicit so the serialization version stays fixed across recompiles; field changes
	 * still alter what older serialized copies contain.
	 */
	private static final long serialVersionUID = 1L;
	private String productno;
	/**
	 * An int, so it reads 0 until set.
	 */
	private int tripdays;
	private String tripfeature;
	public String getProductno() {
		return productno;
	}
	public void setProductno(String productno) {
		this.productno = productno;
	}
	public int getTripdays() {
		return tripdays;
	}
	public void setTripdays(int tripdays) {
		this.tripdays = tripdays;
	}
	public String getTripfeature() {
		return tripfeature;
	}
	public void setTripfeature(String tripfeature) {
		this.tripfeature = tripfeature;
	}
	@Override
	public String toString() {
		return "TourDetailBean [productno=" + productno + ", tripdays=" + tripdays + ", tripfeature=" + tripfeature
				+ "]";
	}
	
}
