package cn.com.lorsatia.tour.entity.order;

import cn.com.lorsatia.tour.entity.line.THProductResBean1;

/**
 * 我的收藏列表请求: userid and pageNo, as THProductResBean1 sends them.
 */
public class TourOrderMyCollectBean extends THProductResBean1 {
}
