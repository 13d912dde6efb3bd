package cn.com.lorsatia.menpiao.bean;

import java.util.List;

/**
 * Reply of ticket/getAreaData (and hotel/getAreaData): the cities to pick from.
 */
public class CityBean {

    private double code;
    private String message;
    private List<DataBean> data;

    public double getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String areaId;
        private String areaName;
        /** Lower-case pinyin of areaName; its first letter picks the letter grid. */
        private String areaNamePinyin;
        private String code;

        public String getAreaId() {
            return areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getAreaNamePinyin() {
            return areaNamePinyin;
        }

        public String getCode() {
            return code;
        }
    }
}
