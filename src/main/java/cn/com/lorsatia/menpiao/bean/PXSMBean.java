/*
 * Holds a response with a numeric code, a message and a single DataBean whose fields describe one
 * ticket: buy limits, counts, names, notes and two price figures. Both classes are plain holders
 * with no validation, so values come through exactly as set. Fields never set read as 0.0 or null.
 * Unlike JingdianBean, neither class implements Serializable, so an instance cannot be written
 * with Java object serialization until both do.
 */
package cn.com.lorsatia.menpiao.bean;

public class PXSMBean {

    private double code;
    private DataBean data;
    private String message;

    /**
     * An unset code reads 0.0, the same as a real zero, so absence cannot be told from zero here.
     */
    public double getCode() {
        return code;
    }

    public void setCode(double code) {
        this.code = code;
    }

    /**
     * Returns null until setData runs. The nested object is a single DataBean, not a list, so one
     * response holds one item.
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
         * inparkStopDay is a double while inparkStopHour beside it is a String, so the two need
         * different handling when read.
         */
        private double inparkStopDay;
        private String inparkStopHour;
        /**
         * The buy limits are stored as given, and nothing checks that minBuyCount is at most
         * maxBuyCount or that either is whole. A reader needing a count casts, so (int) 5.0 gives
         * 5.
         */
        private double maxBuyCount;
        private double minBuyCount;
        private String outTypeNo;
        /**
         * page and rows are doubles, so cast to int before using either as an index, and expect
         * 0.0 when never set.
         */
        private double page;
        private String productNo;
        private double rows;
        private String sid;
        private double ticketCount;
        private String ticketDesc;
        private String ticketName;
        private String ticketNote;
        /**
         * Both price figures are doubles, so arithmetic on them is binary floating point; round or
         * format a result before showing it.
         */
        private double ticketPtAddprice;
        private double ticketPtSubsidyprice;
        /**
         * ticketSort is a String, so any ordering by it is lexical, and "10" comes before "9".
         */
        private String ticketSort;
        private String ticketType;
        private String ticketTypeName;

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

        public double getInparkStopDay() {
            return inparkStopDay;
        }

        public void setInparkStopDay(double inparkStopDay) {
            this.inparkStopDay = inparkStopDay;
        }

        public String getInparkStopHour() {
            return inparkStopHour;
        }

        public void setInparkStopHour(String inparkStopHour) {
            this.inparkStopHour = inparkStopHour;
        }

        public double getMaxBuyCount() {
            return maxBuyCount;
        }

        public void setMaxBuyCount(double maxBuyCount) {
            this.maxBuyCount = maxBuyCount;
        }

        public double getMinBuyCount() {
            return minBuyCount;
        }

        public void setMinBuyCount(double minBuyCount) {
            this.minBuyCount = minBuyCount;
        }

        public String getOutTypeNo() {
            return outTypeNo;
        }

        public void setOutTypeNo(String outTypeNo) {
            this.outTypeNo = outTypeNo;
        }

        public double getPage() {
            return page;
        }

        public void setPage(double page) {
            this.page = page;
        }

        public String getProductNo() {
            return productNo;
        }

        public void setProductNo(String productNo) {
            this.productNo = productNo;
        }

        public double getRows() {
            return rows;
        }

        public void setRows(double rows) {
            this.rows = rows;
        }

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public double getTicketCount() {
            return ticketCount;
        }

        public void setTicketCount(double ticketCount) {
            this.ticketCount = ticketCount;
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

        public double getTicketPtAddprice() {
            return ticketPtAddprice;
        }

        public void setTicketPtAddprice(double ticketPtAddprice) {
            this.ticketPtAddprice = ticketPtAddprice;
        }

        public double getTicketPtSubsidyprice() {
            return ticketPtSubsidyprice;
        }

        public void setTicketPtSubsidyprice(double ticketPtSubsidyprice) {
            this.ticketPtSubsidyprice = ticketPtSubsidyprice;
        }

        public String getTicketSort() {
            return ticketSort;
        }

        public void setTicketSort(String ticketSort) {
            this.ticketSort = ticketSort;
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
    }
}
