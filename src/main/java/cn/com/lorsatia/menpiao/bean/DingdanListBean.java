/*
 * Gson fills these fields from the JSON reply. Numbers are declared double, so callers compare
 * code with 200 and cast counts to int before display.
 */
package cn.com.lorsatia.menpiao.bean;

import java.util.List;

/**
 * Reply of ticket/getOrderList: one page of the user's scenic-ticket orders.
 */
public class DingdanListBean {

    /**
     * OrderActivity treats 200 as success and otherwise only logs message.
     */
    private double code;
    private String message;
    private DataBean data;

    public double getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Paging info from the server. OrderActivity does not read it; it asks for the next page
         * whenever a page comes back with exactly its page size of 20 entries.
         */
        private double pageNo;
        private double pageSize;
        private double pages;
        private double total;
        private List<DataListBean> dataList;

        public double getPageNo() {
            return pageNo;
        }

        public double getPages() {
            return pages;
        }

        public double getTotal() {
            return total;
        }

        public List<DataListBean> getDataList() {
            return dataList;
        }

        /** One order. status: "0" to pay, "1" paid (processing), "2" done (visit date passed). */
        public static class DataListBean {

            private String orderNo;
            private String scenicName;
            private String productDate;
            private String createTime;
            private String holderName;
            private double buyTicketCount;
            /**
             * Shown after "¥" in the order list as the number's own text.
             */
            private double buyerPrice;
            /**
             * OrderActivity labels "0" as 待付款, "1" as 已付款, and every other value as 已完成.
             */
            private String status;

            public String getOrderNo() {
                return orderNo;
            }

            public String getScenicName() {
                return scenicName;
            }

            public String getProductDate() {
                return productDate;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getHolderName() {
                return holderName;
            }

            public double getBuyTicketCount() {
                return buyTicketCount;
            }

            public double getBuyerPrice() {
                return buyerPrice;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
