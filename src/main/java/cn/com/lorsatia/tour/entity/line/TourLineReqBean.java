/*
 * Collects the filters for a paged tour-line search as nineteen strings: destination, dates, hotel
 * level, trip length, flight and price bounds, region, user and sort options. toString renders
 * every field as an ampersand-led name=value fragment in declaration order. getValueStr builds its
 * key from the user id and page number alone, so two requests that differ only in other filters
 * produce the same key.
 */
package cn.com.lorsatia.tour.entity.line;

import cn.com.lorsatia.core.entity.BaseEntity;

import java.io.Serializable;

public class TourLineReqBean extends BaseEntity implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * All filter values are strings, numeric ones like this page number included. Nothing here
	 * parses or validates them, so the caller controls their format.
	 */
	private String pageNo;    //当前页数
	private String tocity;  //到达城市代码
	private String linetype;    //线路类型  国内 东南亚 。。
	private String startdate;   //出行日期
	/**
	 * Kept beside startdate with no check that the two are in order.
	 */
	private String enddate;
	private String hotellevel;   //酒店级别
	private String tripdays;   //行程天数
	private String isshopping;  //是否含购物
	private String fromcity;  //从哪里来
	private String flighttype;   //飞机类型
	private String flighttime;   //飞机时间长度
	private String isselfpay;  //是否自费
	private String sadultfee;   // 出行价格区间
	/**
	 * Held beside sadultfee in the same way; neither value is compared with the other.
	 */
	private String eadultfee;
	private String country; 
	private String area;
	
	private String userid;
	private String orderflag;  //排序方式
	private String orderby;
	
	/** 本地保存用的key，值为userid+pageNo **/
	@Override
	public String getValueStr() {
		// The key is rebuilt on each call, so for userid "u1" and pageNo "3" it yields "u13". A
		// null part is written as the text "null".
		return userid+pageNo;
	}
	public String getPageNo() {
		return pageNo;
	}
	/**
	 * Because getValueStr reads pageNo on every call, changing the page changes the key at once.
	 */
	public void setPageNo(String pageNo) {
		this.pageNo = pageNo;
	}
	public String getTocity() {
		return tocity;
	}
	public void setTocity(String tocity) {
		this.tocity = tocity;
	}
	public String getLinetype() {
		return linetype;
	}
	public void setLinetype(String linetype) {
		this.linetype = linetype;
	}
	public String getStartdate() {
		return startdate;
	}
	public void setStartdate(String startdate) {
		this.startdate = startdate;
	}
	public String getEnddate() {
		return enddate;
	}
	public void setEnddate(String enddate) {
		this.enddate = enddate;
	}
	public String getHotellevel() {
		return hotellevel;
	}
	public void setHotellevel(String hotellevel) {
		this.hotellevel = hotellevel;
	}
	public String getTripdays() {
		return tripdays;
	}
	public void setTripdays(String tripdays) {
		this.tripdays = tripdays;
	}
	public String getIsshopping() {
		return isshopping;
	}
	public void setIsshopping(String isshopping) {
		this.isshopping = isshopping;
	}
	public String getFromcity() {
		return fromcity;
	}
	public void setFromcity(String fromcity) {
		this.fromcity = fromcity;
	}
	public String getFlighttype() {
		return flighttype;
	}
	public void setFlighttype(String flighttype) {
		this.flighttype = flighttype;
	}
	public String getFlighttime() {
		return flighttime;
	}
	public void setFlighttime(String flighttime) {
		this.flighttime = flighttime;
	}
	public String getIsselfpay() {
		return isselfpay;
	}
	public void setIsselfpay(String isselfpay) {
		this.isselfpay = isselfpay;
	}
	public String getSadultfee() {
		return sadultfee;
	}
	public void setSadultfee(String sadultfee) {
		this.sadultfee = sadultfee;
	}
	public String getEadultfee() {
		return eadultfee;
	}
	public void setEadultfee(String eadultfee) {
		this.eadultfee = eadultfee;
	}
	public String getCountry() {
		return country;
	}
	public void setCountry(String country) {
		this.country = country;
	}
	public String getArea() {
		return area;
	}
	public void setArea(String area) {
		this.area = area;
	}
	public String getUserid() {
		return userid;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	public String getOrderflag() {
		return orderflag;
	}
	public void setOrderflag(String orderflag) {
		this.orderflag = orderflag;
	}
	public String getOrderby() {
		return orderby;
	}
	public void setOrderby(String orderby) {
		this.orderby = orderby;
	}
	@Override
	public String toString() {
		// The string always begins with '&', even before the first pair. An unset field shows as
		// the text "null", as in "&pageNo=1&tocity=null". Each key is a literal typed apart from
		// its field, so renaming a field does not rename its key.
		return "&pageNo="+pageNo+
				"&tocity="+tocity
				+"&linetype="+linetype
				+"&startdate="+startdate
				+"&enddate="+enddate 
				+"&hotellevel="+hotellevel
				+"&tripdays="+tripdays
				+"&isshopping="+isshopping 
				+"&fromcity="+fromcity
				+"&flighttype="+flighttype
				+"&flighttime="+flighttime
				+"&isselfpay="+isselfpay
				+"&sadultfee="+sadultfee
				+"&eadultfee="+eadultfee
				+"&country="+country
				+"&area="+area
				+"&userid="+userid
				+"&orderflag="+orderflag
				+"&orderby="+orderby;
		
	}
	
}
