/*
 * Runnable that posts the name-value params to uri through the shared HttpUtil and blocks the
 * thread running it until the reply returns. It then sends the returned string to the Handler as
 * msg.obj with what set to 291, the value every thread class here uses.
 */
package cn.com.lorsatia.core.thread;

import android.os.Handler;
import android.os.Message;

import cn.com.lorsatia.core.tools.HttpUtil;

import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 发送网络请求
 */
public class NetWorkPostThread implements Runnable {

    private String uri;
    private Handler handler;
    private List<NameValuePair> params;

    public NetWorkPostThread(String uri, Handler handler, List<NameValuePair> params) {
        this.uri = uri;
        this.handler = handler;
        this.params = params;
    }

    @Override
    public void run() {
        HttpUtil httpUtil = HttpUtil.getInstance();
        String rs = httpUtil.postJson(uri, params);
        Message msg = new Message();
        msg.what = 291;
        msg.obj = rs;
        handler.sendMessage(msg);
    }
}
