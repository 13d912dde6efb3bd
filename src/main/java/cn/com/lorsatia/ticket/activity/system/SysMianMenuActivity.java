/*
 * Main menu screen that shows a five-image banner and routes the user to the travel, meeting or
 * about screens. On create it fills the shared CacheUtil cache with airport codes and frequent
 * passengers. It reads them from local cache when isWifiConn() is false and both are already
 * cached; otherwise it sends two server requests through loadData. It then always loads the
 * resource-based tables in loadDateFromCache. The activity registers with ExitApplication in
 * onCreate and removes itself in onDestroy, and a back press exits through BaseActivity.exit.
 */
package cn.com.lorsatia.ticket.activity.system;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import cn.com.lorsatia.core.activity.BaseActivity;
import cn.com.lorsatia.core.thread.NetWorkThread;
import cn.com.lorsatia.core.tools.CacheUtil;
import cn.com.lorsatia.core.tools.ExitApplication;
import cn.com.lorsatia.core.tools.JacksonMapper;
import cn.com.lorsatia.core.tools.ThreadUtil;
import cn.com.lorsatia.core.view.BannerImg;
import cn.com.lorsatia.ticket.entity.user.ThreeFigureBean;
import cn.com.lorsatia.tour.activity.login.TourismLoginActivity;
import cn.com.lorsatia.tour.activity.system.TourSystemMainActivity;

import net.lorsatia.R;

public class SysMianMenuActivity extends BaseActivity {
	
	private BannerImg bannerImg;
	/**
	 * Instance state shared by both handlers in loadData, so a failure in either request uses up
	 * the single reload for both.
	 */
	private boolean reloaded;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_menu);
		
		ExitApplication.getInstance().addActivity(SysMianMenuActivity.this);
		
		initView();
	}
	
	private void initView(){
		bannerImg = (BannerImg)findViewById(R.id.slidingLayout);
		bannerImg.setImageUris(new int[]{R.drawable.choose_head_1,R.drawable.choose_head_2,
				R.drawable.choose_head_3,R.drawable.choose_head_4,R.drawable.choose_head_5});

		// The cache path needs all three conditions. For example, on Wi-Fi the data is fetched
		// again even when both are cached, and offline with only passengers cached it still calls
		// loadData.
		if(!isWifiConn() && CacheUtil.passengerExist() && CacheUtil.airCodeExist()){
			CacheUtil.initializePassenger();
			CacheUtil.initializeCityCodeMap();
		}else{
			loadData();
		}
		// Runs in both branches and right after loadData submits its requests, so it does not wait
		// for server results; its tables come from app resources and CacheUtil.
		loadDateFromCache();
	}

	/**
	 * 旅游
	 * @param view
	 */
	public void clickLvYou(View view){
		// The choice depends on the cached user: without auto-login it goes to the tour login
		// screen. With comType "1" it goes to SysMianActivity, and with "2" or "3" to
		// TourSystemMainActivity. Any other comType starts nothing and leaves the menu open.
		if(!CacheUtil.getUserInfo(SysMianMenuActivity.this).isAutoLogin()){
			Intent intent = new Intent(SysMianMenuActivity.this,TourismLoginActivity.class);
			startActivity(intent);
			finish();
		}else{
			if(CacheUtil.getUserInfo(SysMianMenuActivity.this).getComType().equals("1")){
				Intent intent = new Intent(SysMianMenuActivity.this,SysMianActivity.class);
				startActivity(intent);
				finish();
			}else if(CacheUtil.getUserInfo(SysMianMenuActivity.this).getComType().equals("3") || CacheUtil.getUserInfo(SysMianMenuActivity.this).getComType().equals("2")){
				Intent intent = new Intent(SysMianMenuActivity.this,TourSystemMainActivity.class);
				startActivity(intent);  
				finish();
			}
		}
	
	}

	
	/**
	 * 跳转至会议页面
	 * @param view
	 */
	public void clickMeeting(View view) {
		
		Intent intent = new Intent(SysMianMenuActivity.this, GoToMeetingActivity.class);
		startActivity(intent);
	}
	
	/**
	 * 关于中意
	 * @param view
	 */
	public void guanyuOnclick(View view) {
		
		Intent intent = new Intent(SysMianMenuActivity.this, AboutZhongYiActivity.class);
		startActivity(intent);
	}
	
	/**
	 * 从服务器获取机场三字码和常旅客并保存到缓存，失败时重新请求
	 */
	private void loadData(){
		
		Handler airCodeHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				// Only messages whose what equals 291 are handled; any other message is ignored
				// without clearing or retrying anything.
				if(msg.what== 291){
					String result = (String)msg.obj;

					if(JacksonMapper.getResultCode(result).equals("true")){
						Log.e("sanzima", result);
						CacheUtil.saveAirCode(result);
					}else{
						showErrorInfo(result,false);
						// A failure calls loadData again, which resends both requests, not only
						// the failed one. The reloaded flag allows this only once.
						if(!reloaded){
							reloaded = true;
							loadData();
						}
					}
				}
			};
		};
		ThreeFigureBean threeFigureBean = new ThreeFigureBean();
		threeFigureBean.setComID(CacheUtil.getUserInfo(SysMianMenuActivity.this).getComID());
		// Both request strings are built once from the company ID and reused unchanged for the
		// passenger query below.
		String airCodeReqStr = threeFigureBean.toString();
		String airCodeValueStr = threeFigureBean.getValueStr();
		// The request is only submitted, not awaited, so the passenger request is sent without
		// waiting for this reply.
		ThreadUtil.submit(new NetWorkThread("airport/readAirport", airCodeHandler, airCodeReqStr, airCodeValueStr));//查询机场三字码

		Handler passengerHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				if(msg.what== 291){
					String result = (String)msg.obj;
					if(JacksonMapper.getResultCode(result).equals("true")){
						CacheUtil.savePassenger(result);//缓存中添加常旅客
					}else{
						showErrorInfo(result,false);
						if(!reloaded){
							reloaded = true;
							loadData();
						}
					}
				}
			};
		};
		ThreadUtil.submit(new NetWorkThread("passInfo/queryPassInfoList", passengerHandler, airCodeReqStr, airCodeValueStr));//查询常旅客
	}
	
	private void loadDateFromCache(){
		String[] array=getResources().getStringArray(R.array.airline_list);
		// The two arrays are paired by index, so entry i of orderStatusValue maps to entry i of
		// orderStatusText and both must keep the same order and length.
		String[] keyarray=getResources().getStringArray(R.array.orderStatusValue);
		String[] valuearray=getResources().getStringArray(R.array.orderStatusText);
		//初始化航空公司列表
		CacheUtil.initAirLineCodeMap(array);//初始化本地数据
		CacheUtil.initOrderStatusMap(keyarray, valuearray);
		CacheUtil.initIconMap();
		CacheUtil.initErrorCodeMap();
		CacheUtil.initPassenger();//加载常旅客本地缓存
	}

	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The banner is released before the activity is unregistered from ExitApplication.
		bannerImg.onDestroy();
		ExitApplication.getInstance().removeActivity(SysMianMenuActivity.this);
	}
	@Override
	public void onBackPressed() {
		// Back does not return to a previous screen; it calls the shared exit routine from
		// BaseActivity.
		super.exit();
	} 
}
