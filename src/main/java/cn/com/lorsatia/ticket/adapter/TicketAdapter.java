/*
 * Shows passengers in a list whose row layout is chosen by the caller. getView inflates that
 * layout only when no recycled row is given, keeps the two text views in a ListItemView tag, and
 * shows each Passger's name and certificate code.
 */
package cn.com.lorsatia.ticket.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.lorsatia.ticket.entity.order.Passger;

import java.util.List;

import net.lorsatia.R;

public class TicketAdapter extends BaseAdapter {

	private List<Passger> listItem;
	private LayoutInflater listContainer;
	/**
	 * Any layout passed here must contain views with ids certCodeNoAndTicketNo and passengerName;
	 * otherwise findViewById returns null and setText throws.
	 */
	private int layoutId;

	/**
	 * Holds the two looked-up views so recycled rows skip findViewById.
	 */
	public final class ListItemView {
		private TextView passName;
		private TextView certCodeNoAndTicketNo;

		public void setOnItemLongClickListener(
				AdapterView.OnItemLongClickListener onItemLongClickListener) {

		}
	}

	/**
	 * 
	 * @param context
	 *            应用程序上下文
	 * @param listItem
	 *            乘机人数据集合
	 * @param layoutId
	 *            list视图布局ID
	 */
	public TicketAdapter(Context context, List<Passger> listItem, int layoutId) {

		this.listContainer = LayoutInflater.from(context);
		this.listItem = listItem;
		this.layoutId = layoutId;
	}

	@Override
	public int getCount() {
		// Equal to size(), since a list size is never negative; a null list makes this throw.
		return listItem.size() > 0 ? listItem.size() : 0;
	}

	@Override
	public Object getItem(int arg0) {
		return listItem.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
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

		Passger entity = (Passger) getItem(position);

		listItemView.passName.setText(entity.getPassName());

		// This view receives only the certificate code; no ticket number is added to it.
		listItemView.certCodeNoAndTicketNo.setText(entity.getCertCode());

		return convertView;
	}

}
