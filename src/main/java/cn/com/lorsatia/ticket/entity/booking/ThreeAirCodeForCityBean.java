/*
 * Holds the airport list from a three-letter code lookup, where each entry pairs a code with a
 * city name. The list is null until set.
 */
package cn.com.lorsatia.ticket.entity.booking;

import cn.com.lorsatia.ticket.entity.user.ThreeFigureContentThreeBean;

import java.util.List;

/**
 * 机场三字码查询结果
 */
public class ThreeAirCodeForCityBean {

	private List<ThreeFigureContentThreeBean> airportList;

	public List<ThreeFigureContentThreeBean> getAirportList() {
		return airportList;
	}

	public void setAirportList(List<ThreeFigureContentThreeBean> airportList) {
		this.airportList = airportList;
	}
}
