/*
 * A serializable bean for one day of an itinerary: hotel name, meals, day description and day
 * number, read and written through plain getters and setters, with no toString.
 */
package cn.com.lorsatia.tour.entity.line;

import java.io.Serializable;

/**
 * 
* <p>Title: TourDetailInfoBean</p>  
* <p>Description:  产品mapinfo的第二个数组   用来（多日游行程的item内容）</p>  
 */
public class TourDetailInfoBean implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	private String hotelname;
	private String meals;
	private String daydesc;
	/**
	 * Being an int, dayno reads 0 until set, so an unset day cannot be told apart from day 0.
	 */
	private int dayno;
	
	public String getHotelname() {
		return hotelname;
	}
	public void setHotelname(String hotelname) {
		this.hotelname = hotelname;
	}
	public String getMeals() {
		return meals;
	}
	public void setMeals(String meals) {
		this.meals = meals;
	}
	public String getDaydesc() {
		return daydesc;
	}
	public void setDaydesc(String daydesc) {
		this.daydesc = daydesc;
	}
	public int getDayno() {
		return dayno;
	}
	public void setDayno(int dayno) {
		this.dayno = dayno;
	}
	
	
}
