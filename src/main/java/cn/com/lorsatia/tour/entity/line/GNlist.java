/*
 * Read-only city id and name; with no setters, only reflection fills them.
 */
package cn.com.lorsatia.tour.entity.line;

/**
 * 国内目的地城市
 */
public class GNlist {
	private String cityId;
	private String cityName;

	public String getCityId() {
		return cityId;
	}

	public String getCityName() {
		return cityName;
	}
}
