package cn.com.lorsatia.core.tools;

import java.util.ArrayList;
import java.util.List;

/**
 * 集合工具类
 */
public class CollectionUtil {

    private static final int maxSize = 50;

    public static <T> List<T> getMaxList(List<T> list) {
        return subList(list, 0, maxSize);
    }

    /**
     * 从集合中筛选出具体范围的记录
     *
     * @param list 所需筛选的数组
     * @param start 起始位置
     * @param end 终止位置
     * @return 筛选后的数据范围
     */
    public static <T> List<T> subList(List<T> list, int start, int end) {
        List<T> subList = new ArrayList<T>();
        if (list.size() > end) {
            subList = list.subList(start, end);
        } else {
            subList = list.subList(Math.min(start, list.size()), list.size());
        }
        return subList;
    }

    /**
     * 判断数组大小是否为空
     * @param list
     * @return true 为空，false 至少有一条记录
     */
    public static <T> boolean isEmpty(List<T> list) {
        return (list == null || list.size() <= 0);
    }
}
