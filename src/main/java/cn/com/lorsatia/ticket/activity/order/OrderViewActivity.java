/*
 * Shows the details of one order received in the "orderBean" extra, which
 * OrderSearchResultActivity puts there when a row is tapped. initPage fills the header fields and
 * the PNR line from the bean and binds its passenger list to the ticket list. The operate log is
 * fetched only on demand: loadOperateLogs disables its button, and loadOperateLog requests the log
 * for the order's source number. The Handler that receives the reply re-enables the button, closes
 * the progress dialog and binds the returned log entries.
 */
package cn.com.lorsatia.ticket.activity.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.lorsatia.core.activity.BaseActivity;
import cn.com.lorsatia.core.thread.NetWorkThread;
import cn.com.lorsatia.core.tools.CacheUtil;
import cn.com.lorsatia.core.tools.ExitApplication;
import cn.com.lorsatia.core.tools.JacksonMapper;
import cn.com.lorsatia.core.tools.StringUtil;
import cn.com.lorsatia.core.tools.ThreadUtil;
import cn.com.lorsatia.core.view.MyListViewWithScrollView;
import cn.com.lorsatia.ticket.adapter.OperateLogAdapter;
import cn.com.lorsatia.ticket.adapter.OrderAdapter;
import cn.com.lorsatia.ticket.entity.order.OperateOrderBean;
import cn.com.lorsatia.ticket.entity.order.OperateOrderResBean;
import cn.com.lorsatia.ticket.entity.order.OrderBean;
import cn.com.lorsatia.ticket.entity.order.OrderLogInfo;
import cn.com.lorsatia.ticket.entity.order.Passger;

import java.util.List;

import net.lorsatia.R;

public class OrderViewActivity extends BaseActivity {
	private TextView ordernoTextView;
	private TextView payPriceTextView;
	private TextView rateTextView;
	private TextView ticketPriceTextView;
	private TextView flightinfoTextView;
	private TextView buildOilPriceTextView;
	private Button loadOperateBtn;
	private MyListViewWithScrollView operateLogListView;
	private MyListViewWithScrollView ticketListView;
	/**
	 * Set once in onCreate and read by every later method.
	 */
	public OrderBean order;
	private Handler loadOperateLogHandler;
	private TextView tv_null;
	private LinearLayout ll_pnr;
	private TextView tv_pnr;
	private TextView tv_price_rate;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ExitApplication.getInstance().removeActivity(OrderViewActivity.this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_view);

		ExitApplication.getInstance().addActivity(OrderViewActivity.this);

		Intent intent = this.getIntent();
		order = (OrderBean) intent.getExtras().get("orderBean");

		initPage();
	}

	private void initPage() {
		tv_price_rate = (TextView) findViewById(R.id.tv_price_rate);
		ordernoTextView = (TextView) findViewById(R.id.orderNo);
		payPriceTextView = (TextView) findViewById(R.id.payPrice);
		rateTextView = (TextView) findViewById(R.id.rate);
		ticketPriceTextView = (TextView) findViewById(R.id.ticketPrice);
		flightinfoTextView = (TextView) findViewById(R.id.flightinfo);
		buildOilPriceTextView = (TextView) findViewById(R.id.buildOilPrice);
		tv_pnr = (TextView) findViewById(R.id.tv_pnr);
		ll_pnr = (LinearLayout) findViewById(R.id.ll_pnr);
		String smallPNR = order.getPnrCode();
		String bigPnr = order.getBigPNR();
		// Four cases of the two PNR codes. Both blank hides the row, and a single code is shown
		// with its own label. When both are present, the big code comes first, then the small one.
		if (StringUtil.isBlank(smallPNR) && StringUtil.isBlank(bigPnr)) {
			ll_pnr.setVisibility(View.GONE);
		} else if (!StringUtil.isBlank(smallPNR) && StringUtil.isBlank(bigPnr)) {
			ll_pnr.setVisibility(View.VISIBLE);
			tv_pnr.setText(smallPNR+"(小编)");
		} else if(StringUtil.isBlank(smallPNR) && !StringUtil.isBlank(bigPnr)){
			ll_pnr.setVisibility(View.VISIBLE);
			tv_pnr.setText(bigPnr+"(大编)");
		} else {
			ll_pnr.setVisibility(View.VISIBLE);
			tv_pnr.setText(bigPnr + "(大编)"+ "   "+ smallPNR + "(小编)");
		}
		tv_null = (TextView) findViewById(R.id.tv_null);
		// The empty-state label starts hidden.
		tv_null.setVisibility(View.GONE);
		ticketListView = (MyListViewWithScrollView) findViewById(R.id.ticketListView);
		operateLogListView = (MyListViewWithScrollView) findViewById(R.id.operateLogListView);
		loadOperateBtn = (Button) findViewById(R.id.loadOperateBtn);

		// Shows the total service fee followed by a per-person share, which is the total divided
		// by the number of entries in getProcessList. For example, a fee of 60 with three
		// passengers shows a share of 20.
		tv_price_rate.setText(order.getOrderDesc().getServiceFee()	+ "(单人:"+(order.getOrderDesc().getServiceFee()/order
				.getProcessList().size()) + ")");
		ordernoTextView.setText(order.getOrderNo());
		payPriceTextView.setText(order.getBuyPrice());
		rateTextView.setText(order.getOrderDesc().getBuyerRate()	+ "");
		ticketPriceTextView.setText(order.getTicketPrice().toString());
		// "&nbsp;" is replaced before the city-code lookup, and "<br/>" becomes a line break after
		// it.
		flightinfoTextView.setText(CacheUtil.getOrderInfoCityForCode(order.getFlightComment().replaceAll("&nbsp;", " ")).replace("<br/>", "\n"));
		
		buildOilPriceTextView.setText(order.getOilbuildFee().toString());
		Log.e("000000000000", order.getProcessList().toString());

		setTicketListViewAdapter(order.getProcessList());
	}

	/**
	 * Passenger rows use list_item_ticket; the adapter is set once, when the page is built.
	 */
	private void setTicketListViewAdapter(List<Passger> list) {
		OrderAdapter ticketListAdapter = new OrderAdapter(
				OrderViewActivity.this, list, R.layout.list_item_ticket);
		ticketListView.setAdapter(ticketListAdapter);
	}

	public void loadOperateLogs(View view) {
		// The button stays unclickable until a reply reaches the handler, which blocks duplicate
		// requests.
		loadOperateBtn.setClickable(false);
		// Logs are looked up by the source order number, not by the order number shown on screen.
		loadOperateLog(order.getSourceOrderNo());
	}

	@SuppressLint("HandlerLeak")
	private void loadOperateLog(String orderNo) {

		showProgressDialog();

		loadOperateLogHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				// The button and dialog are reset before msg.what is checked, so every reply ends
				// the wait, including one that is not processed.
				loadOperateBtn.setClickable(true);

				cancleProgressDialog();

				if (msg.what == 291) {

					String result = (String) msg.obj;
					if (JacksonMapper.getResultCode(result).equals("true")) {
						Log.e("-------操作日志json", result);
						OperateOrderResBean operateLogRes = JacksonMapper
								.json2Object(result, OperateOrderResBean.class);
						Log.e("-------操作日志", operateLogRes + "");
						
						// An empty list still goes to the adapter below, so after the toast any
						// earlier entries are replaced by an empty list.
						if(operateLogRes.getOrderLogList().size() == 0){
							Toast.makeText(OrderViewActivity.this,
									"暂无操作记录", Toast.LENGTH_SHORT).show();
						}
						setOperateListViewAdapter(operateLogRes.getOrderLogList());
					} else {
						showErrorInfo(result, false);
					}
				}
			}
		};
		OperateOrderBean operateOrderReq = new OperateOrderBean();
		operateOrderReq.setOrderNo(orderNo);
		// The request always asks for level "3", whatever order is shown.
		operateOrderReq.setLevel("3");
		String operateResStr = operateOrderReq.toString();
		String operateValueStr = operateOrderReq.getValueStr();
		// Request and value strings are built from the bean and passed, with the handler that
		// receives the reply, to a NetWorkThread for order/findOrderLogInfos.
		ThreadUtil.submit(new NetWorkThread("order/findOrderLogInfos",
				loadOperateLogHandler, operateResStr, operateValueStr));
	}

	/**
	 * A new adapter is built on each reply, so repeated loads replace the shown log rather than
	 * add to it.
	 */
	private void setOperateListViewAdapter(List<OrderLogInfo> list) {
		OperateLogAdapter operateListAdapter = new OperateLogAdapter(
				OrderViewActivity.this, list);
		operateLogListView.setAdapter(operateListAdapter);
	}

}
