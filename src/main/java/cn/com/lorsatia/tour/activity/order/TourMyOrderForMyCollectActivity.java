/*
 * Shows the signed-in user's collected tour lines as a paged, pull-to-refresh list. Tapping a row
 * opens the line's detail, and a long press deletes that collection entry. Each page request goes
 * through getTourLineData to a background NetWorkThreadForTour. Its reply comes back to the field
 * handler on the main thread, which appends the rows to productJsons, the list the adapter
 * displays, and records the page count. pageNum and maxPageNum are shared by the scroll, refresh
 * and delete paths: reaching the end of the list asks for the next page, while a refresh or a
 * successful delete restarts at page 1.
 */
package cn.com.lorsatia.tour.activity.order;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import cn.com.lorsatia.core.activity.BaseActivity;
import cn.com.lorsatia.core.thread.NetWorkThreadForTour;
import cn.com.lorsatia.core.tools.CacheUtil;
import cn.com.lorsatia.core.tools.ExitApplication;
import cn.com.lorsatia.core.tools.JacksonMapper;
import cn.com.lorsatia.core.tools.StringUtil;
import cn.com.lorsatia.core.tools.ThreadUtil;
import cn.com.lorsatia.tour.activity.reslut.TourLineDetailActivity;
import cn.com.lorsatia.tour.adapter.line.TourLineAdapter;
import cn.com.lorsatia.tour.entity.line.ProductJson;
import cn.com.lorsatia.tour.entity.order.TourMyCollectDeleteReqBean;
import cn.com.lorsatia.tour.entity.order.TourOrderMyCollectBean;
import cn.com.lorsatia.tour.entity.order.TourOrderMyCollectResBean;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import net.lorsatia.R;

/**
 * 
 * 类型：TourMyOrderForMyCollectActivity<br>
 * 功能：我的收藏<br>
 */
public class TourMyOrderForMyCollectActivity extends BaseActivity {

	private PullToRefreshListView lv_tour_line;   //收藏线路列表
	private TourLineAdapter tourLineAdapter; //线路适配器
	private List<ProductJson> productJsons;   //收藏的线路数据
	private Handler handler;   //异步接受信息
	/**
	 * Next page to request, starting at 1; it goes up on each idle scroll to the bottom, and
	 * refresh and delete set it back to 1.
	 */
	private int pageNum =1;
	/**
	 * Page count as text from the last reply; it is parsed with Integer.parseInt on every bottom
	 * scroll, and the default 1000 only bounds paging until the first reply that carries a list.
	 */
	private String maxPageNum = "1000";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_order_collect);
		ExitApplication.getInstance().addActivity(this);
		initView();
		setListener();
		// getDatas submits the first request before it builds the adapter; this works because the
		// reply is handled by the main-thread handler, which cannot run until onCreate has
		// returned and the adapter exists.
		getDatas();
	}

	/**
	 * 初始化控件
	 * 方法名：initView<br>
	 */
	private void initView(){
		showProgressDialog();
		initPullToRefreshListView();
		// productJsons must exist before getDatas gives it to the adapter; the handler appends
		// into this same list so that notifyDataSetChanged shows the new rows.
		productJsons = new ArrayList<ProductJson>();
		handler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				// The dialog and the refresh indicator are cleared for every message, so a blank
				// or failed reply still ends the loading state.
				cancleProgressDialog();
				lv_tour_line.onRefreshComplete();
				// Only messages with what 291 carry a reply string to parse; any other message
				// does nothing more.
				if(msg.what==291){
					String resultStr= (String) msg.obj;
					Log.e("----------", resultStr);
					if(!StringUtil.isBlank(resultStr)){
						if(JacksonMapper.getResultCode(resultStr).equals("true")){
							TourOrderMyCollectResBean tourLineResBean = JacksonMapper.json2Object(resultStr, TourOrderMyCollectResBean.class);
							// maxPageNum is updated only when the reply has a list; a null list
							// just shows the no-data toast and keeps the old page count.
							if(tourLineResBean.getCollectlist() != null){
								if(productJsons == null){
									productJsons= new ArrayList<ProductJson>();
								}
								// Rows are appended, not replaced, so page 2 follows page 1; for
								// example, two pages of 10 give 20 rows.
								productJsons.addAll( tourLineResBean.getCollectlist());
								tourLineAdapter.notifyDataSetChanged();//通知数据的更新
								maxPageNum = tourLineResBean.getMaxPage();
							}else{
								Toast.makeText(TourMyOrderForMyCollectActivity.this, "未查询到数据", Toast.LENGTH_SHORT).show();
							}
							
							
						}else{
							showErrorInfo(resultStr, true);
							
						}
					}
					
				}
				
				
			}
		};
		
		
		
	}

	/**
	 * 方法名：setListener<br>
	 * 功能：初始化监听事件<br>
	 */
	private void setListener(){
		lv_tour_line.setOnScrollListener(new AbsListView.OnScrollListener() {
			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Runs once scrolling stops with the last row visible; pageNum is incremented
				// before the bound check, so past the last page it keeps growing without sending
				// requests until a refresh resets it.
				if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE &&view.getLastVisiblePosition() == view.getCount() - 1 ){
					pageNum++;
					if(pageNum<=Integer.parseInt(maxPageNum)){
						getTourLineData();
					}
					
				}
			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				
			}
		});
		
		//点击线路进入详情(listview 的item响应)
		lv_tour_line.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(TourMyOrderForMyCollectActivity.this, TourLineDetailActivity.class);
				Log.e("-------------------00000000000",position+"");
				// The click position is one ahead of the productJsons index, so position-1 picks
				// the row; for example, position 1 maps to productJsons[0].
				intent.putExtra("productNo", productJsons.get(position-1).getProductno());
				startActivity(intent);
				
			}
		});
		
		//下拉刷新(刷新listview)
		lv_tour_line.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				String label = DateUtils.formatDateTime(getApplicationContext(),
						System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
								| DateUtils.FORMAT_SHOW_DATE
								| DateUtils.FORMAT_ABBREV_ALL);
				// Stamps the pull header with the current date and time before reloading.
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
				
				pageNum = 1;
				// Because the handler appends replies, the adapter's clean is called before page 1
				// is requested again.
				tourLineAdapter.clean();
				getTourLineData();								
			}
		});
		
		// The long-click listener is set on the inner ListView from getRefreshableView; returning
		// true consumes the press, so no item click follows.
		lv_tour_line.getRefreshableView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					final int position, long id) {
				AlertDialog.Builder builder=new AlertDialog.Builder(TourMyOrderForMyCollectActivity.this);
				builder.setTitle("请选择操作~！");	
				builder.setMessage("亲~！真的要删除么~！！");			
				builder.setPositiveButton("确定",new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface arg0, int arg2) {
						// A separate handler for the delete reply: on success it restarts paging
						// at page 1 so the list is reloaded, and on failure it shows the error.
						Handler	handler=new Handler(){
							@Override
							public void handleMessage(Message msg) {
								super.handleMessage(msg);
								cancleProgressDialog();
								if (msg.what == 291) {
									String resultStr = (String) msg.obj;

									if (JacksonMapper.getResultCode(resultStr).equals("true")) {
										Log.e("删除收藏返回的json", resultStr+"");
										Toast.makeText(TourMyOrderForMyCollectActivity.this, "取消收藏成功", Toast.LENGTH_SHORT).show();
										pageNum = 1;
										tourLineAdapter.clean();
										getTourLineData();

									} else {
										showErrorInfo(resultStr, false);
									}

								}
							}
						};
						TourMyCollectDeleteReqBean collectDeleteReqBean=new TourMyCollectDeleteReqBean();
						collectDeleteReqBean.setUserid(CacheUtil.getUserInfoForTour(TourMyOrderForMyCollectActivity.this).getUserName());
						// Same one-row offset as the click handler: position-1 indexes
						// productJsons.
						int pos=position-1;
						collectDeleteReqBean.setProductno(productJsons.get(pos).getProductno());
						String jsonPramas = collectDeleteReqBean.toString();
						String valuePramas = collectDeleteReqBean.getValueStr();
						showProgressDialog();
						// Sends the user id and the product number to collection/delete through
						// ThreadUtil, and the reply goes to the local handler above.
						ThreadUtil.submit(new NetWorkThreadForTour("collection/delete", handler, jsonPramas, valuePramas));
						
					}
				});
				builder.setNegativeButton("取消", null);
				builder.create().show();
				return true;
			}
		});
		
		
	}
	
	
	/**
	 * 方法名：getDatas<br>
	 * 功能：获取网络数据<br>
	 */
	private void getDatas(){
		getTourLineData();
		
		// The adapter is given productJsons, the same list that the handler appends to.
		tourLineAdapter = new TourLineAdapter(this, productJsons,"1");
		lv_tour_line.setAdapter(tourLineAdapter);
	}
	
	
	/**
	 * 方法名：getTourLineData<br>
	 * 功能：获取线路数据<br>
	 */
	public void getTourLineData() {
		showProgressDialog();
		TourOrderMyCollectBean myCollectBean = new TourOrderMyCollectBean();
		// The page number is sent as text, and the user id comes from the cached tour user's name,
		// so a user must already be in the cache.
		myCollectBean.setPageNo(pageNum+"");
		myCollectBean.setUserid(CacheUtil.getUserInfoForTour(this).getUserName());

		String jsonPramas = myCollectBean.toString();
		String valuePramas = myCollectBean.getValueStr();
		// The reply arrives through the field handler, which appends its rows.
		ThreadUtil.submit(new NetWorkThreadForTour("collectionlist", handler, jsonPramas, valuePramas));
		
	}
	
	/**
	 * 
	 * 方法名：initPullToRefreshListView<br>
	 * 功能：初始化控件<br>
	 */
	private void initPullToRefreshListView(){
		lv_tour_line = (PullToRefreshListView) findViewById(R.id.lv_tour_line);
		// Only pull-down is enabled; further pages are loaded by the scroll listener rather than
		// by a pull-up.
		lv_tour_line.setMode(PullToRefreshBase.Mode.PULL_FROM_START);  //只允许下拉
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes this screen from the ExitApplication list it joined in onCreate.
		ExitApplication.getInstance().removeActivity(this);
	}

}
