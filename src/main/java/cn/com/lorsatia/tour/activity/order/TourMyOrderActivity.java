/*
 * Shows the signed-in user's tour orders one page at a time, with pull-to-refresh, loading of the
 * next page when the list is scrolled to its end, a popup that filters by status and a popup that
 * sorts by date. Each load goes through getTourOrderData, which sends the current page, status and
 * sort order on a background thread. The reply comes back to the Handler built in initView, which
 * appends orders to the list shared with the adapter and stores the server's page count. A failed
 * page load steps the page back. Changing the filter or sort, or refreshing, calls clean() on the
 * adapter and resets to page 1 before asking again.
 */
package cn.com.lorsatia.tour.activity.order;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.lorsatia.core.activity.BaseActivity;
import cn.com.lorsatia.core.thread.NetWorkThreadForTour;
import cn.com.lorsatia.core.tools.CacheUtil;
import cn.com.lorsatia.core.tools.ExitApplication;
import cn.com.lorsatia.core.tools.JacksonMapper;
import cn.com.lorsatia.core.tools.StringUtil;
import cn.com.lorsatia.core.tools.ThreadUtil;
import cn.com.lorsatia.tour.adapter.mine.TourMyOrderAdapter;
import cn.com.lorsatia.tour.adapter.mine.TourOrderPopAdapter;
import cn.com.lorsatia.tour.entity.order.TourOrderSearchBean;
import cn.com.lorsatia.tour.entity.order.TourOrderSearchReqBean;
import cn.com.lorsatia.tour.entity.order.TourOrderSearchResBean;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import net.lorsatia.R;

public class TourMyOrderActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * One-based page number of the next or current request; rollbackPage keeps it at 1 or above.
	 */
	private int pageNum = 1;
	/**
	 * Page count as text from the server; the large start value lets paging run before the first
	 * reply sets it.
	 */
	private String maxPageNum = "1000";
	private TextView tv_tour_go_date_fa;
	private TextView tv_tour_go_date_fd;
	private PullToRefreshListView lv_mine_order_list;
	private List<TourOrderSearchBean> tourOrderSearchBeans;
	private Handler handler;
	private TourMyOrderAdapter tourMyOrderAdapter;
	private PopupWindow pop_orderby;
	private TextView tv_tour_order_orderby;
	private TextView tv_tour_order_status;
	private ListView lv_tour_order_status;
	private String orderby;
	private String status;
	private String[] tourOrderStatusPopInt;
	private String[] turOrderStatusPopText;
	/**
	 * True while the status arrow shows its normal image; each call to fixDrawableStatus flips it.
	 */
	private boolean statusFlag = true;
	private boolean orderbyFlag = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_order);
		ExitApplication.getInstance().addActivity(this);

		// Views must be found before setListener attaches listeners to them, and getDatas runs
		// last because it starts the first request.
		initView();
		setListener();
		getDatas();
	}

	private void initView() {
		tv_tour_order_orderby = (TextView) findViewById(R.id.tv_tour_order_orderby);
		tv_tour_order_status = (TextView) findViewById(R.id.tv_tour_order_status);
		orderby = "desc";
		status = "";
		initPullToRefreshListView();
		tourOrderSearchBeans = new ArrayList<TourOrderSearchBean>();
		// This Handler is created on the main thread, so its messages run there after onCreate
		// returns, by which time getDatas has set up the adapter.
		handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				// The dialog and the refresh indicator are closed for every message, before its
				// code or content is checked.
				cancleProgressDialog();
				lv_mine_order_list.onRefreshComplete();
				// Only message code 291 is handled; other codes only close the dialog and
				// indicator.
				if (msg.what == 291) {
					String result = (String) msg.obj;
					Log.e("----------", result);
					if (!StringUtil.isBlank(result)) {
						if (JacksonMapper.getResultCode(result).equals("true")) {

							TourOrderSearchResBean orderSearchResBean = JacksonMapper
									.json2Object(result,
											TourOrderSearchResBean.class);
							// A missing order list shows a toast without stepping the page back,
							// so the page counter keeps its new value.
							if (orderSearchResBean.getOrderlist() != null) {
								if (tourOrderSearchBeans == null) {
									tourOrderSearchBeans = new ArrayList<TourOrderSearchBean>();
								}
								tourOrderSearchBeans
										.addAll(orderSearchResBean.getOrderlist());
								tourMyOrderAdapter.notifyDataSetChanged();
								// The page count comes from the latest page only; it is parsed as
								// an int in the scroll listener, so text that is not a number
								// throws there.
								maxPageNum = orderSearchResBean.getMaxPage();
							} else {
								Toast.makeText(TourMyOrderActivity.this,
										"未查询到数据", Toast.LENGTH_SHORT).show();
							}
						} else {
							showErrorInfo(result, false);
							rollbackPage();
						}

					} else {
						// An empty or blank reply is treated as a failed load.
						rollbackPage();
					}

				}
			}

		};
	}

	private void setListener() {
		tv_tour_order_orderby.setOnClickListener(this);
		tv_tour_order_status.setOnClickListener(this);
		// 上下滑动监听
		lv_mine_order_list.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Fires only when scrolling stops with the last row visible.
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
						&& view.getLastVisiblePosition() == (view.getCount() - 1)) {
					// The counter rises even when no request follows: with maxPageNum "3" and
					// pageNum 3, the next stop at the end makes it 4 and sends nothing.
					pageNum += 1;
					if (pageNum <= Integer.parseInt(maxPageNum)) {
						// 加载更多数据的时候
						getTourOrderData();
					}
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {

			}
		});
		// 条目点击事件
		lv_mine_order_list
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> adapterView,
							View view, int position, long l) {
						Intent intent = new Intent(TourMyOrderActivity.this,
								TourMyOrderDesActivity.class);
						// The click position is reduced by one before indexing the orders, so
						// position 1 opens the order at index 0.
						intent.putExtra("orderNo",
								tourOrderSearchBeans.get(position - 1)
										.getOrderno());
						startActivity(intent);
					}
				});

		lv_mine_order_list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				String label = DateUtils.formatDateTime(getApplicationContext(),
						System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME
								| DateUtils.FORMAT_SHOW_DATE
								| DateUtils.FORMAT_ABBREV_ALL);
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
				// A refresh starts again from page 1 with the list cleaned, so the first page is
				// not appended after old rows.
				pageNum = 1;
				tourMyOrderAdapter.clean();
				getTourOrderData();
			}
		});

	}

	private void getDatas() {
		tourOrderStatusPopInt = res.getStringArray(R.array.tourOrderStatusPopInt);
		turOrderStatusPopText = res.getStringArray(R.array.turOrderStatusPopText);
		// The request is sent before the adapter exists; this is safe because the reply is handled
		// on the main thread only after onCreate finishes.
		getTourOrderData();
		tourMyOrderAdapter = new TourMyOrderAdapter(this, tourOrderSearchBeans);
		lv_mine_order_list.setAdapter(tourMyOrderAdapter);

	}

	private void initPullToRefreshListView() {
		lv_mine_order_list = (PullToRefreshListView) findViewById(R.id.lv_mine_order_list);
		// Only pulling down from the top refreshes; later pages load through the scroll listener.
		lv_mine_order_list.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

	}

	/**
	 * Uses the current pageNum, status and orderby, so callers set those first; the reply arrives
	 * on handler.
	 */
	public void getTourOrderData() {
		showProgressDialog();
		TourOrderSearchReqBean tourOrderSearchReqBean = new TourOrderSearchReqBean();
		tourOrderSearchReqBean
				.setUserid(CacheUtil.getUserInfoForTour(this).getUserName());
		tourOrderSearchReqBean.setPageNo(pageNum + "");
		tourOrderSearchReqBean.setStatus(status);
		tourOrderSearchReqBean.setOrderBy(orderby);
		String tourorderReqStr = tourOrderSearchReqBean.toString();
		String valueStr = tourOrderSearchReqBean.getValueStr();
		ThreadUtil.submit(new NetWorkThreadForTour("orderlist",
				handler, tourorderReqStr, valueStr));
	}

	/**
	 * Steps back to the previous page when a request did not load, so the same page is asked
	 * for again on the next scroll.
	 */
	private void rollbackPage() {
		// Keeps the page at 1 or above: page 3 becomes 2, and page 1 stays 1.
		if (pageNum > 1) {
			pageNum -= 1;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Undoes the registration made in onCreate.
		ExitApplication.getInstance().removeActivity(this);
	}

	private List<String> arrayToList(String[] targetStr) {
		List<String> list = new ArrayList<String>();
		for (int i = 0; i < targetStr.length; i++) {
			// Null and empty entries are left out of the list shown in the popup.
			if (targetStr[i] != null && !targetStr[i].equals("")) {
				list.add(targetStr[i]);
				Log.e("list[" + i + "]", targetStr[i]);
			}
		}
		return list;
	}

	public void fixDrawableStatus() {
		Drawable status_img = getResources().getDrawable(
				R.drawable.tour_mine_order_more);
		// setCompoundDrawables draws a drawable using bounds already set on it, so each image is
		// given its natural size first.
		status_img.setBounds(0, 0, status_img.getMinimumWidth(),
				status_img.getMinimumHeight());
		Drawable status_img_now = getResources().getDrawable(
				R.drawable.tour_mine_order_more_now);
		status_img_now.setBounds(0, 0, status_img_now.getMinimumWidth(),
				status_img_now.getMinimumHeight());
		// Called once when the popup opens and again from its dismiss listener, so the arrow
		// switches to the open image and then back.
		if (statusFlag) {
			statusFlag = statusFlag ? false : true;
			tv_tour_order_status.setCompoundDrawables(null, null, status_img_now,
					null);
		} else {
			statusFlag = statusFlag ? false : true;
			tv_tour_order_status
					.setCompoundDrawables(null, null, status_img, null);
		}
	}

	public void fixDrawableOrderby() {
		Drawable orderby_img = getResources().getDrawable(
				R.drawable.tour_mine_order_more);
		orderby_img.setBounds(0, 0, orderby_img.getMinimumWidth(),
				orderby_img.getMinimumHeight());
		Drawable orderby_img_now = getResources().getDrawable(
				R.drawable.tour_mine_order_more_now);
		orderby_img_now.setBounds(0, 0, orderby_img_now.getMinimumWidth(),
				orderby_img_now.getMinimumHeight());
		// Works the same way as fixDrawableStatus, using orderbyFlag and the sort label.
		if (orderbyFlag) {
			orderbyFlag = orderbyFlag ? false : true;
			tv_tour_order_orderby.setCompoundDrawables(null, null, orderby_img_now,
					null);
		} else {
			orderbyFlag = orderbyFlag ? false : true;
			tv_tour_order_orderby
					.setCompoundDrawables(null, null, orderby_img, null);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_tour_order_status:
				fixDrawableStatus();
				View inflate_order_status = getLayoutInflater().inflate(
						R.layout.pop_tour_order_status, null);
				// The popup height is three fifths of the screen width, for example 648 pixels on
				// a 1080-pixel-wide display.
				int with = getWindowManager().getDefaultDisplay().getWidth();
				// width,height分别是pop的宽和高
				pop_orderby = new PopupWindow(inflate_order_status,
						ViewGroup.LayoutParams.MATCH_PARENT, with * 3 / 5, true);
				// 给pop设置一个背景，背景颜色为白色
				pop_orderby.setBackgroundDrawable(getResources().getDrawable(
						R.color.white));
				// 引用弹出动画
				pop_orderby.setAnimationStyle(R.style.popwindow_anim_bottom_style);
				pop_orderby.setFocusable(true);
				// 显示pop
				pop_orderby.showAsDropDown(tv_tour_order_status);
				// The list inside the popup is looked up from the inflated view, because it is not
				// part of the activity's layout.
				lv_tour_order_status = (ListView) inflate_order_status
						.findViewById(R.id.lv_tour_order_status);
				lv_tour_order_status.setAdapter(new TourOrderPopAdapter(
						arrayToList(turOrderStatusPopText), this));
				lv_tour_order_status
						.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							@Override
							public void onItemClick(AdapterView<?> adapterView,
									View view, int i, long l) {
								// The chosen row index picks the status code from the parallel
								// array, and its label comes from the text array at the same
								// index.
								status = tourOrderStatusPopInt[i];
								tourMyOrderAdapter.clean();
								pageNum = 1;
								getTourOrderData();
								// Dismissing the popup runs the dismiss listener, which sets the
								// status arrow back.
								pop_orderby.dismiss();
								tv_tour_order_status
										.setText(turOrderStatusPopText[i]);
							}

						});

				pop_orderby.setOnDismissListener(new PopupWindow.OnDismissListener() {
					@Override
					public void onDismiss() {
						fixDrawableStatus();
					}
				});

				break;
			case R.id.tv_tour_order_orderby:
				fixDrawableOrderby();
				View inflate_order_orderby = getLayoutInflater().inflate(
						R.layout.pop_tour_order_orderby, null);

				// Measuring with UNSPECIFIED specs gives the layout's natural height, which
				// becomes the popup height before the popup is shown.
				int w_order_orderby = View.MeasureSpec.makeMeasureSpec(0,
						View.MeasureSpec.UNSPECIFIED);
				int h_order_orderby = View.MeasureSpec.makeMeasureSpec(0,
						View.MeasureSpec.UNSPECIFIED);
				inflate_order_orderby.measure(w_order_orderby, h_order_orderby);
				int height_order_orderby = inflate_order_orderby.getMeasuredHeight();
				inflate_order_orderby.getMeasuredWidth();
				// width,height分别是pop的宽和高
				pop_orderby = new PopupWindow(inflate_order_orderby,
						ViewGroup.LayoutParams.MATCH_PARENT, height_order_orderby, true);
				// 给pop设置一个背景，背景颜色为白色
				pop_orderby.setBackgroundDrawable(getResources().getDrawable(
						R.color.white));
				// 引用弹出动画
				pop_orderby.setAnimationStyle(R.style.popwindow_anim_bottom_style);
				pop_orderby.setFocusable(true);
				// 显示pop
				pop_orderby.showAsDropDown(tv_tour_order_orderby);
				tv_tour_go_date_fa = (TextView) inflate_order_orderby
						.findViewById(R.id.tv_tour_go_date_fa);
				tv_tour_go_date_fd = (TextView) inflate_order_orderby
						.findViewById(R.id.tv_tour_go_date_fd);
				// Both sort choices use this same onClick, which handles them in the date cases
				// below.
				tv_tour_go_date_fa.setOnClickListener(this);
				tv_tour_go_date_fd.setOnClickListener(this);

				pop_orderby.setOnDismissListener(new PopupWindow.OnDismissListener() {
					@Override
					public void onDismiss() {
						fixDrawableOrderby();
					}
				});
				break;
			case R.id.tv_tour_go_date_fa:
				// Sorts ascending, starts again from page 1 and cleans the list; dismissing the
				// popup also resets the sort arrow.
				orderby = "asc";
				pageNum = 1;
				pop_orderby.dismiss();
				tourMyOrderAdapter.clean();
				getTourOrderData();
				tv_tour_order_orderby.setText(tv_tour_go_date_fa.getText().toString());
				break;

			case R.id.tv_tour_go_date_fd:
				// The same steps as the ascending case, but with descending order.
				orderby = "desc";
				pageNum = 1;
				pop_orderby.dismiss();
				tourMyOrderAdapter.clean();
				getTourOrderData();
				tv_tour_order_orderby.setText(tv_tour_go_date_fd.getText().toString());
				break;
			default:
				break;
		}
	}
}
