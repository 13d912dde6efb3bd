/*
 * Binds unpaid international orders to rows of list_unpay_order_guoji, each with pay and cancel
 * buttons. It shares its data path with the paid list: a status map fetched from CacheUtil in the
 * constructor and a holder stored as the row tag. The difference is that getView shows both
 * buttons only for raw status "9" and gives each button the row position on every bind. clean
 * empties the list and refreshes the view.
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
import cn.com.lorsatia.core.view.ButtonInItem;
import cn.com.lorsatia.ticket.entity.order.GJ_App_Order;

import java.util.List;
import java.util.Map;

import net.lorsatia.R;

/**
 * 国际未支付订单列表
 * 
 */
public class UnPayOrderGuoJiListAdapter extends BaseAdapter{
	
	/**
	 * Held by reference, so clean empties the caller's own list object as well.
	 */
	private List<GJ_App_Order> gj_App_Orders ;
	private Context context;
	private Map<String, String> map;
	
	public UnPayOrderGuoJiListAdapter(Context context, List<GJ_App_Order> gj_App_Orders) {
		this.context = context;
		this.gj_App_Orders = gj_App_Orders;
		notifyDataSetChanged();
		map = CacheUtil.getOrderGuoJiStatusMap(context);
		
	}
	
	/**
	 * Clears the shared list and signals a change, so the list then shows zero rows.
	 */
	public void clean() {
		gj_App_Orders.clear();

		notifyDataSetChanged();
	}
	@Override
	public int getCount() {

		// Equal to size(), since a list size is never negative.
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
		UnpayOrderGuoJiListHolder holder = null;
		if (null == convertView) {

			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_unpay_order_guoji, null);
			if (null == holder) {

				holder = new UnpayOrderGuoJiListHolder(
						(TextView) convertView
								.findViewById(R.id.tv_guoji_orderno),
						(TextView) convertView
								.findViewById(R.id.tv_guoji_status),
						(TextView) convertView.findViewById(R.id.tv_guoji_pnr),
						(TextView) convertView
								.findViewById(R.id.tv_guoji_price),
						(TextView) convertView.findViewById(R.id.tv_guoji_info),
						(TextView) convertView
								.findViewById(R.id.tv_guoji_passname),
						(ButtonInItem) convertView
								.findViewById(R.id.bt_guoji_pay),
						(ButtonInItem) convertView
								.findViewById(R.id.bt_guoji_cancle)
							);
			}
			convertView.setTag(holder);
		}

		// Reads the holder stored above on a new row, or the one kept from inflation on a recycled
		// row.
		holder = (UnpayOrderGuoJiListHolder) convertView.getTag();

		GJ_App_Order gj_App_Order = gj_App_Orders.get(position);

		holder.tv_guoji_orderno.setText(gj_App_Order.getOrderno());

		// The raw status code is the map key.
		String status = map.get(gj_App_Order.getStatus());

		// Example: a null code with no mapping shows as null text and hides both buttons.
		if (null == gj_App_Order.getStatus() && StringUtil.isBlank(status)) {

			holder.tv_guoji_status.setText(gj_App_Order.getStatus());
			holder.bt_guoji_pay.setVisibility(View.GONE);
			holder.bt_guoji_cancle.setVisibility(View.GONE);

		} else {
			// Example: code "3" with no mapping shows "3"; a mapped code shows its text.
			holder.tv_guoji_status.setText(StringUtil.isBlank(status) ? gj_App_Order.getStatus() : status);
			// Only raw code "9" shows the buttons, whatever its mapped text; this call needs a
			// non-null code.
			if(gj_App_Order.getStatus().equals("9")){
				holder.bt_guoji_pay.setVisibility(View.VISIBLE);
				holder.bt_guoji_cancle.setVisibility(View.VISIBLE);
			}else{
				holder.bt_guoji_pay.setVisibility(View.GONE);
				holder.bt_guoji_cancle.setVisibility(View.GONE);
			}
			

		}

		holder.tv_guoji_pnr.setText(gj_App_Order.getBigpnr() + "  "
				+ gj_App_Order.getPnrcode());

		holder.tv_guoji_price.setText("" + gj_App_Order.getBuyprice());

		// Same cleanup as the paid list: "A&nbsp;B<br/>C|D" becomes "A B\nC\nD", and "|" goes
		// through literal replace, not a regex.
		holder.tv_guoji_info.setText(gj_App_Order.getFlightcomment()
				.replaceAll("&nbsp;", " ").replace("<br/>", "\n")
				.replace("|", "\n"));

		holder.tv_guoji_passname.setText(gj_App_Order.getPassnameset()
				.replace("<br/>", " "));
		
		// Both buttons get the position on every bind, so a recycled row does not keep an earlier
		// row's index.
		holder.bt_guoji_pay.setPosition(position);
		
		holder.bt_guoji_cancle.setPosition(position);

		return convertView;

	}

	static class UnpayOrderGuoJiListHolder {
		TextView tv_guoji_orderno;
		TextView tv_guoji_status;
		TextView tv_guoji_pnr;
		TextView tv_guoji_price;
		TextView tv_guoji_info;
		TextView tv_guoji_passname;
		ButtonInItem bt_guoji_pay;
		ButtonInItem bt_guoji_cancle;

		public UnpayOrderGuoJiListHolder(TextView tv_guoji_orderno,
				TextView tv_guoji_status, TextView tv_guoji_pnr,
				TextView tv_guoji_price, TextView tv_guoji_info,
				TextView tv_guoji_passname, ButtonInItem bt_guoji_pay,
				ButtonInItem bt_guoji_cancle) {
			super();
			this.tv_guoji_orderno = tv_guoji_orderno;
			this.tv_guoji_status = tv_guoji_status;
			this.tv_guoji_pnr = tv_guoji_pnr;
			this.tv_guoji_price = tv_guoji_price;
			this.tv_guoji_info = tv_guoji_info;
			this.tv_guoji_passname = tv_guoji_passname;
			this.bt_guoji_pay = bt_guoji_pay;
			this.bt_guoji_cancle = bt_guoji_cancle;
		}

	}
}
