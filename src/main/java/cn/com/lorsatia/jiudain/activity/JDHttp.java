package cn.com.lorsatia.jiudain.activity;

import android.os.Handler;

import cn.com.lorsatia.menpiao.utils.okUtil;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Posts to the hotel API the way JDCityActivity does. The handler gets what=1 with the reply body,
 * or what=0 when the request fails.
 */
class JDHttp {
    static void post(String endpoint, Map<Object, Object> map, final Handler handler) {
        okUtil.getmenpiaoData(okUtil.BASE_API + "hotel/" + endpoint, "PArSxgIUCvHDloQrqtuzWInAEsSAI2lZsXLj8BCaHQE=", map, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                handler.obtainMessage(1, response.body().string()).sendToTarget();
            }
        });
    }
}
