/*
 * Loads the account's orders of one state for five kinds at once; each kind has its own list,
 * adapter, tab and page counter, indexed by TOUR..JD. onStart empties every list and starts a load
 * for each kind whose status code is not "-". Tour and flight replies come back through Handlers.
 * Ticket and hotel replies come through okUtil callbacks that repost them as EventBus events, so
 * the lists change on the main thread. Each reply appends to its kind's list, refreshes the tab
 * counts and, while more pages may exist, asks for the next page. Tapping a tab swaps the
 * ListView's adapter; tapping a row opens that kind's detail screen.
 */
package cn.com.lorsatia.menpiao.wode.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.lorsatia.core.activity.BaseActivity;
import cn.com.lorsatia.core.thread.NetWorkThread;
import cn.com.lorsatia.core.thread.NetWorkThreadForTour;
import cn.com.lorsatia.core.tools.CacheUtil;
import cn.com.lorsatia.core.tools.ExitApplication;
import cn.com.lorsatia.core.tools.JacksonMapper;
import cn.com.lorsatia.core.tools.ThreadUtil;
import cn.com.lorsatia.jiudain.activity.JD_OrderQXActivity;
import cn.com.lorsatia.jiudain.bean.JD_orderBean;
import cn.com.lorsatia.menpiao.activity.DingdanXQActivity;
import cn.com.lorsatia.menpiao.bean.DingdanListBean;
import cn.com.lorsatia.menpiao.utils.LogUtil;
import cn.com.lorsatia.menpiao.utils.SharedUtils;
import cn.com.lorsatia.menpiao.utils.okUtil;
import cn.com.lorsatia.menpiao.wode.adapter.GJJPAdapter;
import cn.com.lorsatia.menpiao.wode.adapter.GJJPBean;
import cn.com.lorsatia.menpiao.wode.adapter.GNJPAdapter;
import cn.com.lorsatia.menpiao.wode.adapter.TourMyOrderAdapter1;
import cn.com.lorsatia.menpiao.wode.bean.FourEvent11;
import cn.com.lorsatia.menpiao.wode.bean.FourEvent22;
import cn.com.lorsatia.menpiao.wode.bean.GNJPBean;
import cn.com.lorsatia.menpiao.wode.bean.LY_OrderBean;
import cn.com.lorsatia.ticket.entity.order.OrderGuoJiResBean;
import cn.com.lorsatia.ticket.entity.order.OrderSeachHttpForGetBean;
import cn.com.lorsatia.tour.activity.order.TourMyOrderDesActivity;
import cn.com.lorsatia.tour.entity.order.TourOrderSearchReqBean;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lorsatia.R;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The account's orders of one state, a tab per kind: tours, domestic and international flights,
 * scenic tickets, hotels. This screen lists all states; DFKActivity, CLZActivity and YWCActivity
 * set the state. Each kind's status code per state is in res/values/arrays_wode.xml. The lists are
 * loaded again each time the screen shows, so a paid order has left "to pay" on return.
 */
public class OrderActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	/**
	 * Passed with each ticket and hotel order query to okUtil.getmenpiaoData.
	 */
	private static final String KEY = "PArSxgIUCvHDloQrqtuzWInAEsSAI2lZsXLj8BCaHQE=";
	/**
	 * Kind indexes. They index codes, adapters and the children of ll_tabs alike, so the tabs in
	 * the layout must sit in this order.
	 */
	private static final int TOUR = 0, GN = 1, GJ = 2, MP = 3, JD = 4;
	/**
	 * Page size for the ticket and hotel queries; a reply with exactly this many orders triggers
	 * the next page.
	 */
	private static final int PAGE_SIZE = 20;

	/** 0 all, 1 to pay, 2 in progress, 3 completed: the index into the arrays of arrays_wode.xml. */
	protected int state = 0;
	/**
	 * Each kind's status code for this state, or "-" when the kind has no such state and is not
	 * queried.
	 */
	private String[] codes = new String[5];
	private String[] kinds;
	/**
	 * The lists are final because the adapters keep them; onStart clears them in place rather than
	 * replacing them.
	 */
	private final List<LY_OrderBean.OrderlistBean> tourList = new ArrayList<LY_OrderBean.OrderlistBean>();
	private final List<GNJPBean.OrderInfoListBean> gnList = new ArrayList<GNJPBean.OrderInfoListBean>();
	private final List<GJJPBean.OrderInfoBean> gjList = new ArrayList<GJJPBean.OrderInfoBean>();
	private final List<DingdanListBean.DataBean.DataListBean> mpList = new ArrayList<DingdanListBean.DataBean.DataListBean>();
	private final List<JD_orderBean.DataBean.DataListBean> jdList = new ArrayList<JD_orderBean.DataBean.DataListBean>();
	/**
	 * Display rows for the two ArrayAdapters, filled alongside mpList and jdList so that a row's
	 * position also finds its bean in onItemClick.
	 */
	private final List<String> mpRows = new ArrayList<String>(), jdRows = new ArrayList<String>();
	private BaseAdapter[] adapters;
	private LinearLayout ll_tabs;
	private ListView lv;
	private int kind = TOUR;
	/**
	 * Last page requested for each paged kind; the domestic flight query has no paging.
	 */
	private int tourPage, gjPage, mpPage, jdPage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wode_order);
		// Paired with removeActivity in onDestroy.
		ExitApplication.getInstance().addActivity(this);
		((TextView) findViewById(R.id.tv_title)).setText(res.getStringArray(R.array.wode_titles)[state]);
		// labels walks kinds.length tabs and adapters, so wode_kinds must not list more than the
		// five kinds.
		kinds = res.getStringArray(R.array.wode_kinds);
		int[] arrays = {R.array.wode_tour_status, R.array.wode_gn_status, R.array.wode_gj_status,
				R.array.wode_mp_status, R.array.wode_jd_status};
		for (int i = 0; i < arrays.length; i++) {
			// Takes column state of each status array: for DFKActivity (state 1), every kind takes
			// its "to pay" code.
			codes[i] = res.getStringArray(arrays[i])[state];
		}
		adapters = new BaseAdapter[] {new TourMyOrderAdapter1(this, tourList), new GNJPAdapter(this, gnList),
				new GJJPAdapter(this, gjList), new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, mpRows),
				new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, jdRows)};
		ll_tabs = (LinearLayout) findViewById(R.id.ll_tabs);
		lv = (ListView) findViewById(R.id.lv);
		// tv_empty shows whenever the current adapter has no rows, e.g. while a kind is still
		// loading or has no orders.
		lv.setEmptyView(findViewById(R.id.tv_empty));
		lv.setOnItemClickListener(this);
		// Shows the tour tab first; the lists stay empty until onStart loads them.
		tab(ll_tabs.getChildAt(kind));
	}

	@Override
	protected void onStart() {
		super.onStart();
		EventBus.getDefault().register(this);
		// Clearing before reloading keeps orders from showing twice when the screen returns. The
		// adapters are told at once, so the list and the counts drop to 0.
		tourList.clear();
		gnList.clear();
		gjList.clear();
		mpList.clear();
		mpRows.clear();
		jdList.clear();
		jdRows.clear();
		for (BaseAdapter a : adapters) {
			a.notifyDataSetChanged();
		}
		labels();
		// A kind with no such state ("-") is not asked.
		if (!"-".equals(codes[TOUR])) {
			// The assignment resets the page counter to 1, so a new paging run starts.
			loadTour(tourPage = 1);
		}
		if (!"-".equals(codes[GN])) {
			loadGn();
		}
		if (!"-".equals(codes[GJ])) {
			loadGj(gjPage = 1);
		}
		if (!"-".equals(codes[MP])) {
			loadMp(mpPage = 1);
		}
		if (!"-".equals(codes[JD])) {
			loadJd(jdPage = 1);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// After this, ticket and hotel events posted while the screen is stopped are not delivered
		// to it.
		EventBus.getDefault().unregister(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ExitApplication.getInstance().removeActivity(this);
	}

	/** A tab of ll_tabs was tapped: show that kind's list. */
	public void tab(View v) {
		// indexOfChild turns the tapped tab into the kind index used by adapters and labels.
		kind = ll_tabs.indexOfChild(v);
		lv.setAdapter(adapters[kind]);
		labels();
	}

	/** Each tab shows its kind and order count; the chosen one is blue. */
	private void labels() {
		for (int i = 0; i < kinds.length; i++) {
			TextView tv = (TextView) ll_tabs.getChildAt(i);
			// The count is the adapter's row count, so it grows page by page as replies arrive.
			tv.setText(kinds[i] + "(" + adapters[i].getCount() + ")");
			tv.setTextColor(res.getColor(i == kind ? R.color.bule1 : R.color.text_nom));
		}
	}

	/**
	 * Shared tail of every append: redraw kind k's rows and refresh all tab counts.
	 */
	private void loaded(int k) {
		adapters[k].notifyDataSetChanged();
		labels();
	}

	private void loadTour(int page) {
		TourOrderSearchReqBean req = new TourOrderSearchReqBean();
		// Tour orders are keyed by the tour login's user name, flights by CacheUtil.getUserInfo's,
		// and tickets and hotels by the comID value.
		req.setUserid(CacheUtil.getUserInfoForTour(this).getUserName());
		req.setPageNo(page + "");
		req.setStatus(codes[TOUR]);
		req.setOrderBy("desc");
		// The reply comes back to tourHandler as a Message and is checked by reply.
		ThreadUtil.submit(new NetWorkThreadForTour("orderlist", tourHandler, req.toString(), req.getValueStr()));
	}

	private void loadGn() {
		OrderSeachHttpForGetBean req = new OrderSeachHttpForGetBean();
		req.setTicketNo("");
		req.setOrderNo("");
		req.setSourcePNR("");
		req.setNewPNR("");
		req.setPassName("");
		req.setOrderStarTime("");
		req.setCycleTime("");
		// Only the status and user carry real values here; the other filters are empty strings and
		// no page is sent, so this kind is fetched with one request.
		req.setOrderStatus(codes[GN]);
		req.setUserId(CacheUtil.getUserInfo(this).getUserName());
		req.setSearchType("1");
		ThreadUtil.submit(new NetWorkThread("order/findOrderInfos", gnHandler, req.toString(), req.getValueStr()));
	}

	private void loadGj(int page) {
		OrderGuoJiResBean req = new OrderGuoJiResBean();
		req.setTicketNo("");
		req.setOrderNo("");
		req.setSourcePNR("");
		req.setNewPNR("");
		req.setPassName("");
		req.setOrderStarTime("");
		req.setOrderTimeEnd("");
		req.setOrderStatus(codes[GJ]);
		req.setUserId(CacheUtil.getUserInfo(this).getUserName());
		req.setSearchType("1");
		// The page number is sent as a string, as in the tour query.
		req.setCurrentPage(page + "");
		ThreadUtil.submit(new NetWorkThread("gjorder/findGJOrderInfos", gjHandler, req.toString(), req.getValueStr()));
	}

	private void loadMp(int page) {
		Map<Object, Object> map = new HashMap<Object, Object>();
		map.put("userId", new SharedUtils().getShared("comID", this));
		map.put("status", codes[MP]);
		map.put("pageNo", page);
		map.put("pageSize", PAGE_SIZE);
		okUtil.getmenpiaoData(okUtil.BASE_API + "ticket/getOrderList", KEY, map, new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				// A failed request is only logged; the tab keeps whatever it already shows.
				LogUtil.e("OrderActivity", e.getLocalizedMessage());
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				// The subscriber runs on the main thread (ThreadMode.MAIN), so the orders are
				// handed over as an event rather than added to the lists here.
				DingdanListBean bean = new Gson().fromJson(response.body().string(), DingdanListBean.class);
				// An empty but present list is still posted, which ends the paging in onMpOrders.
				// A missing list or a code other than 200 is just logged, and paging stops.
				if (bean.getCode() == 200 && bean.getData().getDataList() != null) {
					EventBus.getDefault().post(new FourEvent11(bean.getData().getDataList()));
				} else {
					LogUtil.e("OrderActivity", bean.getMessage());
				}
			}
		});
	}

	private void loadJd(int page) {
		Map<Object, Object> map = new HashMap<Object, Object>();
		map.put("userId", new SharedUtils().getShared("comID", this));
		map.put("status", codes[JD]);
		map.put("pageNo", page);
		map.put("pageSize", PAGE_SIZE);
		okUtil.getmenpiaoData(okUtil.BASE_API + "hotel/getOrderList", KEY, map, new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				LogUtil.e("OrderActivity", e.getLocalizedMessage());
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				JD_orderBean bean = new Gson().fromJson(response.body().string(), JD_orderBean.class);
				// Same rule as the ticket query: a present list is posted as FourEvent22; anything
				// else is logged and paging stops.
				if (bean.getCode() == 200 && bean.getData().getDataList() != null) {
					EventBus.getDefault().post(new FourEvent22(bean.getData().getDataList()));
				} else {
					LogUtil.e("OrderActivity", bean.getMessage());
				}
			}
		});
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMpOrders(FourEvent11 event) {
		for (DingdanListBean.DataBean.DataListBean o : event.getList()) {
			String s = o.getStatus();
			mpList.add(o);
			// Status "0" reads 待付款, "1" 已付款, and anything else 已完成; the ticket count is cast from
			// double to int.
			mpRows.add(o.getOrderNo() + "  " + ("0".equals(s) ? "待付款" : "1".equals(s) ? "已付款" : "已完成") + "\n"
					+ o.getScenicName() + "\n游玩日期: " + o.getProductDate() + "  " + (int) o.getBuyTicketCount()
					+ "张  ¥" + o.getBuyerPrice());
		}
		loaded(MP);
		// A full page may have more behind it.
		if (event.getList().size() == PAGE_SIZE) {
			// 40 orders take three requests: two full pages, then an empty page that stops the
			// chain.
			loadMp(++mpPage);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onJdOrders(FourEvent22 event) {
		for (JD_orderBean.DataBean.DataListBean o : event.getList()) {
			jdList.add(o);
			// The hotel status text is shown as the server sends it, unlike the ticket status
			// codes.
			jdRows.add(o.getOrderNo() + "  " + o.getBuyerStatus() + "\n" + o.getHotelName() + "\n" + o.getCheckInDate()
					+ " 至 " + o.getCheckOutDate() + "  " + (int) o.getBuyRoomCount() + "间  ¥" + o.getTotelPrice());
		}
		loaded(JD);
		// A full page may have more behind it.
		if (event.getList().size() == PAGE_SIZE) {
			loadJd(++jdPage);
		}
	}

	/** The server's reply when it succeeded, else null once its error is shown. */
	private String reply(Message msg) {
		String result = (String) msg.obj;
		// A what other than 291, or a result code other than "true", counts as failure, and the
		// error is shown through showErrorInfo.
		if (msg.what != 291 || !JacksonMapper.getResultCode(result).equals("true")) {
			showErrorInfo(result, false);
			return null;
		}
		return result;
	}

	/** Lists a page of kind k's orders, if any came; true while another page follows this one. */
	private <T> boolean listed(int k, List<T> list, List<T> orders, int page, int maxPage) {
		// A null page adds nothing but still lets paging go on while page is below maxPage: with
		// maxPage 3, pages 1 and 2 return true and page 3 returns false.
		if (orders != null) {
			list.addAll(orders);
			loaded(k);
		}
		return page < maxPage;
	}

	@SuppressLint("HandlerLeak")
	private final Handler tourHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			String result = reply(msg);
			if (result == null) {
				return;
			}
			LY_OrderBean bean = new Gson().fromJson(result, LY_OrderBean.class);
			// The next page is decided from the page just requested.
			if (listed(TOUR, tourList, bean.getOrderlist(), tourPage, bean.getMaxPage())) {
				loadTour(++tourPage);
			}
		}
	};

	@SuppressLint("HandlerLeak")
	private final Handler gnHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			String result = reply(msg);
			if (result == null) {
				return;
			}
			GNJPBean bean = new Gson().fromJson(result, GNJPBean.class);
			// One unpaged reply; a null list leaves the tab empty.
			if (bean.getOrderInfoList() != null) {
				gnList.addAll(bean.getOrderInfoList());
				loaded(GN);
			}
		}
	};

	@SuppressLint("HandlerLeak")
	private final Handler gjHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			String result = reply(msg);
			if (result == null) {
				return;
			}
			GJJPBean bean = new Gson().fromJson(result, GJJPBean.class);
			if (listed(GJ, gjList, bean.getOrderInfo(), gjPage, bean.getMaxPage())) {
				loadGj(++gjPage);
			}
		}
	};

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent in;
		// position indexes the list behind the shown adapter, which tab chose from kind.
		switch (kind) {
			case TOUR:
				in = new Intent(this, TourMyOrderDesActivity.class).putExtra("orderNo", tourList.get(position).getOrderno());
				break;
			// The domestic flight bean itself is passed as the extra, not an order number.
			case GN:
				in = new Intent(this, OrderViewActivity1.class).putExtra("orderBean", gnList.get(position));
				break;
			case GJ:
				// An unpaid order ("9") opens with the payment panel.
				GJJPBean.OrderInfoBean o = gjList.get(position);
				in = new Intent(this, GJJPXQActivity.class).putExtra("orderno", o.getOrderno())
						.putExtra("type", "9".equals(o.getStatus()) ? "forpay" : "pay");
				break;
			case MP:
				in = new Intent(this, DingdanXQActivity.class).putExtra("orderNo", mpList.get(position).getOrderNo());
				break;
			// Any other kind value here is the hotel tab.
			default:
				in = new Intent(this, JD_OrderQXActivity.class).putExtra("orderNo", jdList.get(position).getOrderNo());
				break;
		}
		startActivity(in);
	}
}
