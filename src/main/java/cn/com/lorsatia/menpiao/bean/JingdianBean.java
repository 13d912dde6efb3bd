/*
 * Holds a paged result in three nested levels: the outer object carries a numeric code, a message
 * and one DataBean, DataBean carries paging numbers and a list of DataListBean entries, and each
 * entry is a flat set of fields. The classes do nothing beyond getting and setting fields, so
 * every value is exactly what the filling code put in. Any field never set keeps its Java default:
 * 0.0 for the doubles, and null for the objects and the list. All three classes implement
 * Serializable, so a whole instance can go through Java object serialization as one graph.
 */
package cn.com.lorsatia.menpiao.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding, removing
 * or retyping a field here changes it, and bytes written before the change then fail to read back
 * with InvalidClassException.
 */
public class JingdianBean implements Serializable{

    /**
     * The code is a double, so comparing it with an int such as 1 widens the int to 1.0. An unset
     * code reads 0.0, which looks the same as a real zero.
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

    /**
     * Returns the stored reference, which is null until setData runs, so null-check it before
     * reading the paging fields or the list.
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

    /**
     * The paging numbers are doubles, so a caller needing an index casts: (int) 3.0 gives 3, and a
     * fractional 2.7 truncates to 2.
     */
    public static class DataBean implements Serializable {

        private double pageNo;
        private double pageSize;
        private double pages;
        private double total;
        private List<DataListBean> dataList;

        public double getPageNo() {
            return pageNo;
        }

        public void setPageNo(double pageNo) {
            this.pageNo = pageNo;
        }

        public double getPageSize() {
            return pageSize;
        }

        public void setPageSize(double pageSize) {
            this.pageSize = pageSize;
        }

        public double getPages() {
            return pages;
        }

        public void setPages(double pages) {
            this.pages = pages;
        }

        public double getTotal() {
            return total;
        }

        public void setTotal(double total) {
            this.total = total;
        }

        /**
         * Returns the very list that was set, not a copy, so adding or removing through it changes
         * this bean. It is null until set, and an empty list means no entries.
         */
        public List<DataListBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }

        /**
         * The outer bean serializes only if each entry does too. The String and double fields
         * always can, but the Object fields pass only when the value stored in them is itself
         * serializable; otherwise writing fails with NotSerializableException.
         */
        public static class DataListBean implements Serializable {

            /**
             * Typed as Object, so any value can be stored here and readers must check its runtime
             * type before casting. The same holds for the two update-time fields below.
             */
            private Object auditDate;
            private String comId;
            /**
             * fareSumStick and ticketSettlePrice are doubles, so sums of them carry binary
             * rounding, as 0.1 + 0.2 gives 0.30000000000000004.
             */
            private double fareSumStick;
            /**
             * mapXy is kept as one String, and nothing here splits it, so any parsing into
             * separate numbers is up to the reader.
             */
            private String mapXy;
            private String openTime;
            private String productNo;
            private Object providerLastUpdateTime;
            private String providerLastUpdateUserid;
            private Object ptLastUpdateTime;
            private String ptLastUpdateUserid;
            private String scenicAddress;
            private String scenicName;
            private String scenicPicture;
            private String scenicType;
            private String sid;
            private String status;
            private String teamDate;
            private double ticketSettlePrice;
            private String toCity;
            private String topLevel;
            private String trafficExplain;

            public Object getAuditDate() {
                return auditDate;
            }

            public void setAuditDate(Object auditDate) {
                this.auditDate = auditDate;
            }

            public String getComId() {
                return comId;
            }

            public void setComId(String comId) {
                this.comId = comId;
            }

            public double getFareSumStick() {
                return fareSumStick;
            }

            public void setFareSumStick(double fareSumStick) {
                this.fareSumStick = fareSumStick;
            }

            public String getMapXy() {
                return mapXy;
            }

            public void setMapXy(String mapXy) {
                this.mapXy = mapXy;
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

            public Object getProviderLastUpdateTime() {
                return providerLastUpdateTime;
            }

            public void setProviderLastUpdateTime(Object providerLastUpdateTime) {
                this.providerLastUpdateTime = providerLastUpdateTime;
            }

            public String getProviderLastUpdateUserid() {
                return providerLastUpdateUserid;
            }

            public void setProviderLastUpdateUserid(String providerLastUpdateUserid) {
                this.providerLastUpdateUserid = providerLastUpdateUserid;
            }

            public Object getPtLastUpdateTime() {
                return ptLastUpdateTime;
            }

            public void setPtLastUpdateTime(Object ptLastUpdateTime) {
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

            public String getTeamDate() {
                return teamDate;
            }

            public void setTeamDate(String teamDate) {
                this.teamDate = teamDate;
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
        }
    }
}
