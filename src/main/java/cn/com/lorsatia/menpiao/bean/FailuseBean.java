/*
 * Holds one record as three top-level values: a numeric code, a message string and a nested
 * DataBean. DataBean carries order-style fields for ticket counts, buyer, holder, scenic spot,
 * provider, payment, platform and refund amounts. No method computes anything: each getter returns
 * the field as last stored, and each setter overwrites it without any check. Until set, double
 * fields read 0.0 and reference fields read null, so a caller cannot tell an unset number from a
 * real zero through these methods alone.
 */
package cn.com.lorsatia.menpiao.bean;

import java.util.List;

/**
 * data starts as null, so calling getData().getOrderNo() on a fresh instance throws
 * NullPointerException until setData has been given a DataBean.
 */
public class FailuseBean {

    /**
     * The code is a double, so a whole-number value such as 1 reads back as 1.0. Comparing it with
     * an int literal still works because Java widens the int to double before the comparison.
     */
    private double code;
    private DataBean data;
    /**
     * Null until setMessage is called, so callers that print or compare it need a null check
     * first.
     */
    private String message;

    public double getCode() {
        return code;
    }

    /**
     * Any double is accepted, including NaN. A stored NaN never compares equal to anything, itself
     * included, so every equality check on getCode would then fail.
     */
    public void setCode(double code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Only the reference is stored, so later changes made through the caller's DataBean are
     * visible through getData, and the reverse holds as well.
     */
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
     * DataBean is a static nested class, so it can be created on its own as new
     * FailuseBean.DataBean() without an enclosing FailuseBean.
     */
    public static class DataBean {

        /**
         * Counts are kept as double, so 2 tickets read back as 2.0. A cast to int truncates toward
         * zero, turning 2.9 into 2, so rounding must be chosen explicitly where a whole count is
         * needed.
         */
        private double buyTicketCount;
        private String buyerId;
        /**
         * Money amounts are binary doubles: 0.1 + 0.2 evaluates to 0.30000000000000004. Sums of
         * these price, fee and refund fields should therefore be rounded before they are displayed
         * or compared for equality.
         */
        private double buyerPrice;
        private String buyerStatus;
        private String cantOutReason;
        private String certId;
        /**
         * certType here is a double, while JDXQBean.DataBean.TeamVosBean keeps its certType as a
         * String, so values from the two need converting before they can be compared.
         */
        private double certType;
        /**
         * The time is kept as a plain String. Nothing here parses it or enforces a format, so any
         * text, or null, round-trips unchanged.
         */
        private String createTime;
        private String createUserId;
        private String holderEmail;
        private String holderName;
        private String holderPhone;
        private String isProfit;
        private String orderNo;
        private String orderSource;
        private double payPoundage;
        /**
         * payTime is typed Object, so it can hold a value of any type. A caller must test it with
         * instanceof before casting, or risk a ClassCastException. splitAccountTime and
         * toAccountTime are handled the same way.
         */
        private Object payTime;
        private String payTradeNo;
        private String payType;
        private String productDate;
        private String productNo;
        private String providerId;
        private String providerPayType;
        private double providerPrice;
        private double providerRate;
        private String providerStatus;
        private String providerWorkId;
        /**
         * The platform price fields ptAddPrice, ptPrice, ptProfit, ptRatePrice and ptServiceFee
         * are stored independently. No method derives one from another, so they stay consistent
         * only if whoever fills them sets them that way.
         */
        private double ptAddPrice;
        private double ptPrice;
        private double ptProfit;
        private double ptRatePrice;
        private double ptServiceFee;
        /**
         * The four refund totals are separate fields with no link between them or to buyerPrice
         * and providerPrice. Nothing here checks that a refund does not exceed the amount paid.
         */
        private double refundBuyerTotal;
        private double refundPayTotal;
        private double refundProviderTotal;
        private double refundPtRateTotal;
        private String regUserId;
        private String salesId;
        private String scenicAddress;
        private String scenicName;
        private String scenicType;
        private String sid;
        private Object splitAccountTime;
        private String status;
        private String t0AcceptAccount;
        private double ticketTypeCount;
        private Object toAccountTime;
        private String toAccountType;
        private String toCity;
        private double ttPrice;
        private String userId;
        private String virTradeNo;
        /**
         * Declared as List<?>, so setLogVos accepts a list of any element type. Elements read
         * through getLogVos come back only as Object, and the compiler allows only null to be
         * added through that reference. typeVos behaves the same way.
         */
        private List<?> logVos;
        private List<?> typeVos;

        public double getBuyTicketCount() {
            return buyTicketCount;
        }

        /**
         * Stores the value as given: negative or fractional counts are not rejected.
         */
        public void setBuyTicketCount(double buyTicketCount) {
            this.buyTicketCount = buyTicketCount;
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

        public String getCantOutReason() {
            return cantOutReason;
        }

        public void setCantOutReason(String cantOutReason) {
            this.cantOutReason = cantOutReason;
        }

        public String getCertId() {
            return certId;
        }

        public void setCertId(String certId) {
            this.certId = certId;
        }

        public double getCertType() {
            return certType;
        }

        public void setCertType(double certType) {
            this.certType = certType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(String createUserId) {
            this.createUserId = createUserId;
        }

        public String getHolderEmail() {
            return holderEmail;
        }

        public void setHolderEmail(String holderEmail) {
            this.holderEmail = holderEmail;
        }

        public String getHolderName() {
            return holderName;
        }

        public void setHolderName(String holderName) {
            this.holderName = holderName;
        }

        public String getHolderPhone() {
            return holderPhone;
        }

        public void setHolderPhone(String holderPhone) {
            this.holderPhone = holderPhone;
        }

        public String getIsProfit() {
            return isProfit;
        }

        public void setIsProfit(String isProfit) {
            this.isProfit = isProfit;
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

        public double getPayPoundage() {
            return payPoundage;
        }

        public void setPayPoundage(double payPoundage) {
            this.payPoundage = payPoundage;
        }

        /**
         * Returns whatever object was last stored, possibly null, without any conversion.
         */
        public Object getPayTime() {
            return payTime;
        }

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

        public String getProductDate() {
            return productDate;
        }

        public void setProductDate(String productDate) {
            this.productDate = productDate;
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

        public double getProviderRate() {
            return providerRate;
        }

        public void setProviderRate(double providerRate) {
            this.providerRate = providerRate;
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

        /**
         * Returns the stored total as is, or 0.0 if it was never set.
         */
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

        public String getScenicAddress() {
            return scenicAddress;
        }

        public void setScenicAddress(String scenicAddress) {
            this.scenicAddress = scenicAddress;
        }

        public String getScenicName() {
            return scenicName;
        }

        public void setScenicName(String scenicName) {
            this.scenicName = scenicName;
        }

        public String getScenicType() {
            return scenicType;
        }

        public void setScenicType(String scenicType) {
            this.scenicType = scenicType;
        }

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public Object getSplitAccountTime() {
            return splitAccountTime;
        }

        public void setSplitAccountTime(Object splitAccountTime) {
            this.splitAccountTime = splitAccountTime;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * t0AcceptAccount is kept as an unvalidated String, like the other identifier and status
         * fields here.
         */
        public String getT0AcceptAccount() {
            return t0AcceptAccount;
        }

        public void setT0AcceptAccount(String t0AcceptAccount) {
            this.t0AcceptAccount = t0AcceptAccount;
        }

        /**
         * ticketTypeCount is held apart from typeVos, so nothing keeps it equal to the size of
         * that list.
         */
        public double getTicketTypeCount() {
            return ticketTypeCount;
        }

        public void setTicketTypeCount(double ticketTypeCount) {
            this.ticketTypeCount = ticketTypeCount;
        }

        public Object getToAccountTime() {
            return toAccountTime;
        }

        public void setToAccountTime(Object toAccountTime) {
            this.toAccountTime = toAccountTime;
        }

        public String getToAccountType() {
            return toAccountType;
        }

        public void setToAccountType(String toAccountType) {
            this.toAccountType = toAccountType;
        }

        public String getToCity() {
            return toCity;
        }

        public void setToCity(String toCity) {
            this.toCity = toCity;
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

        public void setVirTradeNo(String virTradeNo) {
            this.virTradeNo = virTradeNo;
        }

        /**
         * Returns the same list reference the setter stored, so a caller that modifies it changes
         * this object's contents too. It returns null if the list was never set.
         */
        public List<?> getLogVos() {
            return logVos;
        }

        public void setLogVos(List<?> logVos) {
            this.logVos = logVos;
        }

        public List<?> getTypeVos() {
            return typeVos;
        }

        /**
         * Replaces the list reference wholesale. Passing null clears the field, and passing a list
         * with elements of any type compiles because of the wildcard.
         */
        public void setTypeVos(List<?> typeVos) {
            this.typeVos = typeVos;
        }
    }
}
