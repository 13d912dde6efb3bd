package cn.com.lorsatia.tour.wheel;

/**
 * 滚轮适配器接口;
 */
public interface WheelAdapter {

    /**
     * 获取数组中元素的数量
     * 
     * @return 数组元素的数量
     */
    int getItemsCount();

    /**
     * 获取元素
     * 
     * @param index
     *            项目的索引
     * @return 返回指定的元素.
     */
    String getItem(int index);

    /**
     * 获取条目（item）的最大长度
     * 
     * @return 最大长度
     */
    int getMaximumLength();
}
