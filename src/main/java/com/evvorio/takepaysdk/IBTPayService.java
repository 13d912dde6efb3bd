/*
 * Declares the transaction-level contract of a card terminal: magnetic-stripe and IC card input,
 * PIN entry, messages on its display, DES and MAC over caller buffers, PBOC steps, and getters for
 * card number, track and PIN data. Most actions return a boolean, with details read afterwards
 * through the getters and the last-error methods.
 */
package com.evvorio.takepaysdk;

// Transaction calls: card, PIN, display, DES and MAC
public interface IBTPayService {
	public int ICPownOn(int timeouts);
	public boolean InputMag(int cflag, int timeouts);
	public boolean InputMagCtrl(int enctype, int cflag, int timeouts);
	/**
	 * Implementations must override InputMagCannel and CannelOp under exactly these spellings.
	 */
	public boolean InputMagCannel();
	public boolean InputMagOrIC(int ictranstype, int enctype, int timeouts);
	public boolean InputPasswd(int keyInd, int min, int max, int timeouts);
	public boolean InputPayPasswd(int keyInd, int min, int max, String pan, String amount, int timeouts);
	public boolean MShowInit();
	public boolean MShow(String msg, int timeouts);
	public boolean MShowCtrl(String msg, int timeouts);
	public boolean MShowUpdate(String cent_msg, String scrro_msg, String datatime_msg);
	/**
	 * Des and MAC take both the input and a result array from the caller, and report only success
	 * as a boolean.
	 */
	public boolean Des(int keyInd, int enctype, byte[] data, byte[] result);
	public boolean MAC(int keyInd, int mactype, byte[] data, byte[] result);
	public boolean CannelOp();
	public boolean PBOCBegin(int ictranstype, String amount, int enctype, int timeouts);
	public boolean PBOCGetTags(byte[] taglist);
	public boolean PBOCProcess(byte[] tlvdata);
	public String getCardNoString();
	/**
	 * These two getters return raw encrypted bytes, while the card, PIN and track getters return
	 * text.
	 */
	public byte[] getEncTrkDat();
	public byte[] getEncPinDat();
	public String getPinString();
	public String getTrk2String();
	public String getTrk3String();
	public int GetICMagMode();
	public int getKeyVal();
	/**
	 * These three repeat IBTDevManage's signatures, so a class implementing both interfaces
	 * provides a single set of them.
	 */
	public int getLastError();
	public String getLastErrorMsg();
	public void setLastError(int errocode);
}
