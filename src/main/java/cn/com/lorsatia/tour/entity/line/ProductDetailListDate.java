package cn.com.lorsatia.tour.entity.line;

import java.io.Serializable;

/**
 * 产品详情中的团期 (tourlineTeamList); none of its fields is read.
 */
public class ProductDetailListDate implements Serializable {
	private static final long serialVersionUID = 1L;
}
