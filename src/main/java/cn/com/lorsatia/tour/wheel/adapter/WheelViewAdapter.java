package cn.com.lorsatia.tour.wheel.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * 滚轮适配器接口
 */
public interface WheelViewAdapter {

    /**
     * 获取View中单个元素
     *
     * @param index 元素的索引
     * @param cachedView 可重复使用的view
     * @param parent 父视图
     * @return 索引处元素的视图.
     */
    View getItem(int index, View cachedView, ViewGroup parent);
    
    /**
     * 获取简单view空元素
     *
     * @param cachedView 可重复使用的view
     * @param parent 父视图
     * @return 空元素的视图
     */
    View getEmptyItem(View cachedView, ViewGroup parent);

    /**
     * 注册DataSetObserver接口
     * @param observer 数据集观察者
     */
    void registerDataSetObserver(DataSetObserver observer);

    /**
     * 注销DataSetObserver接口
     * @param observer 数据集观察者
     */
    void unregisterDataSetObserver(DataSetObserver observer);

    /**
     * 获取适配器元素的数量.
     * @return 适配器元素的数量.
     */
    int getItemsCount();
}
