/*
 * Shows the details of one international flight order and lets the user pay it or view its
 * operation log. onCreate binds the views, attaches the click listener and then calls getDatas.
 * getDatas reads the order number from the launching intent and sends a detail request on a
 * background NetWorkThread. The reply comes back to handler, which fills the screen from the first
 * order entry and stores the parsed bean in orderGuoJiDesReqBean. Both click branches read that
 * shared bean, so they depend on the detail reply having arrived. Payment replies go to
 * orderPayHandler, and log replies go to a handler that loadOperateLog creates on each call.
 */
package cn.com.lorsatia.menpiao.wode.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import cn.com.lorsatia.ticket.activity.order.OrderManagerActivity;
import cn.com.lorsatia.ticket.adapter.OperateLogAdapter;
import cn.com.lorsatia.ticket.adapter.OrderGuoJiDesPassnameAdapter;
import cn.com.lorsatia.ticket.entity.order.GJ_App_OrderInfo;
import cn.com.lorsatia.ticket.entity.order.GJ_Order_Pay_Res_Bean;
import cn.com.lorsatia.ticket.entity.order.GuoJiOrderOperateBean;
import cn.com.lorsatia.ticket.entity.order.OperateOrderBean;
import cn.com.lorsatia.ticket.entity.order.OrderGuoJiDesReqBean;
import cn.com.lorsatia.ticket.entity.order.OrderGuoJiDesResBean;
import cn.com.lorsatia.ticket.entity.order.OrderLogInfo;

import java.util.List;
import java.util.Map;

import net.lorsatia.R;

/**
 * Background requests report back as Messages to the Handlers created in this class, and every
 * handler acts only on messages whose what equals 291, ignoring any others.
 */
public class GJJPXQActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Read from the "orderno" intent extra and sent as the key of the detail request.
	 */
	private String orderNo;
	/**
	 * Holds the parsed detail response, not a request. It is null until handler stores it, and
	 * onClick reads its first order entry for both the payment and the log requests.
	 */
	private OrderGuoJiDesResBean orderGuoJiDesReqBean;
	private OrderGuoJiDesPassnameAdapter passnameAdapter;
	private TextView tv_guoji_des_orderno;
	private TextView tv_guoji_des_per;
	private TextView tv_guoji_des_status;
	private TextView tv_guoji_des_pnr;
	private TextView tv_guoji_des_roadprice;
	private TextView tv_guoji_des_rate;
	private TextView tv_guoji_des_act;
	private TextView tv_guoji_des_rebate;
	private TextView tv_guoji_des_doticket;
	private TextView tv_guoji_des_buyprice;
	private TextView tv_guoji_des_info;
	private Button bnt_guoji_operate;
	private MyListViewWithScrollView lv_pass_list;
	private MyListViewWithScrollView lv_guoji_operate;
	private Handler handler;
	/**
	 * Receives the reply to the payment request built in onClick.
	 */
	private Handler orderPayHandler;
	private Button virtual_pay_guoji;
	private EditText virtual_pay_password_guoji;
	/**
	 * Replaced with a new Handler each time loadOperateLog runs.
	 */
	private Handler unpayGuoJiLoadOperateLogHandler;
	/**
	 * The "type" intent extra; only the value "forpay" makes the payment panel visible.
	 */
	private String type;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must be set before initView, because every findViewById call there looks up
		// views in it.
		setContentView(R.layout.activity_order_guoji_des);

		// Registered here and removed again in onDestroy.
		ExitApplication.getInstance().addActivity(this);
		initView();
		setListener();
		// Runs last because it uses ll_pay and handler, which initView sets up.
		getDatas();
	}

	@SuppressLint("HandlerLeak")
	private void initView() {
		tv_guoji_des_orderno = (TextView) findViewById(R.id.tv_guoji_des_orderno);
		tv_guoji_des_per = (TextView) findViewById(R.id.tv_guoji_des_per);
		tv_guoji_des_status = (TextView) findViewById(R.id.tv_guoji_des_status);
		tv_guoji_des_pnr = (TextView) findViewById(R.id.tv_guoji_des_pnr);
		tv_guoji_des_roadprice = (TextView) findViewById(R.id.tv_guoji_des_roadprice);
		tv_guoji_des_rate = (TextView) findViewById(R.id.tv_guoji_des_rate);
		tv_guoji_des_act = (TextView) findViewById(R.id.tv_guoji_des_act);
		tv_guoji_des_rebate = (TextView) findViewById(R.id.tv_guoji_des_rebate);
		tv_guoji_des_doticket = (TextView) findViewById(R.id.tv_guoji_des_doticket);
		tv_guoji_des_buyprice = (TextView) findViewById(R.id.tv_guoji_des_buyprice);
		tv_guoji_des_info = (TextView) findViewById(R.id.tv_guoji_des_info);
		bnt_guoji_operate = (Button) findViewById(R.id.bnt_guoji_operate);
		lv_pass_list = (MyListViewWithScrollView) findViewById(R.id.lv_pass_list);
		lv_guoji_operate = (MyListViewWithScrollView) findViewById(R.id.lv_guoji_operate);
		// Assigns the ll_pay field, which is declared further down next to getDatas.
		ll_pay = (LinearLayout) findViewById(R.id.ll_pay);
		virtual_pay_guoji = (Button) findViewById(R.id.virtual_pay_guoji);
		virtual_pay_password_guoji = (EditText) findViewById(R.id.virtual_pay_password_guoji);

		orderPayHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// Dismisses the progress dialog before checking msg.what, so the dialog closes
				// even for messages that are otherwise ignored.
				cancleProgressDialog();
				if (msg.what == 291) {
					String result = (String) msg.obj;
					Log.e("-------支付结果json", result);
					// The result code is compared with the string "true", not with a boolean.
					if (JacksonMapper.getResultCode(result).equals("true")) {

						LayoutInflater inflater = LayoutInflater.from(GJJPXQActivity.this);
						View layout = inflater.inflate(R.layout.layout_dialog_pay, null);
						((TextView) layout.findViewById(R.id.tv_dialog)).setText("支付成功");
						AlertDialog.Builder builder = new AlertDialog.Builder(GJJPXQActivity.this);
						// The dialog cannot be dismissed by back or an outside tap, so the user
						// must press the button that leaves the page.
						builder.setCancelable(false);
						builder.setView(layout);
						builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								Intent intent = new Intent(GJJPXQActivity.this, OrderManagerActivity.class);
								startActivity(intent);
								// Finishing removes the paid order's page from the back stack, so
								// back from the order list does not return to it.
								finish();
							}
						});
						AlertDialog dialog = builder.create();
						dialog.show();
					} else {
						String errorString = JacksonMapper.getErrorInfo(result);
						LayoutInflater inflater = LayoutInflater.from(GJJPXQActivity.this);
						View layout = inflater.inflate(R.layout.layout_dialog_pay, null);
						TextView tv = (TextView) layout.findViewById(R.id.tv_dialog);
						tv.setText("支付失败\n" + errorString);
						AlertDialog.Builder builder = new AlertDialog.Builder(GJJPXQActivity.this);
						builder.setView(layout);
						builder.setCancelable(false);
						// A null listener only closes the dialog, leaving the user on this page
						// with the pay panel still available to try again.
						builder.setPositiveButton("我知道了", null);

						AlertDialog dialog = builder.create();
						dialog.show();
					}
				}
			}
		};

		handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				if (msg.what == 291) {
					String result = (String) msg.obj;
					if (JacksonMapper.getResultCode(result).equals("true")) {
						Log.e("----------", result);
						orderGuoJiDesReqBean = JacksonMapper.json2Object(result, OrderGuoJiDesResBean.class);
						Log.e("----------", orderGuoJiDesReqBean.toString());
						// A null or empty list is treated as "no data"; otherwise the first entry is
						// the order shown.
						if (orderGuoJiDesReqBean.getAppOrderInfo() == null || orderGuoJiDesReqBean.getAppOrderInfo().size() == 0) {
							Toast.makeText(GJJPXQActivity.this, "未查询到数据", Toast.LENGTH_SHORT).show();
							finish();
							// The progress dialog is dismissed on each path: before this early
							// return, before the fields are filled, and in the error branch.
							cancleProgressDialog();
							return;
						}
						cancleProgressDialog();
						// Only the first entry is displayed, even if the response carries several.
						GJ_App_OrderInfo gj_App_OrderInfo = orderGuoJiDesReqBean.getAppOrderInfo().get(0);
						tv_guoji_des_orderno.setText(gj_App_OrderInfo.getOrderno());
						String passType = gj_App_OrderInfo.getPassType();
						// passType picks the fare columns. "0" shows the adult value with the
						// child value in brackets, for example an adult fare of 1000 and a child
						// fare of 750 become "¥1000(750)". For any value other than "0", "1" or
						// "2", the fare views keep their previous text.
						if (passType.equals("0")) {

							tv_guoji_des_per.setText("成人(儿童)");
							// A smaller size makes room for the longer combined label.
							tv_guoji_des_per.setTextSize(12);
							tv_guoji_des_roadprice
									.setText("¥" + gj_App_OrderInfo.getAdtfare() + "(" + gj_App_OrderInfo.getChdfare() + ")");
							tv_guoji_des_rate
									.setText("¥" + gj_App_OrderInfo.getAdttaxes() + "(" + gj_App_OrderInfo.getChdtaxes() + ")");
							tv_guoji_des_act
									.setText(gj_App_OrderInfo.getAdtagentrate() + "(" + gj_App_OrderInfo.getChdagentrate() + ")%");
							tv_guoji_des_rebate
									.setText(gj_App_OrderInfo.getAdthfrate() + "(" + gj_App_OrderInfo.getChdhfrate() + ")%");
							tv_guoji_des_doticket
									.setText("¥" + gj_App_OrderInfo.getAdtkpfee() + "(" + gj_App_OrderInfo.getChdkpfee() + ")");
						} else if (passType.equals("1")) {
							// 成人
							tv_guoji_des_per.setText("成人");
							tv_guoji_des_roadprice.setText("¥" + gj_App_OrderInfo.getAdtfare());
							tv_guoji_des_rate.setText("¥" + gj_App_OrderInfo.getAdttaxes());
							tv_guoji_des_act.setText(gj_App_OrderInfo.getAdtagentrate() + "%");
							tv_guoji_des_rebate.setText(gj_App_OrderInfo.getAdthfrate() + "%");
							tv_guoji_des_doticket.setText("¥" + gj_App_OrderInfo.getAdtkpfee());
						} else if (passType.equals("2")) {
							// 儿童
							tv_guoji_des_per.setText("儿童");

							tv_guoji_des_roadprice.setText("¥" + gj_App_OrderInfo.getChdfare());
							tv_guoji_des_rate.setText("¥" + gj_App_OrderInfo.getChdtaxes());
							tv_guoji_des_act.setText(gj_App_OrderInfo.getChdagentrate() + "%");
							tv_guoji_des_rebate.setText(gj_App_OrderInfo.getChdhfrate() + "%");
							tv_guoji_des_doticket.setText("¥" + gj_App_OrderInfo.getChdkpfee());
						}

						Map<String, String> guoJiStatusMap = CacheUtil.getOrderGuoJiStatusMap(GJJPXQActivity.this);
						// Maps the status code through a cached lookup table; when the table has
						// no entry or a blank one, the raw code is shown instead.
						String status = guoJiStatusMap.get(gj_App_OrderInfo.getStatus());
						if (StringUtil.isBlank(status))
							tv_guoji_des_status.setText(gj_App_OrderInfo.getStatus());
						else
							tv_guoji_des_status.setText(status);
						tv_guoji_des_pnr.setText("大" + gj_App_OrderInfo.getBigpnr() + "  小" + gj_App_OrderInfo.getPnrcode());
						tv_guoji_des_buyprice.setText("¥" + gj_App_OrderInfo.getBuyprice());
						// Turns the markup in the comment into plain text, e.g. "A&nbsp;B|C<br/>D"
						// becomes "A B", "C", "D" on three lines.
						tv_guoji_des_info.setText(gj_App_OrderInfo.getFlightcomment().replaceAll("&nbsp;", " ").replace("<br/>", "\n").replace("|", "\n"));
						
						// Builds the passenger list from the same first entry and replaces any
						// earlier adapter.
						passnameAdapter = new OrderGuoJiDesPassnameAdapter(GJJPXQActivity.this,
								gj_App_OrderInfo.getPassList());
						lv_pass_list.setAdapter(passnameAdapter);
					} else {
						cancleProgressDialog();
						showErrorInfo(result, true);
					}

				}
			}
		};

	}

	/**
	 * Both buttons are routed to this activity's onClick, which tells them apart by view id.
	 */
	private void setListener() {
		bnt_guoji_operate.setOnClickListener(this);
		virtual_pay_guoji.setOnClickListener(this);
	}

	/**
	 * It is only ever made visible, in getDatas, and only when type is "forpay".
	 */
	private LinearLayout ll_pay;

	private void getDatas() {
		Intent in = getIntent();
		orderNo = in.getStringExtra("orderno");
		type = in.getStringExtra("type");
		// Calling equals on the literal means a missing "type" extra (null) simply leaves the
		// panel as it is.
		if ("forpay".equals(type)) {
			ll_pay.setVisibility(View.VISIBLE);
		}
		// Dismissed later by handler once the detail reply arrives.
		showProgressDialog();
		OrderGuoJiDesReqBean guoJiDesReqBean = new OrderGuoJiDesReqBean();
		guoJiDesReqBean.setOrderNo(orderNo);
		guoJiDesReqBean.setTableNameNumber("2");
		String orderdesRes = guoJiDesReqBean.toString();
		String valueStr = guoJiDesReqBean.getValueStr();
		// The request runs in the background, and handler receives its reply on the main thread.
		ThreadUtil.submit(new NetWorkThread("gjorder/orderInfo", handler, orderdesRes, valueStr));
	}

	@SuppressLint("HandlerLeak")
	private void loadOperateLog(String orderNo) {
		showProgressDialog();
		unpayGuoJiLoadOperateLogHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				bnt_guoji_operate.setClickable(true);
				cancleProgressDialog();
				if (msg.what == 291) {
					String result = (String) msg.obj;
					if (JacksonMapper.getResultCode(result).equals("true")) {
						Log.e("-------操作日志json", result);
						GuoJiOrderOperateBean operateLogRes = JacksonMapper.json2Object(result, GuoJiOrderOperateBean.class);
						Log.e("-------操作日志", operateLogRes + "");
						// A null or empty list only shows a toast. The adapter is still replaced
						// whenever the bean is non-null, so an earlier log disappears when an
						// empty result arrives.
						if (operateLogRes == null || operateLogRes.getAppLogorderList() == null
								|| operateLogRes.getAppLogorderList().size() == 0) {
							Toast.makeText(GJJPXQActivity.this, "暂无操作记录", Toast.LENGTH_SHORT).show();
						}
						if (operateLogRes != null) {
							setOperateListViewAdapter(operateLogRes.getAppLogorderList());
						}
					} else {
						showErrorInfo(result, false);
					}
				}
			}
		};

		OperateOrderBean operateOrderReq = new OperateOrderBean();
		operateOrderReq.setOrderNo(orderNo);
		operateOrderReq.setLevel("3");
		String operateResStr = operateOrderReq.toString();
		String operateValueStr = operateOrderReq.getValueStr();
		NetWorkThread getData = new NetWorkThread("gjorder/findGJOrderLogInfos", unpayGuoJiLoadOperateLogHandler, operateResStr,
				operateValueStr);
		ThreadUtil.submit(getData);
	}

	private void setOperateListViewAdapter(List<OrderLogInfo> list) {
		// Creates a new adapter on each call instead of updating the existing one.
		OperateLogAdapter operateListAdapter = new OperateLogAdapter(this, list);
		lv_guoji_operate.setAdapter(operateListAdapter);

	}

	@Override
	public void goBack(View view) {
		onBackPressed();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ExitApplication.getInstance().removeActivity(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.virtual_pay_guoji:
			// 虚拟支付
			if (StringUtil.isBlank(virtual_pay_password_guoji.getText().toString())) {
				Toast.makeText(this, "密码不允许为空！", Toast.LENGTH_SHORT).show();
			} else {
				showProgressDialog();
				// The order number, price and status are taken from the first entry of the detail
				// reply, so this branch needs that reply to have been stored.
				GJ_App_OrderInfo gj_App_OrderInfo = orderGuoJiDesReqBean.getAppOrderInfo().get(0);
				GJ_Order_Pay_Res_Bean payResBean = new GJ_Order_Pay_Res_Bean();
				payResBean.setCmd("SUBMITAUTOPAY");
				payResBean.setUserId((CacheUtil.getUserInfo(this)).getUserName());
				payResBean.setOrderNo(gj_App_OrderInfo.getOrderno());
				payResBean.setPayPwd(virtual_pay_password_guoji.getText().toString());
				// Appending "" turns the price into the string the request bean expects.
				payResBean.setPayFee(gj_App_OrderInfo.getBuyprice() + "");

				payResBean.setPayType("4");
				// 提供当前订单状态
				payResBean.setStatus(gj_App_OrderInfo.getStatus());
				String payResStr = payResBean.toString();
				String payValueStr = payResBean.getValueStr();
				NetWorkThread loadData = new NetWorkThread("gjorder/gjsubmitAutoPayForApp", orderPayHandler, payResStr,
						payValueStr);
				ThreadUtil.submit(loadData);
			}
			break;

		case R.id.bnt_guoji_operate:
			// 查看操作记录
			bnt_guoji_operate.setClickable(false);
			// The log is requested by the entry's source order number, not by the orderNo taken
			// from the intent.
			loadOperateLog(orderGuoJiDesReqBean.getAppOrderInfo().get(0).getSourceorderno());

			break;

		default:
			break;
		}

	}
}
