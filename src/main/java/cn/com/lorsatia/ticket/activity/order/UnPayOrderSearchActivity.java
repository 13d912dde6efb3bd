/*
 * Fetches the user's orders with status "1" in one request, keeps the whole reply in orderList,
 * and pages through it on the device ten orders at a time. loadMoreDate creates a fresh handler,
 * which replaces orderList and puts its first ten entries into showOrderList, the list the adapter
 * displays. The footer button then calls setData with the next pageNum to append the following
 * slice. A search clears the shown list and fetches again. Pay and cancel act on the order at a
 * row button's position, and a confirmed cancel removes that row.
 */
package cn.com.lorsatia.ticket.activity.order;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.lorsatia.core.activity.BaseActivity;
import cn.com.lorsatia.core.thread.NetWorkThread;
import cn.com.lorsatia.core.tools.CacheUtil;
import cn.com.lorsatia.core.tools.ExitApplication;
import cn.com.lorsatia.core.tools.JacksonMapper;
import cn.com.lorsatia.core.tools.ThreadUtil;
import cn.com.lorsatia.core.view.ButtonInItem;
import cn.com.lorsatia.core.view.MyListViewWithScrollView;
import cn.com.lorsatia.ticket.adapter.UnPayOrderListViewAdapter;
import cn.com.lorsatia.ticket.entity.order.OrderBean;
import cn.com.lorsatia.ticket.entity.order.OrderListBean;
import cn.com.lorsatia.ticket.entity.order.OrderSeachHttpForGetBean;

import java.util.ArrayList;
import java.util.List;

import net.lorsatia.R;

public class UnPayOrderSearchActivity extends BaseActivity implements AbsListView.OnScrollListener,
		AdapterView.OnItemClickListener {
	private TextView oldpnrcode, passenger;
	private MyListViewWithScrollView unPayOrderListView;
	UnPayOrderListViewAdapter unPayOrderListViewAdapter;
	/**
	 * Index of the last ten-order slice appended; slice 0 is shown when a reply arrives, and
	 * search resets the index to 0.
	 */
	public int pageNum = 0;
	// 本页显示的订单数据集合
	public List<OrderBean> showOrderList = new ArrayList<OrderBean>();
	Button unPayOrderBtn = null;
	private ProgressBar pg;
	private Button bt;
	OrderBean order;
	/**
	 * payButtonInItem and buttonInItem hold the last pay and cancel buttons tapped;
	 * calcelOrderHandler reads buttonInItem's position when the cancel reply arrives.
	 */
	ButtonInItem payButtonInItem = null;
	ButtonInItem buttonInItem = null;
	/**
	 * Full result of the last search; setData slices it, so paging sends no further request.
	 */
	private OrderListBean orderList;

	private Handler handler, calcelOrderHandler;
	// 底部加载更多的界面
	private View moreView;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ExitApplication.getInstance().removeActivity(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_unpayorder);
		ExitApplication.getInstance().addActivity(this);
		initView();
		// The scroll callbacks below do nothing; more rows come only from the footer button.
		unPayOrderListView.setOnScrollListener(this);

		unPayOrderListViewAdapter = new UnPayOrderListViewAdapter(this, showOrderList);
		unPayOrderListView.setAdapter(unPayOrderListViewAdapter);
		unPayOrderListView.setOnItemClickListener(this);

		// The adapter is attached before the fetch so the reply can notify it.
		loadMoreDate();
		
		bt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Swaps the button for the progress bar; setData swaps them back on every path.
				pg.setVisibility(View.VISIBLE);
				bt.setVisibility(View.GONE);
				// pageNum is advanced before slicing, so the first click asks for page 1, which is
				// entries 10 to 19.
				pageNum++;
				setData(pageNum);
			}
		});

	}

	private void initView() {

		unPayOrderListView = (MyListViewWithScrollView) findViewById(R.id.unPayOrderListView);
		moreView = getLayoutInflater().inflate(R.layout.list_item_paging_bottom, null);
		// The footer holds the load button and progress bar and is not selectable, so item clicks
		// only come from order rows.
		unPayOrderListView.addFooterView(moreView, null, false);
		
		bt = (Button) moreView.findViewById(R.id.bt_load);
		pg = (ProgressBar) moreView.findViewById(R.id.pg);
		
		oldpnrcode = (TextView) findViewById(R.id.oldpnrcode);
		passenger = (TextView) findViewById(R.id.passenger);
		unPayOrderBtn = (Button) findViewById(R.id.unPayOrderBtn);

		calcelOrderHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == 291) {
					String result = (String) msg.obj;
					if (JacksonMapper.getResultCode(result).equals("true")) {
						cancleProgressDialog();
						// The row removed sits at the stored cancel button's position in
						// showOrderList.
						showOrderList.remove(buttonInItem.getPosition());
						unPayOrderListViewAdapter.notifyDataSetChanged();
					
						Toast.makeText(UnPayOrderSearchActivity.this, "取消成功", Toast.LENGTH_LONG).show();
					} else {
						cancleProgressDialog();
						showErrorInfo(result, false);
					}
				}
			}
		};
	}

	/**
	 * 数据加载方法，每页10条
	 * 
	 * @param pos 页码
	 */
	public void setData(int pos) {
		// orderList is null until a successful reply arrives; a reply with no order list also
		// lands in the else branch.
		if (orderList != null && (orderList.getOrderInfoList() != null)) {
			// Page pos covers entries pos*10 up to, but not including, (pos+1)*10. With 25 orders,
			// page 1 adds 10 to 19 through the first branch, page 2 adds 20 to 24 through the
			// second, and page 3 adds nothing and shows the toast.
			int endNum = ((pos + 1) * 10);
			int startNum = pos * 10;
			List<OrderBean> list = new ArrayList<OrderBean>();

			// The first branch needs a size strictly greater than endNum. With exactly 20 orders,
			// page 1 falls to the second branch, which copies the same entries 10 to 19.
			if (orderList.getOrderInfoList().size() > startNum && orderList.getOrderInfoList().size() > endNum) {
				for (int i = startNum; i < endNum; i++) {
					list.add(orderList.getOrderInfoList().get(i));
				}
				showOrderList.addAll(list);
			} else if (orderList.getOrderInfoList().size() > startNum && orderList.getOrderInfoList().size() <= endNum) {

				for (int i = startNum; i < orderList.getOrderInfoList().size(); i++) {
					list.add(orderList.getOrderInfoList().get(i));
				}
				showOrderList.addAll(list);
			} else {
				Toast.makeText(UnPayOrderSearchActivity.this, "数据已被你刷完了", Toast.LENGTH_SHORT).show();
			}
			// Both branches reset the footer so the user can ask again, even after the end is
			// reached.
			bt.setVisibility(View.VISIBLE);
			bt.setClickable(true);
			pg.setVisibility(View.GONE);
			unPayOrderListViewAdapter.notifyDataSetChanged();

		} else {
			Toast.makeText(UnPayOrderSearchActivity.this, "暂无数据", Toast.LENGTH_SHORT).show();
			bt.setVisibility(View.VISIBLE);
			bt.setClickable(true);
			pg.setVisibility(View.GONE);
		}

	}

	@SuppressLint("HandlerLeak")
	private void loadMoreDate() {
		showProgressDialog();

		// A new handler is made on every call and passed to that call's request.
		handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				// Re-enables the search button that search disabled; this runs for any message,
				// before what is checked.
				unPayOrderBtn.setClickable(true);
				if (msg.what == 291) {
					String result = (String) msg.obj;
					pg.setVisibility(View.GONE);
					
					if (JacksonMapper.getResultCode(result).equals("true")) {
						// Replaces the full result, so setData pages through this latest reply.
						orderList = JacksonMapper.orderJson2Object(result, OrderListBean.class);

						if (orderList.getOrderInfoList() == null || orderList.getOrderInfoList().size() == 0) {
							Toast.makeText(UnPayOrderSearchActivity.this, "未查询到数据", Toast.LENGTH_SHORT).show();
						}
						
						// 首次只显示前10条
						List<OrderBean> list = new ArrayList<OrderBean>();
						// With more than ten orders, only entries 0 to 9 are shown now; for
						// example, 25 orders show 10 and leave 15 for the footer button. Ten or
						// fewer are shown in full.
						if(orderList.getOrderInfoList() != null && orderList.getOrderInfoList().size() > 10){
							for (int i = 0; i < 10; i++) {
								list.add(orderList.getOrderInfoList().get(i));
							}
							showOrderList.addAll(list);
						}else if (orderList.getOrderInfoList() != null) {
							showOrderList.addAll(orderList.getOrderInfoList());
						}
										
						cancleProgressDialog();
						unPayOrderListViewAdapter.notifyDataSetChanged();

					} else {
						cancleProgressDialog();
						showErrorInfo(result, false);
					}
				}
			}
		};
		OrderSeachHttpForGetBean orderSearch = new OrderSeachHttpForGetBean();
		orderSearch.setTicketNo("");
		orderSearch.setOrderNo("");
		orderSearch.setNewPNR("");
		// Only the old PNR is upper-cased, using the default locale; empty inputs are sent as
		// empty strings.
		if (oldpnrcode.getText().toString() == null || oldpnrcode.getText().toString().equals("")) {
			orderSearch.setSourcePNR("");
		} else {

			orderSearch.setSourcePNR(oldpnrcode.getText().toString().toUpperCase());
		}
		if (passenger.getText().toString() == null || passenger.getText().toString().equals("")) {
			orderSearch.setPassName("");
		} else {
			orderSearch.setPassName(passenger.getText().toString());
		}
		orderSearch.setOrderStarTime("");
		orderSearch.setCycleTime("");
		// Status "1", search type "2" and the user name from CacheUtil are fixed, and every other
		// filter is sent empty.
		orderSearch.setOrderStatus("1");
		orderSearch.setUserId(CacheUtil.getUserInfo(this).getUserName());
		orderSearch.setSearchType("2");
		String orderSeachRes = orderSearch.toString();
		String valueStr = orderSearch.getValueStr();
		// The reply is delivered to the handler created above.
		ThreadUtil.submit(new NetWorkThread("order/findOrderInfos", handler, orderSeachRes, valueStr));
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	public void search(View v) {
		// Stays unclickable until the handler receives a reply.
		unPayOrderBtn.setClickable(false);
		pageNum = 0;
		// The shown list is cleared and the adapter notified straight away, so old rows disappear
		// before the new reply arrives.
		showOrderList.clear();
		unPayOrderListViewAdapter.notifyDataSetChanged();

		loadMoreDate();
	}

	public void pay(View v) {
		payButtonInItem = (ButtonInItem) v;
		// Looks up the order through the adapter at the button's stored position and sends it to
		// OrderPayActivity with flag false.
		order = (OrderBean) unPayOrderListViewAdapter.getItem(payButtonInItem.getPosition());
		Intent intent = new Intent(this, OrderPayActivity.class);
		intent.putExtra("orderBean", order);
		intent.putExtra("flag", false);
		startActivity(intent);
	}

	public void cancel(View v) {
		// Kept in a field because calcelOrderHandler reads its position again when the reply
		// arrives.
		buttonInItem = (ButtonInItem) v;
		OrderBean order = (OrderBean) unPayOrderListViewAdapter.getItem(buttonInItem.getPosition());
		final String cancleOrderRes = "&orderNo=" + order.getOrderNo();
		final String cancleOrderValueStr = order.getOrderNo();

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("确认要取消该订单吗？");
		builder.setTitle("提示");
		builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
			@Override
			@SuppressLint("HandlerLeak")
			public void onClick(DialogInterface dialog, int which) {
				// Sent only after confirmation; the dialog is then dismissed and the progress
				// dialog shown, which calcelOrderHandler closes on either outcome.
				ThreadUtil.submit(new NetWorkThread("order/cancelUorder", calcelOrderHandler, cancleOrderRes,
						cancleOrderValueStr));
				dialog.dismiss();
				showProgressDialog();
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// No header is added, so the list position is the index into showOrderList.
		OrderBean orderForIntent = showOrderList.get(position);

		if (orderForIntent != null) {
			unPayOrderListView.setClickable(false);
			Intent intent = new Intent(this, OrderViewActivity.class);
			intent.putExtra("orderBean", orderForIntent);
			startActivity(intent);
		}
	}


}
