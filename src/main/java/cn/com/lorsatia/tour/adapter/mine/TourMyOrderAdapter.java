/*
 * Lists the user's orders, one row per order, showing order number, status, product name, creation
 * date and departure date. The constructor loads a status-code-to-label map from CacheUtil once,
 * and getView uses it to show readable statuses. Each row's detail view gets a click listener that
 * opens TourMyOrderDesActivity with that row's order number. Row views are cached in a
 * MineOrderHolder on the view tag.
 */
package cn.com.lorsatia.tour.adapter.mine;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.lorsatia.core.tools.CacheUtil;
import cn.com.lorsatia.core.tools.DateUtil;
import cn.com.lorsatia.core.tools.StringUtil;
import cn.com.lorsatia.tour.activity.order.TourMyOrderDesActivity;
import cn.com.lorsatia.tour.entity.order.TourOrderSearchBean;

import java.util.List;
import java.util.Map;

import net.lorsatia.R;

public class TourMyOrderAdapter extends BaseAdapter {

	private List<TourOrderSearchBean> tourOrderSearchBeans;
	private Context context;
	/**
	 * Maps status codes to display labels. It is filled once in the constructor.
	 */
	private Map<String, String> map;

	// 构造函数
	public TourMyOrderAdapter(Context context,
			List<TourOrderSearchBean> tourOrderSearchBeans) {
		this.context = context;
		this.tourOrderSearchBeans = tourOrderSearchBeans;
		notifyDataSetChanged();
		map = CacheUtil.getTourStatusMap(context);//自由行订单状态
	}
	
	/**
	 * Empties the caller's list object in place and then refreshes the rows.
	 */
	public void clean(){
		tourOrderSearchBeans.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Equivalent to tourOrderSearchBeans.size(). The list must not be null.
		return tourOrderSearchBeans.size() > 0 ? tourOrderSearchBeans.size()
				: 0;
	}

	@Override
	public Object getItem(int position) {
		return tourOrderSearchBeans.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MineOrderHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.list_tour_mine_order,
					null);
			if (holder == null) {
				holder = new MineOrderHolder();
			}
			
			holder.tour_mine_order_no = (TextView)convertView.findViewById(R.id.tour_mine_order_no);//订单号
			holder.tour_mine_is_cancel = (TextView)convertView.findViewById(R.id.tour_mine_is_cancel);//是否取消
			holder.tour_mine_order_line_name = (TextView)convertView.findViewById(R.id.tour_mine_order_line_name);//线路名称
			
			holder.tour_mine_pay_order_time = (TextView)convertView.findViewById(R.id.tour_mine_pay_order_time);//下单时间
			holder.tour_mine_order_go_time = (TextView)convertView.findViewById(R.id.tour_mine_order_go_time);//出游时间
			holder.tour_mine_order_look = (TextView)convertView.findViewById(R.id.tour_mine_order_look);//详情
			
			convertView.setTag(holder);
		}
		holder = (MineOrderHolder) convertView.getTag();
		final TourOrderSearchBean tourOrderSearchBean = tourOrderSearchBeans.get(position);
		holder.tour_mine_order_no.setText(tourOrderSearchBean.getOrderno());//订单号
		//订单状态
		String orderStatus = map.get(tourOrderSearchBean.getStatus());
		// A code with no label or a blank label falls back to showing the raw status code.
		if(StringUtil.isBlank(orderStatus)) {
			holder.tour_mine_is_cancel.setText(tourOrderSearchBean.getStatus());
		}else {
			holder.tour_mine_is_cancel.setText(orderStatus);
		}	
		holder.tour_mine_order_line_name.setText(tourOrderSearchBean.getProductname());//线路名称
		// Both dates pass through the same DateUtil formatter, so creation and departure dates are
		// shown in one format.
		holder.tour_mine_pay_order_time.setText(DateUtil.stringParseYYMMDDD(tourOrderSearchBean.getCreatetime()));//下单时间
		holder.tour_mine_order_go_time.setText(DateUtil.stringParseYYMMDDD(tourOrderSearchBean.getFromdate()));
		// A new listener is set on every bind and replaces the one from the row's previous
		// position. It captures the final bean, so a click opens the order currently shown in that
		// row.
		holder.tour_mine_order_look.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {			
			Intent intent = new Intent(context,TourMyOrderDesActivity.class);
			// The detail activity receives the order number under the key "orderNo". The key must
			// match what that activity reads.
			intent.putExtra("orderNo",tourOrderSearchBean.getOrderno());
			context.startActivity(intent);
			}
		});
		return convertView;
	}

	static class MineOrderHolder {
		TextView tour_mine_order_no; // 订单号
		TextView tour_mine_is_cancel; // 是否取消订单

		TextView tour_mine_order_line_name; // 线路名称

		TextView tour_mine_pay_order_time; // 下单时间

		TextView tour_mine_order_go_time; // 出发时间

		TextView tour_mine_order_look; // 查看订单详情
	}
}
