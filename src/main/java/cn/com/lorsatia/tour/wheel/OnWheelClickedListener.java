package cn.com.lorsatia.tour.wheel;

/**
 * 滚轮点击时的接听器
 */
public interface OnWheelClickedListener {

    /**
     * 滚轮项点击后进行回调.
     * 
     * @param wheel
     *            滚轮视图
     * @param itemIndex
     *            项的索引
     */
    void onItemClicked(WheelView wheel, int itemIndex);
}
