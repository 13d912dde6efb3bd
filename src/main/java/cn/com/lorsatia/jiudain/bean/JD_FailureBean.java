/*
 * Plain data holder for a response made of a numeric code, a message and one nested order record.
 * Its getters and setters store and return values unchanged, with no checks. Unset doubles read as
 * 0.0, and unset strings and objects read as null.
 */
package cn.com.lorsatia.jiudain.bean;

public class JD_FailureBean {

    /**
     * Held as a double, so a code of 200 reads back as 200.0 and prints that way in string
     * concatenation.
     */
    private double code;
    /**
     * Null until setData is called; callers reach every order field through getData, so they
     * should check it for null first.
     */
    private DataBean data;
    private String message;

    public double getCode() {
        return code;
    }

    public void setCode(double code) {
        this.code = code;
    }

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

    /**
     * A static nested class, so it can be created without a JD_FailureBean instance.
     */
    public static class DataBean {

        /**
         * Amounts and counts here are doubles, so a count of 2 is held as 2.0, and showing a whole
         * number needs a cast or formatting.
         */
        private double addBedPrice;
        /**
         * Date and time fields such as arrivalTime, checkInDate and createTime are kept as raw
         * strings; this class does no parsing or format checking.
         */
        private String arrivalTime;
        private double buyRoomCount;
        private String buyerId;
        private double buyerPrice;
        private String buyerStatus;
        private String buyerUserId;
        private String checkInDate;
        private String checkOutDate;
        private String createTime;
        private String hotelAddr;
        private String hotelDistrict;
        private String hotelName;
        private String hotelStar;
        /**
         * Flag-like fields such as isProfit and the status fields are strings, so comparisons must
         * use equals rather than ==.
         */
        private String isProfit;
        private String linkEmail;
        private String linkMan;
        private String linkMobile;
        private String note;
        private String orderNo;
        private String orderSource;
        private String outOrderNo;
        private double payPoundage;
        /**
         * Typed Object, so it holds whatever value is stored, including null; a reader must check
         * the runtime type before casting.
         */
        private Object payTime;
        private String payTradeNo;
        private String payType;
        private double paymentDaysHotel;
        private String productNo;
        private String providerId;
        private String providerPayType;
        private double providerPrice;
        private String providerStatus;
        private String providerWorkId;
        private double ptAddPrice;
        private double ptPrice;
        private double ptProfit;
        private double ptRatePrice;
        private double ptServiceFee;
        private double ptServiceRate;
        private double refundBuyerTotal;
        private double refundPayTotal;
        private double refundProviderTotal;
        private double refundPtRateTotal;
        private String regUserId;
        private String salesId;
        /**
         * sid is kept as a String, and no numeric conversion is done on it.
         */
        private String sid;
        private String status;
        private String t0AcceptAccount;
        /**
         * Typed Object like payTime, with the same need for a type check before casting.
         */
        private Object toAccountTime;
        private String toAccountType;
        private double toAccountVirtual;
        private String toCity;
        private double totelPrice;
        private double ttPrice;
        private String userId;
        private String virTradeNo;

        /**
         * Every accessor in this class only reads or writes its field, with no copying, rounding
         * or null checks, so each setter call replaces the previous value outright.
         */
        public double getAddBedPrice() {
            return addBedPrice;
        }

        public void setAddBedPrice(double addBedPrice) {
            this.addBedPrice = addBedPrice;
        }

        public String getArrivalTime() {
            return arrivalTime;
        }

        public void setArrivalTime(String arrivalTime) {
            this.arrivalTime = arrivalTime;
        }

        public double getBuyRoomCount() {
            return buyRoomCount;
        }

        public void setBuyRoomCount(double buyRoomCount) {
            this.buyRoomCount = buyRoomCount;
        }

        public String getBuyerId() {
            return buyerId;
        }

        public void setBuyerId(String buyerId) {
            this.buyerId = buyerId;
        }

        public double getBuyerPrice() {
            return buyerPrice;
        }

        public void setBuyerPrice(double buyerPrice) {
            this.buyerPrice = buyerPrice;
        }

        public String getBuyerStatus() {
            return buyerStatus;
        }

        public void setBuyerStatus(String buyerStatus) {
            this.buyerStatus = buyerStatus;
        }

        public String getBuyerUserId() {
            return buyerUserId;
        }

        public void setBuyerUserId(String buyerUserId) {
            this.buyerUserId = buyerUserId;
        }

        public String getCheckInDate() {
            return checkInDate;
        }

        public void setCheckInDate(String checkInDate) {
            this.checkInDate = checkInDate;
        }

        public String getCheckOutDate() {
            return checkOutDate;
        }

        public void setCheckOutDate(String checkOutDate) {
            this.checkOutDate = checkOutDate;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getHotelAddr() {
            return hotelAddr;
        }

        public void setHotelAddr(String hotelAddr) {
            this.hotelAddr = hotelAddr;
        }

        public String getHotelDistrict() {
            return hotelDistrict;
        }

        public void setHotelDistrict(String hotelDistrict) {
            this.hotelDistrict = hotelDistrict;
        }

        public String getHotelName() {
            return hotelName;
        }

        public void setHotelName(String hotelName) {
            this.hotelName = hotelName;
        }

        public String getHotelStar() {
            return hotelStar;
        }

        public void setHotelStar(String hotelStar) {
            this.hotelStar = hotelStar;
        }

        public String getIsProfit() {
            return isProfit;
        }

        public void setIsProfit(String isProfit) {
            this.isProfit = isProfit;
        }

        public String getLinkEmail() {
            return linkEmail;
        }

        public void setLinkEmail(String linkEmail) {
            this.linkEmail = linkEmail;
        }

        public String getLinkMan() {
            return linkMan;
        }

        public void setLinkMan(String linkMan) {
            this.linkMan = linkMan;
        }

        public String getLinkMobile() {
            return linkMobile;
        }

        public void setLinkMobile(String linkMobile) {
            this.linkMobile = linkMobile;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getOrderSource() {
            return orderSource;
        }

        public void setOrderSource(String orderSource) {
            this.orderSource = orderSource;
        }

        public String getOutOrderNo() {
            return outOrderNo;
        }

        public void setOutOrderNo(String outOrderNo) {
            this.outOrderNo = outOrderNo;
        }

        public double getPayPoundage() {
            return payPoundage;
        }

        public void setPayPoundage(double payPoundage) {
            this.payPoundage = payPoundage;
        }

        /**
         * Returns the stored Object as it is; the caller decides its type.
         */
        public Object getPayTime() {
            return payTime;
        }

        /**
         * Accepts any object, or null, without conversion.
         */
        public void setPayTime(Object payTime) {
            this.payTime = payTime;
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

        public double getPaymentDaysHotel() {
            return paymentDaysHotel;
        }

        public void setPaymentDaysHotel(double paymentDaysHotel) {
            this.paymentDaysHotel = paymentDaysHotel;
        }

        public String getProductNo() {
            return productNo;
        }

        public void setProductNo(String productNo) {
            this.productNo = productNo;
        }

        public String getProviderId() {
            return providerId;
        }

        public void setProviderId(String providerId) {
            this.providerId = providerId;
        }

        public String getProviderPayType() {
            return providerPayType;
        }

        public void setProviderPayType(String providerPayType) {
            this.providerPayType = providerPayType;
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

        public String getProviderWorkId() {
            return providerWorkId;
        }

        public void setProviderWorkId(String providerWorkId) {
            this.providerWorkId = providerWorkId;
        }

        public double getPtAddPrice() {
            return ptAddPrice;
        }

        public void setPtAddPrice(double ptAddPrice) {
            this.ptAddPrice = ptAddPrice;
        }

        public double getPtPrice() {
            return ptPrice;
        }

        public void setPtPrice(double ptPrice) {
            this.ptPrice = ptPrice;
        }

        public double getPtProfit() {
            return ptProfit;
        }

        public void setPtProfit(double ptProfit) {
            this.ptProfit = ptProfit;
        }

        public double getPtRatePrice() {
            return ptRatePrice;
        }

        public void setPtRatePrice(double ptRatePrice) {
            this.ptRatePrice = ptRatePrice;
        }

        public double getPtServiceFee() {
            return ptServiceFee;
        }

        public void setPtServiceFee(double ptServiceFee) {
            this.ptServiceFee = ptServiceFee;
        }

        public double getPtServiceRate() {
            return ptServiceRate;
        }

        public void setPtServiceRate(double ptServiceRate) {
            this.ptServiceRate = ptServiceRate;
        }

        public double getRefundBuyerTotal() {
            return refundBuyerTotal;
        }

        public void setRefundBuyerTotal(double refundBuyerTotal) {
            this.refundBuyerTotal = refundBuyerTotal;
        }

        public double getRefundPayTotal() {
            return refundPayTotal;
        }

        public void setRefundPayTotal(double refundPayTotal) {
            this.refundPayTotal = refundPayTotal;
        }

        public double getRefundProviderTotal() {
            return refundProviderTotal;
        }

        public void setRefundProviderTotal(double refundProviderTotal) {
            this.refundProviderTotal = refundProviderTotal;
        }

        public double getRefundPtRateTotal() {
            return refundPtRateTotal;
        }

        public void setRefundPtRateTotal(double refundPtRateTotal) {
            this.refundPtRateTotal = refundPtRateTotal;
        }

        public String getRegUserId() {
            return regUserId;
        }

        public void setRegUserId(String regUserId) {
            this.regUserId = regUserId;
        }

        public String getSalesId() {
            return salesId;
        }

        public void setSalesId(String salesId) {
            this.salesId = salesId;
        }

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getT0AcceptAccount() {
            return t0AcceptAccount;
        }

        public void setT0AcceptAccount(String t0AcceptAccount) {
            this.t0AcceptAccount = t0AcceptAccount;
        }

        /**
         * Returns the raw Object; null if it was never set.
         */
        public Object getToAccountTime() {
            return toAccountTime;
        }

        /**
         * Stores any object as given, like setPayTime.
         */
        public void setToAccountTime(Object toAccountTime) {
            this.toAccountTime = toAccountTime;
        }

        public String getToAccountType() {
            return toAccountType;
        }

        public void setToAccountType(String toAccountType) {
            this.toAccountType = toAccountType;
        }

        public double getToAccountVirtual() {
            return toAccountVirtual;
        }

        public void setToAccountVirtual(double toAccountVirtual) {
            this.toAccountVirtual = toAccountVirtual;
        }

        public String getToCity() {
            return toCity;
        }

        public void setToCity(String toCity) {
            this.toCity = toCity;
        }

        /**
         * Returns the stored double unchanged, or 0.0 if it was never set.
         */
        public double getTotelPrice() {
            return totelPrice;
        }

        public void setTotelPrice(double totelPrice) {
            this.totelPrice = totelPrice;
        }

        public double getTtPrice() {
            return ttPrice;
        }

        public void setTtPrice(double ttPrice) {
            this.ttPrice = ttPrice;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getVirTradeNo() {
            return virTradeNo;
        }

        /**
         * Stores the string as given, null included, like every other setter here.
         */
        public void setVirTradeNo(String virTradeNo) {
            this.virTradeNo = virTradeNo;
        }
    }
}
