/*
 * Logs a user in: clickBtn checks the username, password and network, then sends a user/login
 * request on a new thread, and the Handler it creates handles the reply. On a "true" result code
 * it saves a UserInfo built from the reply and the two checkboxes. On relogin it then goes back;
 * otherwise it prepares reference data and opens SysMianActivity. loadData sends the airport and
 * passenger requests, which need the comID saved at login, and both share one retry through the
 * reloaded flag. loadDateFromCache fills lookup maps from string-array resources.
 */
package cn.com.lorsatia.ticket.activity.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.lorsatia.core.activity.BaseActivity;
import cn.com.lorsatia.core.thread.NetWorkThread;
import cn.com.lorsatia.core.tools.CacheUtil;
import cn.com.lorsatia.core.tools.ExitApplication;
import cn.com.lorsatia.core.tools.JacksonMapper;
import cn.com.lorsatia.core.tools.StringUtil;
import cn.com.lorsatia.core.tools.ThreadUtil;
import cn.com.lorsatia.core.view.ClearEditText;
import cn.com.lorsatia.ticket.activity.system.SysMianActivity;
import cn.com.lorsatia.ticket.entity.login.LoginRes;
import cn.com.lorsatia.ticket.entity.login.LoginTicketReq;
import cn.com.lorsatia.ticket.entity.user.ThreeFigureBean;
import cn.com.lorsatia.ticket.entity.user.UserInfo;

import net.lorsatia.R;

@SuppressLint("HandlerLeak")
public class ChinaTicketLoginActivity extends BaseActivity {

	Button loginBtn;
	private String username, password;
	private CheckBox rememberPassword, autoLogin;
	private TextView call, call_other;
	boolean passCheck = true;

	private ClearEditText usernameET, passwordET;

	/*
	 * 是否是重新登录
	 */
	private boolean relogin;

	/**
	 * Shared by both handlers in loadData, so the data load is retried at most once for this
	 * activity instance, however many replies fail.
	 */
	private boolean reloaded;

	Handler handler;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 将Activity从管理类中移除
		ExitApplication.getInstance().removeActivity(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.login_login);
		loginBtn = (Button) findViewById(R.id.loginBtn);
		usernameET = (ClearEditText) findViewById(R.id.usernameET);
		passwordET = (ClearEditText) findViewById(R.id.passwordET);
		rememberPassword = (CheckBox) findViewById(R.id.rememberPassword);
		autoLogin = (CheckBox) findViewById(R.id.autoLogin);
	}

	/**
	 * 后台加载数据
	 */
	private void loadData() {

		// A "true" result code stores the raw airport reply through saveAirCode. Any other code
		// shows the error and starts the single retry. Messages whose what is not 291 are ignored.
		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {

				switch (msg.what) {
				case 291:
					String result = (String) msg.obj;
					String returnCode = JacksonMapper.getResultCode(result);
					if (returnCode.equals("true")) {
						Log.e("sanzima", result);
						CacheUtil.saveAirCode(result);
					} else {
						showErrorInfo(result, true);
						// 失败后重新加载一次（两个请求都重发）
						if (!reloaded) {
							reloaded = true;
							loadData();
						}
					}
					break;
				}
			}
		};
		
		// Both requests send the same body, built from the comID of the stored UserInfo, so
		// loadData must run only after setUserInfo has saved the login result, as the login
		// handler does.
		ThreeFigureBean figureBean = new ThreeFigureBean();
		figureBean.setComID(CacheUtil.getUserInfo(this).getComID());
		String twoFigureReqStr = figureBean.toString();
		String valueStr = figureBean.getValueStr();

       ThreadUtil.submit(new NetWorkThread("airport/readAirport", handler, twoFigureReqStr, valueStr));
		
		// Works like the airport handler but stores the passenger list. A failure here also
		// resends the airport request, since the retry calls loadData as a whole.
		Handler passangerHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {

				switch (msg.what) {
				case 291:
					String result = (String) msg.obj;
					String returnCode = JacksonMapper.getResultCode(result);
					if (returnCode.equals("true")) {
						CacheUtil.savePassenger(result);
					} else {
						showErrorInfo(result, true);
						// 失败后重新加载一次（两个请求都重发）
						if (!reloaded) {
							reloaded = true;
							loadData();
						}
					}
					break;
				}
			}
		};
		ThreadUtil.submit(new NetWorkThread("passInfo/queryPassInfoList", passangerHandler, twoFigureReqStr, valueStr));
	}

	/**
	 * 从缓存中加载数据
	 */
	private void loadDateFromCache() {
		// Builds lookup maps from string-array resources and from CacheUtil's own initialisers. It
		// runs right after loadData is submitted, so it does not wait for those network replies.
		String[] array = getResources().getStringArray(R.array.airline_list);
		String[] keyarray = getResources().getStringArray(R.array.orderStatusValue);
		String[] valuearray = getResources().getStringArray(R.array.orderStatusText);

		CacheUtil.initAirLineCodeMap(array);
		CacheUtil.initOrderStatusMap(keyarray, valuearray);
		CacheUtil.initIconMap();
		CacheUtil.initErrorCodeMap();
		CacheUtil.initPassenger();

	}

	public void clickBtn(View view) {

		// Disabled at once so repeated taps cannot send parallel logins. Each rejecting branch
		// below, and every message reaching the handler, turns it back on.
		loginBtn.setClickable(false);
		boolean isVerify = true;
		username = usernameET.getText().toString();
		password = passwordET.getText().toString();

		// Checks stop at the first failure, so an empty username with an empty password shows only
		// the username message.
		if (StringUtil.isBlank(username)) {
			Toast.makeText(ChinaTicketLoginActivity.this, "用户名不能为空", Toast.LENGTH_LONG).show();
			loginBtn.setClickable(true);
		} else if (StringUtil.isBlank(password)) {
			Toast.makeText(ChinaTicketLoginActivity.this, "密码不能为空", Toast.LENGTH_LONG).show();
			loginBtn.setClickable(true);
		} else if (!isOnline()) {
			Toast.makeText(ChinaTicketLoginActivity.this, "请检查你的网络，连接网络异常", Toast.LENGTH_LONG).show();
			loginBtn.setClickable(true);
		}
		else if (isVerify && isOnline()) {

			// 弹出进度条
			showProgressDialog();

			// Created during the click and passed to the request. Any message, even one whose what
			// is not 291 or whose body is blank, closes the progress dialog and re-enables the
			// button.
			handler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					// 结束进度条
					cancleProgressDialog();
					// 打开点击登录
					loginBtn.setClickable(true);
					switch (msg.what) {
					case 291:
						String result = (String) msg.obj;
						if (!StringUtil.isBlank(result)) {
							String returnCode = JacksonMapper.getResultCode(result);
							if (returnCode.equals("true")) {
								LoginRes bean = JacksonMapper.json2Object(result, LoginRes.class);
								UserInfo userinfo = new UserInfo();
								userinfo.setComType(bean.getComType());
								userinfo.setComID(bean.getComID());
								userinfo.setUserName(username);
								// The typed password is kept only when Remember password is
								// ticked; otherwise an empty string is stored instead.
								userinfo.setPassword(rememberPassword.isChecked() ? password : "");
								userinfo.setAutoLogin(autoLogin.isChecked());
								userinfo.setRememberPassword(rememberPassword.isChecked());
								CacheUtil.setUserInfo(ChinaTicketLoginActivity.this, userinfo);

								// 如果是重新登录，返回当前页面
								if (relogin) {
									onBackPressed();
								} else {
									
									// Off Wi-Fi, with both passenger and airport data already
									// cached, the caches are reused instead of downloaded. On
									// Wi-Fi, or with either cache missing, loadData fetches both
									// again.
									if(!isWifiConn()&&CacheUtil.passengerExist() && CacheUtil.airCodeExist()){
										CacheUtil.initializePassenger();
										CacheUtil.initializeCityCodeMap();
									}else{
										loadData();
									}
									
									loadDateFromCache();

									Intent i = new Intent(ChinaTicketLoginActivity.this, SysMianActivity.class);
									startActivity(i);
									// finish drops the login screen, so Back from the main screen
									// does not return to it.
									finish();
								}

							} else {
								showErrorInfo(result, false);
							}
						}
						break;
					default:
						break;
					}
				}
			};

			// 已记住密码且与输入一致时，使用缓存中的密码
			if (CacheUtil.getUserInfo(this).rememberPassword
					&& !StringUtil.isBlank(CacheUtil.getUserInfo(this).getPassword())
					&& CacheUtil.getUserInfo(this).getPassword().equals(password)) {
				password = CacheUtil.getUserInfo(this).getPassword();
			}

			LoginTicketReq reqBean = new LoginTicketReq();
			reqBean.setPassword(password);
			reqBean.setUserId(username);
			String LoginReq = reqBean.toString();
			String valueStr = reqBean.getValueStr();

			new Thread(new NetWorkThread("user/login", handler, LoginReq, valueStr)).start();
		}

	}

}
