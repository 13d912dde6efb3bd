/*
 * Holds a balance-query result: a success flag, the available balance as a double, and a return
 * message, each read and written through a plain getter and setter pair.
 */
package cn.com.lorsatia.menpiao.wode.bean;

public class MoneyBean1 {
    /**
     * Kept as a String rather than a boolean, so callers compare its text.
     */
    private String isSuccess;
    private double availableBalance;
    private String returnInfo;

    public String getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }

    public double getAvailableBalance() {
        return availableBalance;
    }

    public void setAvailableBalance(double availableBalance) {
        this.availableBalance = availableBalance;
    }

    public String getReturnInfo() {
        return returnInfo;
    }

    public void setReturnInfo(String returnInfo) {
        this.returnInfo = returnInfo;
    }
}
