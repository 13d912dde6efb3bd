/*
 * Holds a response whose data is a list of flat room records: a numeric code, a message and a List
 * of DataBean, each carrying room, hotel, date and price fields through plain getters and setters.
 * Nothing is computed or validated, so values read back exactly as set, and unset fields stay 0.0
 * or null. Unlike JD_XQBean, neither class here implements Serializable, so neither can go through
 * Java object serialization.
 */
package cn.com.lorsatia.jiudain.bean;

import java.util.List;

public class JD_YDBean {

    /**
     * A double, like the code in JD_XQBean, so 200 set here reads back as 200.0.
     */
    private double code;
    /**
     * A list, where JD_XQBean keeps a single object under the same name. It is null until setData
     * is called, so a missing list and an empty one stay distinct.
     */
    private List<DataBean> data;
    private String message;

    public double getCode() {
        return code;
    }

    public void setCode(double code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the live list, not a copy, so changes made through it alter this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's reference exactly as given, including null.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Has the same fields as JD_XQBean.DataBean.RoomVosBean except roomMname, and is not
     * serializable. The two types are unrelated, so an instance cannot be placed in a JD_XQBean
     * tree, and moving data between them means copying field by field.
     */
    public static class DataBean {

        /**
         * Counts are doubles: setting 3 gives 3.0, and casting 3.7 to int gives 3.
         */
        private double addBedCount;
        private double addBedFee;
        private double addPrice;
        private String bedName;
        private String breakFast;
        /**
         * days, inRoomDate and outRoomDate are set independently. No method derives a stay length
         * from the date strings.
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
        private String inRoomDate;
        /**
         * String flags give accessors named getIsAddBed and getIsWifi, so property-based tools see
         * the names isAddBed and isWifi.
         */
        private String isAddBed;
        private String isWifi;
        private double minRoom;
        private String outRoomDate;
        /**
         * productNo and sid sit on each room, so rooms in one list can carry different values.
         * Nothing here checks that they match.
         */
        private String productNo;
        private double ratePrice;
        private double retailPrice;
        private String returnExplain;
        private String roomId;
        private String roomMid;
        private String roomName;
        private String roomPic;
        private String sid;
        private String specExplain;
        /**
         * totalPrice is stored as given and is not computed from ratePrice, addPrice or addBedFee,
         * so callers must set it themselves.
         */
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
