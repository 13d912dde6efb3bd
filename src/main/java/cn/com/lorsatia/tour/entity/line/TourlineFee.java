/*
 * Holds reference fee data for a tour line. It has four whole-number charges (older-guest bed,
 * single room, child bed, visa) and four text entries: the meeting place, what the fee covers,
 * what it excludes and optional paid items. Accessors read and write the fields directly.
 */
package cn.com.lorsatia.tour.entity.line;

import java.io.Serializable;

/***
 * 旅游费用参考
 */
public class TourlineFee implements Serializable {
	/**
	 * Fixed at 1, so serialized forms stay compatible when fields are added.
	 */
	private static final long serialVersionUID = 1L;

	/*
	 * 老人加床费
	 */
	private int olderfee;


    /*
     * 单房差
     */
    private int singleroomfee;


    /*
     * 儿童加床费
     */
    private int bedfee;

    /*
     * 签证费用
     */
    private int visafee;


    /*
     * 集合地点
     */

    private String meetaddress;


    /*
     * 费用不包含
     */

    private String feeuncontain;


    /*
     * 费用包含
     */

    private String feecontain;


    /*
     * 自费项目
     */

    private String selfitem;

    /**
     * The fee fields are int, so a fee that was never set reads as 0 and cannot be told apart from
     * a real zero charge. Being int, the values also carry no fractional part.
     */
    public int getOlderfee() {
        return olderfee;
    }

    public void setOlderfee(int olderfee) {
        this.olderfee = olderfee;
    }

    public int getSingleroomfee() {
        return singleroomfee;
    }

    public void setSingleroomfee(int singleroomfee) {
        this.singleroomfee = singleroomfee;
    }

    public int getBedfee() {
        return bedfee;
    }

    public void setBedfee(int bedfee) {
        this.bedfee = bedfee;
    }

    public int getVisafee() {
        return visafee;
    }

    public void setVisafee(int visafee) {
        this.visafee = visafee;
    }

    public String getMeetaddress() {
        return meetaddress;
    }

    public void setMeetaddress(String meetaddress) {
        this.meetaddress = meetaddress;
    }

    public String getFeeuncontain() {
        return feeuncontain;
    }

    public void setFeeuncontain(String feeuncontain) {
        this.feeuncontain = feeuncontain;
    }

    public String getFeecontain() {
        return feecontain;
    }

    public void setFeecontain(String feecontain) {
        this.feecontain = feecontain;
    }

    public String getSelfitem() {
        return selfitem;
    }

    public void setSelfitem(String selfitem) {
        this.selfitem = selfitem;
    }
}
