/*
 * Wraps a single message string given at construction, with no way to replace it later.
 */
package cn.com.lorsatia.menpiao.bean;

public class TwoEvent {
    private String msg;
    public TwoEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
