/*
 * Binds OrderBean flight orders to rows of the list_item_order layout. Each row shows the order
 * number, passenger type, names, route type, upper-cased PNR, flight description, buyer status and
 * price. StringUtil and CacheUtil helpers turn the type, route and status codes into display text.
 * Inflated rows keep their eight TextViews in a ListItemView tag, and recycled rows reuse it.
 */
package cn.com.lorsatia.menpiao.wode.adapter;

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
 * 功能：订单适配
 */
public class OrderListViewAdapter1 extends BaseAdapter {
	private LayoutInflater listContainer;
	/**
	 * The caller's list, used as is rather than copied.
	 */
	private List<OrderBean> listItems;

	public OrderListViewAdapter1(Context context, List<OrderBean> list) {
		this.listContainer = LayoutInflater.from(context);
		this.listItems = list;
	}

	public int getCount() {
		return listItems.size() > 0 ? listItems.size() : 0;// 返回的整型数据为listItem中数据总数
	}

	public Object getItem(int position) {
		return position >= getCount() ? null : listItems.get(position);// 判断position是否大于数据总数，是！返回null，不是！返回数据条目
	}

	public long getItemId(int position) {
		return position;// 返回position，即listitem第position项
	}

	/**
	 * Holds the eight TextViews of one row so later binds skip findViewById.
	 */
	public class ListItemView {
		public TextView nameset;
		public TextView orderNo;
		public TextView passengertype;
		public TextView payfee;
		public TextView pnr;
		public TextView routetype;
		public TextView flightComment;
		public TextView orderstatus;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ListItemView listItemView = null;
		if (convertView == null) {// convertView布局为空
			// 获取list的Item布局
			listItemView = new ListItemView();
			convertView = listContainer.inflate(R.layout.list_item_order, null);
			listItemView.nameset = (TextView) convertView.findViewById(R.id.nameset);
			listItemView.orderNo = (TextView) convertView.findViewById(R.id.orderNo);
			listItemView.passengertype = (TextView) convertView.findViewById(R.id.passengertype);
			listItemView.payfee = (TextView) convertView.findViewById(R.id.payfee);
			listItemView.pnr = (TextView) convertView.findViewById(R.id.pnr);
			listItemView.routetype = (TextView) convertView.findViewById(R.id.routetype);
			listItemView.flightComment = (TextView) convertView.findViewById(R.id.flightComment);
			listItemView.orderstatus = (TextView) convertView.findViewById(R.id.orderstatus);
			// 设置布局的属性
			convertView.setTag(listItemView);
		} else {
			listItemView = (ListItemView) convertView.getTag();// 取出缓存
		}
		// 设置文字
		OrderBean order = (OrderBean) getItem(position);
		// getItem returns null past the end, and the bind dereferences the order it gets, so
		// getView must only see positions below getCount.
		listItemView.orderNo.setText(order.getOrderNo());
		listItemView.passengertype.setText(StringUtil.getPassengerTypeString(order.getRankType()));//根据对应下标获取其乘客类型中文显示
		listItemView.nameset.setText(order.getPassNameSet());
		listItemView.routetype.setText(StringUtil.getRouteTypeName(order.getRouteType()));
		// The PNR code must be non-null, since toUpperCase is called on it. The case change uses
		// the default locale.
		listItemView.pnr.setText(order.getPnrCode().toUpperCase());
		// Same order as the other order lists: &nbsp; is replaced, then the city-code lookup runs,
		// then "<br/>" and "|" become line breaks.
		listItemView.flightComment.setText(CacheUtil.getOrderInfoCityForCode(order.getFlightComment().replaceAll("&nbsp;", " ")).replace("<br/>","\n").replace("|","\n"));
		// The buyer status code goes through the CacheUtil name lookup and is not shown raw.
		listItemView.orderstatus.setText(CacheUtil.getOrderStatusName(order.getBuyerStatus()));
		listItemView.payfee.setText(order.getBuyPrice());
		return convertView;
	}
}
