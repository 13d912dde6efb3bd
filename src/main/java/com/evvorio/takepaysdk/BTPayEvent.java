/*
 * Holds an event's id bytes and payload; both static helpers report every event as unknown.
 */
package com.evvorio.takepaysdk;

public class BTPayEvent {
	public static final int EVENT_CODE_UNKNOW = 0x000000FF;
	public byte evtId;
	public byte extId;
	public byte[] evtData = null;
	
	public static int getEvtCode(BTPayEvent evt){
		return EVENT_CODE_UNKNOW;
	}
	
	public static String EvtCodeString(int cmd){
		switch(cmd){
			default:return "EVENT_CODE_UNKNOW";
		}
	}
}
