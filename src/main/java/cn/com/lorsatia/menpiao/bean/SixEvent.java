/*
 * Carries one message string, fixed at construction, with no setter to change it.
 */
package cn.com.lorsatia.menpiao.bean;

public class SixEvent {
    private String msg;
    public SixEvent(String msg) {
        this.msg = msg;
    }
    public String getMsg() {
        return msg;
    }
}
