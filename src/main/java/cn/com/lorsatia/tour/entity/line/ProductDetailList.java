/*
 * Holds one product's line summary, read-only and Serializable. Nothing in it splits the transport
 * strings or interprets status, so callers split and compare those themselves.
 */
package cn.com.lorsatia.tour.entity.line;

import java.io.Serializable;

/**
 * 产品详情中的线路信息
 */
public class ProductDetailList implements Serializable {
	/**
	 * Fixed at 1L; changing it makes already-serialized instances unreadable by this class.
	 */
	private static final long serialVersionUID = 1L;
	private String fromcity;
	private String productno;
	private String productname;
	/**
	 * Kept as text, so callers convert it before any arithmetic.
	 */
	private String tripdays;
	/**
	 * 去程/返程交通, "flight^time" segments joined by '|'
	 */
	private String flighttotrip;
	private String flightreturntrip;
	/**
	 * "4" or "5": 下线
	 */
	private String status;

	public String getFromcity() {
		return fromcity;
	}

	public String getProductno() {
		return productno;
	}

	public String getProductname() {
		return productname;
	}

	public String getTripdays() {
		return tripdays;
	}

	public String getFlighttotrip() {
		return flighttotrip;
	}

	public String getFlightreturntrip() {
		return flightreturntrip;
	}

	public String getStatus() {
		return status;
	}
}
