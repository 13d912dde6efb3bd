/*
 * Holds four result fields (a success flag kept as a String, a trade number, a trade time and
 * error text) behind plain getters and setters.
 */
package cn.com.lorsatia.menpiao.bean;

public class PaysuccessBean {

    /**
     * isSuccess is a String, so test it with equals rather than ==. The long tradeTime reads 0
     * when unset.
     */
    private String isSuccess;
    private String tradeNo;
    private long tradeTime;
    private String errInfo;

    public String getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }

    public long getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(long tradeTime) {
        this.tradeTime = tradeTime;
    }

    public String getErrInfo() {
        return errInfo;
    }

    public void setErrInfo(String errInfo) {
        this.errInfo = errInfo;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }
}
