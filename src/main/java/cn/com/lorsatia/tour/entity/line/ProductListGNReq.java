package cn.com.lorsatia.tour.entity.line;

/**
 * 国内游/出境游产品列表请求: userid and pageNo, as THProductResBean1 sends them.
 */
public class ProductListGNReq extends THProductResBean1 {
}
