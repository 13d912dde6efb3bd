/*
 * Read-only country id and name pair; with no setters or constructor, both stay null unless set
 * reflectively.
 */
package cn.com.lorsatia.tour.entity.line;

/**
 * 出境目的地国家
 */
public class GJlist {
	private String countryId;
	private String countryName;

	public String getCountryId() {
		return countryId;
	}

	public String getCountryName() {
		return countryName;
	}
}
