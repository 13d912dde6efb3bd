package com.evvorio.utils;

import android.util.Log;

public class BytesImpl {
	// logs len bytes of buf from off as hex
	public static void DebugHex(String tag, byte[] buf, int off, int len) {
		StringBuilder sb = new StringBuilder();
		for (int i = off; i < off + len; i++) {
			sb.append(String.format("%02X ", buf[i] & 0xff));
		}
		Log.d(tag, sb.toString());
	}
}
