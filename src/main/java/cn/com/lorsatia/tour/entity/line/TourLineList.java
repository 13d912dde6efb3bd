/*
 * Holds one row of a product listing, covering fees, seats, cities, type, number, picture and
 * name, with every value kept as a string. Unlike its serializable neighbours, it neither extends
 * BaseEntity nor implements Serializable, and it has no toString, so it is a plain holder filled
 * through its setters.
 */
package cn.com.lorsatia.tour.entity.line;

/**
 * 
* <p>Title: TourLineList</p>  
* <p>Description:产品列表  </p>  
 */
public class TourLineList {
	/**
	 * Fees are stored as text with no parsing or checks, so a null or non-numeric value passes
	 * through unchanged, and any arithmetic has to parse them first.
	 */
	private String childfee;
	private String adultaddfee;
	private String rate;
	private String fromcity;
	private String productstype;
	private String productno;
	private String productpicture;
	private String adultfee;
	/**
	 * Text rather than a number; no range is enforced, so empty or negative values are kept as
	 * given.
	 */
	private String emptyseat;
	private String productname;
	private String tocity;
	
	public String getChildfee() {
		return childfee;
	}
	public void setChildfee(String childfee) {
		this.childfee = childfee;
	}
	public String getAdultaddfee() {
		return adultaddfee;
	}
	public void setAdultaddfee(String adultaddfee) {
		this.adultaddfee = adultaddfee;
	}
	public String getRate() {
		return rate;
	}
	public void setRate(String rate) {
		this.rate = rate;
	}
	public String getFromcity() {
		return fromcity;
	}
	public void setFromcity(String fromcity) {
		this.fromcity = fromcity;
	}
	public String getProductstype() {
		return productstype;
	}
	public void setProductstype(String productstype) {
		this.productstype = productstype;
	}
	public String getProductno() {
		return productno;
	}
	public void setProductno(String productno) {
		this.productno = productno;
	}
	public String getProductpicture() {
		return productpicture;
	}
	public void setProductpicture(String productpicture) {
		this.productpicture = productpicture;
	}
	public String getAdultfee() {
		return adultfee;
	}
	public void setAdultfee(String adultfee) {
		this.adultfee = adultfee;
	}
	public String getEmptyseat() {
		return emptyseat;
	}
	public void setEmptyseat(String emptyseat) {
		this.emptyseat = emptyseat;
	}
	public String getProductname() {
		return productname;
	}
	public void setProductname(String productname) {
		this.productname = productname;
	}
	public String getTocity() {
		return tocity;
	}
	public void setTocity(String tocity) {
		this.tocity = tocity;
	
	}
	
}
