/*
 * Holds one order-detail response in memory as three nested, mutable JavaBean-style holders. The
 * outer object carries a numeric code, a text message and one DataBean. DataBean carries the
 * order's flat fields plus two lists, one of TypeVosBean rows and one of LogVosBean rows. Every
 * class is a plain field store with a public no-argument constructor and get/set pairs, and none
 * of them validates, copies, computes or synchronizes anything. A caller fills the object through
 * setters or a property-mapping tool, then reads the values back through getters, checking for
 * null along the way.
 */
package cn.com.lorsatia.menpiao.bean;

import java.util.List;

/**
 * The getter and setter names here form the bean property names, such as "code", "data" and
 * "message". Renaming an accessor changes the property name seen by any tool that maps values by
 * bean property. Since equals and hashCode are not overridden, two instances holding the same
 * values still compare unequal.
 */
public class DingdanXQBean {

    /**
     * The code is held as a double, so a value of 200 is stored as 200.0. A check such as
     * getCode() == 200 still holds, because the int is widened to double before the comparison.
     * The field reads 0.0 until it is set.
     */
    private double code;
    /**
     * This field is null until setData is called, so callers must check it before reading any
     * order field through it.
     */
    private DataBean data;
    /**
     * The message is null until set, and nothing here ties its text to the value of code.
     */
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
     * DataBean is a static nested class, so it can be created on its own with new
     * DingdanXQBean.DataBean() and needs no outer instance. Its primitive fields start at 0.0 and
     * its reference fields start at null. A 0.0 read from a getter therefore looks the same
     * whether the value was never set or was set to zero.
     */
    public static class DataBean {

        /**
         * Counts are stored as doubles, so 2 is stored as 2.0. Casting to int truncates toward
         * zero, which turns 2.9 into 2, so round first if the source may send fractions.
         */
        private double buyTicketCount;
        private String buyerId;
        /**
         * Money amounts in this class are binary doubles, and sums pick up rounding error; for
         * example, 0.1 + 0.2 gives 0.30000000000000004. Round or format these values before
         * showing or comparing totals.
         */
        private double buyerPrice;
        private String buyerStatus;
        private String cantOutReason;
        private String certId;
        /**
         * Although it is a double, this field is read and written with no range or set of allowed
         * values. Any meaning given to its numbers lives outside this class.
         */
        private double certType;
        /**
         * The creation time is kept as a raw String and is never parsed here. Any parsing, and the
         * format it expects, is up to the caller.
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
         * This field is typed Object rather than String, unlike createTime, so it can hold a value
         * of any runtime type, or null. Callers must check it with instanceof before casting, or a
         * ClassCastException follows.
         */
        private Object payTime;
        private String payTradeNo;
        private String payType;
        private String productDate;
        private String productNo;
        private String providerId;
        private String providerPayType;
        private double providerPrice;
        /**
         * This field is stored exactly as given, and nothing here multiplies it against a price or
         * checks its range.
         */
        private double providerRate;
        private String providerStatus;
        private String providerWorkId;
        private double ptAddPrice;
        private double ptPrice;
        /**
         * The class never derives this value from the price fields around it. It is only whatever
         * was last set, so it may not match any sum of them.
         */
        private double ptProfit;
        private double ptRatePrice;
        private double ptServiceFee;
        private double refundBuyerTotal;
        private double refundPayTotal;
        private double refundProviderTotal;
        /**
         * The four refund totals are independent fields. Nothing checks that they add up or that
         * they stay within buyerPrice.
         */
        private double refundPtRateTotal;
        private String regUserId;
        private String salesId;
        private String scenicAddress;
        private String scenicName;
        private String scenicType;
        private String sid;
        /**
         * Like payTime, this field is an untyped Object that starts as null, so callers must check
         * its type before using it.
         */
        private Object splitAccountTime;
        private String status;
        private String t0AcceptAccount;
        /**
         * This count is stored apart from typeVos. Nothing keeps it equal to typeVos.size(), so
         * compare the two if both are needed.
         */
        private double ticketTypeCount;
        /**
         * This field is another untyped Object with no default value, and it is read as payTime
         * is.
         */
        private Object toAccountTime;
        private String toAccountType;
        private String toCity;
        private double ttPrice;
        private String userId;
        private String virTradeNo;
        /**
         * This list is null until setLogVos is called. Iterating it without a null check throws a
         * NullPointerException.
         */
        private List<LogVosBean> logVos;
        /**
         * Like logVos, this list is null until set. An empty list and a missing list are different
         * states, and callers may need to handle both.
         */
        private List<TypeVosBean> typeVos;

        public double getBuyTicketCount() {
            return buyTicketCount;
        }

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

        public String getT0AcceptAccount() {
            return t0AcceptAccount;
        }

        public void setT0AcceptAccount(String t0AcceptAccount) {
            this.t0AcceptAccount = t0AcceptAccount;
        }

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
         * The getter returns the stored list instance itself, not a copy. Adding to or removing
         * from the returned list changes the contents of this bean.
         */
        public List<LogVosBean> getLogVos() {
            return logVos;
        }

        /**
         * The setter keeps the reference it is passed, with no copy and no null check. Later
         * changes the caller makes to that list show up through getLogVos.
         */
        public void setLogVos(List<LogVosBean> logVos) {
            this.logVos = logVos;
        }

        /**
         * As with getLogVos, this returns the same list object held by the bean, or null if none
         * was set.
         */
        public List<TypeVosBean> getTypeVos() {
            return typeVos;
        }

        /**
         * The setter stores the given reference directly. Passing null clears the rows, and
         * reading back then yields null, not an empty list.
         */
        public void setTypeVos(List<TypeVosBean> typeVos) {
            this.typeVos = typeVos;
        }

        /**
         * Each instance is one row of the typeVos list. It repeats orderNo and sid, but nothing
         * here checks that they match the enclosing DataBean, so a mismatch passes silently.
         */
        public static class TypeVosBean {

            private String orderNo;
            private String sid;
            /**
             * This is a count stored as a double under its field name exactly as spelled; a value
             * of 3 reads back as 3.0.
             */
            private double ticketAcount;
            private String ticketName;
            private String ticketNo;
            /**
             * Per-row amounts are separate doubles. Multiplying ticketPrice by ticketAcount is
             * left to callers and is never cached here.
             */
            private double ticketPrice;
            private double ticketPtAddprice;
            private double ticketPtSubsidyprice;
            /**
             * The refund count and refund fee are not checked against ticketAcount or ticketPrice,
             * so a row can report more refunds than tickets.
             */
            private double ticketRefundAcount;
            private double ticketRefundFee;
            /**
             * The settle price is stored as given and is not derived from ticketPrice or from the
             * add-price and subsidy fields.
             */
            private double ticketSettlePrice;
            private String ticketType;
            private String ticketTypeName;

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getSid() {
                return sid;
            }

            public void setSid(String sid) {
                this.sid = sid;
            }

            public double getTicketAcount() {
                return ticketAcount;
            }

            public void setTicketAcount(double ticketAcount) {
                this.ticketAcount = ticketAcount;
            }

            public String getTicketName() {
                return ticketName;
            }

            public void setTicketName(String ticketName) {
                this.ticketName = ticketName;
            }

            public String getTicketNo() {
                return ticketNo;
            }

            public void setTicketNo(String ticketNo) {
                this.ticketNo = ticketNo;
            }

            public double getTicketPrice() {
                return ticketPrice;
            }

            public void setTicketPrice(double ticketPrice) {
                this.ticketPrice = ticketPrice;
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

            public double getTicketRefundAcount() {
                return ticketRefundAcount;
            }

            public void setTicketRefundAcount(double ticketRefundAcount) {
                this.ticketRefundAcount = ticketRefundAcount;
            }

            public double getTicketRefundFee() {
                return ticketRefundFee;
            }

            public void setTicketRefundFee(double ticketRefundFee) {
                this.ticketRefundFee = ticketRefundFee;
            }

            public double getTicketSettlePrice() {
                return ticketSettlePrice;
            }

            public void setTicketSettlePrice(double ticketSettlePrice) {
                this.ticketSettlePrice = ticketSettlePrice;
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

        /**
         * Each instance is one entry of the logVos list. All of its fields are Strings that start
         * as null. Nothing here sorts the entries, so they keep whatever order the list was given.
         */
        public static class LogVosBean {

            private String body;

            private String comId;

            private String levels;

            /**
             * The log date is a String with no parsing. Sorting entries by this field compares
             * text, so the order is only chronological when every value uses the same fixed-width
             * format.
             */
            private String logDate;

            private String orderNo;

            /**
             * This field may be null when an entry has no refund tied to it. Check for null before
             * using it as a key.
             */
            private String refundOrderNo;

            /**
             * The role type and levels are free text here, and no set of allowed values is
             * enforced.
             */
            private String roleType;

            private String sid;

            private String subject;

            private String userId;

            public String getBody() {
                return body;
            }

            public void setBody(String body) {
                this.body = body;
            }

            public String getComId() {
                return comId;
            }

            public void setComId(String comId) {
                this.comId = comId;
            }

            public String getLevels() {
                return levels;
            }

            public void setLevels(String levels) {
                this.levels = levels;
            }

            public String getLogDate() {
                return logDate;
            }

            public void setLogDate(String logDate) {
                this.logDate = logDate;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getRefundOrderNo() {
                return refundOrderNo;
            }

            public void setRefundOrderNo(String refundOrderNo) {
                this.refundOrderNo = refundOrderNo;
            }

            public String getRoleType() {
                return roleType;
            }

            public void setRoleType(String roleType) {
                this.roleType = roleType;
            }

            public String getSid() {
                return sid;
            }

            public void setSid(String sid) {
                this.sid = sid;
            }

            public String getSubject() {
                return subject;
            }

            public void setSubject(String subject) {
                this.subject = subject;
            }

            /**
             * userId also appears on DataBean, but the two values are set and read separately, and
             * nothing links or compares them.
             */
            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
        }
    }
}
