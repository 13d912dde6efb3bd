/*
 * Read-only search result: a page of products, the total page count as text, and the line types;
 * each stays null unless filled reflectively.
 */
package cn.com.lorsatia.tour.entity.line;

import java.util.List;

/**
 * 线路查询结果
 */
public class TourLineResBean {
	private List<ProductJson> tourLineList;
	private String maxPage;
	private List<LineType> lineTypes;

	public List<ProductJson> getTourLineList() {
		return tourLineList;
	}

	public String getMaxPage() {
		return maxPage;
	}

	public List<LineType> getLineTypes() {
		return lineTypes;
	}
}
