/*
 * Shows an order-confirmation screen for one tour line and lets the user pick quantities for each
 * priced item. onCreate binds the views, registers this activity as the click listener, then calls
 * getData. getData parses the intent extras and submits a "placeorder" request on a worker thread.
 * The handler built in initView receives the JSON reply, stores it in productForOrderRes and calls
 * setData to fill the price labels. The on-screen TextViews are the only store of counts and
 * amounts: minus, plus, getPrice and getPriceAll read back their "¥"-prefixed text, and the next
 * button forwards the counts with the product data to TourLinePasseMessageActivity.
 */
package cn.com.lorsatia.tour.activity.reslut;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.lorsatia.core.activity.BaseActivity;
import cn.com.lorsatia.core.thread.NetWorkThreadForTour;
import cn.com.lorsatia.core.tools.CacheUtil;
import cn.com.lorsatia.core.tools.ExitApplication;
import cn.com.lorsatia.core.tools.JacksonMapper;
import cn.com.lorsatia.core.tools.StringUtil;
import cn.com.lorsatia.core.tools.ThreadUtil;
import cn.com.lorsatia.tour.entity.line.ProductForOrderInfo;
import cn.com.lorsatia.tour.entity.line.ProductForOrderReq;
import cn.com.lorsatia.tour.entity.line.ProductForOrderRes;

import net.lorsatia.R;

/**
 * 订单确认页面
 */
public class TourLineMessageToWriteActiivty extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Stays null until the handler gets a reply whose result code is "true". onClick reads it for
	 * the seat limit on adult and child plus, and again when the next button is pressed.
	 */
	private ProductForOrderRes productForOrderRes;
	private TextView tv_tour_from_time;
	private TextView tv_tour_message_productname;
	private TextView tv_tour_message_productno;
	/**
	 * Unit-price labels that setData fills with "¥" plus the fee string. getPrice drops the first
	 * character and parses the rest, so the text must stay "¥" followed by an integer.
	 */
	private TextView tv_tour_message_adtprice;
	/**
	 * Each "_all" label holds a row subtotal written by getPrice. getPriceAll parses and sums all
	 * eight of them.
	 */
	private TextView tv_tour_message_adtprice_all;
	private TextView tv_tour_message_chdprice;
	private TextView tv_tour_message_chdprice_all;
	private TextView tv_tour_message_singleprice;
	private TextView tv_tour_message_singleprice_all;
	private TextView tv_tour_message_useprice;
	private TextView tv_tour_message_useprice_all;
	private TextView tv_tour_message_oldfee;
	private TextView tv_tour_message_oldfee_all;
	private TextView tv_tour_message_visafee;
	private TextView tv_tour_message_visafee_all;
	/**
	 * Grand total, rewritten by minus and plus after each row change from getPriceAll.
	 */
	private TextView tv_tour_message_all;
	private TextView tv_tour_message_otheronefeename;
	private TextView tv_tour_message_othertwofeename;
	private TextView tv_tour_message_otheronefee;
	private TextView tv_tour_message_otheronefee_all;
	private TextView tv_tour_message_othertwofee;
	private TextView tv_tour_message_othertwofee_all;

	/**
	 * Each item has a minus, count and plus triple. The count label's text is the quantity itself,
	 * parsed with Integer.parseInt on every click. The minus label's colour shows whether the
	 * count was already zero.
	 */
	private TextView tv_tour_message_adtminus;
	private TextView tv_tour_message_adtnum;
	private TextView tv_tour_message_adtplus;

	private TextView tv_tour_message_chdminus;
	private TextView tv_tour_message_chdnum;
	private TextView tv_tour_message_chdplus;

	private TextView tv_tour_message_singleminus;
	private TextView tv_tour_message_singlenum;
	private TextView tv_tour_message_singleplus;
	private TextView tv_tour_message_useminus;
	private TextView tv_tour_message_usenum;
	private TextView tv_tour_message_useplus;

	private TextView tv_tour_message_oldminus;
	private TextView tv_tour_message_oldnum;
	private TextView tv_tour_message_oldplus;

	private TextView tv_tour_message_visaminus;
	private TextView tv_tour_message_visanum;
	private TextView tv_tour_message_visaplus;

	private TextView tv_tour_message_otheronefeeminus;
	private TextView tv_tour_message_otheronefeenum;
	private TextView tv_tour_message_otheronefeeplus;

	private TextView tv_tour_message_othertwofeeminus;
	private TextView tv_tour_message_othertwofeenum;
	private TextView tv_tour_message_othertwofeeplus;

	/**
	 * Next button. onClick checks for at least one adult or child before starting the next screen.
	 */
	private TextView bnt_tour_message_next;

	/**
	 * Rows for the optional fees. setData shows a row only when its fee parses to a value above
	 * zero.
	 */
	private LinearLayout ll_tour_message_singleprice;
	private LinearLayout ll_tour_message_useprice;
	private LinearLayout ll_tour_message_oldfee;
	private LinearLayout ll_tour_message_visafee;
	private LinearLayout ll_tour_message_otheronefee;
	private LinearLayout ll_tour_message_othertwofee;

	/**
	 * Heading and container for the extra fees. setData hides the heading when every child of the
	 * container is GONE.
	 */
	private TextView tv_tour_otherfee;
	private LinearLayout ll_tour_otherfee;

	/**
	 * Created in initView before getData hands it to the network thread, so replies arrive on the
	 * main thread.
	 */
	private Handler handler;
	/**
	 * Pipe-delimited line record from the "str" extra. getData takes the request sid from field
	 * index 6.
	 */
	private String lineInfo;
	/**
	 * Departure date rebuilt as yyyy-MM-dd from the 8-character "time" extra. It is shown on
	 * screen and forwarded as "fromTime".
	 */
	private String teamdate;

	/**
	 * Removes this activity from the ExitApplication list, pairing with the addActivity call in
	 * onCreate.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ExitApplication.getInstance().removeActivity(this);
	}

	/**
	 * The order of calls matters. initView must create the handler and bind the views before
	 * setListener attaches listeners to them, and before getData passes the handler to the network
	 * thread.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tour_line_message_to_write);
		ExitApplication.getInstance().addActivity(this);
		initView();
		setListener();
		getData();
	}

	/**
	 * Reads the intent extras, builds the request for the selected line and starts it. Control
	 * returns to the UI only through the handler.
	 */
	private void getData() {
		lineInfo = getIntent().getStringExtra("str");
		String time = getIntent().getStringExtra("time");
		// The "time" extra must have at least 8 characters, read as year (0-4), month (4-6) and
		// day (6-8). A shorter or null value throws here, before any request is sent.
		String nian = time.substring(0, 4);
		String yue = time.substring(4, 6);
		String ri = time.substring(6, 8);
		teamdate = nian + "-" + yue + "-" + ri;
		// String.split takes a regular expression, so the pipe is escaped to split on the literal
		// character. The record needs at least seven fields for info[6] to exist.
		String[] info = lineInfo.split("\\|");
		String sid = info[6];
		// The handler cancels this dialog on the first message it gets, whatever its what code.
		showProgressDialog();
		ProductForOrderReq productForOrderReq = new ProductForOrderReq();
		productForOrderReq.setUserid(CacheUtil.getUserInfoForTour(this)
				.getUserName());
		productForOrderReq.setSid(sid);
		// The request's toString result is passed as the method name and getValueStr as the
		// payload. "placeorder" and the handler complete the NetWorkThreadForTour arguments.
		String methodName = productForOrderReq.toString();
		String value = productForOrderReq.getValueStr();
		ThreadUtil.submit(new NetWorkThreadForTour("placeorder", handler,
				methodName, value));
	}

	/**
	 * Runs on the main thread from the handler, after productForOrderRes has been set. It copies
	 * the reply's dto into the labels and then decides which optional rows and the extra-fee
	 * heading are visible.
	 */
	private void setData() {
		ProductForOrderInfo dto = productForOrderRes.getDto();
		tv_tour_message_productname.setText(dto.getProductname());
		tv_tour_from_time.setText(teamdate);
		tv_tour_message_productno.setText(dto.getProductno());
		tv_tour_message_adtprice.setText("¥" + dto.getAdultfee());
		tv_tour_message_chdprice.setText("¥" + dto.getChildfee());
		tv_tour_message_singleprice.setText("¥" + dto.getSingleroomfee());
		tv_tour_message_useprice.setText("¥" + dto.getBedfee());
		tv_tour_message_oldfee.setText("¥" + dto.getOlderfee());
		tv_tour_message_visafee.setText("¥" + dto.getVisafee());
		tv_tour_message_otheronefee.setText("¥" + dto.getOtheronefee());
		tv_tour_message_otheronefeename.setText(dto.getOtheronename());
		tv_tour_message_othertwofee.setText("¥" + dto.getOthertwofee());
		tv_tour_message_othertwofeename.setText(dto.getOthertwoname());
		// Each fee string must parse as a plain integer. A decimal or empty value throws
		// NumberFormatException here, after the earlier labels have already been filled. For
		// example, "0" hides the row and "120" shows it.
		if (Integer.parseInt(dto.getSingleroomfee()) > 0) {
			ll_tour_message_singleprice.setVisibility(View.VISIBLE);
		} else {
			ll_tour_message_singleprice.setVisibility(View.GONE);
		}
		if (Integer.parseInt(dto.getBedfee()) > 0) {
			ll_tour_message_useprice.setVisibility(View.VISIBLE);
		} else {
			ll_tour_message_useprice.setVisibility(View.GONE);
		}
		if (Integer.parseInt(dto.getOlderfee()) > 0) {
			ll_tour_message_oldfee.setVisibility(View.VISIBLE);
		} else {
			ll_tour_message_oldfee.setVisibility(View.GONE);
		}
		if (Integer.parseInt(dto.getVisafee()) > 0) {
			ll_tour_message_visafee.setVisibility(View.VISIBLE);
		} else {
			ll_tour_message_visafee.setVisibility(View.GONE);
		}
		if (Integer.parseInt(dto.getOtheronefee()) > 0) {
			ll_tour_message_otheronefee.setVisibility(View.VISIBLE);
		} else {
			ll_tour_message_otheronefee.setVisibility(View.GONE);
		}
		if (Integer.parseInt(dto.getOthertwofee()) > 0) {
			ll_tour_message_othertwofee.setVisibility(View.VISIBLE);
		} else {
			ll_tour_message_othertwofee.setVisibility(View.GONE);
		}

		// isAllGone turns true as soon as any child of ll_tour_otherfee is not GONE. So the
		// heading is shown when at least one child is visible or INVISIBLE, and hidden only when
		// the loop finds every child GONE (or there are no children).
		boolean isAllGone = false;
		for (int i = 0; i < ll_tour_otherfee.getChildCount(); i++) {
			if (ll_tour_otherfee.getChildAt(i).getVisibility() != View.GONE) {
				isAllGone = true;
			}
		}
		if (isAllGone == false) {
			tv_tour_otherfee.setVisibility(View.GONE);
		} else {
			tv_tour_otherfee.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The lint suppression covers the anonymous Handler subclass, which keeps a reference to this
	 * activity.
	 */
	@SuppressLint("HandlerLeak")
	private void initView() {
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// Cancelled before the what check, so a non-291 message also removes the dialog
				// but changes nothing else.
				cancleProgressDialog();
				// 291: request returned successfully
				if (msg.what == 291) {
					String str = (String) msg.obj;
					// Logs the raw reply before the blank check. A null obj would reach Log.e
					// here.
					Log.e("----------", str);
					// A blank reply is ignored: the dialog is gone, but no data and no error are
					// shown.
					if (!StringUtil.isBlank(str)) {
						// Only a result code equal to "true" is treated as success. Any other code
						// goes to showErrorInfo with the flag set to true.
						if (JacksonMapper.getResultCode(str).equals("true")) {
							productForOrderRes = JacksonMapper.json2Object(str,
									ProductForOrderRes.class);
							setData();
						} else {
							showErrorInfo(str, true);
						}
					}
				}
			}
		};
		// Binds every label used by setData, minus, plus and onClick. The ids must exist in
		// activity_tour_line_message_to_write, or later calls on these fields fail.
		tv_tour_from_time = (TextView) findViewById(R.id.tv_tour_from_time);
		tv_tour_message_productname = (TextView) findViewById(R.id.tv_tour_message_productname);
		tv_tour_message_productno = (TextView) findViewById(R.id.tv_tour_message_productno);

		tv_tour_message_adtprice = (TextView) findViewById(R.id.tv_tour_message_adtprice);
		tv_tour_message_adtprice_all = (TextView) findViewById(R.id.tv_tour_message_adtprice_all);

		tv_tour_message_chdprice = (TextView) findViewById(R.id.tv_tour_message_chdprice);
		tv_tour_message_chdprice_all = (TextView) findViewById(R.id.tv_tour_message_chdprice_all);

		tv_tour_message_singleprice = (TextView) findViewById(R.id.tv_tour_message_singleprice);
		tv_tour_message_singleprice_all = (TextView) findViewById(R.id.tv_tour_message_singleprice_all);

		tv_tour_message_useprice = (TextView) findViewById(R.id.tv_tour_message_useprice);
		tv_tour_message_useprice_all = (TextView) findViewById(R.id.tv_tour_message_useprice_all);

		tv_tour_message_oldfee = (TextView) findViewById(R.id.tv_tour_message_oldfee);
		tv_tour_message_oldfee_all = (TextView) findViewById(R.id.tv_tour_message_oldfee_all);

		tv_tour_message_visafee = (TextView) findViewById(R.id.tv_tour_message_visafee);
		tv_tour_message_visafee_all = (TextView) findViewById(R.id.tv_tour_message_visafee_all);

		tv_tour_message_all = (TextView) findViewById(R.id.tv_tour_message_all);

		tv_tour_message_otheronefeename = (TextView) findViewById(R.id.tv_tour_message_otheronefeename);
		tv_tour_message_othertwofeename = (TextView) findViewById(R.id.tv_tour_message_othertwofeename);

		tv_tour_message_otheronefee = (TextView) findViewById(R.id.tv_tour_message_otheronefee);
		tv_tour_message_otheronefee_all = (TextView) findViewById(R.id.tv_tour_message_otheronefee_all);

		tv_tour_message_othertwofee = (TextView) findViewById(R.id.tv_tour_message_othertwofee);
		tv_tour_message_othertwofee_all = (TextView) findViewById(R.id.tv_tour_message_othertwofee_all);
		// minus 和plus
		tv_tour_message_adtminus = (TextView) findViewById(R.id.tv_tour_message_adtminus);
		tv_tour_message_adtnum = (TextView) findViewById(R.id.tv_tour_message_adtnum);
		tv_tour_message_adtplus = (TextView) findViewById(R.id.tv_tour_message_adtplus);

		tv_tour_message_chdminus = (TextView) findViewById(R.id.tv_tour_message_chdminus);
		tv_tour_message_chdnum = (TextView) findViewById(R.id.tv_tour_message_chdnum);
		tv_tour_message_chdplus = (TextView) findViewById(R.id.tv_tour_message_chdplus);

		tv_tour_message_singleminus = (TextView) findViewById(R.id.tv_tour_message_singleminus);
		tv_tour_message_singlenum = (TextView) findViewById(R.id.tv_tour_message_singlenum);
		tv_tour_message_singleplus = (TextView) findViewById(R.id.tv_tour_message_singleplus);

		tv_tour_message_useminus = (TextView) findViewById(R.id.tv_tour_message_useminus);
		tv_tour_message_usenum = (TextView) findViewById(R.id.tv_tour_message_usenum);
		tv_tour_message_useplus = (TextView) findViewById(R.id.tv_tour_message_useplus);

		tv_tour_message_oldminus = (TextView) findViewById(R.id.tv_tour_message_oldminus);
		tv_tour_message_oldnum = (TextView) findViewById(R.id.tv_tour_message_oldnum);
		tv_tour_message_oldplus = (TextView) findViewById(R.id.tv_tour_message_oldplus);

		tv_tour_message_visaminus = (TextView) findViewById(R.id.tv_tour_message_visaminus);
		tv_tour_message_visanum = (TextView) findViewById(R.id.tv_tour_message_visanum);
		tv_tour_message_visaplus = (TextView) findViewById(R.id.tv_tour_message_visaplus);

		tv_tour_message_otheronefeeminus = (TextView) findViewById(R.id.tv_tour_message_otheronefeeminus);
		tv_tour_message_otheronefeenum = (TextView) findViewById(R.id.tv_tour_message_otheronefeenum);
		tv_tour_message_otheronefeeplus = (TextView) findViewById(R.id.tv_tour_message_otheronefeeplus);

		tv_tour_message_othertwofeeminus = (TextView) findViewById(R.id.tv_tour_message_othertwofeeminus);
		tv_tour_message_othertwofeenum = (TextView) findViewById(R.id.tv_tour_message_othertwofeenum);
		tv_tour_message_othertwofeeplus = (TextView) findViewById(R.id.tv_tour_message_othertwofeeplus);
		
		// Row containers whose visibility setData toggles by fee value.
		ll_tour_message_singleprice = (LinearLayout) findViewById(R.id.ll_tour_message_singleprice);
		ll_tour_message_useprice = (LinearLayout) findViewById(R.id.ll_tour_message_useprice);
		ll_tour_message_oldfee = (LinearLayout) findViewById(R.id.ll_tour_message_oldfee);
		ll_tour_message_visafee = (LinearLayout) findViewById(R.id.ll_tour_message_visafee);
		ll_tour_message_otheronefee = (LinearLayout) findViewById(R.id.ll_tour_message_otheronefee);
		ll_tour_message_othertwofee = (LinearLayout) findViewById(R.id.ll_tour_message_othertwofee);
		
		bnt_tour_message_next = (TextView) findViewById(R.id.bnt_tour_message_next);
		
		// Heading and container checked together at the end of setData.
		tv_tour_otherfee=(TextView) findViewById(R.id.tv_tour_otherfee); 
		ll_tour_otherfee=(LinearLayout) findViewById(R.id.ll_tour_otherfee);
		
	}

	/**
	 * Only the minus and plus labels and the next button get a listener; the count and price
	 * labels are not clickable. All of them route to onClick, which dispatches on the view id.
	 */
	private void setListener() {
		tv_tour_message_adtminus.setOnClickListener(this);
		tv_tour_message_adtplus.setOnClickListener(this);

		tv_tour_message_chdminus.setOnClickListener(this);
		tv_tour_message_chdplus.setOnClickListener(this);

		tv_tour_message_singleminus.setOnClickListener(this);
		tv_tour_message_singleplus.setOnClickListener(this);

		tv_tour_message_useminus.setOnClickListener(this);
		tv_tour_message_useplus.setOnClickListener(this);

		tv_tour_message_oldminus.setOnClickListener(this);
		tv_tour_message_oldplus.setOnClickListener(this);

		tv_tour_message_visaminus.setOnClickListener(this);
		tv_tour_message_visaplus.setOnClickListener(this);

		tv_tour_message_otheronefeeminus.setOnClickListener(this);
		tv_tour_message_otheronefeeplus.setOnClickListener(this);

		tv_tour_message_othertwofeeminus.setOnClickListener(this);
		tv_tour_message_othertwofeeplus.setOnClickListener(this);
		
		bnt_tour_message_next.setOnClickListener(this);
	}

	/**
	 * Drops the first character of the price text, assumed to be "¥", and multiplies the parsed
	 * price by the count. For example, "¥350" and "2" give "¥700". A price text without the prefix
	 * loses its first digit instead.
	 */
	public String getPrice(String textp, String textn) {
		int p = Integer.parseInt(textp.substring(1));
		int n = Integer.parseInt(textn);
		return "¥" + p * n + "";
	}

	/**
	 * Sums all eight subtotal labels, including those in hidden rows. Each must hold "¥" plus an
	 * integer, either from the layout's initial text or from an earlier getPrice call, or parseInt
	 * throws. For example, ¥700 for adults, ¥200 for children and ¥0 elsewhere give "¥900".
	 */
	public String getPriceAll() {
		int adtprice = Integer.parseInt(tv_tour_message_adtprice_all.getText()
				.toString().substring(1));
		int chdprice = Integer.parseInt(tv_tour_message_chdprice_all.getText()
				.toString().substring(1));
		int singleprice = Integer.parseInt(tv_tour_message_singleprice_all
				.getText().toString().substring(1));
		int useprice = Integer.parseInt(tv_tour_message_useprice_all.getText()
				.toString().substring(1));
		int oldfee = Integer.parseInt(tv_tour_message_oldfee_all.getText()
				.toString().substring(1));
		int visafee = Integer.parseInt(tv_tour_message_visafee_all.getText()
				.toString().substring(1));
		int otheronefee = Integer.parseInt(tv_tour_message_otheronefee_all
				.getText().toString().substring(1));
		int othertwofee = Integer.parseInt(tv_tour_message_othertwofee_all
				.getText().toString().substring(1));
		return "¥" + (adtprice + chdprice + singleprice + useprice + oldfee
				+ visafee + otheronefee + othertwofee);
	}

	/**
	 * 数量减一
	 * 
	 * @param str 数量
	 * @return 减一后的数量
	 */
	public String getIntMinus(String str) {
		// Has no lower bound of its own, so "0" would give "-1". minus checks for "0" before
		// calling it. For example, "4" gives "3".
		return Integer.parseInt(str) - 1 + "";
	}

	/**
	 * 数量加一
	 * 
	 * @param str 数量
	 * @return 加一后的数量
	 */
	public String getIntPlus(String str) {
		// Has no upper bound; onClick applies the seat check before the adult and child plus only.
		// For example, "4" gives "5".
		return Integer.parseInt(str) + 1 + "";
	}

	/**
	 * At "0" it leaves the count alone, turns the minus label gray and recomputes the subtotal and
	 * total unchanged. Otherwise it turns the label orange, decrements and recomputes. Tracing
	 * from "1": the first press gives "0" but leaves the label orange, and only the next press
	 * turns it gray.
	 */
	public void minus(TextView tvPrice, TextView tvNum, TextView tvPriceAll,
			TextView tvMinus) {
		Resources resource = (Resources) getBaseContext().getResources();
		ColorStateList gray = (ColorStateList) resource
				.getColorStateList(R.color.text_nom);
		ColorStateList orange = (ColorStateList) resource
				.getColorStateList(R.color.orange_tour_message);

		if (tvNum.getText().toString().equals("0")) {
			tvMinus.setTextColor(gray);
			String priceStr = tvPrice.getText().toString();
			String priceNum = tvNum.getText().toString();
			tvPriceAll.setText(getPrice(priceStr, priceNum));
			tv_tour_message_all.setText(getPriceAll());
		} else {
			tvMinus.setTextColor(orange);
			tvNum.setText(getIntMinus(tvNum.getText().toString()));
			String priceStr = tvPrice.getText().toString();
			String priceNum = tvNum.getText().toString();
			tvPriceAll.setText(getPrice(priceStr, priceNum));
			tv_tour_message_all.setText(getPriceAll());
		}

	}

	/**
	 * Increments the count, turns the minus label orange because the count is now above zero, then
	 * recomputes the row subtotal and the grand total. For example, a count of "1" at "¥350"
	 * becomes "2" with a subtotal of "¥700".
	 */
	public void plus(TextView tvPrice, TextView tvNum, TextView tvPriceAll,
			TextView tvMinus) {
		Resources resource = (Resources) getBaseContext().getResources();
		ColorStateList orange = (ColorStateList) resource
				.getColorStateList(R.color.orange_tour_message);
		tvMinus.setTextColor(orange);
		tvNum.setText(getIntPlus(tvNum.getText().toString()));
		String priceStr = tvPrice.getText().toString();
		String priceNum = tvNum.getText().toString();
		tvPriceAll.setText(getPrice(priceStr, priceNum));
		tv_tour_message_all.setText(getPriceAll());
	}

	/**
	 * Each item's minus or plus passes its own price, count, subtotal and minus labels to the
	 * shared minus or plus method. Passing a mismatched label would write one item's total into
	 * another row.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_tour_message_adtminus:
			minus(tv_tour_message_adtprice, tv_tour_message_adtnum,
					tv_tour_message_adtprice_all, tv_tour_message_adtminus);
			break;
		// Blocks when adults plus children already reach the empty-seat count, so after a plus the
		// sum never exceeds it. For example, with emptyseat "3", 2 adults and 1 child give 3 >= 3,
		// so a toast appears and nothing changes. Dereferences productForOrderRes.
		case R.id.tv_tour_message_adtplus:
			int adtnuminadt = Integer.parseInt(tv_tour_message_adtnum.getText()
					.toString());
			int chdnuminadt = Integer.parseInt(tv_tour_message_chdnum.getText()
					.toString());
			if (adtnuminadt + chdnuminadt >= Integer
					.parseInt(productForOrderRes.getDto().getEmptyseat())) {
				Toast.makeText(TourLineMessageToWriteActiivty.this, "空位数不足",
						Toast.LENGTH_SHORT).show();
				return;
			}
			plus(tv_tour_message_adtprice, tv_tour_message_adtnum,
					tv_tour_message_adtprice_all, tv_tour_message_adtminus);
			break;
		case R.id.tv_tour_message_chdminus:
			minus(tv_tour_message_chdprice, tv_tour_message_chdnum,
					tv_tour_message_chdprice_all, tv_tour_message_chdminus);
			break;
		// The same shared seat limit as the adult plus, counting adults and children together.
		case R.id.tv_tour_message_chdplus:
			int adtnuminchd = Integer.parseInt(tv_tour_message_adtnum.getText()
					.toString());
			int chdnuminchd = Integer.parseInt(tv_tour_message_chdnum.getText()
					.toString());
			if (adtnuminchd + chdnuminchd >= Integer
					.parseInt(productForOrderRes.getDto().getEmptyseat())) {
				Toast.makeText(TourLineMessageToWriteActiivty.this, "空位数不足",
						Toast.LENGTH_SHORT).show();
				return;
			}
			plus(tv_tour_message_chdprice, tv_tour_message_chdnum,
					tv_tour_message_chdprice_all, tv_tour_message_chdminus);
			break;
		case R.id.tv_tour_message_singleminus:
			minus(tv_tour_message_singleprice, tv_tour_message_singlenum,
					tv_tour_message_singleprice_all, tv_tour_message_singleminus);
			break;
		// Single room, extra bed, senior, visa and the two other fees have no upper limit.
		case R.id.tv_tour_message_singleplus:
			plus(tv_tour_message_singleprice, tv_tour_message_singlenum,
					tv_tour_message_singleprice_all, tv_tour_message_singleminus);
			break;
		case R.id.tv_tour_message_useminus:
			minus(tv_tour_message_useprice, tv_tour_message_usenum,
					tv_tour_message_useprice_all, tv_tour_message_useminus);
			break;
		case R.id.tv_tour_message_useplus:
			plus(tv_tour_message_useprice, tv_tour_message_usenum,
					tv_tour_message_useprice_all, tv_tour_message_useminus);
			break;
		case R.id.tv_tour_message_oldminus:
			minus(tv_tour_message_oldfee, tv_tour_message_oldnum,
					tv_tour_message_oldfee_all, tv_tour_message_oldminus);
			break;
		case R.id.tv_tour_message_oldplus:
			plus(tv_tour_message_oldfee, tv_tour_message_oldnum,
					tv_tour_message_oldfee_all, tv_tour_message_oldminus);
			break;
		case R.id.tv_tour_message_visaminus:
			minus(tv_tour_message_visafee, tv_tour_message_visanum,
					tv_tour_message_visafee_all, tv_tour_message_visaminus);
			break;
		case R.id.tv_tour_message_visaplus:
			plus(tv_tour_message_visafee, tv_tour_message_visanum,
					tv_tour_message_visafee_all, tv_tour_message_visaminus);
			break;
		case R.id.tv_tour_message_otheronefeeminus:
			minus(tv_tour_message_otheronefee, tv_tour_message_otheronefeenum,
					tv_tour_message_otheronefee_all,
					tv_tour_message_otheronefeeminus);
			break;
		case R.id.tv_tour_message_otheronefeeplus:
			plus(tv_tour_message_otheronefee,
					tv_tour_message_otheronefeenum,
					tv_tour_message_otheronefee_all,
					tv_tour_message_otheronefeeminus);
			break;
		case R.id.tv_tour_message_othertwofeeminus:
			minus(tv_tour_message_othertwofee, tv_tour_message_othertwofeenum,
					tv_tour_message_othertwofee_all,
					tv_tour_message_othertwofeeminus);
			break;
		case R.id.tv_tour_message_othertwofeeplus:
			plus(tv_tour_message_othertwofee,
					tv_tour_message_othertwofeenum,
					tv_tour_message_othertwofee_all,
					tv_tour_message_othertwofeeminus);
			break;
		case R.id.bnt_tour_message_next:	
			// Compares the count text to "0", so at least one adult or child must be chosen before
			// moving on.
			if (tv_tour_message_adtnum.getText().toString().equals("0")
					&& tv_tour_message_chdnum.getText().toString().equals("0")) {
				Toast.makeText(TourLineMessageToWriteActiivty.this,
						"至少选择一名游客", Toast.LENGTH_SHORT).show();
				return;
			}
			// Counts are forwarded as strings exactly as shown. Trip days and the whole dto come
			// from productForOrderRes, which must hold a successful reply by this point.
			Intent intent=new Intent(this, TourLinePasseMessageActivity.class);
			intent.putExtra("fromTime", teamdate);
			intent.putExtra("adtnum", tv_tour_message_adtnum.getText().toString());
			intent.putExtra("chdnum", tv_tour_message_chdnum.getText().toString());
			intent.putExtra("singlenum", tv_tour_message_singlenum.getText().toString());
			intent.putExtra("usenum", tv_tour_message_usenum.getText().toString());
			intent.putExtra("oldnum", tv_tour_message_oldnum.getText().toString());
			intent.putExtra("visanum", tv_tour_message_visanum.getText().toString());
			intent.putExtra("otheronenum", tv_tour_message_otheronefeenum.getText().toString());
			intent.putExtra("othertwonum", tv_tour_message_othertwofeenum.getText().toString());
			intent.putExtra("daynum", productForOrderRes.getDto().getTripdays());
			intent.putExtra("productForOrderInfo", productForOrderRes.getDto());
			startActivity(intent);
			break;
		}
	}
}
