/*
 * Full detail of one order. It repeats the identifiers of the summary row and adds a fare
 * breakdown, kept once for children (chd) and once for adults (adt). It also holds the list of
 * passengers and the list of flight segments. OrderGuoJiDesResBean returns a list of these in
 * answer to a request built from OrderGuoJiDesReqBean. All amounts are BigDecimal and start null,
 * so a missing price reads as null rather than zero.
 */
package cn.com.lorsatia.ticket.entity.order;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class GJ_App_OrderInfo implements Serializable{
	private static final long serialVersionUID = 1L;
	
	private String orderno;            //我方订单号
	private String sourceorderno;      //供应商订单号
	private String status;             //订单状态
	private String bigpnr;             //大编码
	private String pnrcode;            //PNR编号
	private String flightcomment;      //程序描述
	/**
	 * Held exactly as set. Nothing here derives it from the child or adult fields, so changing a
	 * component leaves buyprice unchanged.
	 */
	private BigDecimal buyprice ;          //应付总价
	/**
	 * The child block matches the adult block one for one: fare, taxes, agent fee, insurance and
	 * insurance fee.
	 */
	private BigDecimal chdfare  ;          //儿童票面价
	private BigDecimal chdtaxes  ;         //儿童机建&燃油
	private BigDecimal chdagentrate  ;     //儿童代理费
	private BigDecimal chdhfrate  ;        //儿童航意险
	private BigDecimal chdkpfee  ;         //儿童航意险手续费
	/**
	 * The adult block declares taxes last, while the child block declares taxes second. toString
	 * follows the declaration order, so the two blocks print in different orders.
	 */
	private BigDecimal adtfare ;           //成人票面价
	private BigDecimal adtagentrate  ;     //成人代理费
	private BigDecimal adthfrate  ;        //成人航意险
	private BigDecimal adtkpfee  ;         //成人航意险手续费
	private BigDecimal adttaxes  ;         //成人机建&燃油	
	
	/**
	 * Declared before passType, yet toString prints passType first and ptbkPrice after it.
	 */
	private BigDecimal ptbkPrice;      //普通预定
	private String      passType;		//票面类型
	

	/**
	 * Both lists are stored by reference and may be null. toString prints every element, so one
	 * logged order includes each passenger's certificate fields and each segment.
	 */
	private List<GJ_App_PassInfo>      passList;    //乘机人信息
	private List<GJ_Desc>   orderDesc;     //航程信息
	
	
	public String getOrderno() {
		return orderno;
	}
	public void setOrderno(String orderno) {
		this.orderno = orderno;
	}
	public String getSourceorderno() {
		return sourceorderno;
	}
	public void setSourceorderno(String sourceorderno) {
		this.sourceorderno = sourceorderno;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getBigpnr() {
		return bigpnr;
	}
	public void setBigpnr(String bigpnr) {
		this.bigpnr = bigpnr;
	}
	public String getPnrcode() {
		return pnrcode;
	}
	public void setPnrcode(String pnrcode) {
		this.pnrcode = pnrcode;
	}
	public String getFlightcomment() {
		return flightcomment;
	}
	public void setFlightcomment(String flightcomment) {
		this.flightcomment = flightcomment;
	}
	public BigDecimal getBuyprice() {
		return buyprice;
	}
	public void setBuyprice(BigDecimal buyprice) {
		this.buyprice = buyprice;
	}
	public BigDecimal getChdfare() {
		return chdfare;
	}
	public void setChdfare(BigDecimal chdfare) {
		this.chdfare = chdfare;
	}
	public BigDecimal getChdtaxes() {
		return chdtaxes;
	}
	public void setChdtaxes(BigDecimal chdtaxes) {
		this.chdtaxes = chdtaxes;
	}
	public BigDecimal getChdagentrate() {
		return chdagentrate;
	}
	public void setChdagentrate(BigDecimal chdagentrate) {
		this.chdagentrate = chdagentrate;
	}
	public BigDecimal getChdhfrate() {
		return chdhfrate;
	}
	public void setChdhfrate(BigDecimal chdhfrate) {
		this.chdhfrate = chdhfrate;
	}
	public BigDecimal getChdkpfee() {
		return chdkpfee;
	}
	public void setChdkpfee(BigDecimal chdkpfee) {
		this.chdkpfee = chdkpfee;
	}
	public BigDecimal getAdtfare() {
		return adtfare;
	}
	public void setAdtfare(BigDecimal adtfare) {
		this.adtfare = adtfare;
	}
	public BigDecimal getAdtagentrate() {
		return adtagentrate;
	}
	public void setAdtagentrate(BigDecimal adtagentrate) {
		this.adtagentrate = adtagentrate;
	}
	public BigDecimal getAdthfrate() {
		return adthfrate;
	}
	public void setAdthfrate(BigDecimal adthfrate) {
		this.adthfrate = adthfrate;
	}
	public BigDecimal getAdtkpfee() {
		return adtkpfee;
	}
	public void setAdtkpfee(BigDecimal adtkpfee) {
		this.adtkpfee = adtkpfee;
	}
	public BigDecimal getAdttaxes() {
		return adttaxes;
	}
	public void setAdttaxes(BigDecimal adttaxes) {
		this.adttaxes = adttaxes;
	}
	
	/**
	 * Returns the stored list itself, so a caller that adds or removes passengers changes this
	 * order.
	 */
	public List<GJ_App_PassInfo> getPassList() {
		return passList;
	}
	public void setPassList(List<GJ_App_PassInfo> passList) {
		this.passList = passList;
	}
	public String getPassType() {
		return passType;
	}
	public void setPassType(String passType) {
		this.passType = passType;
	}
	public BigDecimal getPtbkPrice() {
		return ptbkPrice;
	}
	public void setPtbkPrice(BigDecimal ptbkPrice) {
		this.ptbkPrice = ptbkPrice;
	}
	
	/**
	 * Returns the stored segment list itself. The name matches OrderBean.orderDesc, but there it
	 * holds a single OrderDesce.
	 */
	public List<GJ_Desc> getOrderDesc() {
		return orderDesc;
	}
	public void setOrderDesc(List<GJ_Desc> orderDesc) {
		this.orderDesc = orderDesc;
	}
	@Override
	public String toString() {
		// Builds one string from all amounts and both lists. A null amount or list prints as
		// "null", and an empty list prints as "[]".
		return "GJ_App_OrderInfo [orderno=" + orderno + ", sourceorderno="
				+ sourceorderno + ", status=" + status + ", bigpnr=" + bigpnr
				+ ", pnrcode=" + pnrcode + ", flightcomment=" + flightcomment
				+ ", buyprice=" + buyprice + ", chdfare=" + chdfare
				+ ", chdtaxes=" + chdtaxes + ", chdagentrate=" + chdagentrate
				+ ", chdhfrate=" + chdhfrate + ", chdkpfee=" + chdkpfee
				+ ", adtfare=" + adtfare + ", adtagentrate=" + adtagentrate
				+ ", adthfrate=" + adthfrate + ", adtkpfee=" + adtkpfee
				+ ", adttaxes=" + adttaxes + ", passList=" + passList
				+ ", passType=" + passType + ", ptbkPrice=" + ptbkPrice
				+ ", orderDesc=" + orderDesc + "]";
	}
	
}
