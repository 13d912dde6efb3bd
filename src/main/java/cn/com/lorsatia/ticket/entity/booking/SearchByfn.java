/*
 * Extends the flight search request with a flight number that Jackson reads and writes under the
 * JSON name fn.
 */
package cn.com.lorsatia.ticket.entity.booking;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SearchByfn extends FlightSearchReq {
	private static final long serialVersionUID = 1L;
	
	/**
	 * The inherited toString and getValueStr leave this field out.
	 */
	@JsonProperty("fn")
	private String flightno;

	public String getFlightno() {
		return flightno;
	}

	public void setFlightno(String flightno) {
		this.flightno = flightno;
	}

	
	
}
