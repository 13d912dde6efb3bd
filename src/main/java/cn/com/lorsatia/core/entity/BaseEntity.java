package cn.com.lorsatia.core.entity;

/**
 * 实体类基类
 *
 */
public class BaseEntity {

    /**
     * 获取vlues
     * 
     * @return values
     */
    public String getValueStr() {

        return "";

    }
}
