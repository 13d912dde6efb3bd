/*
 * Lists bulletins from ticket/getBulletinList. Tapping one saves "1" under its bulletin id in
 * shared storage, redraws the rows and opens a dialog with the title and content. The list is
 * shared with HornAdapter and filled once by the handler after the single request sent from
 * onCreate.
 */
package cn.com.lorsatia.menpiao.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import cn.com.lorsatia.core.activity.BaseActivity;
import cn.com.lorsatia.menpiao.adapter.HornAdapter;
import cn.com.lorsatia.menpiao.bean.GonggaoBean;
import cn.com.lorsatia.menpiao.utils.SharedUtils;
import cn.com.lorsatia.menpiao.utils.okUtil;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lorsatia.R;


/**
 * Bulletins. Opening one shows it and marks it read.
 */
public class HornActivity extends BaseActivity {

    /**
     * The same instance is handed to HornAdapter, so every change here is followed by
     * notifyDataSetChanged.
     */
    private List<GonggaoBean.DataBean> list = new ArrayList<>();
    private HornAdapter adapter;
    private SharedUtils share = new SharedUtils();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_horn);
        findViewById(R.id.iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ListView lv = (ListView) findViewById(R.id.lv);
        adapter = new HornAdapter(this, list);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GonggaoBean.DataBean bean = list.get(position);
                // The bulletin id is the storage key; tapping again writes the same value.
                share.saveShared(bean.getBulletinId(), "1", HornActivity.this);
                // Redraws the rows after the flag is saved, so the adapter can show the new state.
                adapter.notifyDataSetChanged();
                new AlertDialog.Builder(HornActivity.this).setTitle(bean.getBulletinTitle())
                        .setMessage(bean.getBulletinContent()).setPositiveButton("确定", null).show();
            }
        });

        Map<Object, Object> map = new HashMap<>();
        // The request carries no parameters.
        okUtil.post("ticket/getBulletinList", map, handler, 1, false);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            GonggaoBean bean = new Gson().fromJson(msg.obj.toString(), GonggaoBean.class);
            if (bean.getCode() != 200d) {
                Toast.makeText(HornActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
            // Appended rather than replaced; this works because the request is sent only once per
            // creation.
            list.addAll(bean.getData());
            adapter.notifyDataSetChanged();
        }
    };
}
