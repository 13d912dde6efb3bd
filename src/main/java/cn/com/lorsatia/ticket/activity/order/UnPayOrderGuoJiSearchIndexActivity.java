/*
 * Lists unpaid international orders and lets the user search, page through, pay or cancel them.
 * onCreate builds the views and two UI-thread handlers, wires the listeners, then requests page 1.
 * Each reply on handler appends that page to gj_App_Orders_show, which the adapter displays, and
 * records the server's maximum page count. Stopping a scroll at the bottom requests the next page
 * until pageNum passes maxPageNum, and a search starts again from page 1. Pay and cancel read the
 * order number at the tapped row button's position; cancel keeps that button in a field so
 * calcelOrderHandler can remove the same row once the server confirms.
 */
package cn.com.lorsatia.ticket.activity.order;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import cn.com.lorsatia.core.activity.BaseActivity;
import cn.com.lorsatia.core.thread.NetWorkThread;
import cn.com.lorsatia.core.tools.CacheUtil;
import cn.com.lorsatia.core.tools.ExitApplication;
import cn.com.lorsatia.core.tools.JacksonMapper;
import cn.com.lorsatia.core.tools.ThreadUtil;
import cn.com.lorsatia.core.view.ButtonInItem;
import cn.com.lorsatia.ticket.adapter.UnPayOrderGuoJiListAdapter;
import cn.com.lorsatia.ticket.entity.order.GJ_App_Order;
import cn.com.lorsatia.ticket.entity.order.OrderGuoJiReqBean;
import cn.com.lorsatia.ticket.entity.order.OrderGuoJiResBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.lorsatia.R;

public class UnPayOrderGuoJiSearchIndexActivity extends BaseActivity implements View.OnClickListener {
	// 国际列表
	private List<GJ_App_Order> gj_App_Orders_show;
	private ListView lv_guoji_unpay_order;
	private EditText et_guoji_unpay_orderno, et_guoji_unpay_pnr, et_guoji_unpay_passname;
	private Button bt_guoji_unpay_search;
	private UnPayOrderGuoJiListAdapter unPayOrderGuoJiListAdapter;
	/**
	 * bt_guoji_cancle holds the last cancel button tapped; calcelOrderHandler reads its position
	 * again when the cancel reply arrives.
	 */
	private ButtonInItem bt_guoji_cancle, bt_guoji_pay;
	private Handler handler, calcelOrderHandler;
	/**
	 * Page last requested; it starts at 1 and a search resets it to 1.
	 */
	private int pageNum = 1;
	/**
	 * Upper page bound taken from the last reply; the 1000 default only limits paging before any
	 * reply has arrived.
	 */
	private int maxPageNum = 1000;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Undoes the ExitApplication registration made in onCreate.
		ExitApplication.getInstance().removeActivity(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guoji_unpay_order);
		ExitApplication.getInstance().addActivity(this);
		initView();
		setLinstener();
		// Runs last because loadMoreDate reads the input fields and the handler that initView sets
		// up.
		getDatas();
	}

	private void initView() {
		gj_App_Orders_show = new ArrayList<GJ_App_Order>();
		lv_guoji_unpay_order = (ListView) findViewById(R.id.lv_guoji_unpay_order);
		View infalte = getLayoutInflater().inflate(R.layout.layout_head_unpay_order, null);
		// The search form is a non-selectable list header, so ListView positions are one ahead of
		// indices in gj_App_Orders_show.
		lv_guoji_unpay_order.addHeaderView(infalte, null, false);
		et_guoji_unpay_orderno = (EditText) infalte.findViewById(R.id.et_guoji_unpay_orderno);
		et_guoji_unpay_pnr = (EditText) infalte.findViewById(R.id.et_guoji_unpay_pnr);
		et_guoji_unpay_passname = (EditText) infalte.findViewById(R.id.et_guoji_unpay_passname);
		bt_guoji_unpay_search = (Button) infalte.findViewById(R.id.bt_guoji_unpay_search);

		calcelOrderHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// Messages with any other what value are ignored.
				if (msg.what == 291) {
					String result = (String) msg.obj;
					if (JacksonMapper.getResultCode(result).equals("true")) {
						// The row removed is the one at the position of the button stored by
						// cancle.
						gj_App_Orders_show.remove(bt_guoji_cancle.getPosition());
						unPayOrderGuoJiListAdapter.notifyDataSetChanged();
						cancleProgressDialog();// 取消
						Toast.makeText(UnPayOrderGuoJiSearchIndexActivity.this, "取消成功", Toast.LENGTH_LONG).show();
					} else {
						cancleProgressDialog();
						showErrorInfo(result, false);
					}
				}
			}
		};

		handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				if (msg.what == 291) {
					cancleProgressDialog();
					String result = (String) msg.obj;
					if (JacksonMapper.getResultCode(result).equals("true")) {
						Log.e("----------", result);
						OrderGuoJiReqBean orderGuoJiReqBean = JacksonMapper.json2Object(result,
								OrderGuoJiReqBean.class);
						// Recorded before the empty check, so an empty page still updates the
						// bound that the scroll listener uses.
						maxPageNum = orderGuoJiReqBean.getMaxPage();
						Log.e("111111111111111111111111111111", "maxPageNum=" + maxPageNum);
						Log.e("----------", orderGuoJiReqBean.toString());
						// An empty page closes the screen only while no results are shown.
						if (orderGuoJiReqBean.getOrderInfo() == null || orderGuoJiReqBean.getOrderInfo().size() == 0) {
							if (gj_App_Orders_show.isEmpty()) {
								Toast.makeText(UnPayOrderGuoJiSearchIndexActivity.this, "未查询到数据", Toast.LENGTH_SHORT).show();
								finish();
							}
							return;
						}
						// Appends rather than replaces, so pages build up in the order they were
						// requested.
						gj_App_Orders_show.addAll(orderGuoJiReqBean.getOrderInfo());
						unPayOrderGuoJiListAdapter.notifyDataSetChanged();
					} else {
						cancleProgressDialog();// 取消
						showErrorInfo(result, true);
					}
				}
			}
		};
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_guoji_unpay_search:
			// 搜索
			pageNum = 1;
			// With pageNum back at 1, the adapter's clean runs before the new first page is
			// requested.
			unPayOrderGuoJiListAdapter.clean();
			loadMoreDate();
			break;
		default:
			break;
		}
	}

	private void loadMoreDate() {
		// Shows the progress dialog that every branch in handler closes again.
		showProgressDialog();
		OrderGuoJiResBean orderGuoJiSearch = new OrderGuoJiResBean();
		orderGuoJiSearch.setTicketNo("");
		orderGuoJiSearch.setSourcePNR("");
		orderGuoJiSearch.setOrderStarTime("");
		orderGuoJiSearch.setOrderTimeEnd("");
		orderGuoJiSearch.setOrderStatus("");

		// Appending "" turns the Editable into a String.
		orderGuoJiSearch.setOrderNo(et_guoji_unpay_orderno.getText() + "");
		// Only the PNR is upper-cased, using Locale.US so the result does not depend on the device
		// locale; the order number and passenger name are sent as typed.
		orderGuoJiSearch.setNewPNR(et_guoji_unpay_pnr.getText().toString().toUpperCase(Locale.US));
		orderGuoJiSearch.setPassName(et_guoji_unpay_passname.getText() + "");

		orderGuoJiSearch.setUserId(CacheUtil.getUserInfo(this).getUserName());
		orderGuoJiSearch.setSearchType("2");
		orderGuoJiSearch.setCurrentPage("" + pageNum);
		String orderSeachRes = orderGuoJiSearch.toString();
		String valueStr = orderGuoJiSearch.getValueStr();
		// The bean's toString and getValueStr are passed as the two request strings, and the reply
		// goes to handler.
		ThreadUtil.submit(new NetWorkThread("gjorder/findGJOrderInfos", handler, orderSeachRes, valueStr));
	}

	private void setLinstener() {
		bt_guoji_unpay_search.setOnClickListener(this);
		lv_guoji_unpay_order.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// getCount includes the header, so count - 1 is the last order row; this fires
				// only when a scroll comes to rest there.
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
						&& view.getLastVisiblePosition() == view.getCount() - 1) {
					// pageNum rises on every stop at the bottom, even when no request follows. For
					// example, with maxPageNum 3 and page 3 loaded, one stop gives 4 and nothing
					// is sent, and the next stop gives 5.
					pageNum++;
					Log.e("111111111111111111111111111111", "到底了！！！！！！！！！pageNum=" + pageNum);
					Log.e("111111111111111111111111111111", "到底了！！！！！！！！！maxPageNum=" + maxPageNum);
					if (pageNum  <= maxPageNum) {
						loadMoreDate();
					}
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

			}
		});

		lv_guoji_unpay_order.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// 列表有一个头部视图，位置需减一
				String orderno = gj_App_Orders_show.get(position - 1).getOrderno();
				Intent intent = new Intent(UnPayOrderGuoJiSearchIndexActivity.this, OrderGuojiDesActivity.class);
				intent.putExtra("orderno", orderno);
				intent.putExtra("type", "unpay");
				startActivity(intent);
			}
		});
	}

	// 去支付
	public void pay(View v) {
		bt_guoji_pay = (ButtonInItem) v;
		// The index is the button's stored position, not a ListView position, so no header offset
		// is subtracted.
		String orderno = gj_App_Orders_show.get(bt_guoji_pay.getPosition()).getOrderno();
		Intent intent = new Intent(this, OrderGuojiDesActivity.class);
		intent.putExtra("orderno", orderno);
		// The type extra tells this payment entry apart from the "unpay" value that a row tap
		// sends.
		intent.putExtra("type", "forpay");
		startActivity(intent);
	}

	// 撤销订单
	public void cancle(View v) {
		// Kept in a field because calcelOrderHandler reads its position again when the reply
		// arrives.
		bt_guoji_cancle = (ButtonInItem) v;

		String orderno = gj_App_Orders_show.get(bt_guoji_cancle.getPosition()).getOrderno();
		// The cancel request carries the order number twice: as an orderNo parameter string and as
		// the value string.
		final String cancleOrderRes = "&orderNo=" + orderno;
		final String cancleOrderValueStr = orderno;

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("确认要取消该订单吗？");
		builder.setTitle("提示");
		builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
			@Override
			@SuppressLint("HandlerLeak")
			public void onClick(DialogInterface dialog, int which) {
				// Nothing is sent until the user confirms; the negative button only closes the
				// dialog.
				ThreadUtil.submit(new NetWorkThread("gjorder/cancelOrder", calcelOrderHandler, cancleOrderRes,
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

	private void getDatas() {
		// The request goes out before the adapter exists. This works because handler runs on the
		// UI thread and cannot handle a reply until onCreate has returned and the adapter is set.
		loadMoreDate();
		unPayOrderGuoJiListAdapter = new UnPayOrderGuoJiListAdapter(this, gj_App_Orders_show);
		lv_guoji_unpay_order.setAdapter(unPayOrderGuoJiListAdapter);
	}

	@Override
	public void goBack(View v) {
		// The back control behaves like the system back key.
		onBackPressed();
	}
}
