/*
 * Shows an order passed in the launching intent and lets the user pay for it with a password.
 * onCreate reads "orderBean" and "flag", and initPage fills the price, profit, flight and
 * passenger views from that order. When flag is false, the order's operation log is also requested
 * in the background and listed when the reply arrives. virtualPay sends the payment request, and
 * its handler shows either a success dialog that leads to TourSystemMainActivity or a failure
 * dialog with the server's error text. Both requests run as a NetWorkThread through ThreadUtil and
 * are answered with message code 291 on the handler created on the UI thread.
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
import cn.com.lorsatia.core.tools.ThreadUtil;
import cn.com.lorsatia.core.view.MyListViewWithScrollView;
import cn.com.lorsatia.ticket.adapter.OperateLogAdapter;
import cn.com.lorsatia.ticket.adapter.TicketAdapter;
import cn.com.lorsatia.ticket.entity.order.OperateOrderBean;
import cn.com.lorsatia.ticket.entity.order.OperateOrderResBean;
import cn.com.lorsatia.ticket.entity.order.OrderBean;
import cn.com.lorsatia.ticket.entity.order.OrderLogInfo;
import cn.com.lorsatia.ticket.entity.order.OrderPayResBean;
import cn.com.lorsatia.ticket.entity.order.Passger;
import cn.com.lorsatia.tour.activity.system.TourSystemMainActivity;

import java.util.List;

import net.lorsatia.R;

/**
 * 订单在线支付界面
 */
@SuppressLint("HandlerLeak")
public class OrderPayActivity extends BaseActivity {
    private LinearLayout ll_operation;
    private LinearLayout ll_pnr;
    private TextView ordernoTextView;
    private TextView payPriceTextView;
    private TextView profitTextView;
    private TextView rateTextView;
    private TextView ticketPriceTextView;
    private TextView flightinfoTextView;
    private TextView buildOilPriceTextView;
    private TextView passengertypeTextView;
    private TextView routetypeTextView;
    private Button virtualPayBtn;
    private MyListViewWithScrollView ticketListView;
    private MyListViewWithScrollView operateLogListView;
    /**
     * 直接支付的密码
     */
    private EditText virtualPayPassword;
    private OrderBean orderBean;
    private TextView tv_price_rate;
    /**
     * When true, the operation-log section is hidden and no log request is sent.
     */
    private boolean flag;
    /**
     * Created in loadOperateLog and receives the operation-log reply.
     */
    private Handler loadOperateLogHandler;

    /**
     * Pairs with the addActivity call in onCreate, so ExitApplication stops tracking this screen
     * once it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(OrderPayActivity.this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.order_pay);
        ExitApplication.getInstance().addActivity(OrderPayActivity.this);
        Bundle dateBundle = getIntent().getExtras();
        // The launching intent must carry extras with an OrderBean under "orderBean", because
        // initPage and both requests read from it.
        orderBean = (OrderBean) dateBundle.get("orderBean");
        // getBoolean yields false when "flag" is absent, so by default the operation log is loaded
        // and shown.
        flag = dateBundle.getBoolean("flag");

        // 页面初始化
        initPage();
        //查询订单操作日志
        if (!flag) {
            // The log is looked up by the source order number, not by the order number shown in
            // ordernoTextView.
            loadOperateLog(orderBean.getSourceOrderNo());
            ll_operation.setVisibility(View.VISIBLE);
        } else {
            ll_operation.setVisibility(View.GONE);
        }
    }

    /**
     * 页面初始化
     */
    private void initPage() {
        tv_price_rate = (TextView) findViewById(R.id.tv_price_rate);
        ordernoTextView = (TextView) findViewById(R.id.orderNo);
        payPriceTextView = (TextView) findViewById(R.id.payPrice);
        profitTextView = (TextView) findViewById(R.id.profit);
        rateTextView = (TextView) findViewById(R.id.rate);
        ticketPriceTextView = (TextView) findViewById(R.id.ticketPrice);
        flightinfoTextView = (TextView) findViewById(R.id.flightinfo);
        buildOilPriceTextView = (TextView) findViewById(R.id.buildOilPrice);
        routetypeTextView = (TextView) findViewById(R.id.routetype);
        passengertypeTextView = (TextView) findViewById(R.id.detalpassengertype);
        ticketListView = (MyListViewWithScrollView) findViewById(R.id.ticketListView);
        virtualPayBtn = (Button) findViewById(R.id.virtualPayBtn);
        operateLogListView = (MyListViewWithScrollView) findViewById(R.id.payOperateLogListView);
        ll_operation = (LinearLayout) findViewById(R.id.ll_operation);
        ll_pnr = (LinearLayout) findViewById(R.id.ll_pnr);
        ll_pnr.setVisibility(View.GONE);

        virtualPayPassword = (EditText) findViewById(R.id.virtualPayPassword);

        ordernoTextView.setText(orderBean.getOrderNo());
        payPriceTextView.setText(orderBean.getBuyPrice() + "");
        // The per-person share divides the service fee by the passenger count, so a fee of 60 for
        // 3 passengers reads as "60(单人:20)".
        tv_price_rate.setText(orderBean.getOrderDesc().getServiceFee() + "(单人:" + (orderBean.getOrderDesc().getServiceFee() / (orderBean.getProcessList().size())) + ")");

        // Each value goes through its string form into Double.parseDouble, so the profit sum below
        // works on doubles whatever type the getters return.
        double ticketPrice = Double.parseDouble(orderBean.getTicketPrice() + "");
        double oilFee = Double.parseDouble(orderBean.getOilbuildFee() + "");
        double buyPirce = Double.parseDouble(orderBean.getBuyPrice() + "");
        // Profit is passengers × (ticket + oil/build fee) − buy price. For 2 passengers, ticket
        // 800, fee 50 and buy price 1650, that gives 2×850−1650 = 50.0, cast to float for display.
        profitTextView.setText(((float) (orderBean.getProcessList().size() * (ticketPrice + oilFee) - buyPirce)) + "");
        rateTextView.setText(orderBean.getOrderDesc().getBuyerRate() + "");
        ticketPriceTextView.setText(orderBean.getTicketPrice() + "");
        // "&nbsp;" becomes a space before the city-code lookup. Afterwards "<br/>" and "|" both
        // become line breaks.
        flightinfoTextView.setText(CacheUtil.getOrderInfoCityForCode(orderBean.getFlightComment().replaceAll("&nbsp;", " ")).replace("<br/>", "\n").replace("|", "\n"));
        buildOilPriceTextView.setText(orderBean.getOilbuildFee() + "");
        // Route and passenger type are fixed labels ("单程", "成人") and are not read from the order.
        routetypeTextView.setText("单程");
        passengertypeTextView.setText("成人");

        setTicketListViewAdapter(orderBean.getProcessList());
    }

    /**
     * 乘机人
     * 为"乘机人"列表设置adapter。
     */
    private void setTicketListViewAdapter(List<Passger> list) {
        TicketAdapter ticketListAdapter = new TicketAdapter(this, list, R.layout.list_item_ticketnoimg);
        ticketListView.setAdapter(ticketListAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Makes the pay button clickable again each time the screen returns to the foreground.
        virtualPayBtn.setClickable(true);

    }

    /**
     * 查询订单操作日志
     *
     * @param orderNo 订单号
     */
    private void loadOperateLog(String orderNo) {
        // The handler's first step cancels this dialog, so it closes whatever the reply is.
        showProgressDialog();
        loadOperateLogHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                OrderPayActivity.this.cancleProgressDialog();
                // Any other message code closes the progress dialog and changes nothing else.
                if (msg.what == 291) {
                    String result = (String) msg.obj;
                    // 验证返回码
                    if (JacksonMapper.getResultCode(result).equals("true")) {
                        Log.e("-------操作日志json", result);
                        OperateOrderResBean operateLogRes = JacksonMapper.json2Object(result, OperateOrderResBean.class);
                        Log.e("-------操作日志", operateLogRes + "");
                        // An empty log list shows a toast, but the adapter is still set, so the
                        // list is shown empty.
                        if (operateLogRes.getOrderLogList().size() == 0)
                            Toast.makeText(OrderPayActivity.this, "暂无操作记录", Toast.LENGTH_SHORT).show();
                        setOperateListViewAdapter(operateLogRes.getOrderLogList());
                    } else {
                        showErrorInfo(result, false);
                    }
                }
            }
        };

        // 生成请求参数
        OperateOrderBean operateOrderReq = new OperateOrderBean();
        operateOrderReq.setOrderNo(orderNo);
        // The level is always sent as "3".
        operateOrderReq.setLevel("3");
        String operateResStr = operateOrderReq.toString();
        // NetWorkThread receives the endpoint path, the handler, and both the toString and
        // getValueStr forms of the request.
        String operateValueStr = operateOrderReq.getValueStr();

        // 发送请求
        ThreadUtil.submit(new NetWorkThread("order/findOrderLogInfos", loadOperateLogHandler, operateResStr, operateValueStr));

    }

    /**
     * 为“订单操作流程”界面的ListView组件设置adapter。
     */
    private void setOperateListViewAdapter(List<OrderLogInfo> list) {
        OperateLogAdapter operateListAdapter = new OperateLogAdapter(this, list);
        operateLogListView.setAdapter(operateListAdapter);
    }


    /**
     * 在线支付
     * <pre>
     * 功能：以输入的支付密码执行订单支付，payType 为 "4"
     * </pre>
     */
    public void virtualPay(View v) {
        // An empty password stops here with a toast, and no request is sent.
        if (virtualPayPassword.getText().toString() == null || virtualPayPassword.getText().toString().equals("")) {
            Toast.makeText(this, "密码不允许为空！", Toast.LENGTH_SHORT).show();
        } else {
            showProgressDialog();

            // A new handler is built for each pay attempt. It closes the progress dialog before
            // showing either result dialog.
            Handler orderPayHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    OrderPayActivity.this.cancleProgressDialog();
                    if (msg.what == 291) {
                        String result = (String) msg.obj;
                        Log.e("-------支付结果json", result);
                        // 验证返回码
                        if (JacksonMapper.getResultCode(result).equals("true")) {
                            // 成功
                            // 自定义对话框布局xml文件
                            LayoutInflater inflater = LayoutInflater.from(OrderPayActivity.this);
                            View layout = inflater.inflate(R.layout.layout_dialog_pay, null);
                            ((TextView) layout.findViewById(R.id.tv_dialog)).setText("支付成功");
                            AlertDialog.Builder builder = new AlertDialog.Builder(OrderPayActivity.this);
                            // The only way out of the success dialog is the button, which opens
                            // TourSystemMainActivity (where the flight search is) and finishes this one.
                            builder.setCancelable(false);
                            builder.setView(layout);
                            builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(OrderPayActivity.this, TourSystemMainActivity.class);
                                    startActivity(intent);
                                    // Finishing removes the paid order's screen, so Back from the
                                    // main screen does not return here.
                                    finish();
                                }
                            });
                            builder.create().show();
                        } else {
                            // 支付错误
                            String errorString = JacksonMapper.getErrorInfo(result);
                            // 自定义对话框布局xml文件
                            LayoutInflater inflater = LayoutInflater.from(OrderPayActivity.this);
                            View layout = inflater.inflate(R.layout.layout_dialog_pay, null);
                            TextView tv = (TextView) layout.findViewById(R.id.tv_dialog);
                            tv.setText("支付失败\n" + errorString);
                            //普通产生一个对话框
                            AlertDialog.Builder builder = new AlertDialog.Builder(OrderPayActivity.this);
                            builder.setView(layout);
                            builder.setCancelable(false);
                            // With no listener, the button only dismisses the dialog, and the user
                            // stays here with the password field, free to retry.
                            builder.setPositiveButton("我知道了", null);
                            builder.create().show();
                        }
                    }
                }
            };

            // 生成请求参数
            OrderPayResBean payResBean = new OrderPayResBean();
            // The command and the pay type ("4", set below) are fixed for this automatic password
            // payment.
            payResBean.setCmd("SUBMITAUTOPAY");
            // The user id sent is the user name from the cached user info.
            payResBean.setUserId(CacheUtil.getUserInfo(this).getUserName());
            payResBean.setOrderNo(orderBean.getOrderNo());
            payResBean.setPayPwd(virtualPayPassword.getText().toString());
            // The amount charged is the order's buy price, the same value shown in
            // payPriceTextView.
            payResBean.setPayFee(orderBean.getBuyPrice());
            payResBean.setPayType("4");
            String payResStr = payResBean.toString();
            String payValueStr = payResBean.getValueStr();

            // 发送请求
            ThreadUtil.submit(new NetWorkThread("order/submitAutoPayForApp", orderPayHandler, payResStr, payValueStr));
        }
    }

}
