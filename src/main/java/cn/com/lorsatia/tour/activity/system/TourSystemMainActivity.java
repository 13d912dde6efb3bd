/*
 * Implements the main screen as a tab container that hosts five activities and switches between
 * them with five radio buttons. onCreate sets up the window, registers with ExitApplication,
 * builds one Intent per tab, wires the buttons and registers the tabs. It then starts background
 * requests for airport codes and passengers and fills CacheUtil maps from string-array resources.
 * Replies come back through two Handlers created on the main thread. A failed result retries once,
 * guarded by the shared reloaded flag. Exiting needs two Back presses within two seconds, tracked
 * by exitTime.
 */
package cn.com.lorsatia.tour.activity.system;

import android.app.TabActivity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TabHost;
import android.widget.Toast;

import cn.com.lorsatia.core.thread.NetWorkThread;
import cn.com.lorsatia.core.tools.CacheUtil;
import cn.com.lorsatia.core.tools.ExitApplication;
import cn.com.lorsatia.core.tools.JacksonMapper;
import cn.com.lorsatia.core.tools.ThreadUtil;
import cn.com.lorsatia.menpiao.utils.SharedUtils;
import cn.com.lorsatia.ticket.activity.booking.FlightSearchActivity;
import cn.com.lorsatia.ticket.entity.user.ThreeFigureBean;

import net.lorsatia.R;

/**
 * A single listener method serves all five radio buttons; the button id decides which tab is
 * shown.
 */
public class TourSystemMainActivity extends TabActivity implements CompoundButton.OnCheckedChangeListener  {

	private LinearLayout ll;
	/**
	 * Each button is bound to a tag in onCheckedChanged, not to a tab index, so the button
	 * numbering need not match the order the tabs are added in.
	 */
	private RadioButton radio_button1, radio_button2, radio_button3, radio_button4, radio_button5;
	/**
	 * Inside this class the bare name TabHost in an expression refers to this field, not the type.
	 * It stays null until setupIntent runs, so tab switching must not happen before then.
	 */
	private TabHost TabHost;
	private Intent systemHomePageIntent,systemDestinationIntent,systemPreferentialIntent,systemMineIntent,flightIntent;
	/**
	 * Supplies the stored comID value used as the request parameter in loadData.
	 */
	private SharedUtils share=new SharedUtils();
	/**
	 * Shared by both response handlers. Once either one retries, neither retries again, so at most
	 * one extra round of requests is sent.
	 */
	private boolean reloaded;
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the addActivity call in onCreate so ExitApplication no longer holds this
		// finished activity.
		ExitApplication.getInstance().removeActivity(this);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, since window features cannot be requested after content
		// is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_tour_sysmian);

		//实现沉浸式状态栏
		if (Build.VERSION.SDK_INT >= 19) {
			// The translucent status flag is only applied from API 19 up.
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		// 内容布局延伸到状态栏下方
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		// 键盘弹出时防止顶部标题栏被挤掉
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
		ExitApplication.getInstance().addActivity(this);
		// Each Intent becomes the content of one tab through buildTabSpec, so all five must exist
		// before setupIntent is called.
		systemHomePageIntent=new Intent(this,SystemHomePageActivity.class);
		systemDestinationIntent=new Intent(this,SystemDestinationActivity.class);
		systemPreferentialIntent=new Intent(this,SystemPreferentialActivity.class);
		systemMineIntent=new Intent(this,SystemMineActivity.class);
		flightIntent=new Intent(this,FlightSearchActivity.class);
		radio_button1 = (RadioButton) findViewById(R.id.radio_button1);
		radio_button1.setOnCheckedChangeListener(this);
		radio_button2 = (RadioButton) findViewById(R.id.radio_button2);
		radio_button2.setOnCheckedChangeListener(this);
		radio_button3 = (RadioButton) findViewById(R.id.radio_button3);
		radio_button3.setOnCheckedChangeListener(this);
		radio_button4 = (RadioButton) findViewById(R.id.radio_button4);
		radio_button4.setOnCheckedChangeListener(this);
		radio_button5 = (RadioButton) findViewById(R.id.radio_button5);
		radio_button5.setOnCheckedChangeListener(this);
		// Runs after the listeners are set. It is also the point where the TabHost field is first
		// assigned.
		setupIntent();
		
		//往缓存塞值
		loadData();
		// Fills caches synchronously from bundled resources, while loadData only queues network
		// work whose results arrive later.
		loadDateFromCache();
		CacheUtil.initializePassenger();
	}

	/**
	 * Starting at 0 means the first Back press always shows the toast, because the current time
	 * minus 0 is far above 2000 ms.
	 */
	private long exitTime = 0;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Example: a first press at t shows the toast and sets exitTime to t. A second press at
		// t+1500 finishes and kills the process. A press at t+2500 only shows the toast again.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			if ((System.currentTimeMillis() - exitTime) > 2000) {
				Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
				exitTime = System.currentTimeMillis();
			} else {
				finish();
				System.exit(0);
			}
			return false;
		}
		return super.onKeyDown(keyCode, event);

	}
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Handles Back before normal dispatch. It ignores auto-repeats (repeat count above 0) so
		// that holding the key does not count as the second press.
		if (event.getKeyCode() ==KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
			if ((System.currentTimeMillis() - exitTime) > 2000) {
				Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
				exitTime = System.currentTimeMillis();
			} else {
				finish();
				System.exit(0);
			}
			// Returns without calling super, so this Back press is not passed on to the default
			// key handling.
			return false;
		}
		return super.dispatchKeyEvent(event);

	}

	private void loadDateFromCache() {
		// Everything here is read from resources and handed to CacheUtil, with no network
		// involved.
		String[] arrayAirline = getResources().getStringArray(R.array.airline_list);
		String[] arrayOrderStatus = getResources().getStringArray(R.array.orderStatusValue);
		String[] arrayOrderStatusName = getResources().getStringArray(R.array.orderStatusText);
		CacheUtil.initAirLineCodeMap(arrayAirline);
		CacheUtil.initOrderStatusMap(arrayOrderStatus, arrayOrderStatusName);
		CacheUtil.initIconMap();
		CacheUtil.initErrorCodeMap();
		CacheUtil.initPassenger();
	}
	/**
	 * 往缓存塞数据
	 */
	private void loadData() {
		ThreeFigureBean figureBean = new ThreeFigureBean();
		figureBean.setComID(share.getShared("comID", TourSystemMainActivity.this));
		// Builds the query fragment appended to each request. For a stored comID of X it yields
		// "&comID=X".
		String params = "&comID=" + share.getShared("comID", TourSystemMainActivity.this);
		String comid = share.getShared("comID", TourSystemMainActivity.this);

		// --所有机场三字码
		ThreadUtil.submit(new NetWorkThread("airport/readAirport", airCodeHandler, params, comid));

		// --乘机人
		Handler handlerPassenger = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// Only messages with what equal to 291 are processed; any other message is
				// ignored.
				if (msg.what == 291) {
					String data = (String) msg.obj;
					if (JacksonMapper.getResultCode(data).equals("true")) {
						CacheUtil.savePassenger(data);
					} else if (!reloaded) {
						// When the result code is not "true", loadData runs again and submits both
						// the airport and the passenger requests, not just this one. The reloaded
						// flag allows this only once.
						reloaded = true;
						loadData();
					}
				}
			}
		};
		// Each call to loadData creates a new passenger Handler, so a retry gets its own handler
		// instance.
		ThreadUtil.submit(new NetWorkThread("passInfo/queryPassInfoList", handlerPassenger, params, comid));

	}
	/**
	 * Initialised with the instance, before onCreate, and created on the main thread, so
	 * handleMessage runs on the UI thread.
	 */
	Handler airCodeHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Messages with any other what value are dropped without caching or retrying.
			if (msg.what == 291) {

				String data = (String) msg.obj;
				if (JacksonMapper.getResultCode(data).equals("true")) {
					// Logs the whole response at error level before caching it.
					Log.e("sanzima", data);
					CacheUtil.saveAirCode(data);
				} else if (!reloaded) {
					// The flag is set before calling loadData so that a second failure, from
					// either handler, cannot start another retry.
					reloaded = true;
					loadData();
				}
			}
		}
	};
	/**
	 * setCompoundDrawables draws using the drawable's own bounds, so without setBounds the icon
	 * would have zero size. The minimum width and height are used as those bounds.
	 */
	public Drawable getDrawableForTop(int drawable) {
		Drawable aa = getResources().getDrawable(drawable);
		aa.setBounds(0, 0, aa.getMinimumWidth(), aa.getMinimumHeight());
		return aa;
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Unchecking events are ignored. Each checked case repaints all five buttons, one green
		// with its selected icon and the rest in the normal colour and icon, then switches tab by
		// tag.
		if (isChecked) {
			switch (buttonView.getId()) {
			case R.id.radio_button1:
				radio_button1.setTextColor(getResources().getColor(R.color.green));
				radio_button2.setTextColor(getResources().getColor(R.color.tour_text_nom));
				radio_button3.setTextColor(getResources().getColor(R.color.tour_text_nom));
				radio_button4.setTextColor(getResources().getColor(R.color.tour_text_nom));
				radio_button5.setTextColor(getResources().getColor(R.color.tour_text_nom));
				radio_button1.setCompoundDrawables(null, getDrawableForTop(R.drawable.homepage_pre), null, null);
				radio_button2.setCompoundDrawables(null, getDrawableForTop(R.drawable.destination_nom), null, null);
				radio_button3.setCompoundDrawables(null, getDrawableForTop(R.drawable.preferential_nom), null, null);
				radio_button4.setCompoundDrawables(null, getDrawableForTop(R.drawable.my_nom), null, null);
				radio_button5.setCompoundDrawables(null, getDrawableForTop(R.drawable.fj1), null, null);
				// The tag strings must match the tags given in setupIntent exactly, or
				// setCurrentTabByTag does nothing useful.
				TabHost.setCurrentTabByTag("SystemHomePageActivity");
				break;
			case R.id.radio_button2:
				radio_button1.setTextColor(getResources().getColor(R.color.tour_text_nom));
				radio_button2.setTextColor(getResources().getColor(R.color.green));
				radio_button3.setTextColor(getResources().getColor(R.color.tour_text_nom));
				radio_button4.setTextColor(getResources().getColor(R.color.tour_text_nom));
				radio_button5.setTextColor(getResources().getColor(R.color.tour_text_nom));
				radio_button1.setCompoundDrawables(null, getDrawableForTop(R.drawable.homepage_nom), null, null);
				radio_button2.setCompoundDrawables(null, getDrawableForTop(R.drawable.destination_pre), null, null);
				radio_button3.setCompoundDrawables(null, getDrawableForTop(R.drawable.preferential_nom), null, null);
				radio_button4.setCompoundDrawables(null, getDrawableForTop(R.drawable.my_nom), null, null);
				radio_button5.setCompoundDrawables(null, getDrawableForTop(R.drawable.fj1), null, null);
				TabHost.setCurrentTabByTag("SystemDestinationActivity");

				break;
			case R.id.radio_button3:
				radio_button1.setTextColor(getResources().getColor(R.color.tour_text_nom));
				radio_button2.setTextColor(getResources().getColor(R.color.tour_text_nom));
				radio_button3.setTextColor(getResources().getColor(R.color.green));
				radio_button4.setTextColor(getResources().getColor(R.color.tour_text_nom));
				radio_button5.setTextColor(getResources().getColor(R.color.tour_text_nom));
				radio_button1.setCompoundDrawables(null, getDrawableForTop(R.drawable.homepage_nom), null, null);
				radio_button2.setCompoundDrawables(null, getDrawableForTop(R.drawable.destination_nom), null, null);
				radio_button3.setCompoundDrawables(null, getDrawableForTop(R.drawable.preferential_pre), null, null);
				radio_button4.setCompoundDrawables(null, getDrawableForTop(R.drawable.my_nom), null, null);
				radio_button5.setCompoundDrawables(null, getDrawableForTop(R.drawable.fj1), null, null);
				TabHost.setCurrentTabByTag("SystemPreferentialActivity");
				break;
			case R.id.radio_button4:
				radio_button1.setTextColor(getResources().getColor(R.color.tour_text_nom));
				radio_button2.setTextColor(getResources().getColor(R.color.tour_text_nom));
				radio_button3.setTextColor(getResources().getColor(R.color.tour_text_nom));
				radio_button4.setTextColor(getResources().getColor(R.color.green));
				radio_button5.setTextColor(getResources().getColor(R.color.tour_text_nom));
				radio_button1.setCompoundDrawables(null, getDrawableForTop(R.drawable.homepage_nom), null, null);
				radio_button2.setCompoundDrawables(null, getDrawableForTop(R.drawable.destination_nom), null, null);
				radio_button3.setCompoundDrawables(null, getDrawableForTop(R.drawable.preferential_nom), null, null);
				radio_button4.setCompoundDrawables(null, getDrawableForTop(R.drawable.mine_pre), null, null);
				radio_button5.setCompoundDrawables(null, getDrawableForTop(R.drawable.fj1), null, null);
				TabHost.setCurrentTabByTag("SystemMineActivity");
				break;
			case R.id.radio_button5:
				radio_button1.setTextColor(getResources().getColor(R.color.tour_text_nom));
				radio_button2.setTextColor(getResources().getColor(R.color.tour_text_nom));
				radio_button3.setTextColor(getResources().getColor(R.color.tour_text_nom));
				radio_button4.setTextColor(getResources().getColor(R.color.tour_text_nom));
				radio_button5.setTextColor(getResources().getColor(R.color.green));
				radio_button1.setCompoundDrawables(null, getDrawableForTop(R.drawable.homepage_nom), null, null);
				radio_button2.setCompoundDrawables(null, getDrawableForTop(R.drawable.destination_nom), null, null);
				radio_button3.setCompoundDrawables(null, getDrawableForTop(R.drawable.preferential_nom), null, null);
				radio_button4.setCompoundDrawables(null, getDrawableForTop(R.drawable.my_nom), null, null);
				// The fifth button uses fj as its selected icon and fj1 in every other state.
				radio_button5.setCompoundDrawables(null, getDrawableForTop(R.drawable.fj), null, null);
				TabHost.setCurrentTabByTag("FlightSearchActivity");
				break;
			default:
				break;
			}

		}
	}
	/** 
     * 装载intent
     */
    private void setupIntent() {  
        // Assigns the field here; onCheckedChanged and buildTabSpec both depend on it.
        this.TabHost = this.getTabHost();  
        TabHost tabHost=this.TabHost;  
        tabHost.addTab(buildTabSpec("SystemHomePageActivity", R.string.homePage,  
        		R.drawable.homepage_pre, systemHomePageIntent));  
        // The flight tab is added second although its button is radio_button5, which works because
        // switching goes by tag.
        tabHost.addTab(buildTabSpec("FlightSearchActivity", R.string.topiaomeng,  
        		R.drawable.fj1, flightIntent));
        tabHost.addTab(buildTabSpec("SystemDestinationActivity", R.string.destination,  
        		R.drawable.destination_nom, systemDestinationIntent));
        tabHost.addTab(buildTabSpec("SystemPreferentialActivity", R.string.preferential,  
        		R.drawable.preferential_nom,systemPreferentialIntent));
        tabHost.addTab(buildTabSpec("SystemMineActivity", R.string.mine,  
        		R.drawable.my_nom,systemMineIntent));
        // Starts on the home tab. The radio buttons' initial checked state and styling come from
        // the layout, not from this call.
        tabHost.setCurrentTabByTag("SystemHomePageActivity");
    } 
    /** 
     * 装载当前选项卡名字+控件+intent
     */
    private TabHost.TabSpec buildTabSpec(String tag, int resLabel, int resIcon,  
            final Intent content) {  
        // Each tab shows a label and icon from resources and launches the given Intent as its
        // content activity under the given tag.
        return this.TabHost.newTabSpec(tag).setIndicator(getString(resLabel),getResources().getDrawable(resIcon))  
                .setContent(content);  
    } 
}
