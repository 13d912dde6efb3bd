/*
 * Shows the details of one tour order and lets the user pay it with a password. onCreate binds the
 * views and builds both handlers in initView, wires the clicks, then getDatas reads the "orderNo"
 * extra and the cached user name and submits an "orderview" request whose reply goes to handler. A
 * successful reply is parsed into tourOrderDesResBean and rendered by setDataForTourDes. Tapping
 * pay opens a password dialog that starts a "virtualpay" request, and payHandler turns its reply
 * into a success or failure dialog. The stored response bean is shared by rendering, navigation
 * and payment, so these clicks read whatever order reply has arrived.
 */
package cn.com.lorsatia.tour.activity.order;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;

import cn.com.lorsatia.core.activity.BaseActivity;
import cn.com.lorsatia.core.thread.NetWorkThreadForTour;
import cn.com.lorsatia.core.thread.NetWorkThreadForTour1;
import cn.com.lorsatia.core.tools.CacheUtil;
import cn.com.lorsatia.core.tools.DateUtil;
import cn.com.lorsatia.core.tools.ExitApplication;
import cn.com.lorsatia.core.tools.JacksonMapper;
import cn.com.lorsatia.core.tools.StringUtil;
import cn.com.lorsatia.core.tools.ThreadUtil;
import cn.com.lorsatia.tour.activity.reslut.TourLineDetailActivity;
import cn.com.lorsatia.tour.entity.order.OrderDetailsBean;
import cn.com.lorsatia.tour.entity.order.TourOrderDesReqBean;
import cn.com.lorsatia.tour.entity.order.TourOrderDesResBean;
import cn.com.lorsatia.tour.entity.order.TourPayOrderReqBean;

import net.lorsatia.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * @ClassName: TourMyOrderDesActivity
 * @Description: 订单详情
 */
public class TourMyOrderDesActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Views bound in initView and filled in setDataForTourDes; each *_all view gets a line total
	 * from getAllFee, and its plain partner gets the unit price and count text from setAllFee.
	 */
	private TextView traveldays;
	private TextView trafficmode;
	private TextView refundedaccount;
	private TextView productName; // 产品名称
	private TextView productNo;// 产品编号
	private TextView fromTime;// 出发时间
	private TextView buyerprice; // 顾客支付总价
	private TextView status; // 订单状态
	private TextView reservetime; // 预定时间
	private TextView orderNo; // 订单号
	private TextView adultprice;
	private TextView adultprice_all;
	private TextView childrenprice;
	private TextView childrenprice_all;
	private TextView singleprice;
	private TextView singleprice_all;
	private TextView bedcharge;
	private TextView bedcharge_all;
	private TextView olderfee;
	private TextView olderfee_all;
	private TextView visafee;
	private TextView visafee_all;
	private TextView buyerprice_other;
	private TextView strateprice;
	private TextView tv_status_des;
	private TextView tv_pas_list;
	private TextView otherfee1;
	private TextView otherfee1_all;
	private TextView otherfee1_name;
	private TextView otherfee2_name;
	private TextView otherfee2_all;
	private TextView otherfee2;
	/**
	 * Rows for the two optional extra fees, shown only when the order carries a non-blank name for
	 * that fee.
	 */
	private LinearLayout ll_otherfee1;
	private LinearLayout ll_otherfee2;
	/**
	 * Pay button; setDataForTourDes makes it visible for status "1", and the success dialog hides
	 * it again.
	 */
	private TextView tv_tour_order_des_pay;
	/**
	 * Discount row, hidden when the order's discount price is exactly "0".
	 */
	private LinearLayout tv_tour_order_des_sheep;
	/**
	 * Receives the order detail reply from the worker submitted in getTourOrderDesData.
	 */
	private Handler handler;

	/**
	 * Stays null until an order reply with result code "true" is parsed, and is read afterwards by
	 * every onClick branch.
	 */
	private TourOrderDesResBean tourOrderDesResBean;
	/**
	 * Order number taken from the launching intent's "orderNo" extra and sent in the detail
	 * request.
	 */
	private String thisOrderNo;
	/**
	 * Cached user name, sent as the user id of the detail request.
	 */
	private String userID;

	/**
	 * Receives the reply of the payment request started from the pay dialog.
	 */
	private Handler payHandler;

	/**
	 * Order matters: initView must bind views and create handler before setListener attaches
	 * clicks and getDatas submits a request that replies to handler.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_order_des);
		// Registers this screen with ExitApplication; onDestroy removes it again.
		ExitApplication.getInstance().addActivity(this);
		initView();
		setListener();
		getDatas();
	}

	private void initView() {
		traveldays = (TextView) findViewById(R.id.traveldays);
		trafficmode = (TextView) findViewById(R.id.trafficmode);
		refundedaccount = (TextView) findViewById(R.id.refundedaccount);
		productName = (TextView) findViewById(R.id.productName);
		productNo = (TextView) findViewById(R.id.productNo);
		fromTime = (TextView) findViewById(R.id.fromTime);
		buyerprice = (TextView) findViewById(R.id.buyerprice);
		status = (TextView) findViewById(R.id.status);
		reservetime = (TextView) findViewById(R.id.reservetime);
		orderNo = (TextView) findViewById(R.id.orderNo);
		adultprice = (TextView) findViewById(R.id.adultprice);
		adultprice_all = (TextView) findViewById(R.id.adultprice_all);
		childrenprice = (TextView) findViewById(R.id.childrenprice);
		childrenprice_all = (TextView) findViewById(R.id.childrenprice_all);
		singleprice = (TextView) findViewById(R.id.singleprice);
		singleprice_all = (TextView) findViewById(R.id.singleprice_all);
		bedcharge = (TextView) findViewById(R.id.bedcharge);
		bedcharge_all = (TextView) findViewById(R.id.bedcharge_all);
		olderfee = (TextView) findViewById(R.id.olderfee);
		olderfee_all = (TextView) findViewById(R.id.olderfee_all);
		visafee = (TextView) findViewById(R.id.visafee);
		visafee_all = (TextView) findViewById(R.id.visafee_all);
		strateprice = (TextView) findViewById(R.id.strateprice);
		buyerprice_other = (TextView) findViewById(R.id.buyerprice_other);
		tv_tour_order_des_pay = (TextView) findViewById(R.id.tv_tour_order_des_pay);
		tv_tour_order_des_sheep = (LinearLayout) findViewById(R.id.tv_tour_order_des_sheep);
		tv_status_des = (TextView) findViewById(R.id.tv_status_des);
		tv_pas_list = (TextView) findViewById(R.id.tv_pas_list);
		otherfee1_name = (TextView) findViewById(R.id.otherfee1_name);
		otherfee1 = (TextView) findViewById(R.id.otherfee1);
		otherfee1_all = (TextView) findViewById(R.id.otherfee1_all);
		otherfee2_name = (TextView) findViewById(R.id.otherfee2_name);
		otherfee2_all = (TextView) findViewById(R.id.otherfee2_all);
		otherfee2 = (TextView) findViewById(R.id.otherfee2);
		ll_otherfee1 = (LinearLayout) findViewById(R.id.ll_otherfee1);
		ll_otherfee2 = (LinearLayout) findViewById(R.id.ll_otherfee2);
		// Built in initView, which runs from onCreate on the main thread, so replies handled here
		// may update views directly.
		handler = new Handler() {
			public void handleMessage(Message msg) {
				// The progress dialog from getTourOrderDesData is closed for every message,
				// including ones with other codes that are otherwise ignored.
				cancleProgressDialog();
				if (msg.what == 291) {
					String result = (String) msg.obj;
					Log.e("----------", result);
					// A blank reply shows nothing beyond closing the progress dialog.
					if (!StringUtil.isBlank(result)) {
						// A result code of "true" means the body can be mapped to
						// TourOrderDesResBean; any other code hands the raw reply to
						// showErrorInfo.
						if (JacksonMapper.getResultCode(result).equals("true")) {
							tourOrderDesResBean =
									(TourOrderDesResBean) JacksonMapper
											.json2Object(
													result,
													TourOrderDesResBean.class);
							// A successful reply without an order only shows a short "no data
							// found" toast and leaves the views empty.
							if (tourOrderDesResBean.getOrder() != null) {

								setDataForTourDes(tourOrderDesResBean
										.getOrder());

							} else {
								Toast.makeText(TourMyOrderDesActivity.this,
										"未查询到数据", Toast.LENGTH_SHORT).show();
							}
						}else{
						
							showErrorInfo(result, true);
						}
					}
				}

			}
		};

		// Parses the payment reply with org.json; if parsing fails, jsonObject stays null and sc
		// stays empty, so control falls to the failure dialog.
		payHandler = new Handler() {
			public void handleMessage(Message msg) {
				cancleProgressDialog();
				if (msg.what == 291) {
					String result = (String) msg.obj;
					Log.e("------------", result);
					JSONObject jsonObject = null;
					String sc = "";
					try {
						jsonObject = new JSONObject(result);
						sc = jsonObject.getString("isSuccess");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					if (sc.equals("true")) {
						String info = "";
						try {
							// A missing "info" leaves it empty, which the check below replaces
							// with the default success text.
							info = jsonObject.getString("info");
						} catch (JSONException e) {
							e.printStackTrace();
						}
						View layout =
								LayoutInflater.from(TourMyOrderDesActivity.this)
										.inflate(R.layout.layout_dialog_pay,
												null);

						TextView tv = (TextView) layout
								.findViewById(R.id.tv_dialog);
						if (StringUtil.isBlank(info)) {
							tv.setText("支付成功");
						} else {
							tv.setText(info);
						}

						AlertDialog.Builder builder =
								new AlertDialog.Builder(
										TourMyOrderDesActivity.this);
						// The dialog cannot be dismissed by back or outside touch, so the user
						// must press the button, which hides the pay button on this screen.
						builder.setCancelable(false);
						builder.setView(layout);
						builder.setPositiveButton("我知道了",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										tv_tour_order_des_pay
												.setVisibility(View.GONE);
									}
								});
						builder.create().show();

					} else {// 失败时
						// Stays empty when "errInfo" is missing, so only the plain failure text is
						// shown.
						String errorInfo = "";
						// the response may not have been valid JSON at all
						if (jsonObject != null) {
							try {
								errorInfo = jsonObject.getString("errInfo");
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
						View layout =
								LayoutInflater.from(TourMyOrderDesActivity.this)
										.inflate(R.layout.layout_dialog_pay,
												null);

						TextView tv = (TextView) layout
								.findViewById(R.id.tv_dialog);
						if (StringUtil.isBlank(errorInfo)) {
							tv.setText("支付失败");
						} else {
							// Any server error text goes on its own line under the failure text.
							tv.setText("支付失败\n" + errorInfo);
						}
						AlertDialog.Builder builder =
								new AlertDialog.Builder(
										TourMyOrderDesActivity.this);
						builder.setCancelable(false);
						builder.setView(layout);
						builder.setPositiveButton("我知道了", null);
						builder.create().show();

					}
				}
			}

		};

	}

	/**
	 *
	 * @Title: setAllFee
	 * @Description: 单价与数量的显示文字
	 * @param fee 每个费用
	 * @param feeNum 几个费用
	 */

	public String setAllFee(String fee, String feeNum) {
		// Builds display text only, with no parsing: fee "99" and count "2" give "¥99    ×    2".
		return ("¥" + fee + "    ×    " + feeNum);
	}

	/**
	 *
	 * @Title: getAllFee
	 * @Description: 计算总费用
	 * @param fee 每个费用
	 * @param feeNum 几个费用
	 */
	public String getAllFee(String fee, String feeNum) {
		// Plain double arithmetic, so fee "0.1" with count "3" yields 0.30000000000000004, which
		// the two-decimal format below shows as "¥0.3".
		double feeDouble = Double.parseDouble(fee);
		double feeNumDouble = Double.parseDouble(feeNum);
		// The product keeps up to two decimals: fee "99.5" with count "3" gives 298.5 and shows
		// "¥298.5". A null, empty or non-numeric fee or count throws from Double.parseDouble.
		return ("¥" + new DecimalFormat("0.##").format(feeDouble * feeNumDouble));
	}

	/**
	 *
	 * @Title: setDataForTourDes
	 * @Description: 设置数据
	 * @param detailsBean 订单详情
	 */
	public void setDataForTourDes(OrderDetailsBean detailsBean) {
		// Requires initView to have run; each getAllFee call throws unless its fee and count parse
		// as numbers, including the extra-fee rows even when they are hidden.
		productName.setText(detailsBean.getProductname());
		productNo.setText(detailsBean.getProductno());
		fromTime.setText(DateUtil.stringParseYYMMDDD(detailsBean.getFromdate()));
		buyerprice.setText("¥" + detailsBean.getBuyerprice());
		// Maps the status code through the cached status table and falls back to the raw code when
		// the mapped text is null or blank.
		if (CacheUtil.getTourStatusMap(this).get(detailsBean.getStatus()) != null
				&& !StringUtil.isBlank((String) CacheUtil.getTourStatusMap(this).get(
						detailsBean.getStatus()))) {
			status.setText((CharSequence) CacheUtil.getTourStatusMap(this).get(
					detailsBean.getStatus()));
		} else {
			status.setText(detailsBean.getStatus());
		}
		reservetime.setText(DateUtil.stringParseYYMMDDD(detailsBean
				.getCreatetime()));
		orderNo.setText(detailsBean.getOrderno());

		adultprice.setText(setAllFee(detailsBean.getAuditfee(),
				detailsBean.getAuditcount()));
		adultprice_all.setText(getAllFee(detailsBean.getAuditfee(),
				detailsBean.getAuditcount()));

		childrenprice.setText(setAllFee(detailsBean.getChilerfee(),
				detailsBean.getChildcount()));
		childrenprice_all.setText(getAllFee(detailsBean.getChilerfee(),
				detailsBean.getChildcount()));

		singleprice.setText(setAllFee(detailsBean.getSingleroomfee(),
				detailsBean.getSingleroomcount()));
		singleprice_all.setText(getAllFee(detailsBean.getSingleroomfee(),
				detailsBean.getSingleroomcount()));

		bedcharge
				.setText(setAllFee(detailsBean.getBedfee(), detailsBean.getBedcount()));
		bedcharge_all.setText(getAllFee(detailsBean.getBedfee(), detailsBean.getBedcount()));

		olderfee.setText(setAllFee(detailsBean.getOlderfee(),
				detailsBean.getOldercount()));
		olderfee_all.setText(getAllFee(detailsBean.getOlderfee(),
				detailsBean.getOldercount()));

		visafee.setText(setAllFee(detailsBean.getVisafee(),
				detailsBean.getVisafeecount()));
		visafee_all.setText(getAllFee(detailsBean.getVisafee(),
				detailsBean.getVisafeecount()));

		// Only the row's visibility depends on the name; its texts are still set below whatever
		// the name.
		if (StringUtil.isBlank(detailsBean.getOtherfeename1())) {
			ll_otherfee1.setVisibility(View.GONE);
		} else {
			ll_otherfee1.setVisibility(View.VISIBLE);
		}
		otherfee1_name.setText(detailsBean.getOtherfeename1());

		otherfee1.setText(setAllFee(detailsBean.getOtherfee1(),
				detailsBean.getOtherfeecount1()));
		otherfee1_all.setText(getAllFee(detailsBean.getOtherfee1(),
				detailsBean.getOtherfeecount1()));

		if (StringUtil.isBlank(detailsBean.getOtherfeename2())) {
			ll_otherfee2.setVisibility(View.GONE);
		} else {
			ll_otherfee2.setVisibility(View.VISIBLE);
		}
		otherfee2_name.setText(detailsBean.getOtherfeename2());

		otherfee2.setText(setAllFee(detailsBean.getOtherfee2(),
				detailsBean.getOtherfeecount2()));
		otherfee2_all.setText(getAllFee(detailsBean.getOtherfee2(),
				detailsBean.getOtherfeecount2()));

		// Only the exact string "0" hides the discount row; a value such as "50" shows it with
		// "¥50".
		if (detailsBean.getDiscountprice().equals("0")) {
			tv_tour_order_des_sheep.setVisibility(View.GONE);
		} else {
			tv_tour_order_des_sheep.setVisibility(View.VISIBLE);
			strateprice.setText("¥" + detailsBean.getDiscountprice());
		}
		buyerprice_other.setText("¥" + detailsBean.getBuyerprice());

		traveldays.setText(detailsBean.getDays());
		// Trip way code is looked up in the cached trip way map rather than shown raw.
		trafficmode.setText((CharSequence) CacheUtil.getTripWayMap()
				.get(detailsBean.getTripway()));
		refundedaccount.setText("¥" + detailsBean.getRefundbuyertotal());
		// Only status "1" makes the pay button visible; this method never hides it for other
		// statuses.
		if (detailsBean.getStatus().equals("1")) {
			tv_tour_order_des_pay.setVisibility(View.VISIBLE);
		}
	}

	/**
	 *
	 * @Title: setListener
	 * @Description: 添加监听事件
	 */
	private void setListener() {
		productName.setOnClickListener(this);
		tv_status_des.setOnClickListener(this);
		tv_pas_list.setOnClickListener(this);
		tv_tour_order_des_pay.setOnClickListener(this);

	}

	/**
	 *
	 * @Title: getDatas
	 * @Description: 获得数据
	 */
	private void getDatas() {
		// The launching intent must carry extras with an "orderNo" entry.
		thisOrderNo = (String) getIntent().getExtras().get("orderNo");
		userID = CacheUtil.getUserInfoForTour(this).getUserName();
		getTourOrderDesData();

	}

	/**
	 *
	 * @Title: getTourOrderDesData
	 * @Description: 请求数据
	 */
	public void getTourOrderDesData() {
		// The progress dialog shown here is closed when handler receives the reply.
		showProgressDialog();
		TourOrderDesReqBean tourOrderSearchReqBean = new TourOrderDesReqBean();
		tourOrderSearchReqBean.setOrderno(thisOrderNo);
		Log.e("...............................", userID);
		tourOrderSearchReqBean.setUserid(userID);
		String tourorderDesReqStr = tourOrderSearchReqBean.toString();
		String valueStr = tourOrderSearchReqBean.getValueStr();
		// Runs the "orderview" request on the ThreadUtil pool; its reply reaches handler as a
		// message.
		ThreadUtil.submit(new NetWorkThreadForTour1("orderview", handler,
				tourorderDesReqStr, valueStr));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Undoes the registration made in onCreate.
		ExitApplication.getInstance().removeActivity(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.productName:
			// Until an order has been loaded, tapping the product name does nothing.
			if (tourOrderDesResBean == null || tourOrderDesResBean.getOrder() == null) {
				break;
			}
			Intent productNameIntent =
					new Intent(TourMyOrderDesActivity.this,
							TourLineDetailActivity.class);
			// The line detail screen receives the order's product number under "productNo".
			productNameIntent.putExtra("productNo", tourOrderDesResBean
					.getOrder().getProductno());
			startActivity(productNameIntent);
			break;
		case R.id.tv_status_des:
			Intent intent =
					new Intent(TourMyOrderDesActivity.this,
							TourMyOrderStatusDesActivity.class);
			// Passes the whole response bean, which is still null if no successful reply has
			// arrived.
			intent.putExtra("tourOrderDesResBean", tourOrderDesResBean);
			startActivity(intent);
			break;
		case R.id.tv_pas_list:
			Intent intentPas =
					new Intent(TourMyOrderDesActivity.this,
							TourMyOrderPasListActivity.class);
			intentPas.putExtra("tourOrderDesResBean", tourOrderDesResBean);
			startActivity(intentPas);
			break;
		case R.id.tv_tour_order_des_pay:
			// Password dialog showing the loaded order's buyer price as the amount to pay.
			View layout =
					LayoutInflater.from(TourMyOrderDesActivity.this).inflate(
							R.layout.tv_dialog_tour_pay, null);

			TextView tvPrice =
					(TextView) layout.findViewById(R.id.tv_dialog_pay_price);

			tvPrice.setText("¥"
					+ tourOrderDesResBean.getOrder().getBuyerprice());

			final EditText tvPassword =
					(EditText) layout
							.findViewById(R.id.et_dialog_tour_pay_password);
			// The dialog cannot be cancelled by back or outside touch; the negative button just
			// dismisses it.
			final AlertDialog dialog =
					new AlertDialog.Builder(TourMyOrderDesActivity.this)
							.setView(layout)
							.setPositiveButton("确定", null)
							.setNegativeButton("取消",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialogInterface,
												int which) {
											dialogInterface.dismiss();
										}
									}).setCancelable(false).create();
			dialog.show();
			// the positive button is wired after show() so an empty password keeps the dialog open
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A blank password only shows a toast and leaves the dialog open.
					if (StringUtil.isBlank(tvPassword.getText().toString())) {
						Toast.makeText(TourMyOrderDesActivity.this, "请输入支付密码",
								Toast.LENGTH_SHORT).show();
					} else {
						showProgressDialog();
						TourPayOrderReqBean payOrderReqBean = new TourPayOrderReqBean();
						// The request combines the cached user name, the loaded order's number and
						// buyer price, and the password typed in.
						payOrderReqBean.setUserid(CacheUtil.getUserInfoForTour(
								TourMyOrderDesActivity.this).getUserName());
						payOrderReqBean.setOrderNo(tourOrderDesResBean
								.getOrder().getOrderno());
						payOrderReqBean.setBuyPrice(tourOrderDesResBean
								.getOrder().getBuyerprice());
						payOrderReqBean.setFicpwd(tvPassword.getText()
								.toString());
						String payReqStr = payOrderReqBean.toString();
						String valueStr = payOrderReqBean.getValueStr();
						// The payment runs on a fresh thread rather than the ThreadUtil pool; its
						// reply goes to payHandler.
						new Thread(new NetWorkThreadForTour("virtualpay",
								payHandler, payReqStr, valueStr)).start();
						// The password dialog closes at once, while the progress dialog stays
						// until payHandler receives the reply.
						dialog.dismiss();
					}
				}
			});

			break;
		default:
			break;
		}
	}

}
