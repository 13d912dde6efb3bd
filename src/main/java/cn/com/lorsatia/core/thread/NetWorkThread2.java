/*
 * Runnable that passes url, key, map, userid and passwprd to okUtil.getDenglu with an OkHttp
 * Callback. Whichever callback fires sends the Handler a Message with what 291, carrying either
 * the body text or an error string.
 */
package cn.com.lorsatia.core.thread;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.com.lorsatia.core.tools.HttpUtil;
import cn.com.lorsatia.menpiao.utils.okUtil;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 发送网络请求
 */
public class NetWorkThread2 implements Runnable {

    private String url;
    private String key;
    private Handler handler;
    private Map<Object,Object> map;
    private String userid;
    private String passwprd;

    public NetWorkThread2(String url, String key, Map<Object, Object> map, String userid, String passwprd, Handler handler) {
        this.url = url;
        this.key = key;
        this.map = map;
        this.userid = userid;
        this.passwprd = passwprd;
        this.handler = handler;
    }

    @Override
    public void run() {
        // The returned instance is not kept; getDenglu is then called on the class itself.
        okUtil.getInstance();
        okUtil.getDenglu(url,key,map,userid,passwprd,new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Failure still delivers a string, built by HttpUtil.getHttpErrorInfo, so the
                // Handler parses one kind of payload either way.
                Log.e("6666", "onFailure: " + call );
                Message msg = new Message();
                msg.what = 291;
                msg.obj = HttpUtil.getHttpErrorInfo("false", "无法连接服务器，请稍后重试", false);
                handler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The whole body is read into one string, which OkHttp allows only once per
                // response, and it is forwarded whatever the HTTP status.
                String string = response.body().string();
                Message msg = new Message();
                msg.what = 291;
                msg.obj = string;
                handler.sendMessage(msg);
            }
        });

    }
}
