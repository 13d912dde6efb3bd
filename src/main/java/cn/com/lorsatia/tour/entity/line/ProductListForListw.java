/*
 * Holds one product row in a list: number, name, free seats, total seats, sid, adult and child
 * fees, number of people and team date. Unlike most of the other beans it does not implement
 * Serializable, so it cannot be put into a Serializable container by itself. All counts and fees
 * are strings that must be parsed before use.
 */
package cn.com.lorsatia.tour.entity.line;

public class ProductListForListw {

	private String productno;
	private String productname;
	/**
	 * Free seats and total seats are separate strings, for example "3" of "40"; seats already
	 * taken would be seatcount minus emptyseat, once both are parsed.
	 */
	private String  emptyseat;
	private String seatcount;
	private String  sid;
	private String  adultfee;
	private String  childfee;
	/**
	 * Held as text apart from the seat counts, and not checked against them.
	 */
	private String  peoplenumber;
	public String getProductno() {
		return productno;
	}

	public void setProductno(String productno) {
		this.productno = productno;
	}

	public String getProductname() {
		return productname;
	}

	public void setProductname(String productname) {
		this.productname = productname;
	}

	public String getEmptyseat() {
		return emptyseat;
	}

	public void setEmptyseat(String emptyseat) {
		this.emptyseat = emptyseat;
	}

	public String getSeatcount() {
		return seatcount;
	}

	public void setSeatcount(String seatcount) {
		this.seatcount = seatcount;
	}

	public String getSid() {
		return sid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	public String getAdultfee() {
		return adultfee;
	}

	public void setAdultfee(String adultfee) {
		this.adultfee = adultfee;
	}

	public String getChildfee() {
		return childfee;
	}

	public void setChildfee(String childfee) {
		this.childfee = childfee;
	}

	public String getPeoplenumber() {
		return peoplenumber;
	}

	public void setPeoplenumber(String peoplenumber) {
		this.peoplenumber = peoplenumber;
	}

	public String getTeamdate() {
		return teamdate;
	}

	public void setTeamdate(String teamdate) {
		this.teamdate = teamdate;
	}
	/**
	 * Declared last, after its accessors.
	 */
	private String teamdate;
}
