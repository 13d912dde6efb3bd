package cn.com.lorsatia.ticket.entity.booking;

import java.util.List;

public class FlightSerchResBean {
	/**
	 * Null until set. Holds every flight from one search, in the order given.
	 */
	private List<FlightSearchResT> flightSearchResTList;

	public List<FlightSearchResT> getFlightSearchResTList() {
		return flightSearchResTList;
	}

	public void setFlightSearchResTList(List<FlightSearchResT> flightSearchResTList) {
		this.flightSearchResTList = flightSearchResTList;
	}
}
