/*
 * Shows the account's contact and company details. initView builds a Handler that writes the first
 * entry of the returned account list into five text views. getDatas sends a "userinfo" request
 * with the company ID on a new thread through NetWorkThreadForTour and shows a progress dialog.
 * The request runs from onCreate and again from every onResume, so opening the screen sends it
 * twice. exit_settings asks for confirmation before opening LogoutActivity, and both back paths
 * exit through BaseActivity.exit.
 */
package cn.com.lorsatia.ticket.activity.user;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.lorsatia.core.activity.BaseActivity;
import cn.com.lorsatia.core.thread.NetWorkThreadForTour;
import cn.com.lorsatia.core.tools.CacheUtil;
import cn.com.lorsatia.core.tools.ExitApplication;
import cn.com.lorsatia.core.tools.JacksonMapper;
import cn.com.lorsatia.core.tools.StringUtil;
import cn.com.lorsatia.ticket.activity.login.LogoutActivity;
import cn.com.lorsatia.tour.entity.line.TourUserInfoReqBean;
import cn.com.lorsatia.tour.entity.line.TourUserInfoResBean;
import cn.com.lorsatia.tour.entity.line.UserAccountJson;

import net.lorsatia.R;

public class MyInfoActivty extends BaseActivity {
	
	//联系人
	private TextView tv_tour_link_name;
	//用户电话
	private TextView tv_tour_link_no;
	//用户qq
	private TextView tv_tour_link_qq;
	//公司名称
	private TextView tv_tour_compny_name;
	//公司地址
	private TextView tv_tour_compny_add;
	//接受数据Handler
	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myinfo);
		
		ExitApplication.getInstance().addActivity(MyInfoActivty.this);
		// initView must run before getDatas, because the handler passed to the network thread is
		// created there.
		initView();//初始化页面
		//发包，获取数据
		getDatas();
	}

	/**
	 * 初始化页面
	 */
	private void initView() {
		tv_tour_link_name = (TextView)findViewById(R.id.tv_tour_link_name);
		tv_tour_link_no = (TextView)findViewById(R.id.tv_tour_link_no);
		tv_tour_link_qq = (TextView)findViewById(R.id.tv_tour_link_qq);
		tv_tour_compny_name = (TextView)findViewById(R.id.tv_tour_compny_name);
		tv_tour_compny_add = (TextView)findViewById(R.id.tv_tour_compny_add);
		
		handler = new Handler(){
			// Holds the last parsed response inside the handler; each success overwrites it.
			private TourUserInfoResBean infoResBean;

			@Override
			public void handleMessage(Message msg) {
				// The dialog is cancelled for every message, before the what check, so it closes
				// even when the message is not 291.
				cancleProgressDialog();
				if(msg.what== 291){
			
					String result = (String)msg.obj;
					// A blank result is dropped silently: no toast, no error dialog, and the views
					// keep their old text.
					if(!StringUtil.isBlank(result)){
						Log.e("login data", result);
						if(JacksonMapper.getResultCode(result).equals("true")){
							infoResBean = JacksonMapper.json2Object(result, TourUserInfoResBean.class);
							// An empty or null account list shows a failure toast; when several
							// accounts come back, only index 0 is displayed.
							if(infoResBean.getUserAccountList() == null || infoResBean.getUserAccountList().size() == 0){
								//获取数据失败
								Toast.makeText(MyInfoActivty.this, "信息获取失败", Toast.LENGTH_SHORT).show();
							}else{
								//显示用户信息
								UserAccountJson accountJson = (UserAccountJson) infoResBean.getUserAccountList().get(0);
								//联系人
								tv_tour_link_name.setText(accountJson.getLinkman());
								//用户电话
								tv_tour_link_no.setText(accountJson.getMoblie());
								//用户qq
								tv_tour_link_qq.setText(accountJson.getQqno());
								//公司的名称
								tv_tour_compny_name.setText(accountJson.getComname());
								//公司地址
								tv_tour_compny_add.setText(accountJson.getComaddr());

							}

						}else{
							showErrorInfo(result,false);
						}

					}
				}
			};
		};
	}

	private void getDatas() {
		showProgressDialog();
		TourUserInfoReqBean infoReqBean = new TourUserInfoReqBean();
		infoReqBean.setComid(CacheUtil.getUserInfo(MyInfoActivty.this).getComID());
		String infoReqStr = infoReqBean.toString();
		String valueStr = infoReqBean.getValueStr();
		// Uses a plain new Thread instead of ThreadUtil, so each call starts a fresh thread.
		new Thread(new NetWorkThreadForTour("userinfo", handler, infoReqStr, valueStr)).start();		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// onResume also runs right after onCreate, so the first display sends two requests and
		// shows the dialog twice; each later return to this screen refreshes the data.
		getDatas();
	}

	
	/**
	 * 退出登录
	 * @param view
	 */
	public void exit_settings(View view) {  
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);  
        builder.setMessage("确定要退出吗?");  
        builder.setTitle("提示");
        
        builder.setPositiveButton("确认", new android.content.DialogInterface.OnClickListener() {  
            @Override  
            public void onClick(DialogInterface dialog, int which) {  
                dialog.dismiss();
            	// The dialog is dismissed first, then LogoutActivity is started and this screen
            	// finishes.
            	Intent intent = new Intent(MyInfoActivty.this,LogoutActivity.class);
            	startActivity(intent);
            	finish();
            }  
        });  
        builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {  
            @Override  
            public void onClick(DialogInterface dialog, int which) {  
                dialog.dismiss();  
            }  
        });  
        builder.create().show();  
	}
	
	@Override
	public void onBackPressed() {
		super.exit();
	}


	@Override
	public void goBack(View view) {
		// Sends the on-screen back button through onBackPressed, so it also exits instead of
		// returning.
		onBackPressed();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ExitApplication.getInstance().removeActivity(MyInfoActivty.this);
	}

}
