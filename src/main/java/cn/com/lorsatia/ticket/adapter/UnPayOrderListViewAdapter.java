/*
 * Binds unpaid OrderBean orders to rows of list_item_unpayorder. getView reuses or creates a
 * ListItemView holder with eight text views and two ButtonInItem buttons. It fills the text from
 * the order at that position and gives both buttons that position. Unlike the paid list, the
 * status text is a fixed string rather than a lookup.
 */
package cn.com.lorsatia.ticket.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.lorsatia.core.tools.CacheUtil;
import cn.com.lorsatia.core.tools.StringUtil;
import cn.com.lorsatia.core.view.ButtonInItem;
import cn.com.lorsatia.ticket.entity.order.OrderBean;

import java.util.List;

import net.lorsatia.R;

/**
 * 未支付订单列表
 */
@SuppressLint("DefaultLocale")
public class UnPayOrderListViewAdapter extends BaseAdapter {

	private List<OrderBean> listItems;// 订单数据集合
	private LayoutInflater listContainer;// 视图容器


	/**
	 * Caches the row's views as its tag, so rebinding a recycled row skips findViewById.
	 */
	public class ListItemView { // 自定义控件集合
		public TextView orderNo;
		public TextView passengertype;
		public TextView nameset;
		public TextView routetype;
		public TextView pnr;
		public TextView flightComment;
		public TextView orderStatusNoPay;
		public ButtonInItem pay;
		public ButtonInItem cancel;
		public TextView payfee;
	}

	/**
	 * 
	 * @param context
	 *            应用程序上下文
	 * @param listItems
	 *            订单数据集
	 * 
	 */
	public UnPayOrderListViewAdapter(Context context, List<OrderBean> listItems) {
		this.listContainer = LayoutInflater.from(context); // 视图容器
		this.listItems = listItems;
	}

	@Override
	public int getCount() {
		return listItems.size() > 0 ? listItems.size() : 0;// 不为空则显示数据

	}

	@Override
	public Object getItem(int arg0) {
		// Positions at or past the end give null instead of throwing; getView uses the result
		// directly, so it relies on positions below getCount.
		return arg0 >= getCount() ? null : listItems.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	/**
	 * Data与View绑定
	 */
	@SuppressLint("DefaultLocale")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// 自定义视图
		ListItemView listItemView = null;

		// Every field below is set on each bind, because a recycled row still holds the previous
		// order's values.
		if (convertView == null) {

			listItemView = new ListItemView(); // 获取list_item布局文件的视图
			convertView = listContainer.inflate(R.layout.list_item_unpayorder,
					null);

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
			listItemView.orderStatusNoPay = (TextView) convertView
					.findViewById(R.id.orderStatusNoPay);
			listItemView.pay = (ButtonInItem) convertView
					.findViewById(R.id.paybutton);
			listItemView.cancel = (ButtonInItem) convertView
					.findViewById(R.id.calcelbutton);
			convertView.setTag(listItemView);
		} else {
			listItemView = (ListItemView) convertView.getTag();
		}

		OrderBean entity = (OrderBean) getItem(position);

		listItemView.orderNo.setText(entity.getOrderNo());

		listItemView.passengertype.setText(StringUtil
				.getPassengerTypeString(entity.getRankType()));
		
		listItemView.nameset.setText(entity.getPassNameSet());
		
		listItemView.routetype.setText(StringUtil.getRouteTypeName(entity.getRouteType()));

		// Example: "abc123" shows as "ABC123"; the default locale's case rules apply, hence the
		// lint suppression.
		listItemView.pnr.setText(entity.getPnrCode().toUpperCase());
		
		// Every row gets this same status text; the order's own status is not read.
		listItemView.orderStatusNoPay.setText("等待支付");
		
		// The city lookup sees the text with only "&nbsp;" replaced. Line breaks are split out of
		// its result afterwards.
		listItemView.flightComment.setText(CacheUtil
				.getOrderInfoCityForCode(
						entity.getFlightComment().replaceAll("&nbsp;", " "))
				.replace("<br/>", "\n").replace("|", "\n"));
		
		// Unlike the paid list, the price is passed through toString before it is shown.
		listItemView.payfee.setText(entity.getBuyPrice().toString());

		// Set on every bind, so after recycling each button holds the position of the row it now
		// shows.
		listItemView.pay.setPosition(position);
		
		listItemView.cancel.setPosition(position);

		return convertView;
	}

}
