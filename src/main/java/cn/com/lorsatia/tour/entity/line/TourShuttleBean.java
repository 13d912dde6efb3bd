/*
 * Serializable holder for 17 values about a tour product's boarding and cost details, with one
 * getter and setter per field and a toString that prints every field. Eleven fields are Strings
 * and six are ints. The int fields start at 0 rather than null, so an unset amount cannot be told
 * apart from a zero one.
 */
package cn.com.lorsatia.tour.entity.line;

import java.io.Serializable;

/**
 * 旅游上车信息实体类
 * 
 * 
 */
public class TourShuttleBean implements Serializable
{
	/**
	 * Fixed version id; changing it breaks deserialization of instances serialized under 1L.
	 */
	private static final long serialVersionUID = 1L;
	private String assemblingplace;
	/**
	 * bedcharge, insurancefeeadults, insurancefeenonage, olderfee and visafee also exist in
	 * OrderSaveJson, where they are Strings, so copying a value between the two classes needs a
	 * String/int conversion.
	 */
	private int bedcharge;
	private String costexclude;
	private String costinclude;
	private String gotraffic;
	private int insurancefeeadults;
	private int insurancefeenonage;
	private String jointstaff;
	private int olderfee;
	private String productno;
	private String returntraffic;
	private String selffeeproject;
	/**
	 * OrderSaveJson has no field with this name; it holds singleprice and singleroomcount instead.
	 */
	private int singleroombalance;
	private String themission;
	private int visafee;
	private String insurancecompany;// 旅游保险公司
	private String insurancecompanydesc;// 旅游保险公司描述信息

	public String getAssemblingplace()
	{
		return assemblingplace;
	}

	public void setAssemblingplace(String assemblingplace)
	{
		this.assemblingplace = assemblingplace;
	}

	public int getBedcharge()
	{
		return bedcharge;
	}

	/**
	 * No range check: negative values are stored as given.
	 */
	public void setBedcharge(int bedcharge)
	{
		this.bedcharge = bedcharge;
	}

	public String getCostexclude()
	{
		return costexclude;
	}

	public void setCostexclude(String costexclude)
	{
		this.costexclude = costexclude;
	}

	public String getCostinclude()
	{
		return costinclude;
	}

	public void setCostinclude(String costinclude)
	{
		this.costinclude = costinclude;
	}

	public String getGotraffic()
	{
		return gotraffic;
	}

	public void setGotraffic(String gotraffic)
	{
		this.gotraffic = gotraffic;
	}

	public int getInsurancefeeadults()
	{
		return insurancefeeadults;
	}

	public void setInsurancefeeadults(int insurancefeeadults)
	{
		this.insurancefeeadults = insurancefeeadults;
	}

	public int getInsurancefeenonage()
	{
		return insurancefeenonage;
	}

	public void setInsurancefeenonage(int insurancefeenonage)
	{
		this.insurancefeenonage = insurancefeenonage;
	}

	public String getJointstaff()
	{
		return jointstaff;
	}

	public void setJointstaff(String jointstaff)
	{
		this.jointstaff = jointstaff;
	}

	public int getOlderfee()
	{
		return olderfee;
	}

	public void setOlderfee(int olderfee)
	{
		this.olderfee = olderfee;
	}

	public String getProductno()
	{
		return productno;
	}

	public void setProductno(String productno)
	{
		this.productno = productno;
	}

	public String getReturntraffic()
	{
		return returntraffic;
	}

	public void setReturntraffic(String returntraffic)
	{
		this.returntraffic = returntraffic;
	}

	public String getSelffeeproject()
	{
		return selffeeproject;
	}

	public void setSelffeeproject(String selffeeproject)
	{
		this.selffeeproject = selffeeproject;
	}

	public int getSingleroombalance()
	{
		return singleroombalance;
	}

	public void setSingleroombalance(int singleroombalance)
	{
		this.singleroombalance = singleroombalance;
	}

	public String getThemission()
	{
		return themission;
	}

	public void setThemission(String themission)
	{
		this.themission = themission;
	}

	public int getVisafee()
	{
		return visafee;
	}

	public void setVisafee(int visafee)
	{
		this.visafee = visafee;
	}

	public String getInsurancecompany()
	{
		return insurancecompany;
	}

	public void setInsurancecompany(String insurancecompany)
	{
		this.insurancecompany = insurancecompany;
	}

	public String getInsurancecompanydesc()
	{
		return insurancecompanydesc;
	}

	public void setInsurancecompanydesc(String insurancecompanydesc)
	{
		this.insurancecompanydesc = insurancecompanydesc;
	}

	@Override
	public String toString()
	{
		// Fields appear in declaration order. Null Strings print as "null" and ints as decimal
		// numbers, so a never-set fee shows as bedcharge=0.
		return "TourShuttleBean [assemblingplace=" + assemblingplace + ", bedcharge=" + bedcharge + ", costexclude=" + costexclude + ", costinclude="
				+ costinclude + ", gotraffic=" + gotraffic + ", insurancefeeadults=" + insurancefeeadults + ", insurancefeenonage=" + insurancefeenonage
				+ ", jointstaff=" + jointstaff + ", olderfee=" + olderfee + ", productno=" + productno + ", returntraffic=" + returntraffic
				+ ", selffeeproject=" + selffeeproject + ", singleroombalance=" + singleroombalance + ", themission=" + themission + ", visafee="
				+ visafee + ", insurancecompany=" + insurancecompany + ", insurancecompanydesc=" + insurancecompanydesc + "]";
	}

}
