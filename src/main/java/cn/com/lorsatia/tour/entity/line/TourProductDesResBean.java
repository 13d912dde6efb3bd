/*
 * Carries the product-detail reply for a tour line. It holds text flags for success, for whether
 * the product exists and for whether the user has saved it. It also holds the display info, the
 * group departures, the day-by-day plan, the minimum-size notice, the fee reference and a list of
 * large images. Every accessor is a plain field read or write with no checks.
 */
package cn.com.lorsatia.tour.entity.line;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * 旅游预定产品--详情
 */
public class TourProductDesResBean implements Serializable {

	/**
	 * Fixed at 1, so adding fields keeps older serialized forms loadable, with the new fields
	 * reading as null.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 同步返回结果
	 */
	private String isSuccess;

	/*
	 * 产品 反馈 是否存在
	 */
	private String mdata;

	/*
	 * 前台需要显示的所有产品信息
	 */
	private ProductDetailList tourlineInfo;

	/*
	 * 该团号下有团号列表
	 */
	private List<ProductDetailListDate> tourlineTeamList;

	/*
	 * 每天行程安 排
	 */
	private List<TourDetailInfoBean> tourlineDayList;

	/*
	 * 
	 * 最少人 数发团通知
	 */
	private TourNoticeBean notice;

	/*
	 * 团费描述
	 */
	private TourlineFee tourlineFee;

	/*
	 * 是否已经收藏产品
	 */
	private String isCollection;

	/*
	 * 大图列表
	 */
	private List<String> bigPicList;

	public String getMdata() {
		return mdata;
	}

	public void setMdata(String mdata) {
		this.mdata = mdata;
	}

	public String getIsSuccess() {
		return isSuccess;
	}

	public void setIsSuccess(String isSuccess) {
		this.isSuccess = isSuccess;
	}

	public ProductDetailList getTourlineInfo() {
		return tourlineInfo;
	}

	public void setTourlineInfo(ProductDetailList tourlineInfo) {
		this.tourlineInfo = tourlineInfo;
	}

	public List<ProductDetailListDate> getTourlineTeamList() {
		return tourlineTeamList;
	}

	public void setTourlineTeamList(List<ProductDetailListDate> tourlineTeamList) {
		this.tourlineTeamList = tourlineTeamList;
	}

	public List<TourDetailInfoBean> getTourlineDayList() {
		return tourlineDayList;
	}

	public void setTourlineDayList(List<TourDetailInfoBean> tourlineDayList) {
		this.tourlineDayList = tourlineDayList;
	}

	public TourNoticeBean getNotice() {
		return notice;
	}

	public void setNotice(TourNoticeBean notice) {
		this.notice = notice;
	}

	public TourlineFee getTourlineFee() {
		return tourlineFee;
	}

	public void setTourlineFee(TourlineFee tourlineFee) {
		this.tourlineFee = tourlineFee;
	}

	/**
	 * The saved state is text rather than a boolean, so callers compare strings, and null means it
	 * was never set.
	 */
	public String getIsCollection() {
		return isCollection;
	}

	public void setIsCollection(String isCollection) {
		this.isCollection = isCollection;
	}

	public List<String> getBigPicList() {
		return bigPicList;
	}

	/**
	 * Stores the given list reference without copying it.
	 */
	public void setBigPicList(List<String> bigPicList) {
		this.bigPicList = bigPicList;
	}

}
