package cn.com.lorsatia.tour.entity.line;

/**
 * 下单返回的出行人, the same six fields as TourPassMessageBean.
 */
public class TourPassBean extends TourPassMessageBean {
	private static final long serialVersionUID = 1L;
}
