/*
 * Lists the passengers of a domestic flight order, one row per processing entry. Each row shows
 * the passenger name with certificate code and the ticket number. The row layout is chosen by the
 * caller and recycled through a tagged holder.
 */
package cn.com.lorsatia.menpiao.wode.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.lorsatia.menpiao.wode.bean.GNJPBean;

import java.util.List;

import net.lorsatia.R;

/**
 * 功能：订单适配
 */
public class OrderAdapter4 extends BaseAdapter {
	private LayoutInflater listContainer;

	private List<GNJPBean.OrderInfoListBean.ProcessListBean> listItem;
	/**
	 * Any layout passed here must contain the certCodeNoAndTicketNo and passengerName views, since
	 * getView sets text on both.
	 */
	private int layoutId;//list的item布局

	public OrderAdapter4(Context context, List<GNJPBean.OrderInfoListBean.ProcessListBean> listItem, int layoutId) {
		this.listContainer = LayoutInflater.from(context);
		this.listItem = listItem;
		this.layoutId = layoutId;
	}

	public int getCount() {
		return listItem.size() > 0 ? listItem.size() : 0;
	}

	public Object getItem(int arg0) {
		return listItem.get(arg0);
	}

	public long getItemId(int arg0) {
		return arg0;
	}

	/**
	 * Caches the two TextViews of one row between binds.
	 */
	public final class ListItemView { // 自定义控件集合
		private TextView certCodeNoAndTicketNo;
		private TextView passName;

		public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener onItemLongClickListener) {
		}
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ListItemView listItemView = null;
		if (convertView == null) {

			listItemView = new ListItemView();

			convertView = listContainer.inflate(layoutId, null);

			listItemView.certCodeNoAndTicketNo = (TextView) convertView
					.findViewById(R.id.certCodeNoAndTicketNo);
			listItemView.passName = (TextView) convertView
					.findViewById(R.id.passengerName);

			convertView.setTag(listItemView);
		} else {
			listItemView = (ListItemView) convertView.getTag();
		}

		// 设置文字
		GNJPBean.OrderInfoListBean.ProcessListBean passger = (GNJPBean.OrderInfoListBean.ProcessListBean) getItem(position);



		// Name and code are joined as name(code), so name N with certificate code C1 shows as
		// "N(C1)".
		listItemView.passName.setText(passger.getPassName()+"(" + passger.getCertCode()+")");
		// This view is given only the ticket number.
		listItemView.certCodeNoAndTicketNo.setText(passger.getTicketNo());
		return convertView;
	}
}
