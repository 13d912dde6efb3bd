/*
 * Shows a list of OrderefundfeelogBean log entries as rows, each with a subject, a formatted log
 * date, a user id and a body. The constructor keeps the caller's list and context. getView
 * inflates list_item_tour_status_des only when no recycled row is offered, caches its four
 * TextViews in a holder stored as the row's tag, and then fills them from the entry at the given
 * position. Because the list is kept by reference, later changes the caller makes to it appear
 * after notifyDataSetChanged is called.
 */
package cn.com.lorsatia.tour.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.lorsatia.core.tools.DateUtil;
import cn.com.lorsatia.tour.entity.order.OrderefundfeelogBean;

import java.util.List;

import net.lorsatia.R;

public class TourMyOrderStatusDesAdapter extends BaseAdapter {
	private Context context;
	private List<OrderefundfeelogBean> list;

	public TourMyOrderStatusDesAdapter(List<OrderefundfeelogBean> list, Context context) {
		this.context = context;
		this.list = list;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Evaluates to list.size() in every case, so an empty list gives 0 rows; the list must not
		// be null, since size() is called on it without a check.
		return list.size() > 0 ? list.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("unused")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TourOrderStatusDesHolder holder = null;
		boolean b=true;
		/** 初始化界面 */
		if (convertView == null) {
			// Inflating with a null parent gives a new row view; a recycled convertView skips this
			// whole block and keeps the holder already set as its tag.
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item_tour_status_des, null);
			if (b)
				holder = new TourOrderStatusDesHolder();
			holder.log_title = (TextView) convertView.findViewById(R.id.log_title);
			holder.log_time = (TextView) convertView.findViewById(R.id.log_time);
			holder.log_name = (TextView) convertView.findViewById(R.id.log_name);
			holder.log_body = (TextView) convertView.findViewById(R.id.log_body);
			convertView.setTag(holder);
		}

		// Reads the holder back from the tag for both new and recycled rows, so the tag must
		// always be set when a row is inflated.
		holder = (TourOrderStatusDesHolder) convertView.getTag();
		OrderefundfeelogBean orderefundfeelogBean = list.get(position);
		holder.log_title.setText(orderefundfeelogBean.getSubject());
		holder.log_time.setText(DateUtil.stringParseYYMMDDD(orderefundfeelogBean.getLogdate()));
		// The name field is filled with the entry's user id, not a separate display name.
		holder.log_name.setText(orderefundfeelogBean.getUserid());
		holder.log_body.setText(orderefundfeelogBean.getBody());
		
		return convertView;

	}

	static class TourOrderStatusDesHolder {
		TextView log_title;
		TextView log_time;
		TextView log_name;
		TextView log_body;
	}
}
