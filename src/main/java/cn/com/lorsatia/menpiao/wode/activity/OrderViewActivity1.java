/*
 * Shows one order passed in the intent under "orderBean": its number, prices, service fee, flight
 * text and booking codes, plus a list of its process entries. onCreate registers the activity with
 * ExitApplication and reads the order before initPage binds the views, and every later method
 * reads that order field. Loading the operate log disables the button, shows a progress dialog and
 * submits a network request. The handler built for that request re-enables the button, closes the
 * dialog, and then either fills the second list or shows the error. onDestroy removes the activity
 * from ExitApplication again.
 */
package cn.com.lorsatia.menpiao.wode.activity;

import android.annotation.SuppressLint;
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
import cn.com.lorsatia.menpiao.wode.adapter.OrderAdapter4;
import cn.com.lorsatia.menpiao.wode.bean.GNJPBean;
import cn.com.lorsatia.ticket.adapter.OperateLogAdapter;
import cn.com.lorsatia.ticket.entity.order.OperateOrderBean;
import cn.com.lorsatia.ticket.entity.order.OperateOrderResBean;
import cn.com.lorsatia.ticket.entity.order.OrderLogInfo;

import java.util.List;

import net.lorsatia.R;

/**
 * 订单查看页面
 */
public class OrderViewActivity1 extends BaseActivity {
	/**
	 * Set once in onCreate from the intent extra. initPage and loadOperateLogs both read it, so it
	 * must be set before either runs.
	 */
	public GNJPBean.OrderInfoListBean order;
	private TextView ordernoTextView;//订单号code
	private TextView payPriceTextView; //支付金额
	private TextView rateTextView;//抽成
	private TextView ticketPriceTextView;//机票金额
	private TextView flightinfoTextView;//航程信息
	private TextView buildOilPriceTextView;//机建及燃油
	private LinearLayout ll_pnr;
	private TextView tv_pnr;

	private MyListViewWithScrollView ticketListView;
	private MyListViewWithScrollView operateLogListView;

	private Button loadOperateBtn;
	/**
	 * Recreated on each log request and bound to the looper of the thread that calls
	 * loadOperateLog, which is what lets its callback update views.
	 */
	private Handler loadOperateLogHandler;
	private TextView tv_null;
	private TextView tv_price_rate;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ExitApplication.getInstance().removeActivity(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_view);
		ExitApplication.getInstance().addActivity(this);

		// Must come before initPage, which reads the order throughout.
		order = (GNJPBean.OrderInfoListBean) getIntent().getSerializableExtra("orderBean");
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

		String smallPNR = order.getPnrCode();//小编
		String bigPnr=order.getBigPNR();//大编
		// Four cases over the two codes: both blank hides the row, and only one present shows it
		// with its label. Both present shows the big code first, e.g. big X1 and small Y2 display
		// as X1(大编)   Y2(小编).
		if(StringUtil.isBlank(smallPNR)&&StringUtil.isBlank(bigPnr)){
			ll_pnr.setVisibility(View.GONE);
		}else if( (!StringUtil.isBlank(smallPNR) ) && (StringUtil.isBlank(bigPnr))){
			ll_pnr.setVisibility(View.VISIBLE);
			tv_pnr.setText(smallPNR +"(小编)");
		}else if((StringUtil.isBlank(smallPNR)) && ( !StringUtil.isBlank(bigPnr) )){
			ll_pnr.setVisibility(View.VISIBLE);
			tv_pnr.setText(bigPnr+"(大编)");
		}else {
			ll_pnr.setVisibility(View.VISIBLE);
			tv_pnr.setText(bigPnr+"(大编)"+"   "+smallPNR+"(小编)");
		}

		tv_null = (TextView) findViewById(R.id.tv_null);
		tv_null.setVisibility(View.GONE);
		ticketListView = (MyListViewWithScrollView) findViewById(R.id.ticketListView);
		operateLogListView = (MyListViewWithScrollView) findViewById(R.id.operateLogListView);
		loadOperateBtn = (Button) findViewById(R.id.loadOperateBtn);

		// The per-person share divides the total service fee by the number of process entries. For
		// example, a fee of 60 over 3 entries shows 20 in the brackets.
		tv_price_rate.setText(order.getOrderDesc().getServiceFee()+"(单人:"+order.getOrderDesc().getServiceFee()/order.getProcessList().size()+")");
		ordernoTextView.setText(order.getOrderNo());
		payPriceTextView.setText(order.getBuyPrice() + "");
		rateTextView.setText(order.getOrderDesc().getBuyerRate() + "");
		ticketPriceTextView.setText(order.getTicketPrice() + "");
		// Non-breaking-space entities become spaces before the text goes through
		// CacheUtil.getOrderInfoCityForCode. Then <br/> tags become newlines, so the comment
		// displays as plain lines.
		flightinfoTextView.setText(CacheUtil.getOrderInfoCityForCode(order.getFlightComment().replaceAll("&nbsp;", " ")).replace("<br/>", "\n"));
		buildOilPriceTextView.setText(order.getOilbuildFee() + "");
		Log.e("000000000000",order.getProcessList().toString());
		setTicketListViewAdapter(order.getProcessList());
	}


	//设置adapter
	private void setTicketListViewAdapter(List<GNJPBean.OrderInfoListBean.ProcessListBean> list) {
		// Rows use the list_item_ticket layout, one per process entry.
		OrderAdapter4 ticketListAdapter = new OrderAdapter4(this, list, R.layout.list_item_ticket);
		ticketListView.setAdapter(ticketListAdapter);
	}

	/**
	 * The button stays unclickable until loadOperateLogHandler handles a message. The query uses
	 * the source order number, not the order number shown on the page.
	 */
	public void loadOperateLogs(View view) {
		// 防止多次出发事件
		loadOperateBtn.setClickable(false);
		// 获取订单的操作日志
		loadOperateLog(order.getSourceOrderNo());
	}

	// 获取订单的操作日志
	@SuppressLint("HandlerLeak")
	private void loadOperateLog(final String orderNo) {
		showProgressDialog();
		loadOperateLogHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// These two steps run for any message, before the what check, so a reply with
				// another code still restores the button and closes the dialog.
				loadOperateBtn.setClickable(true);
				cancleProgressDialog();
				// Only messages with what 291 are parsed, with obj taken as the response string.
				if (msg.what == 291) {
					String result = (String) msg.obj;
					// 如果返回成功
					if (JacksonMapper.getResultCode(result).equals("true")) {
						Log.e("-------操作日志json",result);
						// 解析json
						OperateOrderResBean operateLogRes = JacksonMapper.json2Object(result, OperateOrderResBean.class);
						Log.e("-------操作日志",operateLogRes+"");
						//添加
						if (operateLogRes.getOrderLogList().size() == 0) {
							Toast.makeText(OrderViewActivity1.this, "暂无操作记录", Toast.LENGTH_SHORT).show();
						}
						setOperateListViewAdapter(operateLogRes.getOrderLogList());
					} else {
						// 显示错误信息
						showErrorInfo(result, false);
					}
				}
			}
		};
		// 构造json
		OperateOrderBean operateOrderReq = new OperateOrderBean();
		// The request carries the order number and level 3. toString and getValueStr give the two
		// payload strings that NetWorkThread takes, along with the endpoint path and the handler
		// for its reply.
		operateOrderReq.setOrderNo(orderNo);
		operateOrderReq.setLevel("3");
		String operateResStr = operateOrderReq.toString();
		String operateValueStr = operateOrderReq.getValueStr();
		ThreadUtil.submit(new NetWorkThread("order/findOrderLogInfos", loadOperateLogHandler, operateResStr, operateValueStr));
	}

	/**
	 * Sets a new adapter on each successful load, so reloading shows only the latest list.
	 */
	private void setOperateListViewAdapter(List<OrderLogInfo> list) {
		OperateLogAdapter operateListAdapter = new OperateLogAdapter(this, list);
		operateLogListView.setAdapter(operateListAdapter);
	}
}
