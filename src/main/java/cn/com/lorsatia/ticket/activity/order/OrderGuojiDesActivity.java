/*
 * Shows one international ticket order. On create it reads the "orderno" and "type" extras, sends
 * an order-info request on a background NetWorkThread, and fills the price, status, PNR, flight
 * and passenger views when the reply reaches handler. The type extra picks the table number sent
 * with the request and, for "forpay", shows the payment panel. The parsed reply kept in
 * orderGuoJiDesReqBean is shared state: the pay button and the operate-log button both read its
 * first order entry, so they depend on the order-info reply having arrived. Payment and log
 * replies come back through their own handlers.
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

public class OrderGuojiDesActivity extends BaseActivity implements View.OnClickListener {
	// 订单详情
	private OrderGuoJiDesResBean orderGuoJiDesReqBean;
	/**
	 * Receives the order-info reply; initView creates it and getDatas passes it to the
	 * NetWorkThread.
	 */
	private Handler handler;

	/**
	 * Read from the "orderno" extra in getDatas and sent as the order number of the info request.
	 */
	private String orderNo;
	/**
	 * Read from the "type" extra. "unpay" and "forpay" select TNAME_CREATE, and any other value
	 * selects TNAME_PAY.
	 */
	private String type;

	private TextView tv_guoji_des_orderno;// 订单号
	private TextView tv_guoji_des_per;// 成人
	private TextView tv_guoji_des_status;// 状态
	private TextView tv_guoji_des_pnr;// 大小编码
	private TextView tv_guoji_des_roadprice;// 订单费用
	private TextView tv_guoji_des_rate;// 机建+燃油
	private TextView tv_guoji_des_act;// 代理费
	private TextView tv_guoji_des_rebate;// 利润回佣
	private TextView tv_guoji_des_doticket;// 出票费
	private TextView tv_guoji_des_buyprice;// 报价
	private TextView tv_guoji_des_info;// 航班信息
	//乘客名单
	private MyListViewWithScrollView lv_pass_list;
	private OrderGuoJiDesPassnameAdapter passnameAdapter;
	//操作日志
	private Button bnt_guoji_operate;
	private MyListViewWithScrollView lv_guoji_operate;
	//进行支付
	private LinearLayout ll_pay;
	private Button virtual_pay_guoji;
	private EditText virtual_pay_password_guoji;
	/**
	 * Table numbers sent with the info request: TNAME_CREATE for "unpay" and "forpay", TNAME_PAY
	 * otherwise.
	 */
	protected static final String TNAME_CREATE = "1";
	protected static final String TNAME_PAY = "2";
	//支付响应
	private Handler orderPayHandler;
	//操作请求响应
	private Handler unpayGuoJiLoadOperateLogHandler;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_guoji_des);
		ExitApplication.getInstance().addActivity(this);
		// Order matters: initView creates the views and handlers that setListener and getDatas
		// use, and getDatas submits the request that needs handler to exist already.
		initView();
		setListener();
		getDatas();

	}

	@SuppressLint("HandlerLeak")
	private void initView() {
		tv_guoji_des_orderno = (TextView) this.findViewById(R.id.tv_guoji_des_orderno);
		tv_guoji_des_per = (TextView) this.findViewById(R.id.tv_guoji_des_per);
		tv_guoji_des_status = (TextView) this.findViewById(R.id.tv_guoji_des_status);
		tv_guoji_des_pnr = (TextView) this.findViewById(R.id.tv_guoji_des_pnr);
		tv_guoji_des_roadprice = (TextView) this.findViewById(R.id.tv_guoji_des_roadprice);
		tv_guoji_des_rate = (TextView) this.findViewById(R.id.tv_guoji_des_rate);
		tv_guoji_des_act = (TextView) this.findViewById(R.id.tv_guoji_des_act);
		tv_guoji_des_rebate = (TextView) this.findViewById(R.id.tv_guoji_des_rebate);
		tv_guoji_des_doticket = (TextView) this.findViewById(R.id.tv_guoji_des_doticket);
		tv_guoji_des_buyprice = (TextView) this.findViewById(R.id.tv_guoji_des_buyprice);
		tv_guoji_des_info = (TextView) this.findViewById(R.id.tv_guoji_des_info);
		bnt_guoji_operate = (Button) this.findViewById(R.id.bnt_guoji_operate);
		lv_pass_list = (MyListViewWithScrollView) this
				.findViewById(R.id.lv_pass_list);
		lv_guoji_operate = (MyListViewWithScrollView) this
				.findViewById(R.id.lv_guoji_operate);
		ll_pay = (LinearLayout) findViewById(R.id.ll_pay);
		virtual_pay_guoji = (Button) findViewById(R.id.virtual_pay_guoji);
		virtual_pay_password_guoji = (EditText) findViewById(R.id.virtual_pay_password_guoji);
		// Handles the payment reply. The progress dialog is closed before the what check, so it
		// closes even for messages this handler otherwise ignores.
		orderPayHandler = new Handler() {
			public void handleMessage(Message msg) {
				cancleProgressDialog();
				if (msg.what == 291) {
					String result = (String) msg.obj;
					Log.e("-------支付结果json", result);

					if (JacksonMapper.getResultCode(result).equals("true")) {
						LayoutInflater inflater = LayoutInflater
								.from(OrderGuojiDesActivity.this);
						View layout = inflater.inflate(R.layout.layout_dialog_pay,
								null);
						TextView tv = (TextView) layout
								.findViewById(R.id.tv_dialog);
						tv.setText("支付成功");
						AlertDialog.Builder builder = new AlertDialog.Builder(
								OrderGuojiDesActivity.this);
						// Without cancel, the positive button is the only way out of the success
						// dialog, so the user always reaches the order manager.
						builder.setCancelable(false);
						builder.setView(layout);
						builder.setPositiveButton("我知道了",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(
											DialogInterface dialog, int which) {
										Intent intent = new Intent(
												OrderGuojiDesActivity.this,
												OrderManagerActivity.class);
										startActivity(intent);
										// Closes this detail screen so it is not left behind the
										// order manager after a successful payment.
										finish();
									}
								});
						builder.create().show();

					} else {
						// On failure the dialog stays on this screen with the server's error text
						// under the failure line, so the user can retry the password.
						String errorString = JacksonMapper.getErrorInfo(result);

						LayoutInflater inflater = LayoutInflater
								.from(OrderGuojiDesActivity.this);
						View layout = inflater.inflate(R.layout.layout_dialog_pay,
								null);
						TextView tv = (TextView) layout
								.findViewById(R.id.tv_dialog);
						tv.setText("支付失败\n" + errorString);
						AlertDialog.Builder builder = new AlertDialog.Builder(
								OrderGuojiDesActivity.this);
						builder.setView(layout);
						builder.setCancelable(false);
						builder.setPositiveButton("我知道了", null);
						builder.create().show();
					}

				}
			}

		};
		handler = new Handler() {
			public void handleMessage(Message msg) {
				// Only what 291 is treated as a reply. The result code must equal "true" before
				// the JSON is parsed into the order bean.
				if (msg.what == 291) {
					String result = (String) msg.obj;
					if (JacksonMapper.getResultCode(result).equals("true")) {
						Log.e("----------", result);
						orderGuoJiDesReqBean = JacksonMapper.json2Object(result, OrderGuoJiDesResBean.class);
						Log.e("----------", orderGuoJiDesReqBean.toString());
						// A successful reply with a null or empty order list shows a toast and
						// closes the screen. This also means the buttons never see an empty list.
						if (orderGuoJiDesReqBean.getAppOrderInfo() == null || orderGuoJiDesReqBean.getAppOrderInfo().isEmpty()) {
							Toast.makeText(OrderGuojiDesActivity.this, "未查询到数据", Toast.LENGTH_SHORT)
							.show();
							cancleProgressDialog();
							finish();
							return;
						}
						cancleProgressDialog();
						// Only the first order entry is shown, and onClick later reads the same
						// entry.
						GJ_App_OrderInfo gj_App_OrderInfo = orderGuoJiDesReqBean.getAppOrderInfo().get(0);
						tv_guoji_des_orderno.setText(gj_App_OrderInfo.getOrderno());
						String passType = gj_App_OrderInfo.getPassType();
						// Type "0" shows adult and child values together as adult(child). For
						// example, adult fare 1000 and child fare 750 give "¥1000(750)", and agent
						// rates 3 and 2 give "3(2)%". Any passType other than "0", "1" or "2"
						// leaves these five views unchanged.
						if (passType.equals("0")) {
							tv_guoji_des_per.setText("成人(儿童)");
							tv_guoji_des_per.setTextSize(12);
							tv_guoji_des_roadprice.setText("¥"+gj_App_OrderInfo.getAdtfare()+"("+gj_App_OrderInfo.getChdfare()+")");
							tv_guoji_des_rate.setText("¥"+gj_App_OrderInfo.getAdttaxes()+"("+gj_App_OrderInfo.getChdtaxes()+")");
							tv_guoji_des_act.setText(gj_App_OrderInfo.getAdtagentrate()+"("+gj_App_OrderInfo.getChdagentrate()+")%");
							tv_guoji_des_rebate.setText(gj_App_OrderInfo.getAdthfrate()+"("+gj_App_OrderInfo.getChdhfrate()+")%");
							tv_guoji_des_doticket.setText("¥"+gj_App_OrderInfo.getAdtkpfee()+"("+gj_App_OrderInfo.getChdkpfee()+")");
						}else if(passType.equals("1")){
							tv_guoji_des_per.setText("成人");
							tv_guoji_des_roadprice.setText("¥"+gj_App_OrderInfo.getAdtfare());
							tv_guoji_des_rate.setText("¥"+gj_App_OrderInfo.getAdttaxes());
							tv_guoji_des_act.setText(gj_App_OrderInfo.getAdtagentrate()+"%");
							tv_guoji_des_rebate.setText(gj_App_OrderInfo.getAdthfrate()+"%");
							tv_guoji_des_doticket.setText("¥"+gj_App_OrderInfo.getAdtkpfee());
						}else if(passType.equals("2")){
							tv_guoji_des_per.setText("儿童");
							tv_guoji_des_roadprice.setText("¥"+gj_App_OrderInfo.getChdfare());
							tv_guoji_des_rate.setText("¥"+gj_App_OrderInfo.getChdtaxes());
							tv_guoji_des_act.setText(gj_App_OrderInfo.getChdagentrate()+"%");
							tv_guoji_des_rebate.setText(gj_App_OrderInfo.getChdhfrate()+"%");
							tv_guoji_des_doticket.setText("¥"+gj_App_OrderInfo.getChdkpfee());
						}
						// Maps the status code through the cached status table. If there is no
						// entry or it is blank, the raw code is shown instead.
						Map<String, String>guoJiStatusMap=CacheUtil.getOrderGuoJiStatusMap(OrderGuojiDesActivity.this);
						String status = guoJiStatusMap.get(gj_App_OrderInfo.getStatus());
						if(StringUtil.isBlank(status)){
							tv_guoji_des_status.setText(gj_App_OrderInfo.getStatus());
						}else{
							tv_guoji_des_status.setText(status);
						}
						tv_guoji_des_pnr.setText("大"+gj_App_OrderInfo.getBigpnr()+"  "+"小"+gj_App_OrderInfo.getPnrcode());
						tv_guoji_des_buyprice.setText("¥"+gj_App_OrderInfo.getBuyprice());
						// Converts the flight comment from HTML-like text: "&nbsp;" becomes a
						// space, and each "<br/>" or "|" becomes a line break.
						tv_guoji_des_info.setText(gj_App_OrderInfo.getFlightcomment().replaceAll("&nbsp;", " ").replace("<br/>", "\n").replace("|", "\n"));
						passnameAdapter =new OrderGuoJiDesPassnameAdapter(OrderGuojiDesActivity.this, gj_App_OrderInfo.getPassList());
						lv_pass_list.setAdapter(passnameAdapter);
					} else {
						// On a non-"true" result the dialog is closed and the raw reply goes to
						// the base class's showErrorInfo.
						cancleProgressDialog();
						showErrorInfo(result, true);
					}
				}
			}
		};

	}

	private void setListener() {
		// Both buttons go through onClick, which dispatches on the view id.
		bnt_guoji_operate.setOnClickListener(this);
		virtual_pay_guoji.setOnClickListener(this);;
	}

	private void getDatas() {
		// Both extras are cast to String. type must be present, because equals is called on it
		// below.
		orderNo = (String) getIntent().getExtras().get("orderno");
		type = (String) getIntent().getExtras().get("type");
		
		showProgressDialog();

		OrderGuoJiDesReqBean guoJiDesReqBean=new OrderGuoJiDesReqBean();
		guoJiDesReqBean.setOrderNo(orderNo);
		if (type.equals("unpay")) {
			guoJiDesReqBean.setTableNameNumber(TNAME_CREATE);
		} else if (type.equals("forpay")) {
			guoJiDesReqBean.setTableNameNumber(TNAME_CREATE);
			// Only "forpay" orders show the password field and the pay button. For other types
			// they stay as the layout declares them.
			ll_pay.setVisibility(View.VISIBLE);
		} else {
			guoJiDesReqBean.setTableNameNumber(TNAME_PAY);
		}
		// The request carries the bean's toString form plus its getValueStr value. handler treats
		// a message with what 291 as the reply.
		String orderdesRes=guoJiDesReqBean.toString();
		String valueStr = guoJiDesReqBean.getValueStr();
		ThreadUtil.submit(new NetWorkThread("gjorder/orderInfo", handler, orderdesRes,valueStr));
	}
	
	
	/*
	 * 请求打开操作日志
	 */
	@SuppressLint("HandlerLeak")
	private void loadOperateLog(String orderNo) {
		showProgressDialog();
		// A new handler is created for each request. It re-enables the log button, which onClick
		// disabled, before checking the result, so the button becomes usable again even on error.
		unpayGuoJiLoadOperateLogHandler = new Handler() {
			public void handleMessage(Message msg) {
				bnt_guoji_operate.setClickable(true);
				cancleProgressDialog();
				if (msg.what == 291) {
					String result = (String) msg.obj;
					if (JacksonMapper.getResultCode(result).equals(
							"true")) {
						Log.e("-------操作日志json", result);
						GuoJiOrderOperateBean operateLogRes = JacksonMapper
								.json2Object(
										result,
										GuoJiOrderOperateBean.class);
						Log.e("-------操作日志", ""
								+ operateLogRes);
						// An empty or missing log list shows a toast. The adapter is still
						// replaced whenever the bean is non-null, so earlier entries are cleared.
						if (operateLogRes==null||operateLogRes.getAppLogorderList()==null||operateLogRes.getAppLogorderList().size()==0) {
							Toast.makeText(OrderGuojiDesActivity.this, "暂无操作记录", Toast.LENGTH_SHORT).show();
						}
						if (operateLogRes != null) {
							setOperateListViewAdapter(operateLogRes
									.getAppLogorderList());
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
		// The log is fetched with the same toString/getValueStr pair used by the other requests,
		// and the reply goes to the handler created above.
		ThreadUtil.submit(new NetWorkThread("gjorder/findGJOrderLogInfos",
				unpayGuoJiLoadOperateLogHandler, operateResStr,
				operateValueStr));
	}
	/*
	 * 设置操作日志adapter
	 */
	private void setOperateListViewAdapter(
			List<OrderLogInfo> list) {
		// A new adapter is built each time, so each load replaces the list shown before.
		OperateLogAdapter operateListAdapter=new OperateLogAdapter(this, list);
		lv_guoji_operate.setAdapter(operateListAdapter);
	}
	
	@Override
	public void goBack(View view) {
		onBackPressed();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the addActivity call in onCreate so the exit registry does not keep this
		// screen after it is destroyed.
		ExitApplication.getInstance().removeActivity(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.virtual_pay_guoji:
			// A blank password only shows a toast; no request is sent and no progress dialog
			// appears.
			if(StringUtil.isBlank( virtual_pay_password_guoji.getText().toString())){
				Toast.makeText(OrderGuojiDesActivity.this, "密码不允许为空！", Toast.LENGTH_SHORT).show();
			}else{
				showProgressDialog();
				// Reads the order bean filled by handler. The payment fields come from that first
				// entry, not from the intent extras.
				GJ_App_OrderInfo gj_App_OrderInfo = orderGuoJiDesReqBean.getAppOrderInfo().get(0);
				GJ_Order_Pay_Res_Bean payResBean=new GJ_Order_Pay_Res_Bean();
				payResBean.setCmd("SUBMITAUTOPAY");//支付
				payResBean.setUserId(CacheUtil.getUserInfo(this).getUserName());
				payResBean.setOrderNo(gj_App_OrderInfo.getOrderno());
				payResBean.setPayPwd(virtual_pay_password_guoji.getText().toString());
				// The amount paid is the same buyprice shown in tv_guoji_des_buyprice, converted
				// to text.
				payResBean.setPayFee(""+gj_App_OrderInfo.getBuyprice());
				payResBean.setPayType("4");//支付方式
				payResBean.setStatus(gj_App_OrderInfo.getStatus());
				
				String payResStr = payResBean.toString();
				String payValueStr = payResBean.getValueStr();
				ThreadUtil.submit(new NetWorkThread("gjorder/gjsubmitAutoPayForApp",
						orderPayHandler, payResStr,
						payValueStr));
			}
			break;
		case R.id.bnt_guoji_operate:
			// The button stays disabled until the log handler answers, which blocks repeated
			// requests from rapid taps.
			bnt_guoji_operate.setClickable(false);
			// The log is looked up by the source order number of the displayed entry, not by the
			// orderno extra.
			loadOperateLog(orderGuoJiDesReqBean.getAppOrderInfo().get(0).getSourceorderno());
			break;

		default:
			break;
		}
	}
}
