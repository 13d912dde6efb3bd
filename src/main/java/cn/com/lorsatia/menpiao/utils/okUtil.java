/*
 * Builds signed OkHttp requests on one shared client and runs them asynchronously. getmenpiaoData
 * posts a map as JSON with an MD5 sign header. post adds the base API path and passes the reply
 * body to a Handler as a message. getDenglu sends the credentials and their sign as query
 * parameters on a GET.
 */
package cn.com.lorsatia.menpiao.utils;

import android.content.Context;
import android.os.Handler;

import cn.com.lorsatia.core.tools.MD5Util;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class okUtil {
    /**
     * Created lazily by getInstance and shared by every request.
     */
    private static OkHttpClient ok=null;
     public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * The base address comes from the system property "lorsatia.api.url" when it is set, otherwise
     * from the default.
     */
    public static final String BASE_API = System.getProperty("lorsatia.api.url", "http://203.0.113.10/api/");
private Context context;
    public static OkHttpClient getInstance(){
        if (ok==null)
        {
        // The outer check avoids locking once the client exists, and the inner check stops two
        // threads that both saw null from each creating a client.
        synchronized(okUtil.class) {

            if (ok==null){
        ok=new OkHttpClient();
            }
        }}
        return ok;
    }
    public static void  getmenpiaoData(String url,String key,Map<Object,Object> map,Callback callback){

        JSONObject jsonObject=new JSONObject(map);
        String jsonString = jsonObject.toString();
        // The sign covers the exact JSON text with the key appended, and that same jsonString is
        // sent as the body.
        String id1=jsonString+key;
        String sign= MD5Util.getMD5Str(id1);
        RequestBody formBody = RequestBody.create(JSON,jsonString);
        Request request =new Request.Builder()
                .url(url)
                .header("sign",sign)
                .addHeader("keyId","YOUR_KEY_ID")
                .post(formBody)
                .build();

        Call call=getInstance().newCall(request);
        // enqueue returns at once, and the callback runs on an OkHttp thread, not the caller's.
        call.enqueue(callback);
    }


    /**
     * Posts map to the API path with the API key; the handler gets what with the reply body, and
     * when failedAsZero (the hotel screens) what 0 if the request fails.
     */
    public static void post(String path, Map<Object,Object> map, final Handler handler, final int what, final boolean failedAsZero){
        getmenpiaoData(BASE_API + path, "PArSxgIUCvHDloQrqtuzWInAEsSAI2lZsXLj8BCaHQE=", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.e("okUtil", e.getLocalizedMessage());
                if (failedAsZero) {
                    // Without failedAsZero a failure is only logged and the handler receives
                    // nothing.
                    handler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the callback thread, and the message is then handled on the
                // handler's own thread.
                handler.sendMessage(handler.obtainMessage(what, response.body().string()));
            }
        });
    }

    public  static void  getDenglu(String url,String key,Map<Object,Object> map,String userid,String passwprd,Callback callback){
        JSONObject jsonObject=  new JSONObject(map);
        String jsonString = jsonObject.toString();
        // This sign is built from userid, password and key only, not from the map.
        String id1 = userid + passwprd + key;
        String sign = MD5Util.getMD5Str(id1);
        // 查询参数需要编码，避免特殊字符破坏请求地址
        HttpUrl requestUrl = HttpUrl.parse(url).newBuilder()
                .addQueryParameter("sign", sign)
                .addQueryParameter("userid", userid)
                .addQueryParameter("password", passwprd)
                .build();
        Request request = new Request.Builder().url(requestUrl).header("sign", sign)
                .get()
                .build();
        Call call=getInstance().newCall(request);
        call.enqueue(callback);

    }
}
