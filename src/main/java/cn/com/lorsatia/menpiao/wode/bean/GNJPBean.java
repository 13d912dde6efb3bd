/*
 * Holds a nested tree of plain values with no logic of its own. The top level has a text status
 * and a list of order entries. Each entry has many scalar fields, three nested objects (two
 * time-part holders and a descriptive block) and a list of per-line entries. Values enter only
 * through setters and leave through getters. No method reads one field to compute another, checks
 * a value, or converts between text and numbers. Every class here implements Serializable, so a
 * whole tree can be written by Java object serialization as one graph.
 */
package cn.com.lorsatia.menpiao.wode.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level holder with only the implicit no-argument constructor, so isSuccess and orderInfoList
 * are null until their setters run. Java serialization derives a version id from this class's
 * shape when none is set. Adding, removing or renaming a field therefore changes that id, and
 * bytes written before such a change throw InvalidClassException when read back afterwards.
 */
public class GNJPBean implements Serializable {

    /**
     * Kept as text rather than boolean, so nothing here limits it to two values. A caller testing
     * it has to compare strings and handle null, since no default is assigned.
     */
    private String isSuccess;
    /**
     * The list reference is stored as given and returned as the same object, so a change made
     * through the caller's reference shows up through the getter and the reverse. For
     * serialization the List implementation itself must be serializable, as well as each element
     * in it.
     */
    private List<OrderInfoListBean> orderInfoList;

    /**
     * Because the return type is String rather than boolean, JavaBeans introspection treats this
     * as the getter of a property named "isSuccess"; the "is" prefix marks a getter only for
     * boolean properties.
     */
    public String getIsSuccess() {
        return isSuccess;
    }

    /**
     * Accepts any text, including null or an empty string, without checks.
     */
    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }

    /**
     * Returns null until setOrderInfoList has been called, and callers looping over it need a null
     * check in addition to handling an empty list.
     */
    public List<OrderInfoListBean> getOrderInfoList() {
        return orderInfoList;
    }

    /**
     * Stores the caller's list itself rather than a copy. Null and an empty list are both accepted
     * and kept as they are.
     */
    public void setOrderInfoList(List<OrderInfoListBean> orderInfoList) {
        this.orderInfoList = orderInfoList;
    }

    /**
     * One order entry. The class is static, so it can be created and serialized without an
     * enclosing GNJPBean instance; a non-static inner class would hold a hidden reference to its
     * outer object and drag that object into serialization.
     */
    public static class OrderInfoListBean implements Serializable {

        /**
         * Amounts typed double are primitives, so an amount never set reads 0.0 and cannot be told
         * apart from an explicit zero. Binary doubles also hold most decimal fractions only
         * approximately: 0.1 + 0.2 gives 0.30000000000000004. Sums of these fields may need
         * rounding before they are shown or compared for equality.
         */
        private double BTPrice;
        private double PFPoundagePrice;
        /**
         * Unlike the double-typed amounts around it, PTDevolvePrice is a String. This class does
         * no parsing, so arithmetic on it needs the caller to convert the text and to handle null
         * or non-numeric content.
         */
        private String PTDevolvePrice;
        private double PTPrice;
        private String PTType;
        private double STPrice;
        private double TTPrice;
        private String XDType;
        /**
         * The String fields here accept any text. Nothing restricts status- or type-like fields to
         * a fixed set of values, so comparisons on them are plain string comparisons that must
         * allow for null.
         */
        private String appNote;
        private String arqueFile;
        private String autoDraw;
        private String bigPNR;
        private String bpnrCode;
        private double buyPrice;
        private String buyerID;
        private String buyerStatus;
        private String cgOfficeNo;
        private String changeRecord;
        private double deductPrice;
        private String doneNote;
        private String flightComment;
        private String freezeTradeNo;
        private String gyOfficeNo;
        private String iscArry;
        /**
         * lastUpdateTime and lastUpdateTimeFormat are separate fields with separate setters.
         * Setting one never updates the other, so code that changes the time must set both if they
         * are meant to agree. The same holds for orderTime with orderTimeFormat, payTime with
         * payTimeFormat, and sellerUpdateTime with sellerUpdateTimeFormat.
         */
        private LastUpdateTimeBean lastUpdateTime;
        private String lastUpdateTimeFormat;
        private double levelDeductPrice;
        private double levelPrice;
        private double oilbuildFee;
        private String oldProviderID;
        private String operatorID;
        /**
         * The descriptive block keeps its own orderNo and sid, independent of this entry's orderNo
         * and sid. Nothing here checks that the two copies match.
         */
        private OrderDescBean orderDesc;
        private String orderNo;
        private String orderNo6;
        /**
         * Typed Object, so any value is accepted. A reader must test the runtime type with
         * instanceof before casting, or a wrong guess throws ClassCastException. During
         * serialization a value that is not Serializable throws NotSerializableException for the
         * whole tree.
         */
        private Object orderPriceFormat;
        private OrderTimeBean orderTime;
        private String orderTimeFormat;
        private String outOrderNo;
        private String passNameSet;
        private double payPoundagePrice;
        /**
         * payTime is plain text, while orderTime and lastUpdateTime are objects. Times in this
         * entry come in two shapes, and code handling them needs a separate path for each.
         */
        private String payTime;
        private String payTimeFormat;
        private String payTradeNo;
        private String payType;
        private String pmsp;
        private String pnrCode;
        private double policyDeductPrice;
        private String policyType;
        private String providerID;
        private double providerPrice;
        private String providerStatus;
        private String providerZFBID;
        private String rankType;
        private String routeType;
        private String sellerOfficeID;
        private String sellerUpdateTime;
        private String sellerUpdateTimeFormat;
        private String sid;
        private String sourceOrderNo;
        private String specStatus;
        private String status;
        private String submitID;
        private double ticketPrice;
        private String vipStatus;
        private String virtualTradeNo;
        /**
         * Each ProcessListBean in this list carries its own orderNo, sourceOrderNo and sid.
         * Nothing ties those values to this entry's fields of the same names, so adding an item
         * does not set them.
         */
        private List<ProcessListBean> processList;

        /**
         * The name starts with two capital letters, so JavaBeans introspection keeps the property
         * name as "BTPrice" rather than lower-casing its first letter. The same rule applies to
         * PFPoundagePrice, PTPrice, STPrice, TTPrice, PTType and XDType.
         */
        public double getBTPrice() {
            return BTPrice;
        }

        public void setBTPrice(double BTPrice) {
            this.BTPrice = BTPrice;
        }

        public double getPFPoundagePrice() {
            return PFPoundagePrice;
        }

        public void setPFPoundagePrice(double PFPoundagePrice) {
            this.PFPoundagePrice = PFPoundagePrice;
        }

        /**
         * Returns the raw text as stored, or null when it was never set.
         */
        public String getPTDevolvePrice() {
            return PTDevolvePrice;
        }

        public void setPTDevolvePrice(String PTDevolvePrice) {
            this.PTDevolvePrice = PTDevolvePrice;
        }

        public double getPTPrice() {
            return PTPrice;
        }

        public void setPTPrice(double PTPrice) {
            this.PTPrice = PTPrice;
        }

        public String getPTType() {
            return PTType;
        }

        public void setPTType(String PTType) {
            this.PTType = PTType;
        }

        public double getSTPrice() {
            return STPrice;
        }

        public void setSTPrice(double STPrice) {
            this.STPrice = STPrice;
        }

        public double getTTPrice() {
            return TTPrice;
        }

        public void setTTPrice(double TTPrice) {
            this.TTPrice = TTPrice;
        }

        public String getXDType() {
            return XDType;
        }

        public void setXDType(String XDType) {
            this.XDType = XDType;
        }

        public String getAppNote() {
            return appNote;
        }

        public void setAppNote(String appNote) {
            this.appNote = appNote;
        }

        public String getArqueFile() {
            return arqueFile;
        }

        public void setArqueFile(String arqueFile) {
            this.arqueFile = arqueFile;
        }

        public String getAutoDraw() {
            return autoDraw;
        }

        public void setAutoDraw(String autoDraw) {
            this.autoDraw = autoDraw;
        }

        public String getBigPNR() {
            return bigPNR;
        }

        public void setBigPNR(String bigPNR) {
            this.bigPNR = bigPNR;
        }

        public String getBpnrCode() {
            return bpnrCode;
        }

        public void setBpnrCode(String bpnrCode) {
            this.bpnrCode = bpnrCode;
        }

        public double getBuyPrice() {
            return buyPrice;
        }

        public void setBuyPrice(double buyPrice) {
            this.buyPrice = buyPrice;
        }

        public String getBuyerID() {
            return buyerID;
        }

        public void setBuyerID(String buyerID) {
            this.buyerID = buyerID;
        }

        public String getBuyerStatus() {
            return buyerStatus;
        }

        public void setBuyerStatus(String buyerStatus) {
            this.buyerStatus = buyerStatus;
        }

        public String getCgOfficeNo() {
            return cgOfficeNo;
        }

        public void setCgOfficeNo(String cgOfficeNo) {
            this.cgOfficeNo = cgOfficeNo;
        }

        public String getChangeRecord() {
            return changeRecord;
        }

        public void setChangeRecord(String changeRecord) {
            this.changeRecord = changeRecord;
        }

        public double getDeductPrice() {
            return deductPrice;
        }

        public void setDeductPrice(double deductPrice) {
            this.deductPrice = deductPrice;
        }

        public String getDoneNote() {
            return doneNote;
        }

        public void setDoneNote(String doneNote) {
            this.doneNote = doneNote;
        }

        public String getFlightComment() {
            return flightComment;
        }

        public void setFlightComment(String flightComment) {
            this.flightComment = flightComment;
        }

        public String getFreezeTradeNo() {
            return freezeTradeNo;
        }

        public void setFreezeTradeNo(String freezeTradeNo) {
            this.freezeTradeNo = freezeTradeNo;
        }

        public String getGyOfficeNo() {
            return gyOfficeNo;
        }

        public void setGyOfficeNo(String gyOfficeNo) {
            this.gyOfficeNo = gyOfficeNo;
        }

        public String getIscArry() {
            return iscArry;
        }

        public void setIscArry(String iscArry) {
            this.iscArry = iscArry;
        }

        /**
         * Returns the stored object itself, not a copy. Changing it through its own setters
         * changes this entry's value too, and the object may be null.
         */
        public LastUpdateTimeBean getLastUpdateTime() {
            return lastUpdateTime;
        }

        /**
         * Stores the caller's object, so later changes the caller makes to it show up here as
         * well.
         */
        public void setLastUpdateTime(LastUpdateTimeBean lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public String getLastUpdateTimeFormat() {
            return lastUpdateTimeFormat;
        }

        public void setLastUpdateTimeFormat(String lastUpdateTimeFormat) {
            this.lastUpdateTimeFormat = lastUpdateTimeFormat;
        }

        public double getLevelDeductPrice() {
            return levelDeductPrice;
        }

        public void setLevelDeductPrice(double levelDeductPrice) {
            this.levelDeductPrice = levelDeductPrice;
        }

        public double getLevelPrice() {
            return levelPrice;
        }

        public void setLevelPrice(double levelPrice) {
            this.levelPrice = levelPrice;
        }

        public double getOilbuildFee() {
            return oilbuildFee;
        }

        public void setOilbuildFee(double oilbuildFee) {
            this.oilbuildFee = oilbuildFee;
        }

        public String getOldProviderID() {
            return oldProviderID;
        }

        public void setOldProviderID(String oldProviderID) {
            this.oldProviderID = oldProviderID;
        }

        public String getOperatorID() {
            return operatorID;
        }

        public void setOperatorID(String operatorID) {
            this.operatorID = operatorID;
        }

        /**
         * Null until set, so chaining a call such as getOrderDesc().getFlightNo() throws
         * NullPointerException on an entry whose block was never assigned.
         */
        public OrderDescBean getOrderDesc() {
            return orderDesc;
        }

        public void setOrderDesc(OrderDescBean orderDesc) {
            this.orderDesc = orderDesc;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getOrderNo6() {
            return orderNo6;
        }

        public void setOrderNo6(String orderNo6) {
            this.orderNo6 = orderNo6;
        }

        /**
         * The declared type is Object, so callers get no compile-time type information and must
         * cast after checking the runtime type.
         */
        public Object getOrderPriceFormat() {
            return orderPriceFormat;
        }

        public void setOrderPriceFormat(Object orderPriceFormat) {
            this.orderPriceFormat = orderPriceFormat;
        }

        /**
         * Same null rule as getOrderDesc: an unset orderTime returns null, and reading its parts
         * needs a null check first.
         */
        public OrderTimeBean getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(OrderTimeBean orderTime) {
            this.orderTime = orderTime;
        }

        public String getOrderTimeFormat() {
            return orderTimeFormat;
        }

        public void setOrderTimeFormat(String orderTimeFormat) {
            this.orderTimeFormat = orderTimeFormat;
        }

        public String getOutOrderNo() {
            return outOrderNo;
        }

        public void setOutOrderNo(String outOrderNo) {
            this.outOrderNo = outOrderNo;
        }

        public String getPassNameSet() {
            return passNameSet;
        }

        public void setPassNameSet(String passNameSet) {
            this.passNameSet = passNameSet;
        }

        public double getPayPoundagePrice() {
            return payPoundagePrice;
        }

        public void setPayPoundagePrice(double payPoundagePrice) {
            this.payPoundagePrice = payPoundagePrice;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getPayTimeFormat() {
            return payTimeFormat;
        }

        public void setPayTimeFormat(String payTimeFormat) {
            this.payTimeFormat = payTimeFormat;
        }

        public String getPayTradeNo() {
            return payTradeNo;
        }

        public void setPayTradeNo(String payTradeNo) {
            this.payTradeNo = payTradeNo;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getPmsp() {
            return pmsp;
        }

        public void setPmsp(String pmsp) {
            this.pmsp = pmsp;
        }

        public String getPnrCode() {
            return pnrCode;
        }

        public void setPnrCode(String pnrCode) {
            this.pnrCode = pnrCode;
        }

        public double getPolicyDeductPrice() {
            return policyDeductPrice;
        }

        public void setPolicyDeductPrice(double policyDeductPrice) {
            this.policyDeductPrice = policyDeductPrice;
        }

        public String getPolicyType() {
            return policyType;
        }

        public void setPolicyType(String policyType) {
            this.policyType = policyType;
        }

        public String getProviderID() {
            return providerID;
        }

        public void setProviderID(String providerID) {
            this.providerID = providerID;
        }

        public double getProviderPrice() {
            return providerPrice;
        }

        public void setProviderPrice(double providerPrice) {
            this.providerPrice = providerPrice;
        }

        public String getProviderStatus() {
            return providerStatus;
        }

        public void setProviderStatus(String providerStatus) {
            this.providerStatus = providerStatus;
        }

        public String getProviderZFBID() {
            return providerZFBID;
        }

        public void setProviderZFBID(String providerZFBID) {
            this.providerZFBID = providerZFBID;
        }

        public String getRankType() {
            return rankType;
        }

        public void setRankType(String rankType) {
            this.rankType = rankType;
        }

        public String getRouteType() {
            return routeType;
        }

        public void setRouteType(String routeType) {
            this.routeType = routeType;
        }

        public String getSellerOfficeID() {
            return sellerOfficeID;
        }

        public void setSellerOfficeID(String sellerOfficeID) {
            this.sellerOfficeID = sellerOfficeID;
        }

        public String getSellerUpdateTime() {
            return sellerUpdateTime;
        }

        public void setSellerUpdateTime(String sellerUpdateTime) {
            this.sellerUpdateTime = sellerUpdateTime;
        }

        public String getSellerUpdateTimeFormat() {
            return sellerUpdateTimeFormat;
        }

        public void setSellerUpdateTimeFormat(String sellerUpdateTimeFormat) {
            this.sellerUpdateTimeFormat = sellerUpdateTimeFormat;
        }

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public String getSourceOrderNo() {
            return sourceOrderNo;
        }

        public void setSourceOrderNo(String sourceOrderNo) {
            this.sourceOrderNo = sourceOrderNo;
        }

        public String getSpecStatus() {
            return specStatus;
        }

        public void setSpecStatus(String specStatus) {
            this.specStatus = specStatus;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getSubmitID() {
            return submitID;
        }

        public void setSubmitID(String submitID) {
            this.submitID = submitID;
        }

        /**
         * ticketPrice is a double here, while the ticket count in OrderDescBean exists twice: once
         * as a String (TTicketCount) and once as a double (ticketCount). None of the three is
         * derived from another.
         */
        public double getTicketPrice() {
            return ticketPrice;
        }

        public void setTicketPrice(double ticketPrice) {
            this.ticketPrice = ticketPrice;
        }

        public String getVipStatus() {
            return vipStatus;
        }

        public void setVipStatus(String vipStatus) {
            this.vipStatus = vipStatus;
        }

        public String getVirtualTradeNo() {
            return virtualTradeNo;
        }

        public void setVirtualTradeNo(String virtualTradeNo) {
            this.virtualTradeNo = virtualTradeNo;
        }

        /**
         * Distinguish null, meaning never set, from an empty list; both can occur, and iteration
         * needs a null check.
         */
        public List<ProcessListBean> getProcessList() {
            return processList;
        }

        /**
         * Stores the given list without copying it, so the caller and this entry share one list
         * object.
         */
        public void setProcessList(List<ProcessListBean> processList) {
            this.processList = processList;
        }

        /**
         * Holds a time split into parts. It declares the same nine field names and types as
         * OrderTimeBean but is a distinct class, so an instance of one cannot be assigned where
         * the other is expected; copying between them means calling each setter.
         */
        public static class LastUpdateTimeBean implements Serializable {

            /**
             * Each part and time are independent fields. Setting time does not recompute year,
             * month, day or the others, and setting a part does not change time, so code writing
             * them must keep them consistent itself.
             */
            private double date;
            private double day;
            private double hours;
            private double minutes;
            private double month;
            private double seconds;
            /**
             * time is a long while the parts are doubles. A long holds every whole number up to
             * 9,223,372,036,854,775,807 exactly, whereas a double holds whole numbers exactly only
             * up to 2^53 = 9,007,199,254,740,992. For example, 9,007,199,254,740,993 stored in a
             * double reads back as ...992.
             */
            private long time;
            private double timezoneOffset;
            private double year;

            /**
             * The getters return values exactly as set; no range check keeps, for example, minutes
             * below 60 or month within any span.
             */
            public double getDate() {
                return date;
            }

            public void setDate(double date) {
                this.date = date;
            }

            public double getDay() {
                return day;
            }

            public void setDay(double day) {
                this.day = day;
            }

            public double getHours() {
                return hours;
            }

            public void setHours(double hours) {
                this.hours = hours;
            }

            public double getMinutes() {
                return minutes;
            }

            public void setMinutes(double minutes) {
                this.minutes = minutes;
            }

            public double getMonth() {
                return month;
            }

            public void setMonth(double month) {
                this.month = month;
            }

            public double getSeconds() {
                return seconds;
            }

            public void setSeconds(double seconds) {
                this.seconds = seconds;
            }

            /**
             * Returns the long as stored; 0 when never set.
             */
            public long getTime() {
                return time;
            }

            public void setTime(long time) {
                this.time = time;
            }

            public double getTimezoneOffset() {
                return timezoneOffset;
            }

            public void setTimezoneOffset(double timezoneOffset) {
                this.timezoneOffset = timezoneOffset;
            }

            public double getYear() {
                return year;
            }

            public void setYear(double year) {
                this.year = year;
            }
        }

        /**
         * Descriptive block of an order entry. Several fields come in pairs whose names differ
         * only in the case of "ID" and "Id": buyerSalesID/buyerSalesId, officeID/officeId,
         * outPolicyID/outPolicyId, policyID/policyId and sellerSalesID/sellerSalesId. Each of
         * these is separate storage, so writing one spelling leaves the other null.
         */
        public static class OrderDescBean implements Serializable {

            private double PFDeductRate;
            /**
             * TTicketCount is text, while ticketCount further down is a double. They are
             * independent: setting one does not change the other, and arithmetic on the text form
             * needs parsing by the caller.
             */
            private String TTicketCount;
            private String airCom;
            private String airb2bPayacCount;
            private String airb2bUser;
            private double btRate;
            private double buyPayPoundageFee;
            private String buyerArea;
            private String buyerCity;
            private String buyerLevel;
            private double buyerRate;
            private String buyerSalesID;
            private String buyerSalesId;
            private double cgServiceFee;
            /**
             * Unlike the String-typed *Format fields of OrderInfoListBean, this one is a double.
             * It is stored as given and is not computed from cgServiceFee.
             */
            private double cgServiceFeeFormat;
            private String classType;
            private String customerType;
            private String downStamp;
            private String flightNo;
            private String fromPlace;
            private double levelDeductRate;
            private double levelRate;
            private String offStamp;
            private String officeID;
            private String officeId;
            /**
             * Separate from the orderNo of the owning OrderInfoListBean; nothing copies one into
             * the other.
             */
            private String orderNo;
            private String osiMobile;
            private String outPolicyID;
            private String outPolicyId;
            private double payPoundage;
            private double pfRate;
            private String policyID;
            private String policyId;
            private double policyRate;
            private double ptServiceFee;
            private String sellerArea;
            private String sellerCity;
            private String sellerSalesID;
            private String sellerSalesId;
            private double serviceFee;
            private String sid;
            private double sourceRate;
            /**
             * Stored as text with no date parsing or format check.
             */
            private String startDate;
            private double strate;
            private double ticketCount;
            private String toPlace;

            /**
             * The name starts with two capitals, so introspection keeps the property name
             * "PFDeductRate" unchanged.
             */
            public double getPFDeductRate() {
                return PFDeductRate;
            }

            public void setPFDeductRate(double PFDeductRate) {
                this.PFDeductRate = PFDeductRate;
            }

            /**
             * Introspection keeps "TTicketCount" as the property name because its first two
             * letters are capitals. This makes it a different property from "ticketCount", and
             * both appear side by side.
             */
            public String getTTicketCount() {
                return TTicketCount;
            }

            public void setTTicketCount(String TTicketCount) {
                this.TTicketCount = TTicketCount;
            }

            public String getAirCom() {
                return airCom;
            }

            public void setAirCom(String airCom) {
                this.airCom = airCom;
            }

            public String getAirb2bPayacCount() {
                return airb2bPayacCount;
            }

            public void setAirb2bPayacCount(String airb2bPayacCount) {
                this.airb2bPayacCount = airb2bPayacCount;
            }

            public String getAirb2bUser() {
                return airb2bUser;
            }

            public void setAirb2bUser(String airb2bUser) {
                this.airb2bUser = airb2bUser;
            }

            public double getBtRate() {
                return btRate;
            }

            public void setBtRate(double btRate) {
                this.btRate = btRate;
            }

            public double getBuyPayPoundageFee() {
                return buyPayPoundageFee;
            }

            public void setBuyPayPoundageFee(double buyPayPoundageFee) {
                this.buyPayPoundageFee = buyPayPoundageFee;
            }

            public String getBuyerArea() {
                return buyerArea;
            }

            public void setBuyerArea(String buyerArea) {
                this.buyerArea = buyerArea;
            }

            public String getBuyerCity() {
                return buyerCity;
            }

            public void setBuyerCity(String buyerCity) {
                this.buyerCity = buyerCity;
            }

            public String getBuyerLevel() {
                return buyerLevel;
            }

            public void setBuyerLevel(String buyerLevel) {
                this.buyerLevel = buyerLevel;
            }

            public double getBuyerRate() {
                return buyerRate;
            }

            public void setBuyerRate(double buyerRate) {
                this.buyerRate = buyerRate;
            }

            /**
             * Java names are case-sensitive, so getBuyerSalesID and getBuyerSalesId below coexist
             * as two getters reading two different fields.
             */
            public String getBuyerSalesID() {
                return buyerSalesID;
            }

            public void setBuyerSalesID(String buyerSalesID) {
                this.buyerSalesID = buyerSalesID;
            }

            public String getBuyerSalesId() {
                return buyerSalesId;
            }

            public void setBuyerSalesId(String buyerSalesId) {
                this.buyerSalesId = buyerSalesId;
            }

            public double getCgServiceFee() {
                return cgServiceFee;
            }

            public void setCgServiceFee(double cgServiceFee) {
                this.cgServiceFee = cgServiceFee;
            }

            public double getCgServiceFeeFormat() {
                return cgServiceFeeFormat;
            }

            public void setCgServiceFeeFormat(double cgServiceFeeFormat) {
                this.cgServiceFeeFormat = cgServiceFeeFormat;
            }

            public String getClassType() {
                return classType;
            }

            public void setClassType(String classType) {
                this.classType = classType;
            }

            public String getCustomerType() {
                return customerType;
            }

            public void setCustomerType(String customerType) {
                this.customerType = customerType;
            }

            public String getDownStamp() {
                return downStamp;
            }

            public void setDownStamp(String downStamp) {
                this.downStamp = downStamp;
            }

            public String getFlightNo() {
                return flightNo;
            }

            public void setFlightNo(String flightNo) {
                this.flightNo = flightNo;
            }

            public String getFromPlace() {
                return fromPlace;
            }

            public void setFromPlace(String fromPlace) {
                this.fromPlace = fromPlace;
            }

            public double getLevelDeductRate() {
                return levelDeductRate;
            }

            public void setLevelDeductRate(double levelDeductRate) {
                this.levelDeductRate = levelDeductRate;
            }

            public double getLevelRate() {
                return levelRate;
            }

            public void setLevelRate(double levelRate) {
                this.levelRate = levelRate;
            }

            public String getOffStamp() {
                return offStamp;
            }

            public void setOffStamp(String offStamp) {
                this.offStamp = offStamp;
            }

            /**
             * Reads officeID only; a value set through setOfficeId is not visible here.
             */
            public String getOfficeID() {
                return officeID;
            }

            public void setOfficeID(String officeID) {
                this.officeID = officeID;
            }

            public String getOfficeId() {
                return officeId;
            }

            public void setOfficeId(String officeId) {
                this.officeId = officeId;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getOsiMobile() {
                return osiMobile;
            }

            public void setOsiMobile(String osiMobile) {
                this.osiMobile = osiMobile;
            }

            public String getOutPolicyID() {
                return outPolicyID;
            }

            public void setOutPolicyID(String outPolicyID) {
                this.outPolicyID = outPolicyID;
            }

            public String getOutPolicyId() {
                return outPolicyId;
            }

            public void setOutPolicyId(String outPolicyId) {
                this.outPolicyId = outPolicyId;
            }

            public double getPayPoundage() {
                return payPoundage;
            }

            public void setPayPoundage(double payPoundage) {
                this.payPoundage = payPoundage;
            }

            public double getPfRate() {
                return pfRate;
            }

            public void setPfRate(double pfRate) {
                this.pfRate = pfRate;
            }

            /**
             * Reads policyID only; setPolicyId writes a different field, so the two getters can
             * return different values for the same block.
             */
            public String getPolicyID() {
                return policyID;
            }

            public void setPolicyID(String policyID) {
                this.policyID = policyID;
            }

            public String getPolicyId() {
                return policyId;
            }

            public void setPolicyId(String policyId) {
                this.policyId = policyId;
            }

            public double getPolicyRate() {
                return policyRate;
            }

            public void setPolicyRate(double policyRate) {
                this.policyRate = policyRate;
            }

            public double getPtServiceFee() {
                return ptServiceFee;
            }

            public void setPtServiceFee(double ptServiceFee) {
                this.ptServiceFee = ptServiceFee;
            }

            public String getSellerArea() {
                return sellerArea;
            }

            public void setSellerArea(String sellerArea) {
                this.sellerArea = sellerArea;
            }

            public String getSellerCity() {
                return sellerCity;
            }

            public void setSellerCity(String sellerCity) {
                this.sellerCity = sellerCity;
            }

            public String getSellerSalesID() {
                return sellerSalesID;
            }

            public void setSellerSalesID(String sellerSalesID) {
                this.sellerSalesID = sellerSalesID;
            }

            public String getSellerSalesId() {
                return sellerSalesId;
            }

            public void setSellerSalesId(String sellerSalesId) {
                this.sellerSalesId = sellerSalesId;
            }

            public double getServiceFee() {
                return serviceFee;
            }

            public void setServiceFee(double serviceFee) {
                this.serviceFee = serviceFee;
            }

            public String getSid() {
                return sid;
            }

            public void setSid(String sid) {
                this.sid = sid;
            }

            public double getSourceRate() {
                return sourceRate;
            }

            public void setSourceRate(double sourceRate) {
                this.sourceRate = sourceRate;
            }

            public String getStartDate() {
                return startDate;
            }

            public void setStartDate(String startDate) {
                this.startDate = startDate;
            }

            public double getStrate() {
                return strate;
            }

            public void setStrate(double strate) {
                this.strate = strate;
            }

            /**
             * A count stored as double. Casting it to int truncates toward zero, so 2.9 becomes 2,
             * and an unset count reads 0.0.
             */
            public double getTicketCount() {
                return ticketCount;
            }

            public void setTicketCount(double ticketCount) {
                this.ticketCount = ticketCount;
            }

            public String getToPlace() {
                return toPlace;
            }

            public void setToPlace(String toPlace) {
                this.toPlace = toPlace;
            }
        }

        /**
         * Identical in fields and accessors to LastUpdateTimeBean but a separate class. Editing
         * one class leaves the other unchanged, and no conversion between them exists here.
         */
        public static class OrderTimeBean implements Serializable{

            private double date;
            private double day;
            private double hours;
            private double minutes;
            private double month;
            private double seconds;
            /**
             * Kept as a long so whole values above 2^53 stay exact, which the double parts could
             * not guarantee.
             */
            private long time;
            private double timezoneOffset;
            private double year;

            public double getDate() {
                return date;
            }

            public void setDate(double date) {
                this.date = date;
            }

            public double getDay() {
                return day;
            }

            public void setDay(double day) {
                this.day = day;
            }

            public double getHours() {
                return hours;
            }

            public void setHours(double hours) {
                this.hours = hours;
            }

            public double getMinutes() {
                return minutes;
            }

            public void setMinutes(double minutes) {
                this.minutes = minutes;
            }

            public double getMonth() {
                return month;
            }

            public void setMonth(double month) {
                this.month = month;
            }

            public double getSeconds() {
                return seconds;
            }

            public void setSeconds(double seconds) {
                this.seconds = seconds;
            }

            /**
             * Returns the stored long. It is not derived from the part fields, which may disagree
             * with it.
             */
            public long getTime() {
                return time;
            }

            public void setTime(long time) {
                this.time = time;
            }

            public double getTimezoneOffset() {
                return timezoneOffset;
            }

            public void setTimezoneOffset(double timezoneOffset) {
                this.timezoneOffset = timezoneOffset;
            }

            public double getYear() {
                return year;
            }

            public void setYear(double year) {
                this.year = year;
            }
        }

        /**
         * One per-line item of an order entry. Every field is a String, including refundFee,
         * insureCount and passIndex, so numeric use needs parsing. Sorting by passIndex as text
         * compares character by character, so "10" sorts before "2".
         */
        public static class ProcessListBean implements Serializable{

            /**
             * PFTicketStatus, ticketStatus and travelStatus are three independent status strings,
             * and setting one leaves the others as they were.
             */
            private String PFTicketStatus;
            private String certCode;
            private String insureCount;
            /**
             * orderNo and sourceOrderNo here are separate from the fields of the same names on the
             * owning entry, and nothing keeps them equal.
             */
            private String orderNo;
            private String passIndex;
            private String passName;
            private String refundFee;
            private String sid;
            private String sourceOrderNo;
            private String tabName;
            private String ticketNo;
            private String ticketStatus;
            private String travelStatus;

            /**
             * Introspection keeps the property name "PFTicketStatus" because the first two letters
             * are capitals.
             */
            public String getPFTicketStatus() {
                return PFTicketStatus;
            }

            public void setPFTicketStatus(String PFTicketStatus) {
                this.PFTicketStatus = PFTicketStatus;
            }

            public String getCertCode() {
                return certCode;
            }

            public void setCertCode(String certCode) {
                this.certCode = certCode;
            }

            public String getInsureCount() {
                return insureCount;
            }

            public void setInsureCount(String insureCount) {
                this.insureCount = insureCount;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getPassIndex() {
                return passIndex;
            }

            public void setPassIndex(String passIndex) {
                this.passIndex = passIndex;
            }

            public String getPassName() {
                return passName;
            }

            public void setPassName(String passName) {
                this.passName = passName;
            }

            /**
             * Returns text, so a caller needing a number must parse it.
             * Double.parseDouble("12.50") gives 12.5, but it throws NumberFormatException for text
             * such as "abc" and NullPointerException for null.
             */
            public String getRefundFee() {
                return refundFee;
            }

            public void setRefundFee(String refundFee) {
                this.refundFee = refundFee;
            }

            public String getSid() {
                return sid;
            }

            public void setSid(String sid) {
                this.sid = sid;
            }

            public String getSourceOrderNo() {
                return sourceOrderNo;
            }

            public void setSourceOrderNo(String sourceOrderNo) {
                this.sourceOrderNo = sourceOrderNo;
            }

            public String getTabName() {
                return tabName;
            }

            public void setTabName(String tabName) {
                this.tabName = tabName;
            }

            public String getTicketNo() {
                return ticketNo;
            }

            public void setTicketNo(String ticketNo) {
                this.ticketNo = ticketNo;
            }

            public String getTicketStatus() {
                return ticketStatus;
            }

            public void setTicketStatus(String ticketStatus) {
                this.ticketStatus = ticketStatus;
            }

            public String getTravelStatus() {
                return travelStatus;
            }

            /**
             * Like every setter here, it stores the value as given, including null or an empty
             * string, with no trimming or validation.
             */
            public void setTravelStatus(String travelStatus) {
                this.travelStatus = travelStatus;
            }
        }
    }
}
