/*
 * Shows a paged list of tour lines, domestic or outbound depending on the "tourType" argument.
 * onCreateView wires the views and handler, then getData triggers the first loadDatas. loadDatas
 * posts a network request whose reply comes back through the handler, which appends rows to
 * gnJsons, the list the adapter shows and item clicks index into. The scroll listener requests the
 * next page when the list is idle at its end, while pageNum stays within maxPageNum.
 */
package cn.com.lorsatia.tour.view;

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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.lorsatia.core.activity.BaseActivity;
import cn.com.lorsatia.core.thread.NetWorkThreadForTour;
import cn.com.lorsatia.core.tools.CacheUtil;
import cn.com.lorsatia.core.tools.JacksonMapper;
import cn.com.lorsatia.core.tools.StringUtil;
import cn.com.lorsatia.core.tools.ThreadUtil;
import cn.com.lorsatia.core.view.MyListViewForHead;
import cn.com.lorsatia.tour.activity.reslut.TourLineDetailActivity;
import cn.com.lorsatia.tour.adapter.line.TourHomePageAdapter;
import cn.com.lorsatia.tour.entity.line.ProductListGNReq;
import cn.com.lorsatia.tour.entity.line.ProductListGNRes;
import cn.com.lorsatia.tour.entity.line.TourLineList;

import java.util.ArrayList;
import java.util.List;

import net.lorsatia.R;

public class TourProductFragment extends Fragment {

	private MyListViewForHead lv_tour_homepage;// 自定义listview
	private Handler handler;
	private TourHomePageAdapter adapter;// 自定义适配器
	private List<TourLineList> gnJsons;// 产品对象
	private ProductListGNRes gnRes;// 返回的结果集
	/**
	 * Caps paging at 1000 until a successful response replaces it with the server's max page.
	 */
	private String maxPageNum = "1000";
	/**
	 * One-based page number sent by loadDatas; the scroll listener raises it before checking the
	 * bound.
	 */
	private int pageNum = 1;
	/**
	 * Stays 0 without arguments; only 1 and 2 lead to a request.
	 */
	private int tourType;
	private ImageView iv;
	private TextView tv_name;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view=inflater.inflate(R.layout.fragment_tour_product, container, false);
		initView(view);
		// Must follow initView, since getData writes to tv_name and loadDatas hands over the
		// handler created there.
		getData();
		return view;
	}
	
	private void getData() {
		Bundle bundle = getArguments();
		if (bundle != null) {
			tourType = bundle.getInt("tourType");
			Log.e("tourType", "tourType=" + tourType);
		}
		if (tourType == 1) {
			tv_name.setText("国内游");
		}
		if (tourType==2) {
			tv_name.setText("出境游");
		}
		// Type 3 only shows a toast; any other value calls loadDatas, which sends nothing unless
		// the type is 1 or 2.
		if (tourType == 3) {
			Toast.makeText(getActivity(), "hehehehehehehehe", 0).show();
		} else {
			loadDatas();
		}
	}
	
	private void initView(View view) {
		iv = (ImageView) view.findViewById(R.id.iv);
		tv_name = (TextView) view.findViewById(R.id.tv_name);
		iv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().finish();
			}
		});
		lv_tour_homepage = (MyListViewForHead) view.findViewById(R.id.lv_tour_homepage);
		// This same list instance is given to the adapter, appended to by the handler and read by
		// the item click listener.
		gnJsons = new ArrayList<TourLineList>();// 产品对象
		adapter = new TourHomePageAdapter(getActivity(), gnJsons);
		lv_tour_homepage.setAdapter(adapter);
		lv_tour_homepage.setFocusable(false);
		// Created on the main thread, so handleMessage runs on the UI thread.
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// The fragment may be detached by the time a response arrives; the BaseActivity
				// casts below need a host.
				if (getActivity() == null) {
					return;
				}
				((BaseActivity) getActivity()).cancleProgressDialog();
				// Only message code 291 is handled; its obj is the raw JSON string.
				if (msg.what == 291) {
					String result = (String) msg.obj;
					Log.e("----------", result);
					if (StringUtil.isBlank(result)) {
						return;
					}
					if (JacksonMapper.getResultCode(result).equals("true")) {
						gnRes = JacksonMapper.json2Object(result, ProductListGNRes.class);// 实例化gnRes对象
						adapter.setDatas(gnRes, tourType);
						if (gnRes.getTourLineList() != null) {
							if (gnJsons == null) {
								gnJsons = new ArrayList<TourLineList>();
							}
							// Pages accumulate: if page 1 gave 10 rows, page 2's rows take
							// positions 10 onward.
							gnJsons.addAll(gnRes.getTourLineList());
							maxPageNum = gnRes.getMaxPage();
							adapter.notifyDataSetChanged();
						}
						else {
							// A null line list leaves maxPageNum and the shown rows unchanged.
							Toast.makeText(getActivity(), "hehehehehe", 0).show();
						}
					} else {
						((BaseActivity) getActivity()).showErrorInfo(result, false);
					}
				}
			}
		};

		// 滚动到底部时加载下一页
		lv_tour_homepage.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Fires only when scrolling stops on the last row, e.g. 20 items with last visible
				// position 19.
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
						&& view.getLastVisiblePosition() == view.getCount() - 1) {
					Log.e("view.getLast", "view.getLastVisiblePosition()=" + view.getLastVisiblePosition());
					Log.e("view.getCount()-1", "view.getCount()-1=" + (view.getCount() - 1));
					pageNum++;
					// With maxPageNum "3", a scroll on page 3 makes pageNum 4 and no request is
					// sent.
					if (pageNum <= Integer.parseInt(maxPageNum)) {
						loadDatas();
					}
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

			}
		});
		// 设置listview点击事件实现,跳转到产品详情界面
		lv_tour_homepage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The click position is used directly as an index into gnJsons.
				Intent intent = new Intent(getActivity(), TourLineDetailActivity.class);
					intent.putExtra("productNo", gnJsons.get(position).getProductno());
					intent.putExtra("a", gnJsons.get(position).getAdultfee());
					intent.putExtra("b", gnJsons.get(position).getAdultaddfee());
					intent.putExtra("c", gnJsons.get(position).getRate());
					intent.putExtra("z", gnJsons.get(position).getChildfee());
				getActivity().startActivity(intent);
			}
		});
	}
	/**
	 * Needs an attached BaseActivity host; the progress dialog it shows is cancelled by the
	 * handler, or right away for unsupported types.
	 */
	public void loadDatas() {
		((BaseActivity) getActivity()).showProgressDialog();
		ProductListGNReq gnReq = new ProductListGNReq();
		gnReq.setUserid(CacheUtil.getUserInfoForTour(getActivity()).getUserName());// 设置User
		gnReq.setPageNo(pageNum + "");// 设置页码
		String tourLineReqStr = gnReq.toString();
		String valueStr = gnReq.getValueStr();
		if(tourType==1) {
			ThreadUtil.submit(new NetWorkThreadForTour("productlistgn", handler, tourLineReqStr, valueStr));
		} else if(tourType==2) {
			ThreadUtil.submit(new NetWorkThreadForTour("productlistcj", handler, tourLineReqStr, valueStr));
		} else {
			((BaseActivity) getActivity()).cancleProgressDialog();
		}
	}
}
