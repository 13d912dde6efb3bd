/*
 * Shows a paged, pull-to-refresh list of tour products fetched over the network, and lets the user
 * re-detect their current city. onCreate builds the views, wires the listeners, then requests page
 * 1. Each request hands its JSON reply to a Handler, which appends the products to the
 * productLists list that the adapter displays and records the maximum page. Pulling down clears
 * the list and starts again at page 1. Scrolling to the bottom asks for the next page while
 * pageNum stays within maxPageNum. Tapping the city label starts location updates, and the first
 * accepted fix shows the resolved city in a confirm dialog and then stops the updates.
 */
package cn.com.lorsatia.tour.activity.system;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.lorsatia.core.activity.BaseActivity;
import cn.com.lorsatia.core.thread.NetWorkThreadForTour;
import cn.com.lorsatia.core.tools.CacheUtil;
import cn.com.lorsatia.core.tools.DateUtil;
import cn.com.lorsatia.core.tools.ExitApplication;
import cn.com.lorsatia.core.tools.JacksonMapper;
import cn.com.lorsatia.core.tools.StringUtil;
import cn.com.lorsatia.core.tools.ThreadUtil;
import cn.com.lorsatia.tour.activity.reslut.SerchDesForTourActivity;
import cn.com.lorsatia.tour.activity.reslut.TourLineDetailActivity;
import cn.com.lorsatia.tour.adapter.line.TourSpecialPriceAdapter;
import cn.com.lorsatia.tour.entity.line.ProductListForListw;
import cn.com.lorsatia.tour.entity.line.SpecialPriceReqBean;
import cn.com.lorsatia.tour.entity.line.THProductResBean1;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.lorsatia.R;

/**
 * 跟团游特惠活动Activity
 * 
 */
public class SystemPreferentialActivity extends BaseActivity implements View.OnClickListener,LocationListener{
	
	private LinearLayout ll_serch_tour;
	private TextView tv_now_city,bt_now_city;
	//下拉刷新ListView
	private PullToRefreshListView lv_tour_preferential;
	/**
	 * The adapter is built over the same productLists instance, so appending to that list and
	 * calling notifyDataSetChanged is enough to refresh the rows.
	 */
	private TourSpecialPriceAdapter adapter;
	//数据
	private List<ProductListForListw> productLists;
	//用于处理handler消息的变量
	private Handler handler;
	
	/**
	 * 分页需要的变量
	 */
	//最大页数
	private String maxPageNum = "1000";
	//当前页数
	private int pageNum = 1;
	
	private LocationManager locationManager;
	private Geocoder geocoder;
	/**
	 * Holds the time in milliseconds of the latest onLocationChanged call. It starts at 0, so the
	 * first call always passes the one-second check.
	 */
	private Long lastTime = (long) 0;//方法调用的时间，用于保证该方法一秒只执行一次
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_preferential);
		ExitApplication.getInstance().addActivity(this);
		// The order matters. initView creates the views and the handler, setOnListener needs those
		// views, and getDatas passes the handler to the network thread.
		initView();
		setOnListener();
		getDatas();
	}
	
	/**
	 * 初始化View
	 */
	private void initView() {
		productLists = new ArrayList<ProductListForListw>();
		
		//1.顶部view的标题
		tv_now_city = (TextView)findViewById(R.id.tv_now_city);
		bt_now_city= (TextView)findViewById(R.id.bt_now_city);
		ll_serch_tour = (LinearLayout)findViewById(R.id.ll_serch_tour);
		lv_tour_preferential = (PullToRefreshListView)findViewById(R.id.lv_tour_preferential);
		adapter = new TourSpecialPriceAdapter(this,productLists);
		lv_tour_preferential.setAdapter(adapter);
		lv_tour_preferential.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		//处理handler
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// Every reply, whatever its code, dismisses the progress dialog and ends the
				// refresh animation before any parsing.
				cancleProgressDialog();
				lv_tour_preferential.onRefreshComplete();
				// Only messages with what equal to 291 are parsed. Any other message only clears
				// the loading state.
				if(msg.what == 291){
					String result = (String) msg.obj;
					Log.e("----------", result);
					if(!StringUtil.isBlank(result)){
						if(JacksonMapper.getResultCode(result).equals("true")){
							SpecialPriceReqBean  spb = JacksonMapper.json2Object(result,SpecialPriceReqBean.class);
							if(spb!=null&&spb.getProductList()!=null&&spb.getProductList().getList().size()!=0){
								// Pages are appended, not replaced, so results build up across
								// scrolls. An empty page shows a toast and leaves maxPageNum
								// unchanged.
								productLists.addAll(spb.getProductList().getList());
								// maxPageNum is kept as a string and parsed with Integer.parseInt
								// in the scroll listener.
								maxPageNum = spb.getMaxPage();
								adapter.notifyDataSetChanged();
							}else{
								Toast.makeText(SystemPreferentialActivity.this, "未查询到数据", Toast.LENGTH_SHORT).show();
							}
						}else{
							showErrorInfo(result,false);
						}
					}
				}
			}
		};
		
	}

	/** 设置监听事件 */
	private void setOnListener() {
		ll_serch_tour.setOnClickListener(this);
		tv_now_city.setOnClickListener(this);
		bt_now_city.setOnClickListener(this);
		//1.ListView的item监听
		lv_tour_preferential.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				Intent intent = new Intent(SystemPreferentialActivity.this,TourLineDetailActivity.class);
				// List positions are treated as one row ahead of productLists indexes, so clicking
				// position 1 opens the product at index 0.
				intent.putExtra("productNo", productLists.get(position-1).getProductno());
				intent.putExtra("sid",productLists.get(position-1).getSid());
				String teamdate ;
				// A non-blank team date is reformatted by DateUtil.stringParseYYMMDDD. A blank one
				// is passed on unchanged.
				if(!StringUtil.isBlank(productLists.get(position-1).getTeamdate())){
					teamdate = DateUtil.stringParseYYMMDDD(productLists.get(position-1).getTeamdate());
				}else{
					teamdate = productLists.get(position-1).getTeamdate();
				}
				intent.putExtra("teamdate",teamdate);
				//传递成人和儿童价
				intent.putExtra("adultfee", productLists.get(position-1).getAdultfee());
				intent.putExtra("childfee", productLists.get(position-1).getChildfee());
				startActivity(intent);
			}
		});
		//2.ListView的刷新监听
		lv_tour_preferential.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				String label = DateUtils.formatDateTime(getApplicationContext(),System.currentTimeMillis(),DateUtils.FORMAT_SHOW_TIME| DateUtils.FORMAT_SHOW_DATE| DateUtils.FORMAT_ABBREV_ALL);
				// 更新刷新的日期
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
				//刷新之前清空list
				adapter.clean();
				// Resetting the page to 1 after clearing makes the refresh reload from the first
				// page instead of continuing the old paging.
				pageNum = 1;
				loadDatas();
			}
		});
		//3.listview的滚动监听
		lv_tour_preferential.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				//判断是否滚动到底部
				if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE){
					// The bottom is detected only once scrolling stops. For example, with a count
					// of 21 the last visible position must be 20.
					if(view.getLastVisiblePosition() == view.getCount()-1) {
						//滑动到最底部，加载下一页数据
						pageNum = pageNum + 1;
						// pageNum is incremented before the bound check. With maxPageNum "3" and
						// pageNum 3, it becomes 4 and no request is sent. Before the first reply
						// the bound is the initial "1000".
						if(pageNum <= Integer.parseInt(maxPageNum)){
							loadDatas();
						}
					}
				}
			}
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,int visibleItemCount, int totalItemCount) {
				
			}
		});
	}

	/**获取网络数据*/
	private void getDatas() {
		// pageNum is still 1 here, so this loads the first page. The city label then shows the
		// cached located city, or 北京 when none is cached.
		loadDatas();

		if (CacheUtil.GPS_CITY_NAME != null
				&& !CacheUtil.GPS_CITY_NAME.equals("")) {
			tv_now_city.setText(CacheUtil.GPS_CITY_NAME);
		} else {
			tv_now_city.setText("北京");
		}
	}
	/**
	 * 加载数据
	 */
	public void loadDatas(){
		//加载对话框
		showProgressDialog();
		//发送请求
		THProductResBean1 requestBean = new THProductResBean1();
		// The request carries the cached user's name and the page number as a string. toString
		// gives the body and getValueStr gives the text used for the signature.
		requestBean.setUserid(CacheUtil.getUserInfoForTour(this).getUserName());
		requestBean.setPageNo(pageNum + "");
		
		String reqStr = requestBean.toString();
		//封装数字签名
		String singStr = requestBean.getValueStr();
		//发送请求
		ThreadUtil.submit(new NetWorkThreadForTour("productlistfa",handler,reqStr,singStr));
	}
	@Override
	public void onBackPressed() {
		// Back delegates to the base class exit() instead of the default finish behavior.
		super.exit();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ExitApplication.getInstance().removeActivity(this);
		// locationManager is assigned only in getLocation, so it is null unless the user has
		// tapped the city label.
		if (locationManager != null) {
			locationManager.removeUpdates(this);
		}
	}
	/**
	 * 获取定位
	 */
	public void getLocation() {
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		// The network provider is preferred, and GPS is used only when no network provider exists.
		// A zero interval and zero distance ask for every fix, which is why onLocationChanged
		// throttles.
		if (locationManager.getProvider(LocationManager.NETWORK_PROVIDER) != null) {
			locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,0, 0, this);
		} else if (locationManager.getProvider(LocationManager.GPS_PROVIDER) != null) {
			locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0,0, this);
		} else {
			Toast.makeText(this, "无法定位", Toast.LENGTH_SHORT).show();
		}
		// The geocoder is created even when no provider is found. When updates were requested, it
		// exists before the first callback, because callbacks arrive later on this thread's
		// looper.
		geocoder = new Geocoder(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.bt_now_city:
			case R.id.tv_now_city:
				// The label reads 定位中 until the user confirms the location dialog.
				tv_now_city.setText("定位中");
				getLocation();
				break;
			case R.id.ll_serch_tour://点击搜索按钮，跳转到搜索
				Intent intent = new Intent(this,SerchDesForTourActivity.class);
				startActivity(intent);
				break;
	
			default:
				break;
		}
	}

	@Override
	public void onLocationChanged(Location location) {
		
		// A call within 1000 ms of the previous one is dropped, but it still moves lastTime. For
		// example, calls at 5000 and 5400 keep only the first.
		if (new Date().getTime() - lastTime < 1000) {
			lastTime = new Date().getTime();
			return;
		} else {
			lastTime = new Date().getTime();
		}
		LayoutInflater inflater = LayoutInflater.from(this);
		// 对话框里面的view
		View layout = inflater.inflate(R.layout.dialog_gps_city, null);
		TextView tv = (TextView) layout.findViewById(R.id.tv_dialog_city_name);

		// GPS_CITY_NAME is shared static state. It is written here and read by getDatas and by the
		// dialog's OK handler.
		CacheUtil.GPS_CITY_NAME = CacheUtil.updateWithNewLocation(location,
				geocoder);
		if (CacheUtil.GPS_CITY_NAME != null
				&& !CacheUtil.GPS_CITY_NAME.equals("")) {
			tv.setText(CacheUtil.GPS_CITY_NAME);
		} else {
			tv.setText("北京");
		}
		AlertDialog.Builder builder = CacheUtil.getdialog(this);
		// The dialog cannot be cancelled, so the label is updated only through the OK button.
		builder.setCancelable(false);
		builder.setView(layout);
		
		DialogInterface.OnClickListener ocl = new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (CacheUtil.GPS_CITY_NAME != null
						&& !CacheUtil.GPS_CITY_NAME.equals("")) {
					tv_now_city.setText(CacheUtil.GPS_CITY_NAME);
				} else {
					tv_now_city.setText("北京");
				}
			}
		};
		builder.setPositiveButton("确定", ocl);
		AlertDialog dialog = builder.create();
		if (!dialog.isShowing()) {
			dialog.show();
			Log.e(".....................", "特惠...............");
		}
		// Updates stop after the first accepted fix, so each tap produces at most one dialog.
		locationManager.removeUpdates(this);
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
		
	}

	@Override
	public void onProviderEnabled(String provider) {
		
	}

	@Override
	public void onProviderDisabled(String provider) {
		
	}
}
