/*
 * Callback receiving a response or event id, error code and event.
 */
package com.evvorio.takepaysdk;

// 应答或事件的结果回调
public interface BTPayResponseListener {
	public void onResult(int respId, int errCode, BTPayEvent evt);

}
