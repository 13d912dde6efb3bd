/*
 * Holds a response with an int code, a message and one DataBean describing a single ticket: buy
 * and stop limits, counts, several prices, names, notes, identifiers and update fields. Both
 * classes are plain holders with no checks, so values arrive exactly as set. Any field never set
 * reads as 0, 0.0 or null. Unlike the code in JingdianBean and PXSMBean, the code here is an int,
 * and neither class implements Serializable.
 */
package cn.com.lorsatia.menpiao.bean;

public class YudingBean {

    private int code;
    private DataBean data;
    private String message;

    /**
     * An unset code reads 0, the same as a real zero code, so this getter alone cannot tell
     * absence from zero.
     */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns null until setData runs, so null-check the result before reaching into the ticket
     * fields.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {

        private String certType;
        private String custInfoLimit;
        /**
         * The buy limits are stored as given, with no check that minBuyCount is at most
         * maxBuyCount. Cast them to int for counts, so (int) 4.0 gives 4.
         */
        private double maxBuyCount;
        /**
         * maxStopDay is a double and maxStopHour is a String, so each needs its own handling when
         * read.
         */
        private double maxStopDay;
        private String maxStopHour;
        private double minBuyCount;
        /**
         * minTicketPrice is a String while the other prices are doubles, so comparing it with
         * ticketPrice needs Double.parseDouble first. That call throws NumberFormatException on
         * non-numeric text and NullPointerException on null.
         */
        private String minTicketPrice;
        private String outProductNo;
        private String productNo;
        private double ptAddPrice;
        private double ptRatePrice;
        private String scenicName;
        private String sid;
        private double soldAmount;
        /**
         * teamDate is a long here but a String in JingdianBean.DataListBean, so a value cannot
         * move between the two without conversion. It reads 0 when unset.
         */
        private long teamDate;
        /**
         * ticketAllCount and ticketAllRemainderCount are separate doubles, each changed only
         * through its own setter. Nothing here keeps the remainder at or below the total.
         */
        private double ticketAllCount;
        private double ticketAllRemainderCount;
        private String ticketDesc;
        private String ticketName;
        private String ticketNote;
        /**
         * ticketPrice, ticketSettlePrice and ticketSuggestPrice are independent doubles with no
         * relation enforced between them. Binary rounding applies to them, so round before
         * display.
         */
        private double ticketPrice;
        private double ticketSettlePrice;
        private double ticketSuggestPrice;
        private String ticketType;
        private String ticketTypeName;
        /**
         * tickettypeSid and typeSid are two distinct String fields whose names differ only in
         * prefix and case, so pick the right getter when changing callers.
         */
        private String tickettypeSid;
        private String typeSid;
        /**
         * updateTime is an Object, so readers must check its runtime type before casting. It is
         * null when unset.
         */
        private Object updateTime;
        private String updateUserId;

        public String getCertType() {
            return certType;
        }

        public void setCertType(String certType) {
            this.certType = certType;
        }

        public String getCustInfoLimit() {
            return custInfoLimit;
        }

        public void setCustInfoLimit(String custInfoLimit) {
            this.custInfoLimit = custInfoLimit;
        }

        public double getMaxBuyCount() {
            return maxBuyCount;
        }

        public void setMaxBuyCount(double maxBuyCount) {
            this.maxBuyCount = maxBuyCount;
        }

        public double getMaxStopDay() {
            return maxStopDay;
        }

        public void setMaxStopDay(double maxStopDay) {
            this.maxStopDay = maxStopDay;
        }

        public String getMaxStopHour() {
            return maxStopHour;
        }

        public void setMaxStopHour(String maxStopHour) {
            this.maxStopHour = maxStopHour;
        }

        public double getMinBuyCount() {
            return minBuyCount;
        }

        public void setMinBuyCount(double minBuyCount) {
            this.minBuyCount = minBuyCount;
        }

        public String getMinTicketPrice() {
            return minTicketPrice;
        }

        public void setMinTicketPrice(String minTicketPrice) {
            this.minTicketPrice = minTicketPrice;
        }

        public String getOutProductNo() {
            return outProductNo;
        }

        public void setOutProductNo(String outProductNo) {
            this.outProductNo = outProductNo;
        }

        public String getProductNo() {
            return productNo;
        }

        public void setProductNo(String productNo) {
            this.productNo = productNo;
        }

        public double getPtAddPrice() {
            return ptAddPrice;
        }

        public void setPtAddPrice(double ptAddPrice) {
            this.ptAddPrice = ptAddPrice;
        }

        public double getPtRatePrice() {
            return ptRatePrice;
        }

        public void setPtRatePrice(double ptRatePrice) {
            this.ptRatePrice = ptRatePrice;
        }

        public String getScenicName() {
            return scenicName;
        }

        public void setScenicName(String scenicName) {
            this.scenicName = scenicName;
        }

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public double getSoldAmount() {
            return soldAmount;
        }

        public void setSoldAmount(double soldAmount) {
            this.soldAmount = soldAmount;
        }

        public long getTeamDate() {
            return teamDate;
        }

        public void setTeamDate(long teamDate) {
            this.teamDate = teamDate;
        }

        public double getTicketAllCount() {
            return ticketAllCount;
        }

        public void setTicketAllCount(double ticketAllCount) {
            this.ticketAllCount = ticketAllCount;
        }

        public double getTicketAllRemainderCount() {
            return ticketAllRemainderCount;
        }

        public void setTicketAllRemainderCount(double ticketAllRemainderCount) {
            this.ticketAllRemainderCount = ticketAllRemainderCount;
        }

        public String getTicketDesc() {
            return ticketDesc;
        }

        public void setTicketDesc(String ticketDesc) {
            this.ticketDesc = ticketDesc;
        }

        public String getTicketName() {
            return ticketName;
        }

        public void setTicketName(String ticketName) {
            this.ticketName = ticketName;
        }

        public String getTicketNote() {
            return ticketNote;
        }

        public void setTicketNote(String ticketNote) {
            this.ticketNote = ticketNote;
        }

        public double getTicketPrice() {
            return ticketPrice;
        }

        public void setTicketPrice(double ticketPrice) {
            this.ticketPrice = ticketPrice;
        }

        public double getTicketSettlePrice() {
            return ticketSettlePrice;
        }

        public void setTicketSettlePrice(double ticketSettlePrice) {
            this.ticketSettlePrice = ticketSettlePrice;
        }

        public double getTicketSuggestPrice() {
            return ticketSuggestPrice;
        }

        public void setTicketSuggestPrice(double ticketSuggestPrice) {
            this.ticketSuggestPrice = ticketSuggestPrice;
        }

        public String getTicketType() {
            return ticketType;
        }

        public void setTicketType(String ticketType) {
            this.ticketType = ticketType;
        }

        public String getTicketTypeName() {
            return ticketTypeName;
        }

        public void setTicketTypeName(String ticketTypeName) {
            this.ticketTypeName = ticketTypeName;
        }

        public String getTickettypeSid() {
            return tickettypeSid;
        }

        public void setTickettypeSid(String tickettypeSid) {
            this.tickettypeSid = tickettypeSid;
        }

        public String getTypeSid() {
            return typeSid;
        }

        public void setTypeSid(String typeSid) {
            this.typeSid = typeSid;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public String getUpdateUserId() {
            return updateUserId;
        }

        public void setUpdateUserId(String updateUserId) {
            this.updateUserId = updateUserId;
        }
    }
}
