package cn.com.lorsatia.jiudain.bean;

/**
 * A city picked for the hotel search: its name and area code.
 */
public class EightEvent {
    private String city;
    private String code;

    public EightEvent(String city, String code, String areaId) {
        this.city = city;
        this.code = code;
    }

    public String getCity() {
        return city;
    }

    public String getCode() {
        return code;
    }
}
