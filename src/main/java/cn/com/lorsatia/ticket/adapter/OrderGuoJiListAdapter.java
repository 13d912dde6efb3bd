/*
 * Binds a list of paid international orders to list rows, one row per GJ_App_Order. The
 * constructor keeps the caller's list and fetches a status-code map from CacheUtil. getView
 * inflates list_order_guoji only when no recycled row is passed in. It then keeps the six text
 * views in an OrderGuoJiListHolder stored as the row's tag and fills them from the order at that
 * position. A status code is shown as its mapped text, or as the raw code when the mapping is
 * blank.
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
import cn.com.lorsatia.ticket.entity.order.GJ_App_Order;

import java.util.List;
import java.util.Map;

import net.lorsatia.R;

/**
 * 已支付国际订单列表
 */
public class OrderGuoJiListAdapter extends BaseAdapter {

	/**
	 * Held by reference, not copied, so edits the caller makes to this list appear after the next
	 * notifyDataSetChanged; it must not be null because getCount calls size on it.
	 */
	private List<GJ_App_Order> gj_App_Orders ;
	private Context context;
	/**
	 * Maps a raw status code to display text; the reference is fetched once in the constructor and
	 * read by every getView call.
	 */
	private Map<String, String> map;
	
	public OrderGuoJiListAdapter(Context context, List<GJ_App_Order> gj_App_Orders) {
		this.context = context;
		this.gj_App_Orders = gj_App_Orders;
		notifyDataSetChanged();
		map = CacheUtil.getOrderGuoJiStatusMap(context);
		
	}
	
	@Override
	public int getCount() {

		// Equal to size(), since a list size is never negative; an empty list gives zero rows.
		return gj_App_Orders.size()>0? gj_App_Orders.size(): 0;

	}

	@Override
	public Object getItem(int position) {

		return gj_App_Orders.get(position);

	}

	@Override
	public long getItemId(int position) {

		return position;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderGuoJiListHolder holder = null;
		if (null == convertView) {
			
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_order_guoji, null);
			if (null == holder) {
				
				holder = new OrderGuoJiListHolder (
						(TextView) convertView.findViewById(R.id.tv_guoji_orderno),
						(TextView) convertView.findViewById(R.id.tv_guoji_status),
						(TextView) convertView
								.findViewById(R.id.tv_guoji_pnr),
						(TextView) convertView
								.findViewById(R.id.tv_guoji_price),
						(TextView) convertView
								.findViewById(R.id.tv_guoji_info),
						(TextView) convertView
								.findViewById(R.id.tv_guoji_passname)
						);
			}
			convertView.setTag(holder);
		} 
		
			// On a new row this reads back the holder stored just above; on a recycled row it is
			// the holder created when that row was first inflated.
			holder = (OrderGuoJiListHolder) convertView.getTag();
			
			GJ_App_Order gj_App_Order = gj_App_Orders.get(position);
			
			holder.tv_guoji_orderno.setText(gj_App_Order.getOrderno());
			
			// The raw code is the map key; a code with no entry gives null here.
			String status = map.get(gj_App_Order.getStatus());
			
			// Example: code "5" with no entry gives a blank lookup, so "5" itself is shown; a code
			// with mapped text shows that text, and a null code falls to the else branch.
			if (null != gj_App_Order.getStatus() && StringUtil.isBlank(status) ) {
				
				holder.tv_guoji_status.setText(gj_App_Order.getStatus());
				
			} else {
				holder.tv_guoji_status.setText(status);

			}
			
			// Example: big PNR "X1" and PNR "Y2" show as "X1  Y2", with two spaces between them.
			holder.tv_guoji_pnr.setText(gj_App_Order.getBigpnr()+"  "+gj_App_Order.getPnrcode());
			
			holder.tv_guoji_price.setText(""+gj_App_Order.getBuyprice());
			
			// Example: "A&nbsp;B<br/>C|D" becomes "A B\nC\nD". The pipe goes through replace, not
			// replaceAll, because as a regex "|" matches the empty string at every position.
			holder.tv_guoji_info.setText(gj_App_Order.getFlightcomment().replaceAll("&nbsp;", " ").replace("<br/>", "\n").replace("|", "\n"));
			
			// Example: "A<br/>B" shows as "A B", so names stay on one line, unlike the flight info
			// above.
			holder.tv_guoji_passname.setText(gj_App_Order.getPassnameset().replace("<br/>", " "));

		return convertView;

	}

	/**
	 * Holds views found once per inflated row, so binding a recycled row needs no findViewById
	 * calls.
	 */
	static class OrderGuoJiListHolder {
		TextView tv_guoji_orderno;
		TextView tv_guoji_status;
		TextView tv_guoji_pnr;
		TextView tv_guoji_price;
		TextView tv_guoji_info;
		TextView tv_guoji_passname;


		public OrderGuoJiListHolder(TextView tv_guoji_orderno,
				TextView tv_guoji_status, TextView tv_guoji_pnr,
				TextView tv_guoji_price, TextView tv_guoji_info,
				TextView tv_guoji_passname) {
			super();
			this.tv_guoji_orderno = tv_guoji_orderno;
			this.tv_guoji_status = tv_guoji_status;
			this.tv_guoji_pnr = tv_guoji_pnr;
			this.tv_guoji_price = tv_guoji_price;
			this.tv_guoji_info = tv_guoji_info;
			this.tv_guoji_passname = tv_guoji_passname;
		}

	}
}
