/*
 * Gson target for the hotel order-list reply: a status code and message, then data holding a total
 * and a list of orders. Gson fills the fields by name, so renaming a field stops it from being
 * filled unless the JSON key changes too. Only getters are shown, so instances come from parsing,
 * not from code.
 */
package cn.com.lorsatia.jiudain.bean;

import java.util.List;

/**
 * Reply of hotel/getOrderList: a user's hotel orders, newest first.
 */
public class JD_orderBean {
    /**
     * Numeric, so a comparison with 200 needs a numeric value in the JSON.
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
         * A count sent by the server, separate from the size of dataList.
         */
        private double total;
        private List<DataListBean> dataList;

        public double getTotal() {
            return total;
        }

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public static class DataListBean {
            private String orderNo;
            private String hotelName;
            private String hotelAddr;
            private String checkInDate;
            private String checkOutDate;
            private String arrivalTime;
            /**
             * Gson reads whole-number JSON into a double here, so 2 arrives as 2.0.
             */
            private double buyRoomCount;
            private String linkMan;
            private String linkMobile;
            /**
             * Named as the JSON key is spelled; renaming it loses the price.
             */
            private double totelPrice;
            private String status;
            private String buyerStatus;
            /**
             * Kept as the server's text; nothing here parses it as a date.
             */
            private String createTime;

            public String getOrderNo() {
                return orderNo;
            }

            public String getHotelName() {
                return hotelName;
            }

            public String getHotelAddr() {
                return hotelAddr;
            }

            public String getCheckInDate() {
                return checkInDate;
            }

            public String getCheckOutDate() {
                return checkOutDate;
            }

            public String getArrivalTime() {
                return arrivalTime;
            }

            public double getBuyRoomCount() {
                return buyRoomCount;
            }

            public String getLinkMan() {
                return linkMan;
            }

            public String getLinkMobile() {
                return linkMobile;
            }

            public double getTotelPrice() {
                return totelPrice;
            }

            public String getStatus() {
                return status;
            }

            public String getBuyerStatus() {
                return buyerStatus;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
