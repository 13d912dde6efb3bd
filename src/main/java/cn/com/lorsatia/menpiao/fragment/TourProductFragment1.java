/*
 * Shows a paged product list inside the home page's scroll view. The fragment reads tourType from
 * its arguments, and for types 1 and 2 it submits a page request on a worker thread with its
 * Handler. The Handler parses each JSON reply into an LYBean, appends the rows to gnJsons (the
 * same list the adapter displays) and records the last page number. When scrolling stops at the
 * bottom, the next page is requested while pageNum stays within maxPageNum, and tapping a row
 * opens the detail screen with that row's productno.
 */
package cn.com.lorsatia.menpiao.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Toast;

import cn.com.lorsatia.core.thread.NetWorkThreadForTour2;
import cn.com.lorsatia.core.tools.CacheUtil;
import cn.com.lorsatia.core.tools.JacksonMapper;
import cn.com.lorsatia.core.tools.StringUtil;
import cn.com.lorsatia.core.tools.ThreadUtil;
import cn.com.lorsatia.menpiao.adapter.TourHomePageAdapter1;
import cn.com.lorsatia.menpiao.bean.LYBean;
import cn.com.lorsatia.menpiao.view.MyListViewForHead1;
import cn.com.lorsatia.tour.activity.reslut.TourLineDetailActivity;
import cn.com.lorsatia.tour.activity.system.SystemHomePageActivity;
import cn.com.lorsatia.tour.entity.line.THProductResBean;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import net.lorsatia.R;

/**
 * 描述：首页展示的产品列表Fragment
 */
public class TourProductFragment1 extends Fragment {
	private MyListViewForHead1 lv_tour_homepage;
	private LYBean gnRes;
	private List<LYBean.ProductListBean.ListBean> gnJsons;
	private Handler handler;
	private TourHomePageAdapter1 adapter;//适配器
	/**
	 * Kept as text and parsed on each bottom-reach; "1000" lets paging proceed until the first
	 * reply replaces it with the real maximum.
	 */
	private String maxPageNum = "1000";
	/**
	 * One-based page sent with each request, bumped before each further load.
	 */
	private int pageNum = 1;// 获取到不同的页数
	/**
	 * Stays 0 without arguments; only 1 and 2 start a request.
	 */
	private int tourType;
	public Dialog mLoading;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_tour_product1,
				container, false);
		initView(view);
		// Must follow initView, because loadDatas hands over the handler created there and replies
		// go into the adapter built there.
		getData();
		return view;
	}
	/**
	 * 显示等待进度
	 */
	public void showProgressDialog(){
		// One dialog is created lazily and reused, and the isShowing guard stops overlapping loads
		// from showing it twice.
		if (mLoading == null){
			mLoading = CacheUtil.createLoadingDialog(getActivity());
		}
		if (!mLoading.isShowing()){
			mLoading.show();
		}
	}

	/**
	 * 取消等待进度
	 */
	public void cancleProgressDialog(){
		if (mLoading != null && mLoading.isShowing()){
			mLoading.dismiss();
		}
	}
	private void getData() {
		Bundle bundle = getArguments();
		if(bundle!=null){
			tourType = bundle.getInt("tourType");
			Log.e("tourType", "tourType=" + tourType);
		}
		// Type 3 only shows a toast and sends no request.
		if (tourType == 3) {
			Toast.makeText(getActivity(), "hehehehehehehehe", Toast.LENGTH_SHORT)
					.show();
		} else {
			loadDatas();
		}
	}

	private void initView(View view) {
		lv_tour_homepage = (MyListViewForHead1) view
				.findViewById(R.id.lv_tour_homepage);
		// Gives the list the activity's static scroll view, which the list checks while
		// dispatching touches.
		lv_tour_homepage.setScrollView(SystemHomePageActivity.sl);
		// The adapter is given this same list instance, so addAll followed by notifyDataSetChanged
		// is enough to show new rows.
		gnJsons = new ArrayList<LYBean.ProductListBean.ListBean>();
		adapter = new TourHomePageAdapter1(this.getActivity(), gnJsons);
		lv_tour_homepage.setAdapter(adapter);
		lv_tour_homepage.setFocusable(false);
		handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				// Dismissed for every message, including ones whose what is not 291.
				cancleProgressDialog();
				if (msg.what == 291) {
					String result = (String) msg.obj;
					Log.e("----------",result);
					if (!StringUtil.isBlank(result)) {
						// A reply whose result code is not "true" is dropped without any message
						// to the user.
						if (JacksonMapper.getResultCode(result).equals("true")) {
							Gson gson = new Gson();

							///ly返回的数据
							final LYBean bean = gson.fromJson(result,
									LYBean.class);
							gnRes = gson.fromJson(result, LYBean.class);

							adapter.setDatas(gnRes, tourType);
							if(gnRes.getProductList().getList()!=null){
								if (gnJsons == null) {
									gnJsons = new ArrayList<LYBean.ProductListBean.ListBean>();
								}
								// Appends rather than replaces, so pages accumulate: two pages of
								// 10 rows give 20 rows.
								gnJsons.addAll(gnRes.getProductList().getList());
								maxPageNum = ""+gnRes.getMaxPage();
								adapter.notifyDataSetChanged();
							}else{
								Toast.makeText(getActivity(), "hehehehehe", Toast.LENGTH_SHORT).show();
							}
						}
					}
				}
			}
		};
		lv_tour_homepage.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
                                 /*
                                  * SCROLL_STATE_IDLE 空闲状态
                                  * SCROLL_STATE_TOUCH_SCROLL 滚动时触摸滚动状态
                                  * SCROLL_STATE_FLING 惯性滑动，用户之前有触摸滑动，抬起手指后 listview 还在滑动
                                  */
				if (scrollState == SCROLL_STATE_IDLE) {
					// 滑动到底部自动加载数据
					if (view.getLastVisiblePosition() == view.getCount()
							- 1) {
						Log.e("view.getLast",
								"view.getLastVisiblePosition()="
										+ view.getLastVisiblePosition());
						Log.e("view.getCount()-1",
								"view.getCount()-1=" + (view.getCount() - 1));
						// 已经到底部
						pageNum++;
						// With maxPageNum "3", reaching the bottom on page 3 raises pageNum to 4,
						// and since 4 > 3 no request is sent.
						if (pageNum <= Integer.parseInt(maxPageNum)) {
							loadDatas();
						}
					}
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			}

		});
		// 列表项点击跳转到线路详情
			lv_tour_homepage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					Intent intent = new Intent(getActivity(),
							TourLineDetailActivity.class);
					// position indexes gnJsons directly, which matches the adapter's rows because
					// both use the same list.
					intent.putExtra("productNo",gnJsons.get(position).getProductno());
					getActivity().startActivity(intent);

				}
			});

	}

	// 发送数据请求
	public void loadDatas() {
		// Shown before the type check, so the final else has to dismiss it again.
		showProgressDialog();
		THProductResBean productResBean = new THProductResBean();
		productResBean.setUserid(CacheUtil
				.getUserInfoForTour(getActivity()).getUserName());
		productResBean.setPageNo("" + pageNum);
		if (tourType == 1) {
			productResBean.setProductType("1");
			// Both strings are built after the product type is set, so each includes it.
			String tourLineReqStr = productResBean.toString();
			String valueStr = productResBean.getValueStr();
			ThreadUtil.submit(new NetWorkThreadForTour2("homepagetravel",
					handler, tourLineReqStr, valueStr));

		} else if (tourType == 2) {
			productResBean.setProductType("2");
			String tourLineReqStr = productResBean.toString();
			String valueStr = productResBean.getValueStr();
			ThreadUtil.submit(new NetWorkThreadForTour2("homepagetravel",
					handler, tourLineReqStr, valueStr));
		} else {
			cancleProgressDialog();
		}
	}
}
