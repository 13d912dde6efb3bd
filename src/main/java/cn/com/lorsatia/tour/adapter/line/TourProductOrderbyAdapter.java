/*
 * Shows a list of LineType entries with one TextView per row holding the line name. getView
 * inflates a row only when no recycled view is given, stores a viewHolder with that TextView as
 * the row's tag, and sets the text from the entry at that position.
 */
package cn.com.lorsatia.tour.adapter.line;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.lorsatia.tour.entity.line.LineType;

import java.util.List;

import net.lorsatia.R;

/**
 * 功能模块（产品下预订）
 * 
 */
public class TourProductOrderbyAdapter extends BaseAdapter {

	private List<LineType> lineTypes;
	private Context context;

	public TourProductOrderbyAdapter(Context context,
			List<LineType> lineTypes) {
		this.context = context;
		this.lineTypes = lineTypes;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Equivalent to lineTypes.size(). The list must not be null.
		return lineTypes.size() == 0 ? 0 : lineTypes.size();
	}

	@Override
	public Object getItem(int position) {
		return lineTypes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		viewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.list_tour_linetype, null);
			if (holder == null) {
				holder = new viewHolder();
			}
			holder.tv_your_linetype = (TextView) convertView.findViewById(R.id.tv_your_linetype);
			// Storing the holder as the tag lets recycled rows reuse the TextView without looking
			// it up again.
			convertView.setTag(holder);
		}
		holder = (viewHolder) convertView.getTag();
		LineType lineType = lineTypes.get(position);
		
		// This is reached for both new and recycled rows, so each bind overwrites any text left
		// over from an earlier position.
		holder.tv_your_linetype.setText(lineType.getLinename());
		
		
		return convertView;
	}

	static class viewHolder {
		TextView tv_your_linetype;//线路名称
	}
}
