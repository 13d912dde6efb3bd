package cn.com.lorsatia.menpiao.bean;

/**
 * A city picked in CityActivity, for the scenic list.
 */
public class FirstEvent {
    private String city;
    private String code;
    private String areaId;

    public FirstEvent(String city, String code, String areaId) {
        this.city = city;
        this.code = code;
        this.areaId = areaId;
    }

    public String getCity() {
        return city;
    }

    public String getCode() {
        return code;
    }
}
