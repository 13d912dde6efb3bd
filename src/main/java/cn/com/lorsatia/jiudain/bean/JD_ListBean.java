package cn.com.lorsatia.jiudain.bean;

import java.util.List;

/**
 * Reply of hotel/getHotelList: the hotels of a city with rooms free on the asked dates.
 */
public class JD_ListBean {
    private double code;
    private String message;
    private List<JD_XQBean.DataBean> data;

    public double getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<JD_XQBean.DataBean> getData() {
        return data;
    }
}
