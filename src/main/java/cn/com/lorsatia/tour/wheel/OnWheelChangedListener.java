package cn.com.lorsatia.tour.wheel;

/**
 * 滚轮视图的改变事件监听器接口.
 */
public interface OnWheelChangedListener {

    /**
     * 当前项改变回调.
     * 
     * @param wheel
     *            滚轮视图
     * @param oldValue
     *            旧值
     * @param newValue
     *            新值
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
