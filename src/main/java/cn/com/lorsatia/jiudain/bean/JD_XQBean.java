/*
 * Holds one response as a tree of plain mutable objects: an outer object with a numeric code, a
 * message and a single DataBean, which in turn owns a list of PoliciesBean and a list of
 * RoomVosBean. No method computes or checks anything: every getter returns the field as stored and
 * every setter overwrites it, so whatever fills the tree decides its content. All four classes
 * implement Serializable, so the whole tree can pass through Java object serialization as long as
 * the List instances placed in it are serializable too. The nested classes are static, so each can
 * be built without an outer instance.
 */
package cn.com.lorsatia.jiudain.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes it, and instances serialized before the change will then fail to
 * deserialize.
 */
public class JD_XQBean implements Serializable {

    /**
     * Kept as a double, so an integral code such as 200 reads back as 200.0 and prints that way
     * when joined into a string. A comparison with == against an int literal still works, because
     * the int is widened to double. Stays 0.0 until set.
     */
    private double code;
    /**
     * A single nested record, not a list. It is null until setData is called, so callers must
     * check it before reading any detail.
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
     * Static nested class, so it holds no reference to an enclosing JD_XQBean. One DataBean can be
     * created, serialized or reused on its own, and its serial identity is also derived from its
     * own fields.
     */
    public static class DataBean implements Serializable {

        /**
         * auditDate is the only long field, so whole numbers fit without the precision loss a
         * large value would suffer in a double. It reads 0 when unset, and the code fixes no unit
         * for it.
         */
        private long auditDate;
        private String auditFailNote;
        /**
         * bookHourLimit is text while bookTimeLimit below is a double. Nothing in the code relates
         * the two, and neither is parsed or checked against the other.
         */
        private String bookHourLimit;
        private double bookTimeLimit;
        private String comId;
        private String confirmWay;
        private String district;
        private String facilityId;
        private String hotelAbout;
        private String hotelAddress;
        private String hotelIntro;
        private String hotelIntroPic;
        private String hotelName;
        private String hotelPic;
        /**
         * hotelStar is a String, so sorting by it orders by characters, which puts "10" before
         * "9". Parse it before any numeric comparison.
         */
        private String hotelStar;
        private String mapXy;
        private String outProductNo;
        private String payType;
        /**
         * policies and roomVos are the only collection fields. Both start as null rather than
         * empty, so an absent list stays distinguishable from an empty one and iteration needs a
         * null check first.
         */
        private List<PoliciesBean> policies;
        /**
         * productNo and sid are repeated in every PoliciesBean and RoomVosBean. Nothing links the
         * copies, so changing the value here does not update the entries in the lists.
         */
        private String productNo;
        private String productType;
        private String providerLastUpdateTime;
        private String providerLastUpdateUserid;
        private String ptLastUpdateTime;
        private String ptLastUpdateUserid;
        /**
         * roomSettlePrice is a double, so arithmetic on it follows binary floating point: 0.1 +
         * 0.2 gives 0.30000000000000004. Rounding for display is left to the caller.
         */
        private double roomSettlePrice;
        private List<RoomVosBean> roomVos;
        private String sid;
        private String status;
        private String toCity;
        private String topLevel;
        private String trafficExplain;

        public long getAuditDate() {
            return auditDate;
        }

        public void setAuditDate(long auditDate) {
            this.auditDate = auditDate;
        }

        public String getAuditFailNote() {
            return auditFailNote;
        }

        public void setAuditFailNote(String auditFailNote) {
            this.auditFailNote = auditFailNote;
        }

        public String getBookHourLimit() {
            return bookHourLimit;
        }

        public void setBookHourLimit(String bookHourLimit) {
            this.bookHourLimit = bookHourLimit;
        }

        public double getBookTimeLimit() {
            return bookTimeLimit;
        }

        public void setBookTimeLimit(double bookTimeLimit) {
            this.bookTimeLimit = bookTimeLimit;
        }

        public String getComId() {
            return comId;
        }

        public void setComId(String comId) {
            this.comId = comId;
        }

        public String getConfirmWay() {
            return confirmWay;
        }

        public void setConfirmWay(String confirmWay) {
            this.confirmWay = confirmWay;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getFacilityId() {
            return facilityId;
        }

        public void setFacilityId(String facilityId) {
            this.facilityId = facilityId;
        }

        public String getHotelAbout() {
            return hotelAbout;
        }

        public void setHotelAbout(String hotelAbout) {
            this.hotelAbout = hotelAbout;
        }

        public String getHotelAddress() {
            return hotelAddress;
        }

        public void setHotelAddress(String hotelAddress) {
            this.hotelAddress = hotelAddress;
        }

        public String getHotelIntro() {
            return hotelIntro;
        }

        public void setHotelIntro(String hotelIntro) {
            this.hotelIntro = hotelIntro;
        }

        public String getHotelIntroPic() {
            return hotelIntroPic;
        }

        public void setHotelIntroPic(String hotelIntroPic) {
            this.hotelIntroPic = hotelIntroPic;
        }

        public String getHotelName() {
            return hotelName;
        }

        public void setHotelName(String hotelName) {
            this.hotelName = hotelName;
        }

        public String getHotelPic() {
            return hotelPic;
        }

        public void setHotelPic(String hotelPic) {
            this.hotelPic = hotelPic;
        }

        public String getHotelStar() {
            return hotelStar;
        }

        public void setHotelStar(String hotelStar) {
            this.hotelStar = hotelStar;
        }

        public String getMapXy() {
            return mapXy;
        }

        public void setMapXy(String mapXy) {
            this.mapXy = mapXy;
        }

        public String getOutProductNo() {
            return outProductNo;
        }

        public void setOutProductNo(String outProductNo) {
            this.outProductNo = outProductNo;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getProductNo() {
            return productNo;
        }

        public void setProductNo(String productNo) {
            this.productNo = productNo;
        }

        public String getProductType() {
            return productType;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public String getProviderLastUpdateTime() {
            return providerLastUpdateTime;
        }

        public void setProviderLastUpdateTime(String providerLastUpdateTime) {
            this.providerLastUpdateTime = providerLastUpdateTime;
        }

        public String getProviderLastUpdateUserid() {
            return providerLastUpdateUserid;
        }

        public void setProviderLastUpdateUserid(String providerLastUpdateUserid) {
            this.providerLastUpdateUserid = providerLastUpdateUserid;
        }

        public String getPtLastUpdateTime() {
            return ptLastUpdateTime;
        }

        public void setPtLastUpdateTime(String ptLastUpdateTime) {
            this.ptLastUpdateTime = ptLastUpdateTime;
        }

        public String getPtLastUpdateUserid() {
            return ptLastUpdateUserid;
        }

        public void setPtLastUpdateUserid(String ptLastUpdateUserid) {
            this.ptLastUpdateUserid = ptLastUpdateUserid;
        }

        public double getRoomSettlePrice() {
            return roomSettlePrice;
        }

        public void setRoomSettlePrice(double roomSettlePrice) {
            this.roomSettlePrice = roomSettlePrice;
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
         * Returns the stored list itself, not a copy, so adding or removing through the result
         * changes this bean's state directly.
         */
        public List<PoliciesBean> getPolicies() {
            return policies;
        }

        /**
         * Keeps the caller's list by reference, so later changes the caller makes to that list
         * show up here. Passing null clears the field.
         */
        public void setPolicies(List<PoliciesBean> policies) {
            this.policies = policies;
        }

        /**
         * Behaves like getPolicies: it returns the live list, which is null when never set.
         */
        public List<RoomVosBean> getRoomVos() {
            return roomVos;
        }

        /**
         * Stores the given reference. For the tree to serialize, both the list implementation and
         * every element in it must be serializable; RoomVosBean itself is.
         */
        public void setRoomVos(List<RoomVosBean> roomVos) {
            this.roomVos = roomVos;
        }

        /**
         * One entry of the policies list: four strings that stay null until set. The class has no
         * equals or hashCode, so two entries with identical text still compare unequal, and a list
         * keeps both.
         */
        public static class PoliciesBean implements Serializable {

            private String policy;
            private String productNo;
            private String sid;
            private String subject;

            public String getPolicy() {
                return policy;
            }

            public void setPolicy(String policy) {
                this.policy = policy;
            }

            public String getProductNo() {
                return productNo;
            }

            public void setProductNo(String productNo) {
                this.productNo = productNo;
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
        }

        /**
         * One element of roomVos. It repeats several DataBean fields (hotelName, hotelAddress,
         * hotelStar, district, facilityId, productNo, sid), so each room can be passed around on
         * its own. It also carries every field of JD_YDBean.DataBean plus roomMname.
         */
        public static class RoomVosBean implements Serializable {

            /**
             * Counts such as addBedCount, inCount, minRoom and totalRoomCount are doubles, so a
             * count of 2 reads back as 2.0. Cast before using one as an index or loop bound, and
             * note that the cast truncates, turning 2.9 into 2.
             */
            private double addBedCount;
            private double addBedFee;
            private double addPrice;
            private String bedName;
            private String breakFast;
            /**
             * days is stored independently of inRoomDate and outRoomDate. No method derives one
             * from the others, so setting one leaves the rest unchanged.
             */
            private double days;
            private String district;
            private String facility;
            private String facilityId;
            private String floorCount;
            private String hotelAddress;
            private String hotelName;
            private String hotelStar;
            private double inCount;
            /**
             * Both room dates are plain strings with no parsing or format check, unlike DataBean's
             * auditDate, which is a long.
             */
            private String inRoomDate;
            /**
             * isAddBed and isWifi are Strings, so their accessors are getIsAddBed and setIsAddBed.
             * Bean-property tools therefore name the property isAddBed. A boolean field with an
             * isAddBed getter would instead yield the name addBed.
             */
            private String isAddBed;
            private String isWifi;
            private double minRoom;
            private String outRoomDate;
            private String productNo;
            /**
             * ratePrice, retailPrice, addPrice, addBedFee and totalPrice are stored separately. No
             * method adds them up, so totalPrice holds whatever was last set and does not follow
             * changes to the others.
             */
            private double ratePrice;
            private double retailPrice;
            private String returnExplain;
            private String roomId;
            private String roomMid;
            /**
             * roomMname exists only in this class and not in JD_YDBean.DataBean. When a room is
             * copied between the two types, this field is dropped or has to be filled separately.
             */
            private String roomMname;
            private String roomName;
            private String roomPic;
            private String sid;
            private String specExplain;
            private double totalPrice;
            private double totalRoomCount;

            public double getAddBedCount() {
                return addBedCount;
            }

            public void setAddBedCount(double addBedCount) {
                this.addBedCount = addBedCount;
            }

            public double getAddBedFee() {
                return addBedFee;
            }

            public void setAddBedFee(double addBedFee) {
                this.addBedFee = addBedFee;
            }

            public double getAddPrice() {
                return addPrice;
            }

            public void setAddPrice(double addPrice) {
                this.addPrice = addPrice;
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

            public double getDays() {
                return days;
            }

            public void setDays(double days) {
                this.days = days;
            }

            public String getDistrict() {
                return district;
            }

            public void setDistrict(String district) {
                this.district = district;
            }

            public String getFacility() {
                return facility;
            }

            public void setFacility(String facility) {
                this.facility = facility;
            }

            public String getFacilityId() {
                return facilityId;
            }

            public void setFacilityId(String facilityId) {
                this.facilityId = facilityId;
            }

            public String getFloorCount() {
                return floorCount;
            }

            public void setFloorCount(String floorCount) {
                this.floorCount = floorCount;
            }

            public String getHotelAddress() {
                return hotelAddress;
            }

            public void setHotelAddress(String hotelAddress) {
                this.hotelAddress = hotelAddress;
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

            public double getInCount() {
                return inCount;
            }

            public void setInCount(double inCount) {
                this.inCount = inCount;
            }

            public String getInRoomDate() {
                return inRoomDate;
            }

            public void setInRoomDate(String inRoomDate) {
                this.inRoomDate = inRoomDate;
            }

            public String getIsAddBed() {
                return isAddBed;
            }

            public void setIsAddBed(String isAddBed) {
                this.isAddBed = isAddBed;
            }

            public String getIsWifi() {
                return isWifi;
            }

            public void setIsWifi(String isWifi) {
                this.isWifi = isWifi;
            }

            public double getMinRoom() {
                return minRoom;
            }

            public void setMinRoom(double minRoom) {
                this.minRoom = minRoom;
            }

            public String getOutRoomDate() {
                return outRoomDate;
            }

            public void setOutRoomDate(String outRoomDate) {
                this.outRoomDate = outRoomDate;
            }

            public String getProductNo() {
                return productNo;
            }

            public void setProductNo(String productNo) {
                this.productNo = productNo;
            }

            public double getRatePrice() {
                return ratePrice;
            }

            public void setRatePrice(double ratePrice) {
                this.ratePrice = ratePrice;
            }

            public double getRetailPrice() {
                return retailPrice;
            }

            public void setRetailPrice(double retailPrice) {
                this.retailPrice = retailPrice;
            }

            public String getReturnExplain() {
                return returnExplain;
            }

            public void setReturnExplain(String returnExplain) {
                this.returnExplain = returnExplain;
            }

            public String getRoomId() {
                return roomId;
            }

            public void setRoomId(String roomId) {
                this.roomId = roomId;
            }

            public String getRoomMid() {
                return roomMid;
            }

            public void setRoomMid(String roomMid) {
                this.roomMid = roomMid;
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

            public String getRoomPic() {
                return roomPic;
            }

            public void setRoomPic(String roomPic) {
                this.roomPic = roomPic;
            }

            public String getSid() {
                return sid;
            }

            public void setSid(String sid) {
                this.sid = sid;
            }

            public String getSpecExplain() {
                return specExplain;
            }

            public void setSpecExplain(String specExplain) {
                this.specExplain = specExplain;
            }

            public double getTotalPrice() {
                return totalPrice;
            }

            public void setTotalPrice(double totalPrice) {
                this.totalPrice = totalPrice;
            }

            public double getTotalRoomCount() {
                return totalRoomCount;
            }

            public void setTotalRoomCount(double totalRoomCount) {
                this.totalRoomCount = totalRoomCount;
            }
        }
    }

}
