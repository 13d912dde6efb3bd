/*
 * Holds a paged list reply: success flag, error text, highest page number, and three lists of
 * GNlist, GJlist and TourLineList elements. Each list is stored and returned as given.
 */
package cn.com.lorsatia.tour.entity.line;

import java.util.List;

public class ProductListGNRes {
	private String errInfo;
	private String isSuccess;
	/**
	 * The page limit is text, for example "5", and must be parsed before comparing it with a
	 * current page number.
	 */
	private String maxPage;
	private List<GNlist> gnlist;
	private List<GJlist> gjlist;
	public String getErrInfo() {
		return errInfo;
	}
	public void setErrInfo(String errInfo) {
		this.errInfo = errInfo;
	}
	public String getMaxPage() {
		return maxPage;
	}
	public void setMaxPage(String maxPage) {
		this.maxPage = maxPage;
	}
	public List<GNlist> getGnlist() {
		return gnlist;
	}
	public void setGnlist(List<GNlist> gnlist) {
		this.gnlist = gnlist;
	}
	public List<GJlist> getGjlist() {
		return gjlist;
	}
	public void setGjlist(List<GJlist> gjlist) {
		this.gjlist = gjlist;
	}
	public String getIsSuccess() {
		return isSuccess;
	}
	public void setIsSuccess(String isSuccess) {
		this.isSuccess = isSuccess;
	}
	public List<TourLineList> getTourLineList() {
		return tourLineList;
	}
	public void setTourLineList(List<TourLineList> tourLineList) {
		this.tourLineList = tourLineList;
	}
	/**
	 * Declared last, after its accessors; its order among the fields has no effect.
	 */
	private List<TourLineList> tourLineList;
}
