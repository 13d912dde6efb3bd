/*
 * Binds paid OrderBean orders to rows of list_item_order. getView reuses a recycled row's
 * ListItemView holder or inflates a new row and caches its eight text views. It fills them from
 * the order at that position, using StringUtil for passenger and route type names and CacheUtil
 * for city names and the buyer status name.
 */
package cn.com.lorsatia.ticket.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.lorsatia.core.tools.CacheUtil;
import cn.com.lorsatia.core.tools.StringUtil;
import cn.com.lorsatia.ticket.entity.order.OrderBean;

import java.util.List;

import net.lorsatia.R;

/**
 * 列表已支付订单
 */
public class OrderListViewAdapter extends BaseAdapter {

	/**
	 * Kept by reference from the constructor and must not be null, since getCount calls size on
	 * it.
	 */
	private List<OrderBean> listItems;// 订单数据集合
	private LayoutInflater listContainer;// 视图容器

	public class ListItemView { // 自定义控件集合

		public TextView pnr;
		public TextView flightComment;
		public TextView nameset;
		public TextView orderNo;
		public TextView payfee;
		public TextView routetype;
		public TextView orderstatus;
		public TextView passengertype;
	}

	/**
	 * 
	 * @param context
	 *            应用程序上下文
	 * @param listItems
	 *            订单数据集
	 * 
	 */
	public OrderListViewAdapter(Context context, List<OrderBean> listItems) {
		this.listContainer = LayoutInflater.from(context); // 视图容器
		this.listItems = listItems;
	}

	@Override
	public int getCount() {
		// Equal to size(), since a list size is never negative.
		return listItems.size() > 0 ? listItems.size() : 0;// 不为空则显示数据

	}

	@Override
	public Object getItem(int arg0) {
		// Positions at or past the end return null instead of throwing; getView calls methods on
		// the result, so it relies on the list only asking for positions below getCount.
		return arg0 >= getCount() ? null : listItems.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	/**
	 * Data与View绑定
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// 自定义视图
		ListItemView listItemView = null;

		// A new row has its views looked up once and stored as the tag; a recycled row reuses
		// them, so every field below must be set again on each bind.
		if (convertView == null) {

			listItemView = new ListItemView(); // 获取list_item布局文件的视图
			convertView = listContainer
					.inflate(R.layout.list_item_order, null);

			listItemView.nameset = (TextView) convertView
					.findViewById(R.id.nameset);
			listItemView.orderNo = (TextView) convertView
					.findViewById(R.id.orderNo);
			listItemView.passengertype = (TextView) convertView
					.findViewById(R.id.passengertype);
			listItemView.payfee = (TextView) convertView
					.findViewById(R.id.payfee);
			listItemView.pnr = (TextView) convertView.findViewById(R.id.pnr);
			listItemView.routetype = (TextView) convertView
					.findViewById(R.id.routetype);
			listItemView.flightComment = (TextView) convertView
					.findViewById(R.id.flightComment);
			listItemView.orderstatus = (TextView) convertView
					.findViewById(R.id.orderstatus);
			convertView.setTag(listItemView);
		} else {
			listItemView = (ListItemView) convertView.getTag();
		}

		OrderBean entity = (OrderBean) getItem(position);

		listItemView.orderNo.setText(entity.getOrderNo());

		listItemView.passengertype.setText(StringUtil
				.getPassengerTypeString(entity.getRankType()));

		listItemView.nameset.setText(entity.getPassNameSet());
		
		listItemView.routetype.setText(StringUtil.getRouteTypeName(entity
				.getRouteType()));
		
		// Example: "abc123" is shown as "ABC123"; the default locale's case rules apply.
		listItemView.pnr.setText(entity.getPnrCode().toUpperCase());
		
		// The city lookup runs after "&nbsp;" is replaced but while "<br/>" and "|" are still in
		// the text. Only its result is split into lines, and the pipe uses literal replace.
		listItemView.flightComment.setText(CacheUtil
				.getOrderInfoCityForCode(
						entity.getFlightComment().replaceAll("&nbsp;", " "))
				.replace("<br/>", "\n").replace("|", "\n"));
		
		// The buyer status code is turned into a display name by CacheUtil.
		listItemView.orderstatus.setText(CacheUtil
				.getOrderStatusName(entity.getBuyerStatus()));
		
		listItemView.payfee.setText(entity.getBuyPrice());

		return convertView;
	}

}
