package cn.com.lorsatia.tour.entity.order;

/**
 * 订单列表中的一条订单 (orderno, status, productname, createtime, fromdate, ...).
 */
public class TourOrderSearchBean extends OrderDetailsBean {
	private static final long serialVersionUID = 1L;
}
