/*
 * Orders FlightInfo objects by the natural order of getTicketPrice, nulls first. A non-null
 * argument of another type throws ClassCastException.
 */
package cn.com.lorsatia.core.tools;

import cn.com.lorsatia.ticket.entity.booking.FlightInfo;

import java.util.Comparator;

public class CabinComparator implements Comparator<Object> {

    @Override
    public int compare(Object o1, Object o2) {
        if (o1 == null || o2 == null) {
            return o1 == o2 ? 0 : (o1 == null ? -1 : 1);
        }
        FlightInfo p1 = (FlightInfo) o1;
        FlightInfo p2 = (FlightInfo) o2;
        return p1.getTicketPrice().compareTo(p2.getTicketPrice());
    }
}
