package cn.com.lorsatia.tour.wheel;

/**
 * 滚轮滚动监听接口
 */
public interface OnWheelScrollListener {
	/**
	 * 滚动开始回调
	 * 
	 * @param wheel
	 *            滚轮视图
	 */
	void onScrollingStarted(WheelView wheel);

	/**
	 * 滚动结束回调.
	 * 
	 * @param wheel
	 *            滚轮视图
	 */
	void onScrollingFinished(WheelView wheel);
}
