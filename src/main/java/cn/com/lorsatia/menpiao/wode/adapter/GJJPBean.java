/*
 * Holds one page of international flight order results: a success flag, a page count and the list
 * of orders that GJJPAdapter displays. The nested order type is a plain data record with a getter
 * and setter per field.
 */
package cn.com.lorsatia.menpiao.wode.adapter;

import java.util.List;

public class GJJPBean {

    private String isSuccess;
    private int MaxPage;

    /**
     * Handed to GJJPAdapter as its row list. The adapter calls size on it, so it must be non-null
     * before being passed.
     */
    private List<OrderInfoBean> orderInfo;

    public String getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }

    public int getMaxPage() {
        return MaxPage;
    }

    public void setMaxPage(int MaxPage) {
        this.MaxPage = MaxPage;
    }

    public List<OrderInfoBean> getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(List<OrderInfoBean> orderInfo) {
        this.orderInfo = orderInfo;
    }

    /**
     * GJJPAdapter reads bigpnr, orderno, pnrcode, status, flightcomment, passnameset and buyprice
     * from each entry.
     */
    public static class OrderInfoBean {
        private String bigpnr;
        private String orderno;
        private String pnrcode;
        private String status;
        private String sourceorderno;
        /**
         * The adapter calls replaceAll and replace on this value, so it must be set before a row
         * binds.
         */
        private String flightcomment;
        /**
         * The adapter also calls replace on this value, so it must be non-null when shown.
         */
        private String passnameset;
        /**
         * Defaults to 0.0 when never set, which the adapter shows as "0.0".
         */
        private double buyprice;

        public String getBigpnr() {
            return bigpnr;
        }

        public void setBigpnr(String bigpnr) {
            this.bigpnr = bigpnr;
        }

        public String getOrderno() {
            return orderno;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        public String getPnrcode() {
            return pnrcode;
        }

        public void setPnrcode(String pnrcode) {
            this.pnrcode = pnrcode;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getSourceorderno() {
            return sourceorderno;
        }

        public void setSourceorderno(String sourceorderno) {
            this.sourceorderno = sourceorderno;
        }

        public String getFlightcomment() {
            return flightcomment;
        }

        public void setFlightcomment(String flightcomment) {
            this.flightcomment = flightcomment;
        }

        public String getPassnameset() {
            return passnameset;
        }

        public void setPassnameset(String passnameset) {
            this.passnameset = passnameset;
        }

        public double getBuyprice() {
            return buyprice;
        }

        public void setBuyprice(double buyprice) {
            this.buyprice = buyprice;
        }
    }
}
