/*
 * Declares the device-level contract of a Bluetooth card terminal. It covers attaching a response
 * listener, running a service over a BluetoothSocket, opening and closing links, terminal id
 * access, key and parameter loading, and last-error state. Most commands return only a boolean,
 * alongside separate getters for a version string, a terminal id string and the error.
 */
package com.evvorio.takepaysdk;

import android.bluetooth.BluetoothSocket;

import java.io.IOException;

// Link, keys and terminal identity
public interface IBTDevManage {
	public void setResponseListener(BTPayResponseListener mlistener);
	/**
	 * The only method here declared to throw IOException.
	 */
	public void startPayService(BluetoothSocket btSock) throws IOException;
	public void stopPayService();
	public int ConectSpp(String address);
	public boolean CloseSpp();
	public boolean LinkPay(String numpwd, int timeouts, int flag);
	public boolean UnLinkPay();
	public boolean isLinked();
	public boolean GetVersion();
	public String getVersionString();
	public boolean GetTermId();
	public String getTermIdString();
	public boolean WriteTermId(String termId);
	public boolean InputWTermId(int timeouts);
	/**
	 * Keys and their check values travel as raw byte arrays; WorkKeyUpdate adds a key type that
	 * MKeyUpdate lacks.
	 */
	public boolean MKeyUpdate(int keyInd, byte[] key, byte[] checkval);
	public boolean WorkKeyUpdate(int keyInd, int keyType, byte[] key, byte[] checkval);
	public boolean PBOCDownloadPar(int type, byte[] tlvdata);
	public int getLastError();
	public String getLastErrorMsg();
	public void setLastError(int errocode);
}
