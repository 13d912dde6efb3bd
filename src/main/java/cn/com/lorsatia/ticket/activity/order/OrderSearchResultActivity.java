/*
 * Runs an order search described by the OrderSeachHttpForGetBean passed in the "orderSearch" extra
 * and lists the results ten at a time. onCreate wires the list, its footer button and the adapter
 * around the shared showOrderList, then loadMoreDate sends one network request. The Handler that
 * receives the reply stores the whole result in orderList and shows the first ten entries. Later
 * pages are cut from that stored list with no further request: each footer click increments
 * pageNum, and setData appends the next slice. Tapping a row opens OrderViewActivity with that
 * order.
 */
package cn.com.lorsatia.ticket.activity.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import cn.com.lorsatia.core.activity.BaseActivity;
import cn.com.lorsatia.core.thread.NetWorkThread;
import cn.com.lorsatia.core.tools.ExitApplication;
import cn.com.lorsatia.core.tools.JacksonMapper;
import cn.com.lorsatia.core.tools.ThreadUtil;
import cn.com.lorsatia.core.view.MyListViewWithScrollView;
import cn.com.lorsatia.ticket.adapter.OrderListViewAdapter;
import cn.com.lorsatia.ticket.entity.order.OrderBean;
import cn.com.lorsatia.ticket.entity.order.OrderListBean;
import cn.com.lorsatia.ticket.entity.order.OrderSeachHttpForGetBean;

import java.util.ArrayList;
import java.util.List;

import net.lorsatia.R;

public class OrderSearchResultActivity extends BaseActivity implements
		AbsListView.OnScrollListener, AdapterView.OnItemClickListener {

	private MyListViewWithScrollView orderResultListView;
	/**
	 * Backs the adapter. Items are only ever appended, and each change is followed by
	 * notifyDataSetChanged.
	 */
	public List<OrderBean> showOrderList = new ArrayList<OrderBean>();
	public String orderJsonsString;
	private Handler handler;
	private OrderSeachHttpForGetBean orderSearch;
	OrderBean order;
	/**
	 * Full search result kept from the single response. It stays null until a successful reply
	 * arrives, and setData treats null as no data.
	 */
	private OrderListBean orderList;
	OrderListViewAdapter orderListViewAdapter;
	private Button bt;
	/**
	 * Index of the last page shown. Page 0 is filled by the response handler, so the first click
	 * asks for page 1.
	 */
	private int pageNum = 0;
	private View moreView;
	private ProgressBar pg;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ExitApplication.getInstance().removeActivity(this);
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.order_ordersearchresult);

		// Paired with removeActivity in onDestroy so the app-wide activity list stays in step with
		// this screen.
		ExitApplication.getInstance().addActivity(this);

		orderResultListView = (MyListViewWithScrollView) findViewById(R.id.orderResultListView);
		moreView = getLayoutInflater().inflate(
				R.layout.list_item_paging_bottom, null);
		bt = (Button) moreView.findViewById(R.id.bt_load);
		pg = (ProgressBar) moreView.findViewById(R.id.pg);
		orderResultListView.setOnItemClickListener(this);
		orderResultListView.setOnScrollListener(this);
		// The footer follows all orders in the item positions, which is why onItemClick ignores
		// positions at or past showOrderList.size().
		orderResultListView.addFooterView(moreView);
		orderListViewAdapter = new OrderListViewAdapter(
				OrderSearchResultActivity.this, showOrderList);
		orderResultListView.setAdapter(orderListViewAdapter);

		// The search request must be present in the extras; the cast expects exactly this bean
		// type.
		orderSearch = (OrderSeachHttpForGetBean) getIntent().getExtras().get(
				"orderSearch");

		loadMoreDate();
		
		bt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The button is hidden and unclickable while a page is added, so a double tap
				// cannot skip a page. setData restores it in every branch.
				bt.setClickable(false);
				pg.setVisibility(View.VISIBLE);
				bt.setVisibility(View.GONE);
				pageNum++;
				setData(pageNum);
			}
		});

	}
	
	// Shows the next page of 10 orders from the already loaded list
	public void setData(int pos) {
		
		if(orderList != null && orderList.getOrderInfoList() != null){
			// Page pos covers indices startNum to endNum-1. With 25 orders, pos 1 copies 10..19
			// (first branch, 25 > 20), pos 2 copies 20..24 (second branch, 25 <= 30), and pos 3
			// has startNum 30 and reaches the toast.
			int endNum = (pos+1)*10;
			int startNum = pos*10;
			List<OrderBean> list = new ArrayList<OrderBean>();
			if(orderList.getOrderInfoList().size() > startNum && orderList.getOrderInfoList().size() > endNum){
				for(int i=startNum;i<endNum;i++){
					list.add(orderList.getOrderInfoList().get(i));
				}
				showOrderList.addAll(list);
			}else if(orderList.getOrderInfoList().size() > startNum && orderList.getOrderInfoList().size() <= endNum){
				for(int i=startNum;i<orderList.getOrderInfoList().size();i++){
					list.add(orderList.getOrderInfoList().get(i));
				}
				showOrderList.addAll(list);
			}else{
				Toast.makeText(OrderSearchResultActivity.this,
					"数据已被你刷完了", Toast.LENGTH_SHORT)
					.show();
			}
			// Restored even when nothing was added, so the user can tap again.
			bt.setVisibility(View.VISIBLE);
			bt.setClickable(true);
			pg.setVisibility(View.GONE);
			orderListViewAdapter.notifyDataSetChanged();
		}else{
			Toast.makeText(OrderSearchResultActivity.this,
				"暂无数据", Toast.LENGTH_SHORT)
				.show();
			bt.setVisibility(View.VISIBLE);
			bt.setClickable(true);
			pg.setVisibility(View.GONE);
		}
	}

	@SuppressLint("HandlerLeak")
	private void loadMoreDate() {
		showProgressDialog();
		orderResultListView.setClickable(false);

		// Created on the main thread, so handleMessage runs there and may touch views directly.
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				orderResultListView.setClickable(true);
				// Only messages whose what is 291 are processed. Any other value leaves the list
				// untouched.
				if (msg.what == 291) {
					String result = (String) msg.obj;
					if (JacksonMapper.getResultCode(result).equals("true")) {
						Log.e("----------", result);
						orderList = JacksonMapper.orderJson2Object(result,
								OrderListBean.class);
						Log.e("----------", orderList.toString());
						// An empty result closes this screen instead of showing an empty list.
						if (orderList.getOrderInfoList() == null
								|| orderList.getOrderInfoList().size() == 0) {
							Toast.makeText(OrderSearchResultActivity.this,
									"未查询到数据", Toast.LENGTH_SHORT).show();
							finish();
							cancleProgressDialog();
							return;
						}

						List<OrderBean> list = new ArrayList<OrderBean>();
						// First page: at most ten entries. With ten or fewer, the whole list is
						// added.
						if (orderList.getOrderInfoList().size() > 10) {
							for (int i = 0; i < 10; i++) {
								list.add(orderList.getOrderInfoList().get(i));
							}
							showOrderList.addAll(list);
						} else {
							showOrderList.addAll(orderList.getOrderInfoList());
						}
						
						cancleProgressDialog();
						
						orderListViewAdapter.notifyDataSetChanged();
					} else {
						cancleProgressDialog();
						showErrorInfo(result, false);
					}
				}
			}
		};
		// The bean's toString and getValueStr are passed, together with handler to receive the
		// reply, to a NetWorkThread for the order/findOrderInfos path.
		String orderSeachRes = orderSearch.toString();
		String valueStr = orderSearch.getValueStr();
		ThreadUtil.submit(new NetWorkThread("order/findOrderInfos", handler,
				orderSeachRes, valueStr));
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView arg0, int arg1) {
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// The footer row has no order behind it
		if (arg2 >= showOrderList.size()) {
			return;
		}
		order = showOrderList.get(arg2);
		if (order != null) {
			// The list is marked unclickable while the detail screen opens. onResume sets it back.
			orderResultListView.setClickable(false);
			Intent intent = new Intent(OrderSearchResultActivity.this,
					OrderViewActivity.class);
			intent.putExtra("orderBean", order);
			startActivity(intent);
		}
	}

	public void onResume() {
		super.onResume();
		orderResultListView.setClickable(true);
	}

	public void onBackPressed() {
		super.onBackPressed();
	}

}
