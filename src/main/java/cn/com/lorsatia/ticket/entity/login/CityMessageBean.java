/*
 * Holds one city record as three strings. They are filled either through the three-argument
 * constructor or through setters after the empty constructor. The class is Serializable, so
 * instances can be written with Java serialization.
 */
package cn.com.lorsatia.ticket.entity.login;

import java.io.Serializable;

public class CityMessageBean implements Serializable{

	private static final long serialVersionUID = 1L;
	private String cityName;
	private String cityPinYin; 
	private String cityJianPin; 
	
	/**
	 * Leaves all three fields null until the setters fill them.
	 */
	public CityMessageBean(){}
		
	/**
	 * Stores the arguments exactly as given, with no trimming, null check or change of case.
	 */
	public CityMessageBean(String cityName,String cityPinYin,String cityJianPin)
	{
		this.cityName=cityName;
		this.cityPinYin=cityPinYin;
		this.cityJianPin=cityJianPin;
	}		

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getCityPinYin() {
		return cityPinYin;
	}

	public void setCityPinYin(String cityPinYin) {
		this.cityPinYin = cityPinYin;
	}

	public String getCityJianPin() {
		return cityJianPin;
	}

	public void setCityJianPin(String cityJianPin) {
		this.cityJianPin = cityJianPin;
	}

	@Override
	public String toString() {
		return "CityMessageBean [cityName=" + cityName + ", cityPinYin="
				+ cityPinYin + ", cityJianPin=" + cityJianPin + "]";
	}
	
}
