/*
 * Shows a fixed list of strings in a popup, with one TextView per row. The list is given to the
 * constructor and is read on every getCount and getView call.
 */
package cn.com.lorsatia.ticket.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import net.lorsatia.R;

/**
 * 弹出框中的文字选项列表
 */
public class PopListViewAdapter extends BaseAdapter {
	private LayoutInflater listContainer;
	private List<String> list;

	public PopListViewAdapter(Context context, List<String> list) {
		this.listContainer = LayoutInflater.from(context);
		// Kept as given; a null list makes getCount throw.
		this.list = list;
	}

	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused, and only its text is replaced.
		if (convertView == null) {
			convertView = listContainer.inflate(R.layout.list_item_ticket_pop, null);
		}
		((TextView) convertView.findViewById(R.id.tv_pop_item)).setText(list.get(position));
		return convertView;
	}
}
