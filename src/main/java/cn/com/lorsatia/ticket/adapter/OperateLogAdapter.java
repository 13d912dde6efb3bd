/*
 * Lists order log entries, each row showing a time, an operator and the log body. Rows reuse a
 * ListItemView holder stored in each row's tag. The time is split across lines, the operator is
 * left blank for one role type, and line-break tags in the body become spaces.
 */
package cn.com.lorsatia.ticket.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.lorsatia.ticket.entity.order.OrderLogInfo;

import java.util.List;

import net.lorsatia.R;

public class OperateLogAdapter extends BaseAdapter {
	private LayoutInflater listContainer;
	private List<OrderLogInfo> listItem;

	public OperateLogAdapter(Context context, List<OrderLogInfo> list) {
		// 创建视图容器并设置上下文
		this.listContainer = LayoutInflater.from(context);
		this.listItem = list;
	}

	public int getCount() {
		// Returns the list size, so an empty list gives zero rows.
		return listItem.size() > 0 ? listItem.size() : 0;
	}

	public Object getItem(int position) {
		return listItem.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		ListItemView listItemView = null;
		if (convertView == null) {
			// 获取list_item布局文件的视图
			listItemView = new ListItemView();

			convertView = listContainer.inflate(R.layout.list_item_operatelog,
					null);
			// 获取控件对象
			listItemView.createTime = (TextView) convertView
					.findViewById(R.id.createTime);
			listItemView.operateUser = (TextView) convertView
					.findViewById(R.id.operateUser);

			listItemView.content = (TextView) convertView
					.findViewById(R.id.content);
			// 设置控件集到convertView
			convertView.setTag(listItemView);
		} else {
			listItemView = (ListItemView)convertView.getTag();
		}
		OrderLogInfo operateLog = (OrderLogInfo) getItem(position);
		// Every space becomes a line break, so a value shaped like "date time" shows on two lines.
		listItemView.createTime.setText(operateLog.getLogDateFormat().replace(
				" ", "\n"));

		// Logs the role type at error level on every bind.
		Log.e("operateLog.getLevels()", operateLog.getRoleType());
		// Role type "2" blanks the operator, and any other role shows the operator id. Both
		// branches set the text, so a recycled row never keeps an earlier entry's operator.
		if (operateLog.getRoleType().equals("2")) {
			listItemView.operateUser.setText("");
		} else {
			listItemView.operateUser.setText(operateLog.getOperatorId());
		}

		// replaceAll takes a regular expression, but "<br/>" holds no special characters, so it
		// matches the literal tag.
		listItemView.content.setText(operateLog.getBody().replaceAll("<br/>",
				" "));
		return convertView;
	}

	public final class ListItemView {
		private TextView createTime;
		private TextView operateUser;

		private TextView content;

		public void setOnItemLongClickListener(
				AdapterView.OnItemLongClickListener mLongClickListener) {

		}
	}
}
