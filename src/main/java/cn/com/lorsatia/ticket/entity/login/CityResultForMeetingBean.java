/*
 * Holds the grouped city list from a meeting-city query; it is null until set.
 */
package cn.com.lorsatia.ticket.entity.login;

import java.util.List;

/**
 * 会议城市查询结果（按分组）
 */
public class CityResultForMeetingBean {

	private List<CitySortBean> citySort;

	public List<CitySortBean> getCitySort() {
		return citySort;
	}

	public void setCitySort(List<CitySortBean> citySort) {
		this.citySort = citySort;
	}
}
