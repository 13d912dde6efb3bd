package cn.com.lorsatia.ticket.entity.booking;

import java.util.List;

public class FlightInfoBean {
	/**
	 * Null until set. Holds every flight from one search, in the order given.
	 */
	private List<FlightSearchResT> flightInfos;

	public List<FlightSearchResT> getFlightInfos() {
		return flightInfos;
	}

	public void setFlightInfos(List<FlightSearchResT> flightInfos) {
		this.flightInfos = flightInfos;
	}
}
