package cn.com.lorsatia.ticket.entity.user;

/**
 * 机场三字码（cityID）与城市名称
 */
public class ThreeFigureContentThreeBean {

	private String cityID;
	private String cityName;

	public String getCityID() {
		return cityID;
	}

	public void setCityID(String cityID) {
		this.cityID = cityID;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	/**
	 * Three-letter code followed by the name, e.g. "PEK北京"; callers split it at index 3.
	 */
	@Override
	public String toString() {
		return cityID + cityName;
	}
}
