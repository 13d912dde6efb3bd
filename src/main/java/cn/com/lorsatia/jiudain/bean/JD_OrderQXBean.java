/*
 * Holds a reply made of a numeric status code, a text message and one order record, with room
 * lines and log entries nested under the order. Every class here only stores and returns values.
 * The setters do no validation, conversion or copying. Nothing derives one field from another, so
 * totals, counts and the repeated order numbers stay exactly as they were set. A caller fills the
 * object through the setters and then reads it through the getters. Until a field is set,
 * reference fields are null and numeric fields are 0.0.
 */
package cn.com.lorsatia.jiudain.bean;

import java.util.List;

/**
 * Outer holder for the status code, message and payload. Callers that reach into the payload must
 * first check that data is not null, because nothing here creates a DataBean.
 */
public class JD_OrderQXBean {

    /**
     * The code is held as a double, so a status of 200 reads back as 200.0. Comparing it with ==
     * 200 still works because the int is widened, but building text from it prints "200.0".
     */
    private double code;
    /**
     * Stays null until setData is called. A chain such as getData().getOrderNo() on an unfilled
     * bean throws NullPointerException.
     */
    private DataBean data;
    /**
     * Free text stored as given. It can be null or empty, and no code here checks it.
     */
    private String message;

    /**
     * Returns the stored value unchanged, or 0.0 if setCode was never called. Zero cannot be told
     * apart from an unset code.
     */
    public double getCode() {
        return code;
    }

    public void setCode(double code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Keeps the reference it is passed, not a copy. Later changes to that DataBean show up through
     * getData, and passing null clears the payload.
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
     * One order as a flat set of mutable fields, plus two lists of nested beans. No field is
     * computed from another, so callers must keep the related values consistent themselves.
     */
    public static class DataBean {

        private double addBedPrice;
        private String arrivalTime;
        /**
         * A count held as a double. Casting with (int) truncates, so 2.0 gives 2 but a stored
         * 1.9999 would give 1.
         */
        private double buyRoomCount;
        private String buyerId;
        /**
         * Amounts of money are doubles, so arithmetic on them is binary floating point. For
         * example, 0.1 + 0.2 gives 0.30000000000000004, so round before comparing or showing any
         * sums.
         */
        private double buyerPrice;
        private String buyerStatus;
        private String buyerUserId;
        /**
         * Check-in and check-out dates are plain strings, neither parsed nor checked. Any text,
         * including null or an out-of-order pair, is accepted.
         */
        private String checkInDate;
        private String checkOutDate;
        private String createTime;
        private String hotelAddr;
        private String hotelDistrict;
        private String hotelName;
        private String hotelStar;
        /**
         * Held as a String, not a boolean, so callers compare text. An unset value is null, not
         * false.
         */
        private String isProfit;
        private String linkEmail;
        private String linkMan;
        private String linkMobile;
        /**
         * Null until setLogVos is called. It may also be set to an empty list, and readers should
         * handle both cases.
         */
        private List<LogVosBean> logVos;
        private String note;
        private String orderNo;
        /**
         * Room lines for this order. The same null-versus-empty rule applies as for logVos.
         */
        private List<OrderRoomVosBean> orderRoomVos;
        private String orderSource;
        private String outOrderNo;
        private double payPoundage;
        /**
         * Typed as Object, so any value or null can be stored. Readers must test with instanceof
         * before casting, or risk a ClassCastException.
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
        /**
         * These amounts, like every other amount here, are independent stored doubles. None is
         * computed from the others inside this class.
         */
        private double ptAddPrice;
        private double ptPrice;
        private double ptProfit;
        private double ptRatePrice;
        private double ptServiceFee;
        private double ptServiceRate;
        /**
         * Four separate refund totals. Setting one leaves the other three and all the price fields
         * unchanged.
         */
        private double refundBuyerTotal;
        private double refundPayTotal;
        private double refundProviderTotal;
        private double refundPtRateTotal;
        private String regUserId;
        private String salesId;
        private String sid;
        /**
         * The status is free text with no fixed set of values enforced here, so comparisons should
         * allow for null.
         */
        private String status;
        private String t0AcceptAccount;
        /**
         * Typed as Object like payTime, so the same instanceof check is needed before use.
         */
        private Object toAccountTime;
        private String toAccountType;
        private double toAccountVirtual;
        private String toCity;
        /**
         * The order total is stored as given, not summed from orderRoomVos. Changing a room's
         * totelPrice does not update it.
         */
        private double totelPrice;
        private double ttPrice;
        private String virTradeNo;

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

        /**
         * Returns the raw double with no rounding, or 0.0 when unset.
         */
        public double getBuyRoomCount() {
            return buyRoomCount;
        }

        /**
         * Accepts any double, including negatives, fractions and NaN. Nothing here limits the
         * range.
         */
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

        /**
         * This order number is separate from the orderNo held by each log entry and room line.
         * Nothing here keeps them equal.
         */
        public String getOrderNo() {
            return orderNo;
        }

        /**
         * Stores the value without touching the nested lists, so the order numbers inside them
         * keep their old values.
         */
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
         * Returns whatever object was stored, with its runtime type unchanged, or null.
         */
        public Object getPayTime() {
            return payTime;
        }

        /**
         * Accepts any object. The class does not check what type of value a caller passes here.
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

        /**
         * Returns the stored text exactly, with no trimming or case folding.
         */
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
         * Same Object contract as getPayTime: check the runtime type before casting.
         */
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
         * Returns only the stored total. To check it against the room lines, sum getOrderRoomVos
         * yourself and allow for floating-point error.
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

        public String getVirTradeNo() {
            return virTradeNo;
        }

        public void setVirTradeNo(String virTradeNo) {
            this.virTradeNo = virTradeNo;
        }

        /**
         * Returns the same list instance that is held, so adding or removing entries through it
         * changes this bean's logs directly.
         */
        public List<LogVosBean> getLogVos() {
            return logVos;
        }

        /**
         * Keeps the caller's list reference. Later changes the caller makes to that list show up
         * here, and null is accepted.
         */
        public void setLogVos(List<LogVosBean> logVos) {
            this.logVos = logVos;
        }

        /**
         * Returns the live list, as getLogVos does. It is null if never set.
         */
        public List<OrderRoomVosBean> getOrderRoomVos() {
            return orderRoomVos;
        }

        /**
         * Stores the reference without copying it or checking its elements. A list holding null
         * entries is accepted.
         */
        public void setOrderRoomVos(List<OrderRoomVosBean> orderRoomVos) {
            this.orderRoomVos = orderRoomVos;
        }

        /**
         * One log entry, with all fields held as strings. Entries keep the order of the list that
         * was set, and nothing here sorts them by logDate.
         */
        public static class LogVosBean {

            private String body;
            private String comId;
            private String levels;
            /**
             * The date is text, so sorting by this field compares characters, not times. That only
             * matches time order if every entry uses the same fixed-width format.
             */
            private String logDate;
            /**
             * Set on its own, apart from the parent order. An entry can carry a different order
             * number from its DataBean.
             */
            private String orderNo;
            /**
             * Stored as text, can be null, and no code here links it to any refund amount.
             */
            private String refundOrderNo;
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

            /**
             * Returns this entry's own sid. Nothing ties it to the parent's sid or a room's sid.
             */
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

            public String getUserId() {
                return userId;
            }

            /**
             * Stores the value as given. Empty strings and null are both kept.
             */
            public void setUserId(String userId) {
                this.userId = userId;
            }
        }

        /**
         * One room line of the order. Its amounts are independent doubles that nothing here sums
         * or checks against the parent totals.
         */
        public static class OrderRoomVosBean {

            /**
             * Counts and day numbers are doubles, so they read back with a fractional part, such
             * as 1.0.
             */
            private double addBedCount;
            private double addBedDays;
            /**
             * The start and end dates for the added bed are Objects. Test their runtime type
             * before casting.
             */
            private Object addBedEdate;
            private double addBedPrice;
            private Object addBedSdate;
            /**
             * Stored, not derived. Setting addBedPrice to 50, addBedCount to 1 and addBedDays to 2
             * leaves this at its previous value, 0.0 if unset, not 100.
             */
            private double addBedTotalPrice;
            private String bedName;
            private String breakFast;
            /**
             * Kept separately from the parent order number, so it can differ if it is set
             * differently.
             */
            private String orderNo;
            private String passengerName;
            /**
             * A room count held as a double. Cast to int with care, since casting truncates any
             * fraction.
             */
            private double roomAcount;
            private String roomId;
            private String roomMname;
            private String roomName;
            /**
             * The refund count and refund fee are independent of roomAcount and totelPrice.
             * Nothing checks that a refund does not exceed the amount booked.
             */
            private double roomRefundAcount;
            private double roomRefundFee;
            private double roomSettlePrice;
            private double roomTotalAddPrice;
            private double roomTotalRatePrice;
            private String sid;
            /**
             * This room's total, which the parent's totelPrice does not sum automatically.
             */
            private double totelPrice;

            public double getAddBedCount() {
                return addBedCount;
            }

            public void setAddBedCount(double addBedCount) {
                this.addBedCount = addBedCount;
            }

            public double getAddBedDays() {
                return addBedDays;
            }

            public void setAddBedDays(double addBedDays) {
                this.addBedDays = addBedDays;
            }

            /**
             * Returns the stored Object as is, or null.
             */
            public Object getAddBedEdate() {
                return addBedEdate;
            }

            public void setAddBedEdate(Object addBedEdate) {
                this.addBedEdate = addBedEdate;
            }

            public double getAddBedPrice() {
                return addBedPrice;
            }

            public void setAddBedPrice(double addBedPrice) {
                this.addBedPrice = addBedPrice;
            }

            public Object getAddBedSdate() {
                return addBedSdate;
            }

            public void setAddBedSdate(Object addBedSdate) {
                this.addBedSdate = addBedSdate;
            }

            /**
             * Returns only the stored value. It is not recomputed from price, count and days.
             */
            public double getAddBedTotalPrice() {
                return addBedTotalPrice;
            }

            /**
             * Changing the total does not change addBedPrice, addBedCount or addBedDays.
             */
            public void setAddBedTotalPrice(double addBedTotalPrice) {
                this.addBedTotalPrice = addBedTotalPrice;
            }

            public String getBedName() {
                return bedName;
            }

            public void setBedName(String bedName) {
                this.bedName = bedName;
            }

            public String getBreakFast() {
                return breakFast;
            }

            public void setBreakFast(String breakFast) {
                this.breakFast = breakFast;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getPassengerName() {
                return passengerName;
            }

            public void setPassengerName(String passengerName) {
                this.passengerName = passengerName;
            }

            /**
             * Returns the raw double, 0.0 when unset.
             */
            public double getRoomAcount() {
                return roomAcount;
            }

            public void setRoomAcount(double roomAcount) {
                this.roomAcount = roomAcount;
            }

            public String getRoomId() {
                return roomId;
            }

            public void setRoomId(String roomId) {
                this.roomId = roomId;
            }

            public String getRoomMname() {
                return roomMname;
            }

            public void setRoomMname(String roomMname) {
                this.roomMname = roomMname;
            }

            public String getRoomName() {
                return roomName;
            }

            public void setRoomName(String roomName) {
                this.roomName = roomName;
            }

            /**
             * Returns the stored refund count with no bounds check against roomAcount.
             */
            public double getRoomRefundAcount() {
                return roomRefundAcount;
            }

            public void setRoomRefundAcount(double roomRefundAcount) {
                this.roomRefundAcount = roomRefundAcount;
            }

            public double getRoomRefundFee() {
                return roomRefundFee;
            }

            public void setRoomRefundFee(double roomRefundFee) {
                this.roomRefundFee = roomRefundFee;
            }

            public double getRoomSettlePrice() {
                return roomSettlePrice;
            }

            public void setRoomSettlePrice(double roomSettlePrice) {
                this.roomSettlePrice = roomSettlePrice;
            }

            public double getRoomTotalAddPrice() {
                return roomTotalAddPrice;
            }

            public void setRoomTotalAddPrice(double roomTotalAddPrice) {
                this.roomTotalAddPrice = roomTotalAddPrice;
            }

            public double getRoomTotalRatePrice() {
                return roomTotalRatePrice;
            }

            public void setRoomTotalRatePrice(double roomTotalRatePrice) {
                this.roomTotalRatePrice = roomTotalRatePrice;
            }

            public String getSid() {
                return sid;
            }

            public void setSid(String sid) {
                this.sid = sid;
            }

            /**
             * Returns this room's stored total only.
             */
            public double getTotelPrice() {
                return totelPrice;
            }

            /**
             * Updates this room line alone. Any total kept by the parent DataBean stays unchanged
             * and must be updated separately if it should match.
             */
            public void setTotelPrice(double totelPrice) {
                this.totelPrice = totelPrice;
            }
        }
    }
}
