/*
 * Lists the domestic cities and outbound countries offered as destinations. One handler serves
 * both the productlistgn and productlistcj requests, and each reply is parsed as ProductListGNRes.
 * Whichever of gnlist and gjlist a reply carries replaces the children of its FlowLayout. The
 * replies may come in either order. Each name becomes a tappable label that opens the line search
 * with that name as searchText.
 */
package cn.com.lorsatia.tour.activity.system;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import cn.com.lorsatia.core.activity.BaseActivity;
import cn.com.lorsatia.core.thread.NetWorkThreadForTour;
import cn.com.lorsatia.core.tools.CacheUtil;
import cn.com.lorsatia.core.tools.JacksonMapper;
import cn.com.lorsatia.core.tools.StringUtil;
import cn.com.lorsatia.core.tools.ThreadUtil;
import cn.com.lorsatia.core.view.FlowLayout;
import cn.com.lorsatia.tour.activity.reslut.TourLineReslutActivity;
import cn.com.lorsatia.tour.entity.line.GJlist;
import cn.com.lorsatia.tour.entity.line.GNlist;
import cn.com.lorsatia.tour.entity.line.ProductListGNReq;
import cn.com.lorsatia.tour.entity.line.ProductListGNRes;

import net.lorsatia.R;

/**
 * 目的地: the domestic cities and outbound countries named in the productlistgn and productlistcj
 * replies. A tap searches the tour lines for that name.
 */
public class SystemDestinationActivity extends BaseActivity {

	private FlowLayout fl_tour_destination_gn, fl_tour_destination_cj;
	/**
	 * Both requests post to this handler, so it must tell the replies apart by their contents, not
	 * by the request that was sent.
	 */
	private Handler handler;

	@SuppressLint("HandlerLeak")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_system_destination);
		fl_tour_destination_gn = (FlowLayout) findViewById(R.id.fl_tour_destination_gn);
		fl_tour_destination_cj = (FlowLayout) findViewById(R.id.fl_tour_destination_cj);
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				cancleProgressDialog();
				if (msg.what == 291) {
					String result = (String) msg.obj;
					// A blank reply is dropped silently once the dialog is closed.
					if (StringUtil.isBlank(result)) {
						return;
					}
					if (JacksonMapper.getResultCode(result).equals("true")) {
						// Each reply fills the list(s) it carries: gnlist for domestic, gjlist for
						// outbound.
						ProductListGNRes gnRes = JacksonMapper.json2Object(result, ProductListGNRes.class);
						if (gnRes.getGnlist() != null) {
							// The old labels are cleared first, so a repeated reply replaces the
							// list instead of adding to it.
							fl_tour_destination_gn.removeAllViews();
							for (GNlist gn : gnRes.getGnlist()) {
								addDestination(fl_tour_destination_gn, gn.getCityName());
							}
						}
						if (gnRes.getGjlist() != null) {
							fl_tour_destination_cj.removeAllViews();
							for (GJlist gj : gnRes.getGjlist()) {
								addDestination(fl_tour_destination_cj, gj.getCountryName());
							}
						}
					} else {
						showErrorInfo(result, false);
					}
				}
			}
		};
		// The two requests are sent back to back; the FlowLayout each reply fills depends only on
		// its lists.
		loadDatas("productlistgn");
		loadDatas("productlistcj");
	}

	private void loadDatas(String uri) {
		showProgressDialog();
		ProductListGNReq gnReq = new ProductListGNReq();
		// Only page 1 is asked for, using the tour-cache user name.
		gnReq.setUserid(CacheUtil.getUserInfoForTour(this).getUserName());
		gnReq.setPageNo("1");
		ThreadUtil.submit(new NetWorkThreadForTour(uri, handler, gnReq.toString(), gnReq.getValueStr()));
	}

	/**
	 * name is final so the click listener can capture it.
	 */
	private void addDestination(FlowLayout flowLayout, final String name) {
		TextView tv = new TextView(this);
		tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.tour_tv_hostily_shape));
		tv.setText(name);
		// setTextSize(float) takes scaled pixels, so the labels follow the user's font size.
		tv.setTextSize(13);
		tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SystemDestinationActivity.this, TourLineReslutActivity.class);
				// The destination name is passed on unchanged as the search text.
				intent.putExtra("searchText", name);
				startActivity(intent);
			}
		});
		flowLayout.addView(tv);
	}
}
