/*
 * Runnable with the same flow as the other tour threads, but routed through
 * HttpUtil.getRequestForTour1. The reply string goes to the Handler as msg.obj under what 291,
 * with no logging.
 */
package cn.com.lorsatia.core.thread;

import android.os.Handler;
import android.os.Message;

import cn.com.lorsatia.core.tools.HttpUtil;

/**
 * 发送网络请求
 */
public class NetWorkThreadForTour1 implements Runnable {

    private String uri;
    private Handler handler;
    private String valueStr;
    private String jsonString;

    /**
     * The constructor takes jsonString before valueStr, the same order in which getRequestForTour1
     * receives them.
     */
    public NetWorkThreadForTour1(String uri, Handler handler, String jsonString, String valueStr) {
        this.uri = uri;
        this.handler = handler;
        this.jsonString = jsonString;
        this.valueStr = valueStr;
    }

    @Override
    public void run() {
        HttpUtil httpUtil = HttpUtil.getInstance();
        String rs = httpUtil.getRequestForTour1(uri, jsonString, valueStr);
        Message msg = new Message();
        msg.what = 291;
        msg.obj = rs;
        handler.sendMessage(msg);
    }
}
