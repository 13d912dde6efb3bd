/*
 * Gson target for the bulletin list; each entry carries a title, full content, a summary, a
 * numeric release time and the top flag.
 */
package cn.com.lorsatia.menpiao.bean;

import java.util.List;

/**
 * Reply of ticket/getBulletinList: the bulletins, top ones first.
 */
public class GonggaoBean {

    private double code;
    private String message;
    private List<DataBean> data;

    /**
     * Kept as a double, as read from JSON, so it compares numerically with an integer code.
     */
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

        private String bulletinId;
        private String bulletinTitle;
        private String bulletinContent;
        /**
         * A long, wide enough for a millisecond count such as DateUtils.times takes.
         */
        private long releaseDate;
        private String summary;
        /** "1" top, "0" not. */
        private String topStatus;

        public String getBulletinId() {
            return bulletinId;
        }

        public String getBulletinTitle() {
            return bulletinTitle;
        }

        public String getBulletinContent() {
            return bulletinContent;
        }

        public long getReleaseDate() {
            return releaseDate;
        }

        public String getSummary() {
            return summary;
        }

        public String getTopStatus() {
            return topStatus;
        }
    }
}
