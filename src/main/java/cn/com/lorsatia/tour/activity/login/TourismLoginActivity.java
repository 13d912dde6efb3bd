/*
 * Android login screen that prefills credentials, validates input and sends the login request on a
 * background thread. onCreate fills the fields from the "share" preferences and the cached tour
 * UserInfo, then attaches text watchers that clear the remembered-password state when the user
 * edits a field. clickBtn disables the button, checks for blank fields and connectivity, creates a
 * Handler, and starts NetWorkThreadForTour3 with that Handler. The Handler parses the reply twice.
 * A Gson read saves credentials and ids, and a Jackson read caches UserInfo and opens
 * TourSystemMainActivity, or shows the error.
 */
package cn.com.lorsatia.tour.activity.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.lorsatia.core.activity.BaseActivity;
import cn.com.lorsatia.core.thread.NetWorkThreadForTour3;
import cn.com.lorsatia.core.tools.CacheUtil;
import cn.com.lorsatia.core.tools.ExitApplication;
import cn.com.lorsatia.core.tools.JacksonMapper;
import cn.com.lorsatia.core.tools.StringUtil;
import cn.com.lorsatia.core.view.ClearEditText;
import cn.com.lorsatia.menpiao.bean.DengluBean;
import cn.com.lorsatia.menpiao.utils.SharedUtils;
import cn.com.lorsatia.menpiao.utils.okUtil;
import cn.com.lorsatia.ticket.entity.login.LoginReq;
import cn.com.lorsatia.ticket.entity.login.LoginRes;
import cn.com.lorsatia.ticket.entity.user.UserInfo;
import cn.com.lorsatia.tour.activity.system.TourSystemMainActivity;

import com.google.gson.Gson;

import net.lorsatia.R;

@SuppressLint("HandlerLeak") public class TourismLoginActivity extends BaseActivity {

	Button loginBtn;
	private ClearEditText usernameET;
	private ClearEditText passwordET;
	private LinearLayout ll_business_tel;

	private TextView tv_logo_login;
	private TextView tv_server_tel;
	private TextView call_other;
	private TextView call;
	private String username;
	private String password;
	/**
	 * Set false before each password edit and back to true after it.
	 */
	boolean passCheck = true;
	/**
	 * Recreated on each login click, on the UI thread, so its handleMessage runs on that thread.
	 */
	Handler handler;

	private SharedPreferences share1;
	private SharedPreferences.Editor editor;
	private boolean state;
private SharedUtils share=new SharedUtils();
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ExitApplication.getInstance().removeActivity(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_login);
		// Paired with the removal in onDestroy so the activity list never keeps a destroyed
		// screen.
		ExitApplication.getInstance().addActivity(this);
		okUtil.getInstance();

		initView();
		share1 = getSharedPreferences("share", MODE_PRIVATE);
		// Both values come from the "share" preferences, but the username is overwritten at once
		// by the cached UserInfo name.
		usernameET.setText(share1.getString("uname", null));
		passwordET.setText(share1.getString("upswd", null));
		usernameET.setText(CacheUtil.getUserInfoForTour(TourismLoginActivity.this)
				.getUserName());
		// The remembered password replaces the one read from preferences.
		if (CacheUtil.getUserInfoForTour(this).isRememberPassword()) {
			passwordET.setText(CacheUtil.getUserInfoForTour(this)
					.getPassword());
		}
    
		 TextWatcher usernameTextWatcher = new TextWatcher() {
			     
			     @Override
			     public void afterTextChanged(Editable s) {
			      
			     }

			@Override  
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				      // Any username change turns off remember-password and blanks the cached
				      // password.
				      UserInfo userInfo = CacheUtil.getUserInfoForTour(TourismLoginActivity.this);
					  userInfo.setRememberPassword(false);
					  userInfo.setPassword("");
					  CacheUtil.setUserInfoForTour(TourismLoginActivity.this, userInfo);
		    }
		        };
		 TextWatcher passwordTextWatcher = new TextWatcher() {
		     
		     @Override
		     public void afterTextChanged(Editable s) {
			      TourismLoginActivity.this.passCheck = true;
		     }

			@Override  
			public void beforeTextChanged(CharSequence s, int start, int count,int after){
			 TourismLoginActivity.this.passCheck = false;
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Password edits only clear the remember flag and leave the cached password
				// stored.
				UserInfo userInfo = CacheUtil.getUserInfoForTour(TourismLoginActivity.this);
				userInfo.setRememberPassword(false);
				CacheUtil.setUserInfoForTour(TourismLoginActivity.this, userInfo);
			}
		}; 
		// Watchers are added after the prefill, so the setText calls above do not fire them and
		// wipe the remembered state.
		passwordET.addTextChangedListener(passwordTextWatcher);
		usernameET.addTextChangedListener(usernameTextWatcher);
	}
	private void initView()
	{
		usernameET = (ClearEditText) findViewById(R.id.usernameET);
		passwordET = (ClearEditText) findViewById(R.id.passwordET);
		
		loginBtn = (Button) findViewById(R.id.loginBtn);
		loginBtn.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
					clickBtn(TourismLoginActivity.this);
			}});
		
	}
public void clickBtn(TourismLoginActivity view) {
       // Disabled first to block repeat taps. Each early return and the reply handler turn it back
       // on.
       loginBtn.setClickable(false);
		boolean  isVerify = true;

		username = usernameET.getText().toString();
		password = passwordET.getText().toString();
		if (StringUtil.isBlank(username)) {
			Toast.makeText(this, "用户名不能为空", Toast.LENGTH_LONG).show();
			loginBtn.setClickable(true);
			return;
		}else if(StringUtil.isBlank(password)) {
			Toast.makeText(this, "密码不能为空", Toast.LENGTH_LONG).show();
			loginBtn.setClickable(true);
			return;
		}
        if(!isOnline()){
        	Toast.makeText(this, "请检查你的网络，连接网络异常", Toast.LENGTH_LONG).show();	
        	loginBtn.setClickable(true);
        	return;
        }
        if(isVerify&&isOnline()){
		showProgressDialog();
		 handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// Runs for every message, before what is checked, so the dialog closes even on
				// unhandled codes.
				cancleProgressDialog();
				loginBtn.setClickable(true);
				if(msg.what==291)
				{					
					String result= ((String) msg.obj);
					  Gson gson;
					  DengluBean dengluBean;
					gson = new Gson();
					 // Gson returns null for null or empty input, and the null check below covers
					 // that case.
					 dengluBean = gson.fromJson(result,
							DengluBean.class);
					 // isSuccess is compared as the string "true", not as a boolean.
					 if(dengluBean != null && "true".equals(dengluBean.getIsSuccess())){
						 if(!TextUtils.isEmpty(username)&&!TextUtils.isEmpty(password)){
								editor = share1.edit();
								editor.putString("uname", username);
								editor.putString("upswd", password);
								editor.putBoolean("checkboxBoolean", true);
								// commit writes synchronously on the UI thread.
								editor.commit();
							}
						String salesid=dengluBean.getSalesid();
						String comID=dengluBean.getComID();
						
						share.saveShared("salesid",salesid, TourismLoginActivity.this);
						share.saveShared("comID",comID, TourismLoginActivity.this);
						// comID is stored under both the "comID" and "zhanghao" keys.
						share.saveShared("zhanghao",comID, TourismLoginActivity.this);
						}

					// 失败弹窗显示错误信息
					if (!StringUtil.isBlank(result)) {
						Log.e("login data", result);
						// Navigation depends on this separate Jackson read of the result code, not
						// on the Gson check above.
						if (JacksonMapper.getResultCode(result).equals("true")) {
							LoginRes loginRes = JacksonMapper.json2Object(
									result, LoginRes.class);
							UserInfo userInfo = new UserInfo();
							userInfo.setComType(loginRes.getComType());
							userInfo.setComID(loginRes.getComID());
							userInfo.setUserName(username);

							// A new UserInfo replaces both cached copies, so only comType, comID
							// and username are set explicitly.
							CacheUtil.setUserInfoForTour(TourismLoginActivity.this, userInfo);
							CacheUtil.setUserInfo(TourismLoginActivity.this, userInfo);
							// 跳转到主界面
							Intent in = new Intent(TourismLoginActivity.this,
									TourSystemMainActivity.class);
							TourismLoginActivity.this.startActivity(in);
							// Finishing removes the login screen, so Back from the main screen
							// does not return here.
							TourismLoginActivity.this.finish();
						} else {
							showErrorInfo(result, false);
						}
					}
					return;
				}
			}
		};
		if (CacheUtil.getUserInfoForTour(this).rememberPassword && !StringUtil.isBlank(CacheUtil.getUserInfoForTour(this).getPassword())&& CacheUtil.getUserInfoForTour(this).getPassword().equals(password)) {
			password=CacheUtil.getUserInfoForTour(this).getPassword();
		}
		showProgressDialog();
		LoginReq loginReq = new LoginReq();
		loginReq.setPassword(password);
		loginReq.setUserid(username);
		String loginReqStr = loginReq.toString();
		String valueStr = loginReq.getValueStr();
		// The handler goes to the thread so the reply can be posted back for handleMessage.
		new Thread(new NetWorkThreadForTour3("login", handler, loginReqStr,valueStr)).start();
       }
}
}
