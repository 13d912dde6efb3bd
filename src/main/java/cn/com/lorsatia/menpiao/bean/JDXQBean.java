/*
 * Holds one record as a numeric code, a message and a nested DataBean whose fields describe a
 * scenic product with address, map text, opening time, price range and audit and update stamps.
 * DataBean also carries six lists. Three of them are typed: descVos holds DescVosBean text and
 * picture entries, noteVos holds NoteVosBean subject and note pairs, and teamVos holds TeamVosBean
 * ticket entries. The other three, logVos, openVos and typeVos, are wildcard lists whose elements
 * come back only as Object. Every method is a plain accessor: getters return the stored value or
 * reference unchanged, and setters overwrite it without checks. Unset fields read 0, 0.0 or null.
 */
package cn.com.lorsatia.menpiao.bean;

import java.util.List;

/**
 * data is null until setData runs, so chained calls such as getData().getScenicName() on a fresh
 * instance throw NullPointerException.
 */
public class JDXQBean {

    /**
     * The code is stored as a double, so a whole value such as 1 reads back as 1.0. Comparing it
     * with an int still works through widening.
     */
    private double code;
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

    public static class DataBean {

        /**
         * Kept as a long whole number with a default of 0. No unit or format is applied here, so
         * the caller's interpretation is what matters, and an unset value cannot be told apart
         * from a real 0.
         */
        private long auditDate;
        private String comId;
        private String isAllYear;
        /**
         * Map position is kept as one raw String and never split or parsed here, so any coordinate
         * handling belongs to the caller.
         */
        private String mapXy;
        /**
         * The minimum and maximum settle prices are independent doubles. Nothing enforces
         * minSettlePrice <= maxSettlePrice or relates them to ticketSettlePrice or to the teamVos
         * entries.
         */
        private double maxSettlePrice;
        private double minSettlePrice;
        private String openTime;
        private String productNo;
        /**
         * Both last-update times are long values. Unlike TeamVosBean.updateTime, which is an
         * Object, they cannot be null and default to 0.
         */
        private long providerLastUpdateTime;
        private String providerLastUpdateUserid;
        private long ptLastUpdateTime;
        private String ptLastUpdateUserid;
        private String scenicAddress;
        private String scenicName;
        private String scenicPicture;
        private String scenicType;
        private String sid;
        private String status;
        /**
         * Prices are binary doubles, so sums may carry small errors; for example, 0.1 + 0.2 gives
         * 0.30000000000000004.
         */
        private double ticketSettlePrice;
        private String toCity;
        private String topLevel;
        private String trafficExplain;
        /**
         * The typed list fields start as null, so iterating getDescVos(), getNoteVos() or
         * getTeamVos() before the matching setter has run throws NullPointerException.
         */
        private List<DescVosBean> descVos;
        /**
         * As a List<?>, this field accepts any list. Readers get elements only as Object, and only
         * null can be added through the returned reference. openVos and typeVos work the same way.
         */
        private List<?> logVos;
        private List<NoteVosBean> noteVos;
        private List<?> openVos;
        private List<TeamVosBean> teamVos;
        private List<?> typeVos;

        /**
         * Returns the raw long, or 0 if the field was never set.
         */
        public long getAuditDate() {
            return auditDate;
        }

        public void setAuditDate(long auditDate) {
            this.auditDate = auditDate;
        }

        public String getComId() {
            return comId;
        }

        public void setComId(String comId) {
            this.comId = comId;
        }

        public String getIsAllYear() {
            return isAllYear;
        }

        public void setIsAllYear(String isAllYear) {
            this.isAllYear = isAllYear;
        }

        public String getMapXy() {
            return mapXy;
        }

        public void setMapXy(String mapXy) {
            this.mapXy = mapXy;
        }

        /**
         * Returns the stored value without comparing it to getMinSettlePrice, so the two may be in
         * either order.
         */
        public double getMaxSettlePrice() {
            return maxSettlePrice;
        }

        public void setMaxSettlePrice(double maxSettlePrice) {
            this.maxSettlePrice = maxSettlePrice;
        }

        public double getMinSettlePrice() {
            return minSettlePrice;
        }

        public void setMinSettlePrice(double minSettlePrice) {
            this.minSettlePrice = minSettlePrice;
        }

        public String getOpenTime() {
            return openTime;
        }

        public void setOpenTime(String openTime) {
            this.openTime = openTime;
        }

        public String getProductNo() {
            return productNo;
        }

        public void setProductNo(String productNo) {
            this.productNo = productNo;
        }

        public long getProviderLastUpdateTime() {
            return providerLastUpdateTime;
        }

        public void setProviderLastUpdateTime(long providerLastUpdateTime) {
            this.providerLastUpdateTime = providerLastUpdateTime;
        }

        public String getProviderLastUpdateUserid() {
            return providerLastUpdateUserid;
        }

        public void setProviderLastUpdateUserid(String providerLastUpdateUserid) {
            this.providerLastUpdateUserid = providerLastUpdateUserid;
        }

        public long getPtLastUpdateTime() {
            return ptLastUpdateTime;
        }

        public void setPtLastUpdateTime(long ptLastUpdateTime) {
            this.ptLastUpdateTime = ptLastUpdateTime;
        }

        public String getPtLastUpdateUserid() {
            return ptLastUpdateUserid;
        }

        public void setPtLastUpdateUserid(String ptLastUpdateUserid) {
            this.ptLastUpdateUserid = ptLastUpdateUserid;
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

        public String getScenicPicture() {
            return scenicPicture;
        }

        public void setScenicPicture(String scenicPicture) {
            this.scenicPicture = scenicPicture;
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

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public double getTicketSettlePrice() {
            return ticketSettlePrice;
        }

        public void setTicketSettlePrice(double ticketSettlePrice) {
            this.ticketSettlePrice = ticketSettlePrice;
        }

        public String getToCity() {
            return toCity;
        }

        public void setToCity(String toCity) {
            this.toCity = toCity;
        }

        public String getTopLevel() {
            return topLevel;
        }

        public void setTopLevel(String topLevel) {
            this.topLevel = topLevel;
        }

        public String getTrafficExplain() {
            return trafficExplain;
        }

        public void setTrafficExplain(String trafficExplain) {
            this.trafficExplain = trafficExplain;
        }

        /**
         * Returns the same list reference stored by setDescVos, so changes a caller makes to it
         * also change this object.
         */
        public List<DescVosBean> getDescVos() {
            return descVos;
        }

        public void setDescVos(List<DescVosBean> descVos) {
            this.descVos = descVos;
        }

        /**
         * Elements can only be read as Object and must be checked with instanceof before casting.
         */
        public List<?> getLogVos() {
            return logVos;
        }

        public void setLogVos(List<?> logVos) {
            this.logVos = logVos;
        }

        public List<NoteVosBean> getNoteVos() {
            return noteVos;
        }

        public void setNoteVos(List<NoteVosBean> noteVos) {
            this.noteVos = noteVos;
        }

        public List<?> getOpenVos() {
            return openVos;
        }

        public void setOpenVos(List<?> openVos) {
            this.openVos = openVos;
        }

        /**
         * Returns the stored TeamVosBean list or null. Entries are the same objects that were put
         * in, not copies.
         */
        public List<TeamVosBean> getTeamVos() {
            return teamVos;
        }

        public void setTeamVos(List<TeamVosBean> teamVos) {
            this.teamVos = teamVos;
        }

        public List<?> getTypeVos() {
            return typeVos;
        }

        /**
         * Any list, or null, replaces the current reference.
         */
        public void setTypeVos(List<?> typeVos) {
            this.typeVos = typeVos;
        }

        /**
         * Plain holder of picture, subject and description strings for one entry. Its productNo
         * and sid are set independently of the enclosing DataBean's fields of the same names, and
         * no code keeps them equal.
         */
        public static class DescVosBean {

            private String pictureOne;
            private String pictureTwo;
            private String productNo;
            private String scenicDesc;
            private String scenicDescSubject;
            private String scenicPicture;
            /**
             * Null until set. No method links it to any other object's sid.
             */
            private String sid;

            public String getPictureOne() {
                return pictureOne;
            }

            public void setPictureOne(String pictureOne) {
                this.pictureOne = pictureOne;
            }

            public String getPictureTwo() {
                return pictureTwo;
            }

            public void setPictureTwo(String pictureTwo) {
                this.pictureTwo = pictureTwo;
            }

            public String getProductNo() {
                return productNo;
            }

            public void setProductNo(String productNo) {
                this.productNo = productNo;
            }

            public String getScenicDesc() {
                return scenicDesc;
            }

            public void setScenicDesc(String scenicDesc) {
                this.scenicDesc = scenicDesc;
            }

            public String getScenicDescSubject() {
                return scenicDescSubject;
            }

            public void setScenicDescSubject(String scenicDescSubject) {
                this.scenicDescSubject = scenicDescSubject;
            }

            public String getScenicPicture() {
                return scenicPicture;
            }

            public void setScenicPicture(String scenicPicture) {
                this.scenicPicture = scenicPicture;
            }

            public String getSid() {
                return sid;
            }

            public void setSid(String sid) {
                this.sid = sid;
            }
        }

        /**
         * Holds one note as a subject string and a body string, plus its own productNo and sid.
         * Each field is stored and returned unchanged.
         */
        public static class NoteVosBean {

            private String productNo;
            private String scenicNote;
            private String scenicNoteSubject;
            private String sid;

            public String getProductNo() {
                return productNo;
            }

            public void setProductNo(String productNo) {
                this.productNo = productNo;
            }

            public String getScenicNote() {
                return scenicNote;
            }

            public void setScenicNote(String scenicNote) {
                this.scenicNote = scenicNote;
            }

            public String getScenicNoteSubject() {
                return scenicNoteSubject;
            }

            public void setScenicNoteSubject(String scenicNoteSubject) {
                this.scenicNoteSubject = scenicNoteSubject;
            }

            public String getSid() {
                return sid;
            }

            public void setSid(String sid) {
                this.sid = sid;
            }
        }

        /**
         * Holds one ticket entry with buying limits, stop times, several price fields, stock
         * counts and identifiers. Like the other types here, it only stores and returns values.
         */
        public static class TeamVosBean {

            /**
             * certType is a String here but a double in FailuseBean.DataBean, so comparing the two
             * needs a conversion first. For example, Double.parseDouble("1") yields 1.0.
             */
            private String certType;
            private String custInfoLimit;
            /**
             * Buy limits are doubles, so 5 reads back as 5.0. Nothing checks that minBuyCount <=
             * maxBuyCount or that either is positive.
             */
            private double maxBuyCount;
            /**
             * maxStopDay is an int while maxStopHour is a String, so combining them into one
             * cut-off needs the hour text parsed by the caller.
             */
            private int maxStopDay;
            private String maxStopHour;
            /**
             * minTicketPrice is text while ticketPrice and the other prices are doubles.
             * Double.parseDouble throws NumberFormatException for non-numeric text and
             * NullPointerException for null, so parsing it needs both cases handled.
             */
            private String minTicketPrice;
            private double minBuyCount;
            private String outProductNo;
            private String productNo;
            private double ptAddPrice;
            private double ptRatePrice;
            private String scenicName;
            private String sid;
            private double soldAmount;
            /**
             * Kept as a long, defaulting to 0 when unset; no unit is applied in this class.
             */
            private long teamDate;
            /**
             * The total and remaining counts are independent doubles. Nothing checks that
             * ticketAllRemainderCount <= ticketAllCount or ties either to soldAmount.
             */
            private double ticketAllCount;
            private double ticketAllRemainderCount;
            private String ticketDesc;
            private String ticketName;
            private String ticketNote;
            private double ticketPrice;
            private double ticketSettlePrice;
            private double ticketSuggestPrice;
            private String ticketType;
            private String ticketTypeName;
            /**
             * tickettypeSid and typeSid are two separate fields with similar names, reached
             * through getTickettypeSid and getTypeSid respectively. Setting one leaves the other
             * untouched.
             */
            private String tickettypeSid;
            private String typeSid;
            /**
             * Typed Object, so it may hold any value or null; callers must check its type before
             * casting.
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

            /**
             * Returns an int. Code that assigns it from a double must cast, and the cast
             * truncates, so (int) 2.7 becomes 2.
             */
            public int getMaxStopDay() {
                return maxStopDay;
            }

            public void setMaxStopDay(int maxStopDay) {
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

            /**
             * Returns the price as raw text, possibly null, with no parsing applied.
             */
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

            /**
             * Returns the stored long, or 0 if it was never set.
             */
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

            /**
             * Returns the stored remaining count. Nothing here recomputes it from ticketAllCount
             * and soldAmount.
             */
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

            /**
             * Returns the stored Object unchanged, possibly null.
             */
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
}
