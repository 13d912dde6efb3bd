/*
 * A serializable bean of seven independent string notes, from purchasenote to prompt, read and
 * written through plain getters and setters. It has no toString, equals or validation, and any
 * note stays null until set.
 */
package cn.com.lorsatia.tour.entity.line;

import java.io.Serializable;

public class TourNoticeBean implements Serializable {
	/**
	 * The explicit id keeps the stream version fixed across recompiles; adding or removing note
	 * fields still changes what older serialized copies contain.
	 */
	private static final long serialVersionUID = 1L;
	private String purchasenote;
	private String childarrange;
	private String shoppingarrange;
	private String speciallimit;
	private String breakduty;
	private String othernote;
	private String prompt;
	
	public String getPurchasenote() {
		return purchasenote;
	}
	public void setPurchasenote(String purchasenote) {
		this.purchasenote = purchasenote;
	}
	public String getChildarrange() {
		return childarrange;
	}
	public void setChildarrange(String childarrange) {
		this.childarrange = childarrange;
	}
	public String getShoppingarrange() {
		return shoppingarrange;
	}
	public void setShoppingarrange(String shoppingarrange) {
		this.shoppingarrange = shoppingarrange;
	}
	public String getSpeciallimit() {
		return speciallimit;
	}
	public void setSpeciallimit(String speciallimit) {
		this.speciallimit = speciallimit;
	}
	public String getBreakduty() {
		return breakduty;
	}
	public void setBreakduty(String breakduty) {
		this.breakduty = breakduty;
	}
	public String getOthernote() {
		return othernote;
	}
	public void setOthernote(String othernote) {
		this.othernote = othernote;
	}
	public String getPrompt() {
		return prompt;
	}
	public void setPrompt(String prompt) {
		this.prompt = prompt;
	}
	
	
}
