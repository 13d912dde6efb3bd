/*
 * Holds three String values, a success flag, salesid and comID, each with a plain getter and
 * setter; nothing is checked or converted, so the success flag stays as text.
 */
package cn.com.lorsatia.menpiao.bean;

public class DengluBean {

    private String isSuccess;
    private String salesid;
    private String comID;

    public String getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getSalesid() {
        return salesid;
    }

    public void setSalesid(String salesid) {
        this.salesid = salesid;
    }

    public String getComID() {
        return comID;
    }

    public void setComID(String comID) {
        this.comID = comID;
    }
}
