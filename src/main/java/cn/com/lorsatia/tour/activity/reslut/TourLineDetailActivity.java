/*
 * Shows one tour product's detail page and lets the user book it, save it as a favourite and call
 * support. getData reads the product number and optional team values from the launching Intent,
 * and a network thread posts the JSON reply to dataHandler. That handler fills the header, the
 * four section texts (itinerary, fees, notes, visa) and the favourite icon, and stores mData,
 * today and isCollection for later clicks. Two more handlers receive the add and remove favourite
 * replies and flip isCollection and the icon. Scrolling and tab clicks share screen positions that
 * getXY takes once, and use them to show a sticky copy of the tab row, fade in the top bar and
 * move the underline to the current section.
 */
package cn.com.lorsatia.tour.activity.reslut;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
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
import cn.com.lorsatia.tour.entity.line.ProductDetailList;
import cn.com.lorsatia.tour.entity.line.TourDetailInfoBean;
import cn.com.lorsatia.tour.entity.line.TourNoticeBean;
import cn.com.lorsatia.tour.entity.line.TourProductAddCollectReqBean;
import cn.com.lorsatia.tour.entity.line.TourProductDesReqBean;
import cn.com.lorsatia.tour.entity.line.TourProductDesResBean;
import cn.com.lorsatia.tour.entity.line.TourlineFee;
import cn.com.lorsatia.tour.entity.order.TourMyCollectDeleteReqBean;
import cn.com.lorsatia.tour.view.MyScrollView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.lorsatia.R;

/**
 * 产品详情
 */
public class TourLineDetailActivity extends BaseActivity implements View.OnClickListener, MyScrollView.OnScrollListener {

	/**
	 * ll_tour_four is the sticky copy of the tab row, shown once the page scrolls past the tab row
	 * in the content. ll_tour_back is the top bar whose bottom edge getXY measures.
	 */
	private LinearLayout				ll_tour_four, ll_tour_back, ll_tour_date;
	/**
	 * tv_below and tv_below_four are the underline bars under the content tab row and the sticky
	 * tab row. Each is a quarter of the screen wide and is moved sideways with translationX.
	 */
	private TextView					tv_tour_productname, tv_tour_minadtprice, tv_tour_minchdprice, tv_tour_add_collect, tv_tour_call, tv_tour_productno, tv_tour_gotodo, tv_tour_from_city, tv_tour_hor_one, tv_tour_hor_two, tv_below, tv_below_four;

	/**
	 * Names without a suffix are the content tab labels and the _four names are their sticky
	 * copies. The color setters recolor both sets together, so the active tab matches in both
	 * rows.
	 */
	private TextView					tv_tour_line_des, tv_tour_fee_message, tv_tour_product_know, tv_tour_visa_message, tv_tour_line_des_four, tv_tour_fee_message_four, tv_tour_product_know_four, tv_tour_visa_message_four;
	/**
	 * Anchor views at the start of each section. Their Y positions are the scrollTo targets for
	 * tab clicks, and their screen locations feed the section thresholds in onScrollChanged.
	 */
	private TextView					tv_tour_line_des_below, tv_tour_fee_message_below, tv_tour_product_know_below, tv_tour_visa_message_below;
	/**
	 * Targets for the texts that dataHandler builds, one per section.
	 */
	private TextView					tv_tour_line_des_content, tv_tour_fee_message_content, tv_tour_product_know_content, tv_tour_visa_message_content;

	/**
	 * Top of the window's visible display frame, read once in getXY and subtracted in the
	 * sticky-row threshold.
	 */
	private int							statusBarHeight;
	/**
	 * layoutTop is the bottom of the header image and sets how far the top bar fades in.
	 * backLayoutTop is the bottom of the top bar.
	 */
	private int							layoutTop, backLayoutTop;
	/**
	 * Screen [x, y] locations that getXY fills once: the content tab row and the four section
	 * anchors. onScrollChanged compares the scroll offset against the y entries.
	 */
	private int[]						four				= new int[2];
	private int[]						line				= new int[2];
	private int[]						fee					= new int[2];
	private int[]						pro					= new int[2];
	private int[]						visa				= new int[2];
	private MyScrollView				scrv_tour;
	private ImageView					iv_detail;
	private Handler						dataHandler;
	private String						productNo;
	/**
	 * Makes getXY measure only on its first call. Every later threshold uses the positions from
	 * the first scroll or click.
	 */
	private boolean						isFrist				= true;

	private Handler						addCollectHandler;
	private Handler						cancleCollectHandler;

	/**
	 * The last parsed detail reply. It stays null until dataHandler succeeds, and the booking
	 * click checks for that.
	 */
	private TourProductDesResBean		productDesResBean;
	/**
	 * Favourite state as the string "true" or "false" from the reply. It is null before the
	 * details load, and then a click on the favourite icon does nothing.
	 */
	private String						isCollection;
	private TextView					tv_tour_des_fromtime;
	private LinearLayout				ll_tour_message_four;
	private LinearLayout				ll_tour_back_null;
	private LinearLayout				tour_line_detail_bottom;
	/**
	 * mData is the raw team-date text from the reply, and today is the key of its first entry.
	 * teamdate, adultfee and childfee come from the Intent.
	 */
	private String						mData, firstItem, today, childfee, adultfee, teamdate;
	private List<String>				strList;
	/**
	 * A non-blank sid fixes the page to one team. The header then shows teamdate and the prices
	 * passed in, and booking skips the date picker.
	 */
	private String						sid	= "";
	/**
	 * Screen size in pixels, read in initView. The width sets the underline width and the tab
	 * offsets, and the height is used in the section thresholds.
	 */
	private int							windowWidth;
	private int							windowHeight;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Undoes the addActivity call made in onCreate.
		ExitApplication.getInstance().removeActivity(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tour_line_detail);
		ExitApplication.getInstance().addActivity(this);
		// initView must run before getData because it creates dataHandler, which getData hands to
		// the network thread. With the order swapped, the thread would get a null handler.
		// setListener also needs the views that initView finds.
		initView();
		setListener();
		getData();
	}

	private void getData() {
		// getExtras returns null when the Intent carries no extras, so the launching code must
		// supply them. Each value falls back to an empty string when its key is missing.
		productNo = getIntent().getExtras().getString("productNo", "");
		sid = getIntent().getExtras().getString("sid", "");
		teamdate = getIntent().getExtras().getString("teamdate", "");
		adultfee = getIntent().getExtras().getString("adultfee", "");
		childfee = getIntent().getExtras().getString("childfee", "");
		// dataHandler closes this dialog when the reply arrives.
		showProgressDialog();
		TourProductDesReqBean productDesReqBean = new TourProductDesReqBean();
		// The request carries the cached user name as userid and the product number. toString and
		// getValueStr give the two strings passed to NetWorkThreadForTour.
		productDesReqBean.setUserid(CacheUtil.getUserInfoForTour(this).getUserName());
		productDesReqBean.setProductno(productNo);
		String productDesReqStr = productDesReqBean.toString();
		String valueStr = productDesReqBean.getValueStr();
		// The thread delivers its reply to dataHandler on the main thread.
		new Thread(new NetWorkThreadForTour("productview", dataHandler, productDesReqStr, valueStr)).start();
	}

	// 为空时返回空字符串
	public String getNullData(String str) {
		if (StringUtil.isBlank(str)) {
			return "";
		}
		return str;
	}

	@SuppressLint("HandlerLeak")
	private void initView() {
		WindowManager manager = this.getWindowManager();
		windowHeight = manager.getDefaultDisplay().getHeight();
		windowWidth = manager.getDefaultDisplay().getWidth(); // 屏幕宽度
		tour_line_detail_bottom = (LinearLayout) findViewById(R.id.tour_line_detail_bottom);
		tv_tour_add_collect = (TextView) findViewById(R.id.tv_tour_add_collect);
		tv_tour_call = (TextView) findViewById(R.id.tv_tour_call);
		tv_tour_minadtprice = (TextView) findViewById(R.id.tv_tour_minadtprice);
		tv_tour_minchdprice = (TextView) findViewById(R.id.tv_tour_minchdprice);
		tv_tour_productname = (TextView) findViewById(R.id.tv_tour_productname);
		tv_tour_from_city = (TextView) findViewById(R.id.tv_tour_from_city);

		tv_tour_productno = (TextView) findViewById(R.id.tv_tour_productno);
		tv_tour_gotodo = (TextView) findViewById(R.id.tv_tour_gotodo);
		ll_tour_back = (LinearLayout) findViewById(R.id.ll_tour_back);
		ll_tour_back_null = (LinearLayout) findViewById(R.id.ll_tour_back_null);
		ll_tour_message_four = (LinearLayout) findViewById(R.id.ll_tour_message_four);
		ll_tour_four = (LinearLayout) findViewById(R.id.ll_tour_four);
		scrv_tour = (MyScrollView) findViewById(R.id.scrv_tour);
		tv_tour_hor_two = (TextView) findViewById(R.id.tv_tour_hor_two);
		tv_tour_hor_one = (TextView) findViewById(R.id.tv_tour_hor_one);
		tv_tour_line_des = (TextView) findViewById(R.id.tv_tour_line_des);
		tv_tour_fee_message = (TextView) findViewById(R.id.tv_tour_fee_message);
		tv_tour_product_know = (TextView) findViewById(R.id.tv_tour_product_know);
		tv_tour_visa_message = (TextView) findViewById(R.id.tv_tour_visa_message);

		tv_tour_line_des_below = (TextView) findViewById(R.id.tv_tour_line_des_below);
		tv_tour_fee_message_below = (TextView) findViewById(R.id.tv_tour_fee_message_below);
		tv_tour_product_know_below = (TextView) findViewById(R.id.tv_tour_product_know_below);
		tv_tour_visa_message_below = (TextView) findViewById(R.id.tv_tour_visa_message_below);

		tv_tour_line_des_content = (TextView) findViewById(R.id.tv_tour_line_des_content);
		tv_tour_fee_message_content = (TextView) findViewById(R.id.tv_tour_fee_message_content);
		tv_tour_product_know_content = (TextView) findViewById(R.id.tv_tour_product_know_content);
		tv_tour_visa_message_content = (TextView) findViewById(R.id.tv_tour_visa_message_content);

		tv_tour_line_des_four = (TextView) findViewById(R.id.tv_tour_line_des_four);
		tv_tour_fee_message_four = (TextView) findViewById(R.id.tv_tour_fee_message_four);
		tv_tour_product_know_four = (TextView) findViewById(R.id.tv_tour_product_know_four);
		tv_tour_visa_message_four = (TextView) findViewById(R.id.tv_tour_visa_message_four);
		tv_tour_des_fromtime = (TextView) findViewById(R.id.tv_tour_des_fromtime);
		ll_tour_date = (LinearLayout) findViewById(R.id.ll_tour_date);
		tv_below = (TextView) findViewById(R.id.tv_below);
		tv_below_four = (TextView) findViewById(R.id.tv_below_four);

		// The underline is one tab wide. On a 1080-pixel screen it is 270 pixels, and the offsets
		// 0, 270, 540 and 810 place it under each of the four tabs.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv_below.getLayoutParams();
		params.width = windowWidth / 4;
		tv_below.setLayoutParams(params);

		LinearLayout.LayoutParams fourParams = (LinearLayout.LayoutParams) tv_below_four.getLayoutParams();
		fourParams.width = windowWidth / 4;
		tv_below_four.setLayoutParams(fourParams);

		iv_detail = (ImageView) findViewById(R.id.iv_detail);
		// The top bar starts fully transparent, and onScrollChanged raises its alpha as the header
		// image scrolls away.
		ll_tour_back_null.setAlpha(0);

		final Drawable collectImg = this.getResources().getDrawable(R.drawable.tour_collect); // 未收藏
		final Drawable cancleCollectImg = this.getResources().getDrawable(R.drawable.tour_collect_cancle);  // 已收藏
		// setCompoundDrawables draws each drawable at its own bounds, so the bounds are set here.
		// Without them the icons would have empty bounds and would not appear.
		collectImg.setBounds(0, 0, collectImg.getMinimumWidth(), collectImg.getMinimumHeight());
		cancleCollectImg.setBounds(0, 0, cancleCollectImg.getMinimumWidth(), cancleCollectImg.getMinimumHeight());
		/**
		 * 绑定产品详情的到的数据
		 */
		dataHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// Only message code 291 is handled, and only then is the progress dialog closed. A
				// blank result leaves the page empty with no message.
				if (msg.what == 291) {
					String result = (String) msg.obj;
					cancleProgressDialog();
					if (!StringUtil.isBlank(result)) {
						Log.e("login data", result);
						// A result code of "true" means success. Any other code goes to
						// showErrorInfo, with true as the second argument, while the favourite
						// handlers pass false.
						if (JacksonMapper.getResultCode(result).equals("true")) {// 查询成功
							productDesResBean = JacksonMapper.json2Object(result, TourProductDesResBean.class);
							mData = productDesResBean.getMdata();
							// An empty mData shows a toast and closes the page, and nothing below
							// runs.
							if (TextUtils.isEmpty(mData)) {
								Toast.makeText(TourLineDetailActivity.this, "暂无团期", Toast.LENGTH_SHORT).show();
								finish();
								return;
							}
							// mData is split on commas. Only the first piece is parsed here.
							strList = new ArrayList<>();
							String[] b = mData.split(",");
							for (int i = 0; i < b.length; i++) {
								String str = b[i];
								strList.add(str);
							}

							firstItem = strList.get(0);
							// Example: from the text {"K":"A|B|C",...} the first item is
							// {"K":"A|B|C". Splitting it on the colon gives {"K" and "A|B|C".
							// Removing the quotes and the brace leaves today = K, and splitting
							// the value on the bar gives chengren = B and xiaohai = C. A colon
							// inside the key or the value would shift these pieces.
							String[] fItem = firstItem.split(":");

							today = fItem[0].replace("\"", "").replace("{", "");
							String replace1 = fItem[1];
							String replace2 = replace1.replace("\"", "");
							String replace = replace2.replace("\"", "");
							String[] split2 = replace.split("\\|");
							String chengren = split2[1];
							String xiaohai = split2[2];

							// Everything below needs tourlineInfo. When it is null, only a toast
							// is shown.
							ProductDetailList productDetailList = productDesResBean.getTourlineInfo();

							if (productDetailList != null) {
								// The first big picture goes into the header image, so the list
								// must hold at least one entry.
								ImageLoader.getInstance().displayImage(productDesResBean.getBigPicList().get(0), iv_detail, ExitApplication.getInstance().getOptions());
								tv_tour_from_city.setText(productDetailList.getFromcity());
								Log.e("......................", "here=" + productDetailList.getFromcity());
								tv_tour_productno.setText(productDetailList.getProductno());
								tv_tour_productname.setText(productDetailList.getProductname());
								// With a sid the Intent values are shown. Otherwise the first team
								// entry supplies the date and the prices.
								if (!StringUtil.isBlank(sid)) {
									tv_tour_des_fromtime.setText(teamdate);
									tv_tour_minadtprice.setText("成人价格:¥" + adultfee+"起");
									tv_tour_minchdprice.setText("儿童价格:¥" + childfee+"起");
								} else {
									// today must be at least eight characters in yyyyMMdd form.
									// For example, 12345678 becomes 1234-56-78.
									String substring1 = today.substring(0, 4);
									String substring2 = today.substring(4, 6);
									String substring3 = today.substring(6, 8);
									String sellDate = substring1 + "-" + substring2 + "-" + substring3;
									tv_tour_des_fromtime.setText(sellDate);
									tv_tour_minadtprice.setText("成人价格:¥" + chengren+"起");
									tv_tour_minchdprice.setText("儿童价格:¥" + xiaohai+"起");
								}
								// 行程描述
								StringBuffer desInfoSB = new StringBuffer();
								List<TourDetailInfoBean> detailinfolist = productDesResBean.getTourlineDayList();
								ProductDetailList tourlineInfo = productDesResBean.getTourlineInfo();
								// The itinerary text starts with the product number and the trip
								// length, then has one block per day.
								desInfoSB.append("产品编号:").append("\t\t").append(tourlineInfo.getProductno()).append("\n").append("出行天数:").append("\t\t").append(tourlineInfo.getTripdays()).append("\n\n");
								// Days are written in dayno order: for each number from 1 to the
								// list size, the inner loop scans the whole list for entries with
								// that dayno. An entry whose dayno falls outside that range is not
								// printed, and two entries with the same dayno both print under
								// one heading.
								for (int i = 0; i < detailinfolist.size(); i++) {
									for (int j = 0; j < detailinfolist.size(); j++) {
										if (detailinfolist.get(j).getDayno() == i + 1) {// 拼每一天的信息
											desInfoSB.append("---------------------------------------------------------").append("\n").append("第" + (i + 1) + "天");
											// Meal codes are comma separated, and 1 to 4 map to 早,
											// 中, 晚 and 夜. For example, "1,3" gives 早 and 晚. Other
											// codes are ignored, and a blank value leaves a single
											// empty code, so nothing is added.
											String meals = detailinfolist.get(j).getMeals();// 1,2
											String[] spits = new String[1];
											spits[0] = "";
											if (!StringUtil.isBlank(meals)) {
												spits = meals.split(",");
											}
											for (int k = 0; k < spits.length; k++) {
												if (spits[k].equals("1")) {
													desInfoSB.append("\t\t").append("早");
												}
												if (spits[k].equals("2")) {
													desInfoSB.append("\t\t").append("中");
												}
												if (spits[k].equals("3")) {
													desInfoSB.append("\t\t").append("晚");
												}
												if (spits[k].equals("4")) {
													desInfoSB.append("\t\t").append("夜");
												}
											}
											// When a hotel name is present it goes in parentheses
											// after the meals, then the day description follows on
											// its own line.
											if (!StringUtil.isBlank(detailinfolist.get(j).getHotelname())) {
												desInfoSB.append("(").append(detailinfolist.get(j).getHotelname()).append(")").append("\n").append(detailinfolist.get(j).getDaydesc()).append("\n\n");
											} else {
												desInfoSB.append("\n").append(detailinfolist.get(j).getDaydesc()).append("\n\n");
											}
										}
									}
								}
								tv_tour_line_des_content.setText(desInfoSB.toString());

								// 费用信息
								StringBuffer feeSB = new StringBuffer();
								TourlineFee tourlineFee = productDesResBean.getTourlineFee();
								feeSB.append("价格说明:").append("\n");
								// Fee values are appended exactly as the getters return them. Only
								// the meeting address is replaced by an empty string when blank.
								feeSB.append("\n").append("\t\t").append("老年费:").append("\t\t\t\t\t\t").append("¥").append(tourlineFee.getOlderfee()).append("\n").append("\t\t").append("单房差:").append("\t\t\t\t\t\t").append("¥")
										.append(tourlineFee.getSingleroomfee()).append("\n").append("\t\t").append("占床费:").append("\t\t\t\t\t\t").append("¥").append(tourlineFee.getBedfee()).append("\n")
										.append("\t\t").append("签证费:").append("\t\t\t\t\t\t").append("¥").append(tourlineFee.getVisafee()).append("\n").append("\t\t").append("集合地点:").append("\t\t\t\t\t\t")
										.append(StringUtil.isBlank(tourlineFee.getMeetaddress()) ? "" : tourlineFee.getMeetaddress()).append("\n").append("\t\t").append("去程交通:").append("\t\t\t\t\t\t");
								// Outbound transport is a list of entries separated by |, each in
								// the form flight^time. For example, X^T1|Y^T2 gives two lines,
								// and every line but the last is followed by tabs so the next line
								// lines up under the first. Entries without ^ are skipped.
								if (!StringUtil.isBlank(tourlineInfo.getFlighttotrip())) {
									String[] split = tourlineInfo.getFlighttotrip().split("\\|");
									for (int i = 0; i < split.length; i++) {
										String[] split1 = split[i].split("\\^");
										if (split1 != null && split1.length > 1) {
											feeSB.append("航班:" + split1[0] + "时间:" + split1[1]).append("\n");
											if (i != split.length - 1) {
												feeSB.append("\t\t\t\t\t\t\t\t\t\t");
											}
										}
									}
								}
								// Return transport uses the same flight^time format and layout as
								// the outbound list.
								feeSB.append("\t\t").append("返程交通:").append("\t\t\t\t\t\t");
								if (!StringUtil.isBlank(tourlineInfo.getFlightreturntrip())) {
									String[] split = tourlineInfo.getFlightreturntrip().split("\\|");
									for (int i = 0; i < split.length; i++) {
										String[] split1 = split[i].split("\\^");
										if (split1 != null && split1.length > 1) {
											feeSB.append("航班:" + split1[0] + "时间:" + split1[1]).append("\n");
											if (i != split.length - 1) {
												feeSB.append("\t\t\t\t\t\t\t\t\t\t");
											}
										}
									}
								}

								// The included, excluded and self-paid texts each print as an
								// empty string when blank.
								feeSB.append("\n").append("费用包含:").append("\n").append(StringUtil.isBlank(tourlineFee.getFeecontain()) ? "" : tourlineFee.getFeecontain()).append("\n\n").append("费用不含:").append("\n")
										.append(StringUtil.isBlank(tourlineFee.getFeeuncontain()) ? "" : tourlineFee.getFeeuncontain()).append("\n\n").append("自费项目:").append("\n")
										.append(StringUtil.isBlank(tourlineFee.getSelfitem()) ? "" : tourlineFee.getSelfitem()).append("\n");
								tv_tour_fee_message_content.setText(feeSB.toString());

								// 产品须知
								StringBuffer productKnowSB = new StringBuffer();
								TourNoticeBean notice = productDesResBean.getNotice();
								// Each notice field goes through getNullData so a null cannot
								// break replace. Then the literal escaped tags "&lt;p&gt;" and
								// "&lt;/p&gt;" are stripped as plain text; other markup stays.
								productKnowSB
										.append("订购须知:")
										.append("\n")
										.append(StringUtil.isBlank(getNullData(notice.getPurchasenote()).replace("&lt;p&gt;", "").replace("&lt;/p&gt;", "")) ? "" : getNullData(notice.getPurchasenote()).replace("&lt;p&gt;", "").replace(
												"&lt;/p&gt;", ""))
										.append("\n\n")
										.append("儿童安排：")
										.append("\n")
										.append(StringUtil.isBlank(getNullData(notice.getChildarrange()).replace("&lt;p&gt;", "").replace("&lt;/p&gt;", "")) ? "" : getNullData(notice.getChildarrange()).replace("&lt;p&gt;", "").replace(
												"&lt;/p&gt;", ""))
										.append("\n\n")
										.append("购物安排:")
										.append("\n")
										.append(StringUtil.isBlank(getNullData(notice.getShoppingarrange()).replace("&lt;p&gt;", "").replace("&lt;/p&gt;", "")) ? "" : getNullData(notice.getShoppingarrange()).replace("&lt;p&gt;", "").replace(
												"&lt;/p&gt;", ""))
										.append("\n\n")
										.append("特殊限制:")
										.append("\n")
										.append(StringUtil.isBlank(getNullData(notice.getSpeciallimit()).replace("&lt;p&gt;", "").replace("&lt;/p&gt;", "")) ? "" : getNullData(notice.getSpeciallimit()).replace("&lt;p&gt;", "").replace(
												"&lt;/p&gt;", ""))
										.append("\n\n")
										.append("违约责任:")
										.append("\n")
										.append(StringUtil.isBlank(getNullData(notice.getBreakduty()).replace("&lt;p&gt;", "").replace("&lt;/p&gt;", "")) ? "" : getNullData(notice.getBreakduty()).replace("&lt;p&gt;", "").replace(
												"&lt;/p&gt;", ""))
										.append("\n\n")
										.append("其他事项:")
										.append("\n")
										.append(StringUtil.isBlank(getNullData(notice.getOthernote()).replace("&lt;p&gt;", "").replace("&lt;/p&gt;", "")) ? "" : getNullData(notice.getOthernote()).replace("&lt;p&gt;", "").replace(
												"&lt;/p&gt;", ""))
										.append("\n\n")
										.append("温馨提示:")
										.append("\n")
										.append(StringUtil.isBlank(getNullData(notice.getPrompt()).replace("&lt;p&gt;", "").replace("&lt;/p&gt;", "")) ? "" : getNullData(notice.getPrompt()).replace("&lt;p&gt;", "").replace("&lt;/p&gt;",
												""))
										.append("\n");
								tv_tour_product_know_content.setText(productKnowSB.toString());
								// 签证要求
								StringBuffer visaMessageSB = new StringBuffer();
								// The visa section shows only the visa fee from the fee block.
								visaMessageSB.append("签证费:").append("\t").append("¥").append(tourlineFee.getVisafee());
								tv_tour_visa_message_content.setText(visaMessageSB.toString());
								// Setting isCollection here also enables the favourite click,
								// which does nothing while it is null.
								isCollection = productDesResBean.getIsCollection(); // 是否是收藏的产品, true是收藏
								// 如果已收藏,那么右上角是实心的收藏图标,如果未收藏,那么右上角是空心的收藏图标
								if (isCollection.equals("true")) {
									tv_tour_add_collect.setCompoundDrawables(cancleCollectImg, null, null, null);
								} else {
									tv_tour_add_collect.setCompoundDrawables(collectImg, null, null, null);
								}
							} else {
								Toast.makeText(TourLineDetailActivity.this, "未查询到数据", Toast.LENGTH_SHORT).show();
							}
						} else {
							showErrorInfo(result, true);
						}
					}
				}
			}
		};

		/**
		 * 添加收藏产品
		 */
		addCollectHandler = new Handler() {
			// 如果已收藏,那么右上角是实心的收藏图标,如果未收藏,那么右上角是空心的收藏图标
			@Override
			public void handleMessage(Message msg) {
				// The progress dialog is closed for any message, before the code is checked.
				super.handleMessage(msg);
				cancleProgressDialog();
				if (msg.what == 291) {
					String result = (String) msg.obj;
					Log.e("----------", result);
					if (!StringUtil.isBlank(result)) {
						// On success the local state and the icon switch to saved, and a dialog
						// that cannot be cancelled confirms it. The next tap on the icon then
						// sends a delete request.
						if (JacksonMapper.getResultCode(result).equals("true")) {// 收藏成功
							isCollection = "true"; // 变成true 表示已收藏
							View view = LayoutInflater.from(TourLineDetailActivity.this).inflate(R.layout.dialog_gps_city, null);
							// 设置对话框的标题
							((TextView) view.findViewById(R.id.tv_dialog_title)).setText("温馨提示");
							((TextView) view.findViewById(R.id.tv_dialog_city_name)).setText("收藏成功");
							AlertDialog.Builder builder = new AlertDialog.Builder(TourLineDetailActivity.this);
							builder.setCancelable(false);
							builder.setView(view);
							builder.setPositiveButton("确定", null);
							builder.create().show();
							tv_tour_add_collect.setCompoundDrawables(cancleCollectImg, null, null, null); // 有星星的收藏
						} else {
							showErrorInfo(result, false);
						}
					}
				}
			}
		};

		/**
		 * 取消收藏产品
		 */
		cancleCollectHandler = new Handler() {
			/**
			 * 如果已收藏,那么右上角是实心的收藏图标,如果未收藏,那么右上角是空心的收藏图标
			 */
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				cancleProgressDialog();
				if (msg.what == 291) {
					String result = (String) msg.obj;
					// On success the state and the icon switch to not saved, so the next tap sends
					// an add request. An unsuccessful result goes to showErrorInfo.
					if (JacksonMapper.getResultCode(result).equals("true")) {// 取消收藏成功
						isCollection = "false"; // 变成false 表示未收藏
						View view = LayoutInflater.from(TourLineDetailActivity.this).inflate(R.layout.dialog_gps_city, null);
						// 设置对话框的标题
						((TextView) view.findViewById(R.id.tv_dialog_title)).setText("温馨提示");
						((TextView) view.findViewById(R.id.tv_dialog_city_name)).setText("取消收藏成功");
						AlertDialog.Builder builder = new AlertDialog.Builder(TourLineDetailActivity.this);
						builder.setCancelable(false);
						builder.setView(view);
						builder.setPositiveButton("确定", null);
						builder.create().show();
						tv_tour_add_collect.setCompoundDrawables(collectImg, null, null, null); // 空心的收藏

					} else {
						showErrorInfo(result, false);
					}
				}
			}
		};
	}

	private void setListener() {
		// Both tab rows use this activity as their listener, so one onClick case handles a tab and
		// its sticky copy alike.
		tv_tour_call.setOnClickListener(this);
		tv_tour_add_collect.setOnClickListener(this);
		ll_tour_date.setOnClickListener(this);
		tv_tour_line_des.setOnClickListener(this); // 行程描述
		tv_tour_fee_message.setOnClickListener(this); // 费用
		tv_tour_product_know.setOnClickListener(this); // 产品须知
		tv_tour_visa_message.setOnClickListener(this); // 签证
		tv_tour_line_des_four.setOnClickListener(this); // 行程描述
		tv_tour_fee_message_four.setOnClickListener(this); // 费用
		tv_tour_product_know_four.setOnClickListener(this); // 产品须知
		tv_tour_visa_message_four.setOnClickListener(this); // 签证
		tv_tour_gotodo.setOnClickListener(this);
		scrv_tour.setOnScrollListener(this);
	}

	/**
	 * Views have no position before layout, so the measurements are taken on the first scroll or
	 * click rather than in onCreate. getLocationOnScreen includes the status bar, which is why
	 * statusBarHeight is read along with the positions.
	 */
	private void getXY() {
		if (isFrist) {
			isFrist = false;
			backLayoutTop = ll_tour_back.getBottom();
			layoutTop = iv_detail.getBottom();
			ll_tour_message_four.getLocationOnScreen(four);
			tv_tour_line_des_below.getLocationOnScreen(line);
			tv_tour_fee_message_below.getLocationOnScreen(fee);
			tv_tour_product_know_below.getLocationOnScreen(pro);
			tv_tour_visa_message_below.getLocationOnScreen(visa);
			Rect rectangle = new Rect();
			Window window = getWindow();
			window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
			statusBarHeight = rectangle.top;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_tour_date: // 团期
		// Both the team-date row and the book button start booking.
		case R.id.tv_tour_gotodo: // 预订
			getXY();
			// Status "4" or "5" marks the product offline and stops booking. If the detail has not
			// loaded or the status is blank, this check does not stop booking.
			if (productDesResBean != null && productDesResBean.getTourlineInfo() != null && !StringUtil.isBlank(productDesResBean.getTourlineInfo().getStatus())) {
				if (productDesResBean.getTourlineInfo().getStatus().equals("4") || productDesResBean.getTourlineInfo().getStatus().equals("5")) {// 下线
					Toast.makeText(this, "该产品已下线", Toast.LENGTH_SHORT).show();
					break;
				}
			}
			// With a sid, the order form gets the mData entry of that team's date and its yyyyMMdd
			// key. Without one, the date picker gets mData and today.
			if (!StringUtil.isBlank(sid)) {
				if (StringUtil.isBlank(mData)) {
					Toast.makeText(this, "未查询到数据", Toast.LENGTH_SHORT).show();
					break;
				}
				Intent intent = new Intent(this, TourLineMessageToWriteActiivty.class);
				// teamdate without its dashes is the key into mData. For example, 1234-56-78
				// becomes 12345678, and the entry stored under that key is passed as str.
				String time = teamdate.replace("-", "");
				intent.putExtra("time", time);
				intent.putExtra("str", (String) JacksonMapper.json2Object(mData, Map.class).get(time));
				startActivity(intent);
			} else {
				// The date picker gets the whole mData and the first date key. The two calendar
				// flags are passed as fixed values.
				Intent intent = new Intent(this, TourLineSelectDateActivity.class);
				intent.putExtra("mData", mData);
				intent.putExtra("today", today);
				intent.putExtra("calendarclickable", false);
				intent.putExtra("calendarclickablelast", true);
				startActivity(intent);
			}
			break;
		case R.id.tv_tour_line_des: // 行程描述
		case R.id.tv_tour_line_des_four: // 行程描述
			getXY();
			// Scroll to the section anchor, then call onScrollChanged directly so the sticky row
			// and the top bar match the new offset. The underline and colors set right after it
			// override whatever the thresholds chose.
			scrv_tour.scrollTo(0, (int) tv_tour_line_des_below.getY());
			onScrollChanged(scrv_tour, 0, scrv_tour.getScrollY(), 0, 0);
			tv_below.animate().translationX(0).setDuration(200).start();
			tv_below_four.animate().translationX(0).setDuration(200).start();
			setLineDesTextColor();
			break;
		case R.id.tv_tour_fee_message: // 费用
		case R.id.tv_tour_fee_message_four:
			getXY();
			scrv_tour.scrollTo(0, (int) tv_tour_fee_message_below.getY());
			onScrollChanged(scrv_tour, 0, scrv_tour.getScrollY(), 0, 0);
			// Each tab's underline offset is its index times a quarter of the screen width.
			tv_below.animate().translationX(windowWidth / 4).setDuration(200).start();
			tv_below_four.animate().translationX(windowWidth / 4).setDuration(200).start();
			setFeeMessageTextColor();
			break;
		case R.id.tv_tour_product_know: // 产品须知
		case R.id.tv_tour_product_know_four:
			getXY();
			scrv_tour.scrollTo(0, (int) tv_tour_product_know_below.getY());
			onScrollChanged(scrv_tour, 0, scrv_tour.getScrollY(), 0, 0);
			tv_below.animate().translationX(windowWidth / 2).setDuration(200).start();
			tv_below_four.animate().translationX(windowWidth / 2).setDuration(200).start();
			setProductKnowTextColor();
			break;
		case R.id.tv_tour_visa_message: // 签证
		case R.id.tv_tour_visa_message_four:
			getXY();
			scrv_tour.scrollTo(0, (int) tv_tour_visa_message_below.getY());
			onScrollChanged(scrv_tour, 0, scrv_tour.getScrollY(), 0, 0);
			tv_below.animate().translationX(windowWidth * 3 / 4).setDuration(200).start();
			tv_below_four.animate().translationX(windowWidth * 3 / 4).setDuration(200).start();
			setVisaMessageTextColor();
			break;
		case R.id.tv_tour_call: // 客服
			// Asks for confirmation first because ACTION_CALL places the call directly, which
			// needs the CALL_PHONE permission.
			final AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("确认拨打客服电话吗？");
			builder.setTitle("温馨提示");
			builder.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
				@SuppressLint("HandlerLeak")
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					String number = "01000000000";
					Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
					startActivity(intent);
				}
			});
			builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			builder.create().show();
			break;
		case R.id.tv_tour_add_collect: // 收藏
			// isCollection is null until the details load, so taps before then are ignored.
			if (isCollection == null) {
				break;
			}
			// The reply handler closes this dialog.
			showProgressDialog();
			if (isCollection.equals("false")) { // 未收藏的时候是 false
				TourProductAddCollectReqBean addCollectReqBean = new TourProductAddCollectReqBean();
				addCollectReqBean.setProductno(productNo);
				addCollectReqBean.setUserid(CacheUtil.getUserInfoForTour(this).getUserName());
				String addCollectReqStr = addCollectReqBean.toString();
				String valueStr = addCollectReqBean.getValueStr();
				// Not saved yet, so an add request is sent, and its reply goes to
				// addCollectHandler.
				ThreadUtil.submit(new NetWorkThreadForTour("collection/add", addCollectHandler, addCollectReqStr, valueStr));
			} else if (isCollection.equals("true")) { // 已收藏的时候是 true
				TourMyCollectDeleteReqBean collectDeleteReqBean = new TourMyCollectDeleteReqBean();
				collectDeleteReqBean.setUserid(CacheUtil.getUserInfoForTour(this).getUserName());
				collectDeleteReqBean.setProductno(productNo);
				String deleteCollectReq = collectDeleteReqBean.toString();
				String deleteCollectValueStr = collectDeleteReqBean.getValueStr();
				// Already saved, so a delete request is sent, and its reply goes to
				// cancleCollectHandler.
				ThreadUtil.submit(new NetWorkThreadForTour("collection/delete", cancleCollectHandler, deleteCollectReq, deleteCollectValueStr));
			}
			break;
		}
	}

	@Override
	public void onScrollChanged(MyScrollView mScrollView, int x, int y, int oldx, int oldy) {
		// Makes sure the thresholds exist before they are compared.
		getXY();
		// The sticky row appears once the content tab row reaches the bottom of the top bar. For
		// example, with four[1] at 900, backLayoutTop at 150 and a status bar of 60, it shows from
		// scroll offset 690.
		if (y >= four[1] - backLayoutTop - statusBarHeight) { // 控制四个栏目顶部栏显示
			ll_tour_four.setVisibility(View.VISIBLE);
			tv_tour_hor_two.setVisibility(View.VISIBLE);
			tv_below_four.setVisibility(View.VISIBLE);
		} else {
			ll_tour_four.setVisibility(View.GONE);
			tv_tour_hor_two.setVisibility(View.GONE);
			tv_below_four.setVisibility(View.GONE);
		}

		// The top bar fades in over the height of the header image. With layoutTop at 400 and y at
		// 100, alpha is 0.25, and from 400 on the bar is opaque and the divider shows.
		if (y >= layoutTop) { // 控制控件隐藏显示
			tv_tour_hor_one.setVisibility(View.VISIBLE);
			ll_tour_back_null.setAlpha(1);
		} else {
			float percent = (float) (y * 1.0 / layoutTop);
			ll_tour_back_null.setAlpha(percent);
			tv_tour_hor_one.setVisibility(View.GONE);
		}

		// Sections are checked from the last one upward, so the deepest section whose anchor has
		// risen above the bottom bar wins. With a 1920-pixel window, a 120-pixel bottom bar and
		// visa[1] at 3000, the visa tab becomes active once y passes 1200.
		if (y > visa[1] - windowHeight + tour_line_detail_bottom.getHeight()) {
			tv_below.animate().translationX(windowWidth * 3 / 4).setDuration(200).start();
			tv_below_four.animate().translationX(windowWidth * 3 / 4).setDuration(200).start();
			setVisaMessageTextColor();
		} else if (y > pro[1] - windowHeight + tour_line_detail_bottom.getHeight()) {
			tv_below.animate().translationX(windowWidth / 2).setDuration(200).start();
			tv_below_four.animate().translationX(windowWidth / 2).setDuration(200).start();
			setProductKnowTextColor();
		} else if (y > fee[1] - windowHeight + tour_line_detail_bottom.getHeight()) {
			tv_below.animate().translationX(windowWidth / 4).setDuration(200).start();
			tv_below_four.animate().translationX(windowWidth / 4).setDuration(200).start();
			setFeeMessageTextColor();
		} else {
			tv_below.animate().translationX(0).setDuration(200).start();
			tv_below_four.animate().translationX(0).setDuration(200).start();
			setLineDesTextColor();
		}
	}

	/**
	 * This screen reacts only through onScrollChanged, and this callback does nothing.
	 */
	@Override
	public void onScroll(int scrollY) {

	}

	/**
	 * Each of the four color setters marks one tab in both rows with bnt_tour_nom and sets the
	 * other three to black.
	 */
	private void setLineDesTextColor() {
		tv_tour_line_des.setTextColor(getResources().getColorStateList(R.color.bnt_tour_nom));
		tv_tour_fee_message.setTextColor(getResources().getColorStateList(R.color.black));
		tv_tour_product_know.setTextColor(getResources().getColorStateList(R.color.black));
		tv_tour_visa_message.setTextColor(getResources().getColorStateList(R.color.black));
		tv_tour_line_des_four.setTextColor(getResources().getColorStateList(R.color.bnt_tour_nom));
		tv_tour_fee_message_four.setTextColor(getResources().getColorStateList(R.color.black));
		tv_tour_product_know_four.setTextColor(getResources().getColorStateList(R.color.black));
		tv_tour_visa_message_four.setTextColor(getResources().getColorStateList(R.color.black));
	}

	private void setFeeMessageTextColor() {
		tv_tour_line_des.setTextColor(getResources().getColorStateList(R.color.black));
		tv_tour_fee_message.setTextColor(getResources().getColorStateList(R.color.bnt_tour_nom));
		tv_tour_product_know.setTextColor(getResources().getColorStateList(R.color.black));
		tv_tour_visa_message.setTextColor(getResources().getColorStateList(R.color.black));

		tv_tour_line_des_four.setTextColor(getResources().getColorStateList(R.color.black));
		tv_tour_fee_message_four.setTextColor(getResources().getColorStateList(R.color.bnt_tour_nom));
		tv_tour_product_know_four.setTextColor(getResources().getColorStateList(R.color.black));
		tv_tour_visa_message_four.setTextColor(getResources().getColorStateList(R.color.black));
	}

	private void setProductKnowTextColor() {
		tv_tour_line_des.setTextColor(getResources().getColorStateList(R.color.black));
		tv_tour_fee_message.setTextColor(getResources().getColorStateList(R.color.black));
		tv_tour_product_know.setTextColor(getResources().getColorStateList(R.color.bnt_tour_nom));
		tv_tour_visa_message.setTextColor(getResources().getColorStateList(R.color.black));

		tv_tour_line_des_four.setTextColor(getResources().getColorStateList(R.color.black));
		tv_tour_fee_message_four.setTextColor(getResources().getColorStateList(R.color.black));
		tv_tour_product_know_four.setTextColor(getResources().getColorStateList(R.color.bnt_tour_nom));
		tv_tour_visa_message_four.setTextColor(getResources().getColorStateList(R.color.black));
	}

	private void setVisaMessageTextColor() {
		tv_tour_line_des.setTextColor(getResources().getColorStateList(R.color.black));
		tv_tour_fee_message.setTextColor(getResources().getColorStateList(R.color.black));
		tv_tour_product_know.setTextColor(getResources().getColorStateList(R.color.black));
		tv_tour_visa_message.setTextColor(getResources().getColorStateList(R.color.bnt_tour_nom));

		tv_tour_line_des_four.setTextColor(getResources().getColorStateList(R.color.black));
		tv_tour_fee_message_four.setTextColor(getResources().getColorStateList(R.color.black));
		tv_tour_product_know_four.setTextColor(getResources().getColorStateList(R.color.black));
		tv_tour_visa_message_four.setTextColor(getResources().getColorStateList(R.color.bnt_tour_nom));
	}
}
