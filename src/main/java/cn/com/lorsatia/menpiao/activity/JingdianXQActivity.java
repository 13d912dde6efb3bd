/*
 * Shows one scenic spot, found by the sid extra. onCreate only binds the views; onResume posts
 * ticket/getScenicDetail each time the screen comes back. The handler fills the text fields, joins
 * the description and note lists into text blocks and sets TuanqiAdapter over the dated offers.
 */
package cn.com.lorsatia.menpiao.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.lorsatia.core.activity.BaseActivity;
import cn.com.lorsatia.menpiao.adapter.TuanqiAdapter;
import cn.com.lorsatia.menpiao.bean.JDXQBean;
import cn.com.lorsatia.menpiao.utils.okUtil;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import net.lorsatia.R;


/**
 * Scenic detail (extra sid): address, opening time, descriptions, notes and the dated offers.
 */
public class JingdianXQActivity extends BaseActivity {

    private TextView tv_name, tv_address, tv_time, tv_traffic, tv_desc, tv_note;
    private ListView lv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jingdianxq);
        findViewById(R.id.iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_traffic = (TextView) findViewById(R.id.tv_traffic);
        tv_desc = (TextView) findViewById(R.id.tv_desc);
        tv_note = (TextView) findViewById(R.id.tv_note);
        lv = (ListView) findViewById(R.id.lv);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on return so the remaining tickets are current after a booking.
        Map<Object, Object> map = new HashMap<>();
        // The sid is read from the Intent on every resume, so it always comes from the extra that
        // started the screen.
        map.put("sid", getIntent().getStringExtra("sid"));
        okUtil.post("ticket/getScenicDetail", map, handler, 1, false);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            JDXQBean bean = new Gson().fromJson(msg.obj.toString(), JDXQBean.class);
            if (bean.getCode() != 200d) {
                Toast.makeText(JingdianXQActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
            JDXQBean.DataBean data = bean.getData();
            tv_name.setText(data.getScenicName());
            tv_address.setText("地址：" + data.getScenicAddress());
            tv_time.setText("开放时间：" + data.getOpenTime());
            tv_traffic.setText("交通：" + data.getTrafficExplain());
            StringBuilder desc = new StringBuilder();
            // Each entry adds its subject line, then its text line. Entries A/a and B/b give
            // "A\na\nB\nb" once trim drops the final newline.
            for (JDXQBean.DataBean.DescVosBean d : data.getDescVos()) {
                desc.append(d.getScenicDescSubject()).append("\n").append(d.getScenicDesc()).append("\n");
            }
            // trim also removes leading or trailing spaces from the first and last entries.
            tv_desc.setText(desc.toString().trim());
            StringBuilder note = new StringBuilder();
            for (JDXQBean.DataBean.NoteVosBean n : data.getNoteVos()) {
                note.append(n.getScenicNoteSubject()).append("\n").append(n.getScenicNote()).append("\n");
            }
            tv_note.setText(note.toString().trim());
            // A new adapter on every reload replaces the offer rows instead of adding to them.
            lv.setAdapter(new TuanqiAdapter(JingdianXQActivity.this, data.getTeamVos()));
        }
    };
}
