/*
 * Describes one row of the meeting-city list. Only rows whose type is "1" need cityMessageBean; a
 * "0" heading row carries only its type.
 */
package cn.com.lorsatia.ticket.entity.login;

/**
 * 会议城市列表的一行：type "0" 为分组标题，"1" 为城市
 */
public class MeetingCityForAdapterBean {

	private String type;
	private CityMessageBean cityMessageBean;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public CityMessageBean getCityMessageBean() {
		return cityMessageBean;
	}

	public void setCityMessageBean(CityMessageBean cityMessageBean) {
		this.cityMessageBean = cityMessageBean;
	}
}
