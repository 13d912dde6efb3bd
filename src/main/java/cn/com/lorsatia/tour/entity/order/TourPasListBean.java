/*
 * Holds one traveller on an order: certificate number and type, contact number, name and traveller
 * type, all as text with direct getters and setters.
 */
package cn.com.lorsatia.tour.entity.order;

import java.io.Serializable;

/**
 * 
 * 旅游 订购-->订单详情--游客信息
 */
public class TourPasListBean implements Serializable {

	/**
	 * Fixed at 1, so added fields keep older serialized forms loadable.
	 */
	private static final long serialVersionUID = 1L;

	/*
	 * 证件号码 
	 */
	private String certcode;


	/*
	 * 证件类型 
	 */
	private String certtype;


    /*
     * 客户联系方式
     */
    private String contactno;


    /*
     * 人名 
     */

    private String passname;


    /*
     * 游客类型 
     */

    private String passtype;

    public String getCertcode() {
        return certcode;
    }

    public void setCertcode(String certcode) {
        this.certcode = certcode;
    }

    /**
     * Certificate type and traveller type are raw text codes, and no allowed values are checked
     * here.
     */
    public String getCerttype() {
        return certtype;
    }

    public void setCerttype(String certtype) {
        this.certtype = certtype;
    }

    public String getContactno() {
        return contactno;
    }

    public void setContactno(String contactno) {
        this.contactno = contactno;
    }

    public String getPassname() {
        return passname;
    }

    public void setPassname(String passname) {
        this.passname = passname;
    }

    public String getPasstype() {
        return passtype;
    }

    public void setPasstype(String passtype) {
        this.passtype = passtype;
    }
}
