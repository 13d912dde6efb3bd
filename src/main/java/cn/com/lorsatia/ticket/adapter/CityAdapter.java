/*
 * Fills a city list from plain strings. A one-character item is drawn as an A-Z group heading on a
 * grey band, and every longer item is drawn as a city row on white. setData swaps in a new list
 * and redraws.
 */
package cn.com.lorsatia.ticket.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.lorsatia.R;

/**
 * 城市列表：一个字符的项为 A-Z 分组标题，其余为"三字码+城市名"
 */
public class CityAdapter extends BaseAdapter {
	private LayoutInflater listContainer;
	/**
	 * Starts empty so getCount returns 0 before setData is first called.
	 */
	private List<String> data = new ArrayList<String>();

	public CityAdapter(Context context) {
		this.listContainer = LayoutInflater.from(context);
	}

	public void setData(List<String> data) {
		// Keeps the caller's list itself, so later changes to it show only after another notify.
		this.data = data;
		notifyDataSetChanged();
	}

	public int getCount() {
		return data.size();
	}

	public Object getItem(int position) {
		return data.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are recycled, so the background is set again on every call; otherwise a reused
		// heading row would keep its grey band.
		if (convertView == null) {
			convertView = listContainer.inflate(R.layout.list_item_ticket_city, null);
		}
		TextView city = (TextView) convertView.findViewById(R.id.tv_ticket_city);
		String str = data.get(position);
		city.setText(str);
		// Headings get a grey band so they stand apart from the city rows.
		city.setBackgroundResource(str.length() == 1 ? R.color.pop_listview : R.color.white);
		return convertView;
	}
}
