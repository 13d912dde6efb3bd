/*
 * Shows the user's account page: a name read from shared preferences, a circular avatar, and two
 * values fetched in the background, the virtual balance and the company name. onCreate builds the
 * views and then starts both requests, and each request reports back through its own Handler
 * created along with the activity, so the results are applied to the views on the main thread.
 * Clicks open order, traveller and about screens, call DialogUtil.Dialog_Phone, or open a logout
 * confirmation that returns to the login screen. The EventBus subscription for ThreeEvent is held
 * from onCreate until onDestroy.
 */
package cn.com.lorsatia.tour.activity.system;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.lorsatia.core.thread.NetWorkThread;
import cn.com.lorsatia.core.thread.NetWorkThreadForTour;
import cn.com.lorsatia.core.tools.CacheUtil;
import cn.com.lorsatia.core.tools.ExitApplication;
import cn.com.lorsatia.core.tools.JacksonMapper;
import cn.com.lorsatia.core.tools.StringUtil;
import cn.com.lorsatia.core.tools.ThreadUtil;
import cn.com.lorsatia.menpiao.bean.ThreeEvent;
import cn.com.lorsatia.menpiao.utils.DialogUtil;
import cn.com.lorsatia.menpiao.utils.SharedUtils;
import cn.com.lorsatia.menpiao.wode.activity.CLZActivity;
import cn.com.lorsatia.menpiao.wode.activity.DFKActivity;
import cn.com.lorsatia.menpiao.wode.activity.OrderActivity;
import cn.com.lorsatia.menpiao.wode.activity.YWCActivity;
import cn.com.lorsatia.menpiao.wode.bean.MoneyBean;
import cn.com.lorsatia.menpiao.wode.bean.MoneyBean1;
import cn.com.lorsatia.ticket.activity.system.AboutZhongYiActivity;
import cn.com.lorsatia.ticket.activity.user.TravellerManageActivity;
import cn.com.lorsatia.tour.activity.login.TourismLoginActivity;
import cn.com.lorsatia.tour.entity.line.TourUserInfoReqBean;
import cn.com.lorsatia.tour.entity.line.TourUserInfoResBean;
import cn.com.lorsatia.tour.entity.line.UserAccountJson;

import com.google.gson.Gson;

import net.lorsatia.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SystemMineActivity extends Activity implements View.OnClickListener {

    private Button bt;
    private RelativeLayout rel_wm;
    private RelativeLayout rel_kf;
    private RelativeLayout rel_lk;
    private LinearLayout l_dd, l_fk, l_cl, l_cp;
    private ImageView iv_tou, iv_kf, iv_wm, iv_lk, iv_fk;
    private TextView tv_name,tv_zhanghu,tv_gsname;
    private SharedUtils share = new SharedUtils();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //隐藏系统自带的actiobar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.system_mine);
        ExitApplication.getInstance().addActivity(this);
        EventBus.getDefault().register(this);
        initView();
        // Both requests start only after initView, because their handlers write into tv_zhanghu
        // and tv_gsname.
        jiexiMoney();
        jiexiGSName();
        //获取用户信息
        String MyName = share.getShared("comID", this);
        // Replaces the bare comID that initView put in tv_name with a prefixed label.
        tv_name.setText("用户账户:" + MyName);
    }

    //事件订阅者
    private String s;
    private String money;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMsg(ThreeEvent event) {
        s = event.getMsg();
    }

    private void initView() {
        tv_gsname = (TextView) findViewById(R.id.tv_gsname);
        tv_zhanghu = (TextView) findViewById(R.id.tv_zhanghu);
        bt = (Button) findViewById(R.id.bt);
        rel_kf = (RelativeLayout) findViewById(R.id.rel_kf);
        rel_wm = (RelativeLayout) findViewById(R.id.rel_wm);
        rel_lk = (RelativeLayout) findViewById(R.id.rel_lk);
        rel_lk.setOnClickListener(this);
        rel_kf.setOnClickListener(this);
        rel_wm.setOnClickListener(this);
        l_dd = (LinearLayout) findViewById(R.id.l_dd);
        l_fk = (LinearLayout) findViewById(R.id.l_fk);
        l_cl = (LinearLayout) findViewById(R.id.l_cl);
        l_cp = (LinearLayout) findViewById(R.id.l_cp);
        iv_tou = (ImageView) findViewById(R.id.iv_tou);
        // The round avatar is built once from the yuan drawable; createCircleImage crops it to the
        // shorter side.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.yuan);
        iv_tou.setImageBitmap(createCircleImage(bitmap));
        iv_kf = (ImageView) findViewById(R.id.iv_kf);
        iv_wm = (ImageView) findViewById(R.id.iv_wm);
        iv_lk = (ImageView) findViewById(R.id.iv_lk);
        l_dd.setOnClickListener(this);
        l_fk.setOnClickListener(this);
        l_cl.setOnClickListener(this);
        l_cp.setOnClickListener(this);
        iv_tou.setOnClickListener(this);
        tv_name = (TextView) findViewById(R.id.tv_name);
        String name = share.getShared("comID", this);
        tv_name.setText(name);
        bt.setOnClickListener(this);
    }

    /*
    * 虚拟金额接口
    * */
    public void jiexiMoney(){
        MoneyBean mBean = new MoneyBean();
        // The account sent is the comID from SharedUtils, the same value shown as the user name.
        String name = share.getShared("comID", this);
        mBean.setAccount(name);
        String tourorderReqStr = mBean.toString();
        String valueStr = mBean.getValueStr();
        // Submitted to ThreadUtil; handler1 acts only on what == 0x123, so any other message is
        // ignored.
        ThreadUtil.submit(new NetWorkThread("user/virtualBalance", handler1, tourorderReqStr, valueStr));
    }

    /*
    *
    * 解析公司名称
    * */
    public void jiexiGSName(){
        TourUserInfoReqBean infoReqBean = new TourUserInfoReqBean();
        // The company ID comes from CacheUtil's cached tour user info, not from SharedUtils as
        // jiexiMoney's account does.
        infoReqBean.setComid(CacheUtil.getUserInfoForTour(this).getComID());
        String infoReqStr = infoReqBean.toString();
        String valueStr = infoReqBean.getValueStr();
        // Runs on a new plain Thread rather than through ThreadUtil; the reply arrives on
        // handler2.
        new Thread(new NetWorkThreadForTour("userinfo",handler2,infoReqStr,valueStr)).start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt:
                //取消登录
                showDialog();
                break;
            case R.id.l_dd:
                Intent in1 = new Intent(this, OrderActivity.class);
                startActivity(in1);
                break;
            case R.id.l_fk:
                Intent in_dfk = new Intent(this, DFKActivity.class);
                startActivity(in_dfk);
                break;
            case R.id.l_cl:
                Intent in4 = new Intent(this, CLZActivity.class);
                startActivity(in4);
                break;
            case R.id.l_cp:
                Intent in5 = new Intent(this, YWCActivity.class);
                startActivity(in5);
                break;
            case R.id.rel_kf:
                DialogUtil.Dialog_Phone(this);
                break;
            case R.id.rel_wm:
                Intent in3 = new Intent(this, AboutZhongYiActivity.class);
                startActivity(in3);
                break;
            case R.id.rel_lk:
                Intent in_lk = new Intent(this, TravellerManageActivity.class);
                startActivity(in_lk);
                break;
        }
    }

    //注销登录对话框
    private void showDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        final View v = LayoutInflater.from(this).inflate(R.layout.mine_dialog, null);
        // builder.show() creates and displays the dialog; the Dialog it returns is the one both
        // buttons dismiss.
        AlertDialog.Builder builder = dialog.setView(v);
        final Dialog log = builder.show();
        Button qd = (Button) v.findViewById(R.id.qd);
        qd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the login screen, dismisses the dialog before finish so its window is not
                // left attached to a finishing activity, then closes this page.
                Intent in = new Intent(SystemMineActivity.this, TourismLoginActivity.class);
                startActivity(in);
                log.dismiss();
                finish();
            }
        });
        Button qx = (Button) v.findViewById(R.id.qx);
        qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                log.dismiss();
            }
        });
        // Not cancelable, so back presses and outside touches do nothing and only the two buttons
        // close it; the show() that follows is on a dialog already shown by builder.show().
        log.setCancelable(false);
        log.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate; without it EventBus would keep a reference to the
        // destroyed activity and keep delivering ThreeEvent posts to it.
        EventBus.getDefault().unregister(this);
    }
    /**
     * 将任意大小的bitmap转成圆形位图；并且只能生成小于等于原图大小的位图
     */
    public static Bitmap createCircleImage(Bitmap source)
    {
        // 获取较小的边
        int width = source.getWidth() < source.getHeight() ? source.getWidth() : source.getHeight();

        // 位图画笔
        final Paint paint = new Paint();
        paint.setAntiAlias(true);

        // The target is a square of the shorter side, so a 200x100 source gives a 100x100 bitmap.
        Bitmap target = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);


        // 新建画布
        Canvas canvas = new Canvas(target);

        // 画圆
        canvas.drawCircle(width/2, width/2, width/2, paint);
        // Set after the opaque circle is drawn, SRC_IN keeps source pixels only where the target
        // already has alpha, so everything outside the circle stays transparent. The source is
        // drawn at 0,0 without scaling, so for a 200x100 source only its left 100x100 square
        // shows, clipped to the circle of centre (50,50) and radius 50.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        // 画图
        canvas.drawBitmap(source, 0, 0, paint);

        return target;
    }
    /*
    * 虚拟金额后台接口返回
    * */
    Handler handler1 = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0x123:
                    // msg.obj is the raw JSON reply; the balance is shown only when isSuccess is
                    // the string "true", otherwise the label keeps its previous text.
                    String result = (String) msg.obj;
                    Gson gson = new Gson();
                    MoneyBean1 mmBean = gson.fromJson(result, MoneyBean1.class);
                    if (mmBean.getIsSuccess().equals("true")) {
                        money = mmBean.getAvailableBalance() + "";
                        tv_zhanghu.setText("虚拟金额: ¥" + money);
                    }
                    break;
            }
        }
    };
    /*
    * 旅游系统公司名称返回结果
    * */
    Handler handler2 = new Handler(){
        private TourUserInfoResBean infoResBean;
        private UserAccountJson userAccountJson;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0x123:
                    String result = (String) msg.obj;
                    // A blank reply, or a result code other than "true", leaves the company label
                    // unchanged and shows nothing.
                    if (!StringUtil.isBlank(result)) {
                        Log.e("login data", result);
                        if (JacksonMapper.getResultCode(result).equals("true")) {
                            infoResBean = JacksonMapper.json2Object(result, TourUserInfoResBean.class);
                            // Only the first account's company name is used; a missing or empty
                            // account list in a successful reply shows the failure toast instead.
                            if (infoResBean.getUserAccountList() != null && infoResBean.getUserAccountList().size() != 0) {
                                userAccountJson = infoResBean.getUserAccountList().get(0);
                                tv_gsname.setText("公司名称: " + userAccountJson.getComname());
                            } else {
                                Toast.makeText(SystemMineActivity.this, "信息获取失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                    break;
            }
        }
    };
}
