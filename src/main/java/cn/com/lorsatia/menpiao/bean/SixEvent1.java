/*
 * Carries one message string, set in the constructor and only read afterwards.
 */
package cn.com.lorsatia.menpiao.bean;

public class SixEvent1 {
    private String msg;
    public SixEvent1(String msg) {
        this.msg = msg;
    }
    public String getMsg() {
        return msg;
    }
}
