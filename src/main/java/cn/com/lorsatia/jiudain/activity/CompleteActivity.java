/*
 * Shows a finished order's details, taken from the launching Intent's string extras, and offers
 * onward navigation. onCreate inflates the layout, then initView binds the views and wires their
 * listeners, and only after that are the extras copied into the text views. Tapping the order text
 * opens JD_OrderQXActivity for this order. The button goes to TourSystemMainActivity and closes
 * this screen, while the second row opens JiudianActivity on top of it.
 */
package cn.com.lorsatia.jiudain.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.lorsatia.menpiao.utils.okUtil;
import cn.com.lorsatia.tour.activity.system.TourSystemMainActivity;

import net.lorsatia.R;

public class CompleteActivity extends Activity {
    private TextView tv_id, tv_type, tv_num, tv_money, tv_name, tv_order;
    private String money, type, id, name, cityID;
    private String num;
    private LinearLayout ll1, ll2;
    private Button bt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_complete);
        okUtil.getInstance();
        // Binds the views that the setText calls below rely on; running it later would leave those
        // fields null.
        initView();
        Intent in = getIntent();
        money = in.getStringExtra("money");
        type = in.getStringExtra("type");
        id = in.getStringExtra("id");
        num = in.getStringExtra("num");
        name = in.getStringExtra("name");
        cityID = in.getStringExtra("cityID");
        tv_id.setText(id);
        tv_type.setText(type);
        tv_num.setText(num);
        tv_money.setText(money);
        tv_name.setText(name);
    }

    private void initView() {
        tv_id = (TextView) findViewById(R.id.tv_id);
        tv_type = (TextView) findViewById(R.id.tv_type);
        tv_num = (TextView) findViewById(R.id.tv_num);
        tv_money = (TextView) findViewById(R.id.tv_money);
        tv_name = (TextView) findViewById(R.id.tv_name);
        ll1 = (LinearLayout) findViewById(R.id.ll1);
        ll2 = (LinearLayout) findViewById(R.id.ll2);
        bt = (Button) findViewById(R.id.bt);
        tv_order = (TextView) findViewById(R.id.tv_order);
        tv_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra read as "id" is passed on under the key "orderNo".
                Intent in = new Intent(CompleteActivity.this, JD_OrderQXActivity.class);
                in.putExtra("orderNo", id);
                startActivity(in);
            }
        });
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in1 = new Intent(CompleteActivity.this, TourSystemMainActivity.class);
                startActivity(in1);
                // Finishing drops this screen from the back stack, so Back from the main screen
                // does not return here.
                finish();
            }
        });
        ll1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        ll2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(CompleteActivity.this, JiudianActivity.class);
                // This screen is not finished here, so Back returns to it.
                startActivity(in);
            }
        });
    }
}
