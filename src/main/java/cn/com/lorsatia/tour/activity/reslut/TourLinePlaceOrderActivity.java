/*
 * Shows a tour order passed in through the intent, with its fee breakdown, travellers and booking
 * notice, and lets the user submit and pay for it. onCreate binds views and builds two handlers,
 * then wires clicks, then fills the screen from the intent extras. Tapping pay with the agreement
 * checked sends the order on a background network thread, and the reply goes to saveOrderHandler.
 * On success that handler asks for a payment password and sends a second request whose reply goes
 * to handler, which shows the outcome. placeOrderResBean is read by getData, both request steps
 * and the password dialog, so getData must set it before any click.
 */
package cn.com.lorsatia.tour.activity.reslut;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.lorsatia.core.activity.BaseActivity;
import cn.com.lorsatia.core.thread.NetWorkThreadForTour;
import cn.com.lorsatia.core.tools.CacheUtil;
import cn.com.lorsatia.core.tools.DateUtil;
import cn.com.lorsatia.core.tools.ExitApplication;
import cn.com.lorsatia.core.tools.JacksonMapper;
import cn.com.lorsatia.core.tools.StringUtil;
import cn.com.lorsatia.core.view.MyListViewWithScrollView;
import cn.com.lorsatia.tour.activity.system.TourSystemMainActivity;
import cn.com.lorsatia.tour.adapter.line.TourPassOrderAdapter;
import cn.com.lorsatia.tour.entity.line.OrderBean;
import cn.com.lorsatia.tour.entity.line.OrderFeeBean;
import cn.com.lorsatia.tour.entity.line.ProductForOrderInfo;
import cn.com.lorsatia.tour.entity.line.TourPassBean;
import cn.com.lorsatia.tour.entity.line.TourPassMessageBean;
import cn.com.lorsatia.tour.entity.line.TourPlaceOrder;
import cn.com.lorsatia.tour.entity.line.TourPlaceOrderResBean;
import cn.com.lorsatia.tour.entity.order.TourPayOrderReqBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.lorsatia.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnClickListener itself, so the two views registered in setListener both route to the
 * single onClick switch.
 */
public class TourLinePlaceOrderActivity extends BaseActivity implements View.OnClickListener {
    private TextView tv_placeorder_more;// 更多按钮
    private TextView tv_placeorder_orderno;// 订单号
    private TextView tv_placeorder_productno;// 产品编号
    private TextView tv_placeorder_payprice;// 支付价
    private TextView tv_placeorder_adt_all_price;// 成人总价
    private TextView tv_placeorder_adt_price;// 成人数量*单价
    private TextView tv_placeorder_adt_add_all_price;// 成人总附加费
    private TextView tv_placeorder_chd_all_price;// 儿童总价
    private TextView tv_placeorder_chd_price;// 儿童数量*单价
    private TextView tv_placeorder_chd_add_all_price;// 儿童总附加
    private TextView tv_placeorder_single_fee;// 单房总价
    private TextView tv_placeorder_productname;
    private TextView tv_placeorder_transtype;
    private TextView tv_placeorder_fromtime;
    private TextView tv_placeorder_tourdays;
    private TextView tv_placeorder_passname;// 联系人姓名
    private TextView tv_placeorder_passtel;// 联系人电话
    private TextView tv_placeorder_adtnum;// 成人数量
    private TextView tv_placeorder_chdnum;// 儿童数量
    private TextView tv_placeorder_singlenum;// 单房数量
    private MyListViewWithScrollView my_lv_tour_place_order;// 游客列表
    private TextView tv_tour_place_must_know;// 预约过程中的须知
    private RadioButton rb_placeorder;// 同意以上条例以及须知
    private TextView tv_tour_order_pay;// 支付按钮
    /**
     * True while onClick has last made ll_placeorder visible; each tap of the more button flips
     * it.
     */
    private boolean isMore = false;
    private LinearLayout ll_placeorder;// 更多之后所有内容
    private TextView tv_placeorder_single_fee_single;// 单房数量*单价
    private TextView tv_placeorder_bed_all_fee;// 床位
    private TextView tv_placeorder_bed_fee;// 床位
    private TextView tv_placeorder_old_all_fee;// 老人
    private TextView tv_placeorder_old_fee;// 老人
    private TextView tv_placeorder_visa_all_fee;// 签证
    private TextView tv_placeorder_visa_fee;// 签证
    private TextView tv_placeorder_other1_name;// 其他
    private TextView tv_placeorder_other1_all_fee;// 其他
    private TextView tv_placeorder_other1_fee;// 其他
    private TextView tv_placeorder_other2_name;// 其他
    private TextView tv_placeorder_other2_all_fee;// 其他
    private TextView tv_placeorder_other2_fee;// 其他
    /**
     * Rows wrapping each fee line; getData hides a row when its count or amount string is exactly
     * "0".
     */
    private LinearLayout ll_placeorder_adt;
    private LinearLayout ll_placeorder_adtadd;
    private LinearLayout ll_placeorder_chd;
    private LinearLayout ll_placeorder_chdadd;
    private LinearLayout ll_placeorder_single;
    private LinearLayout ll_placeorder_bed;
    private LinearLayout ll_placeorder_old;
    private LinearLayout ll_placeorder_visa;
    private LinearLayout ll_placeorder_other1;
    private LinearLayout ll_placeorder_other2;

    /**
     * Order result read from the intent in getData; its order number and buyer price are reused by
     * both network requests and by the password dialog.
     */
    private TourPlaceOrderResBean placeOrderResBean;
    private ProductForOrderInfo dto;
    private TourPassOrderAdapter adapter;
    /**
     * Request object read from the intent; onClick copies the order number and trip way into it
     * before sending it as the generateorder request.
     */
    private TourPlaceOrder placeOrder;

    /**
     * Receives the reply to the virtualpay request started from the password dialog and shows the
     * payment outcome.
     */
    private Handler handler;
    /**
     * Receives the reply to the generateorder request started from onClick and, on success, opens
     * the password dialog that leads to the pay request.
     */
    private Handler saveOrderHandler;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tour_line_place_order);
        ExitApplication.getInstance().addActivity(this);
        initView();
        setListener();
        getData();
    }

    /**
     * Binds every view field and creates both handlers as anonymous subclasses, so they hold this
     * activity for building dialogs and starting the next screen.
     */
    private void initView() {
        ll_placeorder = (LinearLayout) findViewById(R.id.ll_placeorder);
        tv_placeorder_more = (TextView) findViewById(R.id.tv_placeorder_more);
        tv_placeorder_orderno = (TextView) findViewById(R.id.tv_placeorder_orderno);
        tv_placeorder_productno = (TextView) findViewById(R.id.tv_placeorder_productno);
        tv_placeorder_payprice = (TextView) findViewById(R.id.tv_placeorder_payprice);
        tv_placeorder_adt_all_price = (TextView) findViewById(R.id.tv_placeorder_adt_all_price);
        tv_placeorder_adt_price = (TextView) findViewById(R.id.tv_placeorder_adt_price);
        tv_placeorder_adt_add_all_price = (TextView) findViewById(R.id.tv_placeorder_adt_add_all_price);
        tv_placeorder_chd_all_price = (TextView) findViewById(R.id.tv_placeorder_chd_all_price);
        tv_placeorder_chd_price = (TextView) findViewById(R.id.tv_placeorder_chd_price);
        tv_placeorder_chd_add_all_price = (TextView) findViewById(R.id.tv_placeorder_chd_add_all_price);
        tv_placeorder_single_fee = (TextView) findViewById(R.id.tv_placeorder_single_fee);
        tv_placeorder_productname = (TextView) findViewById(R.id.tv_placeorder_productname);
        tv_placeorder_transtype = (TextView) findViewById(R.id.tv_placeorder_transtype);
        tv_placeorder_fromtime = (TextView) findViewById(R.id.tv_placeorder_fromtime);
        tv_placeorder_tourdays = (TextView) findViewById(R.id.tv_placeorder_tourdays);
        tv_placeorder_passname = (TextView) findViewById(R.id.tv_placeorder_passname);
        tv_placeorder_passtel = (TextView) findViewById(R.id.tv_placeorder_passtel);
        tv_placeorder_adtnum = (TextView) findViewById(R.id.tv_placeorder_adtnum);
        tv_placeorder_chdnum = (TextView) findViewById(R.id.tv_placeorder_chdnum);
        tv_placeorder_singlenum = (TextView) findViewById(R.id.tv_placeorder_singlenum);
        my_lv_tour_place_order = (MyListViewWithScrollView) findViewById(R.id.my_lv_tour_place_order);
        tv_tour_place_must_know = (TextView) findViewById(R.id.tv_tour_place_must_know);
        rb_placeorder = (RadioButton) findViewById(R.id.rb_placeorder);
        tv_tour_order_pay = (TextView) findViewById(R.id.tv_tour_order_pay);
        tv_placeorder_single_fee_single = (TextView) findViewById(R.id.tv_placeorder_single_fee_single);
        tv_placeorder_bed_all_fee = (TextView) findViewById(R.id.tv_placeorder_bed_all_fee);
        tv_placeorder_bed_fee = (TextView) findViewById(R.id.tv_placeorder_bed_fee);
        tv_placeorder_old_all_fee = (TextView) findViewById(R.id.tv_placeorder_old_all_fee);
        tv_placeorder_old_fee = (TextView) findViewById(R.id.tv_placeorder_old_fee);
        tv_placeorder_visa_all_fee = (TextView) findViewById(R.id.tv_placeorder_visa_all_fee);
        tv_placeorder_visa_fee = (TextView) findViewById(R.id.tv_placeorder_visa_fee);
        tv_placeorder_other1_name = (TextView) findViewById(R.id.tv_placeorder_other1_name);
        tv_placeorder_other1_all_fee = (TextView) findViewById(R.id.tv_placeorder_other1_all_fee);
        tv_placeorder_other1_fee = (TextView) findViewById(R.id.tv_placeorder_other1_fee);
        tv_placeorder_other2_name = (TextView) findViewById(R.id.tv_placeorder_other2_name);
        tv_placeorder_other2_all_fee = (TextView) findViewById(R.id.tv_placeorder_other2_all_fee);
        tv_placeorder_other2_fee = (TextView) findViewById(R.id.tv_placeorder_other2_fee);

        ll_placeorder_adt = (LinearLayout) findViewById(R.id.ll_placeorder_adt);
        ll_placeorder_adtadd = (LinearLayout) findViewById(R.id.ll_placeorder_adtadd);
        ll_placeorder_chd = (LinearLayout) findViewById(R.id.ll_placeorder_chd);
        ll_placeorder_chdadd = (LinearLayout) findViewById(R.id.ll_placeorder_chdadd);
        ll_placeorder_single = (LinearLayout) findViewById(R.id.ll_placeorder_single);
        ll_placeorder_bed = (LinearLayout) findViewById(R.id.ll_placeorder_bed);
        ll_placeorder_old = (LinearLayout) findViewById(R.id.ll_placeorder_old);
        ll_placeorder_visa = (LinearLayout) findViewById(R.id.ll_placeorder_visa);
        ll_placeorder_other1 = (LinearLayout) findViewById(R.id.ll_placeorder_other1);
        ll_placeorder_other2 = (LinearLayout) findViewById(R.id.ll_placeorder_other2);

        handler = new Handler() {
            //支付结果
            public void handleMessage(Message msg) {
                // Closes the progress dialog shown before the pay request, whatever the reply.
                cancleProgressDialog();
                // Only a message whose what is 291 is handled; any other is dropped once the
                // progress dialog closes.
                if (msg.what == 291) {
                    String result = (String) msg.obj;
                    Log.e("------------", result);
                    JSONObject jsonObject = null;
                    String sc = "";
                    try {
                        // A parse failure or a missing isSuccess key leaves sc empty, which falls
                        // into the failure branch.
                        jsonObject = new JSONObject(result);
                        sc = jsonObject.getString("isSuccess");
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                    // Only the exact string "true" counts as success; a JSON boolean true also
                    // reads as "true" through getString.
                    if (sc.equals("true")) {
                        String info = "";
                        try {
                            // A missing info key leaves info empty, so the default success text is
                            // shown instead.
                            info = jsonObject.getString("info");
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                        View layout = LayoutInflater.from(TourLinePlaceOrderActivity.this).inflate(R.layout.layout_dialog_pay, null);
                        TextView tv = (TextView) layout.findViewById(R.id.tv_dialog);
                        if (StringUtil.isBlank(info)) {
                            tv.setText("支付成功");
                        } else {
                            tv.setText(info);
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(TourLinePlaceOrderActivity.this);
                        // Not cancelable, so the only way out is the button, which leaves this
                        // screen for the main activity.
                        builder.setCancelable(false);
                        builder.setView(layout);
                        builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(TourLinePlaceOrderActivity.this, TourSystemMainActivity.class);
                                startActivity(intent);
                                // finish drops this order screen so it is not left on the back
                                // stack behind the main activity.
                                finish();
                            }
                        });
                        builder.create().show();
                    } else {
                        String errorInfo = "";
                        // a non-JSON response leaves jsonObject null
                        if (jsonObject != null) {
                            try {
                                // When present, errInfo is shown on a new line under the generic
                                // failure text.
                                errorInfo = jsonObject.getString("errInfo");
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                            }
                        }
                        View layout = LayoutInflater.from(TourLinePlaceOrderActivity.this).inflate(R.layout.layout_dialog_pay, null);
                        TextView tv = (TextView) layout.findViewById(R.id.tv_dialog);
                        if (StringUtil.isBlank(errorInfo)) {
                            tv.setText("支付失败");
                        } else {
                            tv.setText("支付失败" + "\n" + errorInfo);
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(TourLinePlaceOrderActivity.this);
                        builder.setCancelable(false);
                        builder.setView(layout);
                        // A null listener just closes the dialog; the user stays on this screen
                        // and can tap pay again, which sends generateorder again.
                        builder.setPositiveButton("我知道了", null);
                        builder.create().show();
                    }
                }
            }
        };
        saveOrderHandler = new Handler() {

            public void handleMessage(Message msg) {
                // The progress dialog shown in onClick is closed before the reply is checked.
                super.handleMessage(msg);
                cancleProgressDialog();
                if (msg.what == 291) {
                    String result = (String) msg.obj;
                    Log.e("生成订单", result);
                    // A blank reply is ignored silently once the progress dialog is closed.
                    if (!StringUtil.isBlank(result)) {
                        Log.e("login data", result);
                        // Success is decided by JacksonMapper.getResultCode returning "true"; any
                        // other code hands the raw reply to showErrorInfo.
                        if (JacksonMapper.getResultCode(result).equals("true")) {
                            LayoutInflater inflater = LayoutInflater.from(TourLinePlaceOrderActivity.this);
                            View layout = inflater.inflate(R.layout.tv_dialog_tour_pay, null);
                            TextView tvPrice = (TextView) layout.findViewById(R.id.tv_dialog_pay_price);
                            // The price comes from the intent data read in getData, not from this
                            // reply.
                            tvPrice.setText("¥" + placeOrderResBean.getOrder().getBuyerprice());
                            final EditText tvPassword = (EditText) layout.findViewById(R.id.et_dialog_tour_pay_password);
                            // The positive button gets a null listener here and its real one after
                            // show, because getButton returns it only once the dialog is shown;
                            // replacing the listener this way keeps the dialog open when the
                            // password is empty.
                            final AlertDialog dialog = new AlertDialog.Builder(TourLinePlaceOrderActivity.this).setView(layout).setPositiveButton("确定", null).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                // 取消
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                }
                            }).setCancelable(false).create();
                            dialog.show();
                            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Only an empty field is rejected; a password of spaces is
                                    // sent as typed.
                                    if (tvPassword.getText().toString().equals("")) {
                                        Toast.makeText(TourLinePlaceOrderActivity.this, "请输入支付密码", Toast.LENGTH_SHORT).show();
                                    } else {
                                        showProgressDialog();
                                        TourPayOrderReqBean payOrderReqBean = new TourPayOrderReqBean();
                                        // The user id sent is the cached user's user name.
                                        payOrderReqBean.setUserid(CacheUtil.getUserInfoForTour(TourLinePlaceOrderActivity.this).getUserName());
                                        payOrderReqBean.setOrderNo(placeOrderResBean.getOrder().getOrderno());
                                        payOrderReqBean.setBuyPrice(placeOrderResBean.getOrder().getBuyerprice());
                                        payOrderReqBean.setFicpwd(tvPassword.getText().toString());
                                        // The request text and value string come from the bean;
                                        // this request's reply goes to handler, not
                                        // saveOrderHandler.
                                        String payReqStr = payOrderReqBean.toString();
                                        String valueStr = payOrderReqBean.getValueStr();
                                        new Thread(new NetWorkThreadForTour("virtualpay", handler, payReqStr, valueStr)).start();
                                        // The dialog closes only after the thread starts, and the
                                        // progress dialog stays up until handler runs.
                                        dialog.dismiss();
                                    }
                                }
                            });
                        } else {
                            showErrorInfo(result, false);

                        }
                    }
                }
            }
        };
    }

    /**
     * Only these two views are routed to onClick; the agreement button is read at tap time rather
     * than listened to.
     */
    private void setListener() {
        tv_placeorder_more.setOnClickListener(this);
        tv_tour_order_pay.setOnClickListener(this);
    }

    private void getData() {
        // Both extras must be present, since they are read and used with no checks.
        placeOrderResBean = (TourPlaceOrderResBean) getIntent().getExtras().get("placeOrderResBean");
        placeOrder = (TourPlaceOrder) getIntent().getExtras().get("placeOrder");
        // Counts and fees arrive as strings; each row is hidden only when its string equals "0"
        // exactly, so "0.0" or "00" keeps the row visible.
        OrderFeeBean orderSaveJson = placeOrderResBean.getOrderFee();
        dto = placeOrderResBean.getDto();
        OrderBean order = placeOrderResBean.getOrder();
        tv_placeorder_orderno.setText(order.getOrderno());
        tv_placeorder_productno.setText(order.getProductno());
        // The buyer price is shown as the raw string behind a currency sign, with no formatting.
        tv_placeorder_payprice.setText("¥" + order.getBuyerprice());
        if (orderSaveJson.getAuditcount().equals("0")) {
            ll_placeorder_adt.setVisibility(View.GONE);
        } else {
            ll_placeorder_adt.setVisibility(View.VISIBLE);
        }
        // Totals are computed even for hidden rows, so every count and fee must parse as a number
        // or parseDouble throws. The product is computed in decimal, so count "2" and fee "1500"
        // show as "¥3000.0", and fee "0.1" times "3" as "¥0.3".
        tv_placeorder_adt_all_price.setText("¥" + multiplyFee(orderSaveJson.getAuditfee(), orderSaveJson.getAuditcount()));
        // The unit line reads count, star, then price, e.g. count "2" and fee "1500" give
        // "2*¥1500".
        tv_placeorder_adt_price.setText(orderSaveJson.getAuditcount() + "*" + "¥" + orderSaveJson.getAuditfee());
        if (orderSaveJson.getAdtaddprice().equals("0")) {
            ll_placeorder_adtadd.setVisibility(View.GONE);
        } else {
            ll_placeorder_adtadd.setVisibility(View.VISIBLE);
        }
        // Add-on totals are single amounts, not count times fee; parseDouble renders "80" as
        // "¥80.0" and throws on a non-numeric string.
        tv_placeorder_adt_add_all_price.setText("¥" + Double.parseDouble(orderSaveJson.getAdtaddprice()));
        if (orderSaveJson.getChildcount().equals("0")) {
            ll_placeorder_chd.setVisibility(View.GONE);
        } else {
            ll_placeorder_chd.setVisibility(View.VISIBLE);
        }
        tv_placeorder_chd_all_price.setText("¥" + multiplyFee(orderSaveJson.getChilerfee(), orderSaveJson.getChildcount()));
        tv_placeorder_chd_price.setText(orderSaveJson.getChildcount() + "*" + "¥" + orderSaveJson.getChilerfee());
        if (orderSaveJson.getChdaddprice().equals("0")) {
            ll_placeorder_chdadd.setVisibility(View.GONE);
        } else {
            ll_placeorder_chdadd.setVisibility(View.VISIBLE);
        }
        tv_placeorder_chd_add_all_price.setText("¥" + Double.parseDouble(orderSaveJson.getChdaddprice()));
        if (orderSaveJson.getSingleroomcount().equals("0")) {
            ll_placeorder_single.setVisibility(View.GONE);
        } else {
            ll_placeorder_single.setVisibility(View.VISIBLE);
        }
        tv_placeorder_single_fee.setText("¥" + multiplyFee(orderSaveJson.getSingleroomfee(), orderSaveJson.getSingleroomcount()));
        tv_placeorder_single_fee_single.setText(orderSaveJson.getSingleroomcount() + "*" + "¥" + orderSaveJson.getSingleroomfee());
        if (orderSaveJson.getBedcount().equals("0")) {
            ll_placeorder_bed.setVisibility(View.GONE);
        } else {
            ll_placeorder_bed.setVisibility(View.VISIBLE);
        }
        // Here the arguments are count then fee; the product is the same in either order.
        tv_placeorder_bed_all_fee.setText("¥" + multiplyFee(orderSaveJson.getBedcount(), orderSaveJson.getBedfee()));
        tv_placeorder_bed_fee.setText(orderSaveJson.getBedcount() + "*" + "¥" + orderSaveJson.getBedfee());
        if (orderSaveJson.getOldercount().equals("0")) {
            ll_placeorder_old.setVisibility(View.GONE);
        } else {
            ll_placeorder_old.setVisibility(View.VISIBLE);
        }
        tv_placeorder_old_all_fee.setText("¥" + multiplyFee(orderSaveJson.getOldercount(), orderSaveJson.getOlderfee()));
        tv_placeorder_old_fee.setText(orderSaveJson.getOldercount() + "*" + "¥" + orderSaveJson.getOlderfee());
        if (orderSaveJson.getVisafeecount().equals("0")) {
            ll_placeorder_visa.setVisibility(View.GONE);
        } else {
            ll_placeorder_visa.setVisibility(View.VISIBLE);
        }
        tv_placeorder_visa_all_fee.setText("¥" + multiplyFee(orderSaveJson.getVisafeecount(), orderSaveJson.getVisafee()));
        tv_placeorder_visa_fee.setText(orderSaveJson.getVisafeecount() + "*" + "¥" + orderSaveJson.getVisafee());
        if (orderSaveJson.getOtherfeecount1().equals("0")) {
            ll_placeorder_other1.setVisibility(View.GONE);
        } else {
            ll_placeorder_other1.setVisibility(View.VISIBLE);
        }
        // The other-fee rows take their label from the fee data instead of from the layout.
        tv_placeorder_other1_name.setText(orderSaveJson.getOtherfeename1());
        tv_placeorder_other1_all_fee.setText("¥" + multiplyFee(orderSaveJson.getOtherfeecount1(), orderSaveJson.getOtherfee1()));
        tv_placeorder_other1_fee.setText(orderSaveJson.getOtherfeecount1() + "*" + "¥" + orderSaveJson.getOtherfee1());
        if (orderSaveJson.getOtherfeecount2().equals("0")) {
            ll_placeorder_other2.setVisibility(View.GONE);
        } else {
            ll_placeorder_other2.setVisibility(View.VISIBLE);
        }
        tv_placeorder_other2_name.setText(orderSaveJson.getOtherfeename2());
        tv_placeorder_other2_all_fee.setText("¥" + multiplyFee(orderSaveJson.getOtherfeecount2(), orderSaveJson.getOtherfee2()));
        tv_placeorder_other2_fee.setText(orderSaveJson.getOtherfeecount2() + "*" + "¥" + orderSaveJson.getOtherfee2());
        tv_placeorder_productname.setText(order.getProductname());
        // The trip way code is looked up in the cached map; an unknown code yields null, which
        // TextView shows as empty text.
        tv_placeorder_transtype.setText((CharSequence) CacheUtil.getTripWayMap().get(order.getTripway()));
        // fromdate must be epoch milliseconds as a plain integer string, or Long.parseLong throws;
        // DateUtil.shortDate formats the resulting Date.
        tv_placeorder_fromtime.setText(DateUtil.shortDate(new Date(Long.parseLong(order.getFromdate()))));
        // Day count, contact name, phone and the three counts are shown as the raw strings from
        // the order data.
        tv_placeorder_tourdays.setText(order.getDaynum());
        tv_placeorder_passname.setText(order.getBuylinkman());
        tv_placeorder_passtel.setText(order.getBuymobile());
        tv_placeorder_adtnum.setText(orderSaveJson.getAuditcount());
        tv_placeorder_chdnum.setText(orderSaveJson.getChildcount());
        tv_placeorder_singlenum.setText(orderSaveJson.getSingleroomcount());

        // The notice is replaced only when at least one of the two notes is non-null. A blank note
        // contributes an empty string. Only the escaped paragraph tags &lt;p&gt; and &lt;/p&gt;
        // are removed, and other markup stays.
        if (placeOrderResBean.getPurchasenote() != null || placeOrderResBean.getBreakduty() != null) {
            tv_tour_place_must_know.setText("\t\t" + (StringUtil.isBlank(placeOrderResBean.getPurchasenote()) ? "" : placeOrderResBean.getPurchasenote()).replace("&lt;p&gt;", "").replace("&lt;/p&gt;", "") + "\n" + "\t\t" + "违约责任：" + (StringUtil.isBlank(placeOrderResBean.getBreakduty()) ? "" : placeOrderResBean.getBreakduty()).replace("&lt;p&gt;", "").replace("&lt;/p&gt;", ""));
        }
        // Copies each traveller into the message bean the adapter takes, keeping name, type,
        // certificate type and code, contact number and remarks; an empty passlist gives an empty
        // list.
        List<TourPassMessageBean> passList = new ArrayList<TourPassMessageBean>();
        List<TourPassBean> passlist = placeOrderResBean.getPasslist();
        for (int i = 0; i < passlist.size(); i++) {
            TourPassMessageBean passMessageBean = new TourPassMessageBean();
            passMessageBean.setPassname(passlist.get(i).getPassname());
            passMessageBean.setPasstype(passlist.get(i).getPasstype());
            passMessageBean.setCerttype(passlist.get(i).getCerttype());
            passMessageBean.setCertcode(passlist.get(i).getCertcode());
            passMessageBean.setContactno(passlist.get(i).getContactno());
            passMessageBean.setRemarks(passlist.get(i).getRemarks());
            passList.add(passMessageBean);
        }
        adapter = new TourPassOrderAdapter(TourLinePlaceOrderActivity.this, passList);
        // The adapter is set once, so the list shows the travellers as they were when getData ran.
        my_lv_tour_place_order.setAdapter(adapter);
    }

    /**
     * Parses both strings as doubles and multiplies them as BigDecimal, then converts back to
     * double; e.g. "1.1" and "3" give 3.3, where plain double multiplication gives
     * 3.3000000000000003. A non-numeric string throws NumberFormatException and null throws
     * NullPointerException.
     */
    private static double multiplyFee(String a, String b) {
        return BigDecimal.valueOf(Double.parseDouble(a)).multiply(BigDecimal.valueOf(Double.parseDouble(b))).doubleValue();
    }

    @Override
    public void onClick(View v) {
        // Only the more button and the pay button are registered, so every other id falls through
        // to default.
        switch (v.getId()) {
            case R.id.tv_placeorder_more:
                Resources resources = getResources();
                Drawable drawableDown = resources.getDrawable(R.drawable.tour_pass_message_down);
                Drawable drawableUp = resources.getDrawable(R.drawable.tour_pass_message_up);
                // Each tap flips isMore and sets the arrow background together with the section's
                // visibility, so the arrow and the section stay in step.
                if (isMore) {
                    isMore = isMore ? false : true;
                    tv_placeorder_more.setBackgroundDrawable(drawableDown);
                    ll_placeorder.setVisibility(View.GONE);
                } else {
                    isMore = isMore ? false : true;
                    tv_placeorder_more.setBackgroundDrawable(drawableUp);
                    ll_placeorder.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_tour_order_pay:
                // An unchecked agreement only shows a notice; nothing is sent.
                if (!rb_placeorder.isChecked()) {
                    // Reuses a generic dialog layout, filling its title and message views with the
                    // reminder text.
                    View layout = LayoutInflater.from(TourLinePlaceOrderActivity.this).inflate(R.layout.dialog_gps_city, null);
                    TextView title = (TextView) layout.findViewById(R.id.tv_dialog_title);
                    title.setText("温馨提示");
                    TextView msg = (TextView) layout.findViewById(R.id.tv_dialog_city_name);
                    msg.setText("请认真阅读并同意预订须知");
                    AlertDialog.Builder builder = new AlertDialog.Builder(TourLinePlaceOrderActivity.this);
                    builder.setCancelable(false);
                    builder.setView(layout);
                    builder.setPositiveButton("确定", null);
                    builder.create().show();
                } else {
                    // The order number and trip way come from the result bean read in getData, so
                    // the generateorder request names the order shown on screen.
                    placeOrder.setOrderno(placeOrderResBean.getOrder().getOrderno());
                    placeOrder.setTripway(placeOrderResBean.getOrder().getTripway());
                    // days is filled from the request's own daynum value.
                    placeOrder.setDays(placeOrder.getDaynum());
                    // The progress dialog stays up until saveOrderHandler runs and closes it.
                    showProgressDialog();
                    String placeOrderReq = placeOrder.toString();
                    String valueStr = placeOrder.getValueStr();
                    // The reply arrives in saveOrderHandler, which opens the password dialog on
                    // success.
                    new Thread(new NetWorkThreadForTour("generateorder", saveOrderHandler, placeOrderReq, valueStr)).start();
                }
                break;

            default:
                break;
        }
    }
}
