/*
 * Shows the cabin choices of one flight search result as rows of list_item_selectseat. The
 * constructor takes the cabin list from the FlightSearchResT and keeps the result for its fees.
 * getView reuses or creates a ListItemView holder, then shows the cabin's code, prices, discount
 * and seats. The fee column, airport build fee plus oil fee, comes from the search result and is
 * the same in every row.
 */
package cn.com.lorsatia.ticket.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.lorsatia.ticket.entity.booking.FlightInfo;
import cn.com.lorsatia.ticket.entity.booking.FlightSearchResT;

import java.math.BigDecimal;
import java.util.List;

import net.lorsatia.R;

/**
 * 选择舱位列表
 * 
 */
public class SelectSeatAdapter extends BaseAdapter {

	// 自定义控件集合
	public final class ListItemView {
		private TextView cabin;
		private TextView sellPrice;
		private TextView stRate;
		private TextView rate;
		private TextView ticketPrice;
		private TextView seatNum;
		private TextView discount;
		/**
		 * Shown in place of the ticket price when a cabin's ticket price is zero.
		 */
		private View huoqu;

	}

	private List<FlightInfo> listItem;// 数据集合
	private LayoutInflater listContainer;// 视图容器
	/**
	 * Kept for the build and oil fees, which are read on every getView call.
	 */
	FlightSearchResT flightSearchResT;

	/**
	 * 
	 * @param context
	 *            应用程序上下文
	 * @param flightSearchResT
	 *            航班查询返回数据
	 * 
	 */
	public SelectSeatAdapter(Context context,
			FlightSearchResT flightSearchResT) {
		this.flightSearchResT = flightSearchResT;// 取得数据
		// The cabin list reference is taken once here, and getCount and getItem read only this
		// reference; a null list makes getCount throw.
		this.listItem = flightSearchResT.getCabins();// 舱位数据集合
		this.listContainer = LayoutInflater.from(context);// 视图容器
	}

	@Override
	public int getCount() {
		return listItem.size();// 返回数据条数
	}

	@Override
	public Object getItem(int arg0) {
		return listItem.get(arg0);// 返回指定位置的数据
	}

	@Override
	public long getItemId(int arg0) {
		return arg0; // 返回行的id
	}

	// 数据显示
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ListItemView listItemView = null;// 自定义视图
		if (convertView == null) {// 传入是否为空，空则新建

			listItemView = new ListItemView();

			// 获得list_item_selectseat布局文件的视图
			convertView = listContainer.inflate(R.layout.list_item_selectseat,
					null);

			// 控件绑定对象模型
			listItemView.discount = (TextView) convertView
					.findViewById(R.id.rebate);// 折扣
			listItemView.cabin = (TextView) convertView.findViewById(R.id.code);// 舱位
			listItemView.sellPrice = (TextView) convertView
					.findViewById(R.id.rateprice);// 销售价格
			listItemView.ticketPrice = (TextView) convertView
					.findViewById(R.id.price);// 机票价格
			listItemView.rate = (TextView) convertView.findViewById(R.id.rate);// 服务费

			listItemView.seatNum = (TextView) convertView
					.findViewById(R.id.surplus);// 余座

			listItemView.stRate = (TextView) convertView
					.findViewById(R.id.oilFee);// 机建费加燃油费

			listItemView.huoqu = (View) convertView.findViewById(R.id.huoqu);// 获取

			convertView.setTag(listItemView);
		} else {
			listItemView = (ListItemView) convertView.getTag(); // 获取控件对象
		}

		FlightInfo flightInfo = (FlightInfo) getItem(position);
		listItemView.cabin.setText(flightInfo.getCabin().toString());
		// Trailing zeros are cut, so 850.00 shows as "850" and 850.50 as "850.5".
		listItemView.sellPrice.setText(flightInfo.getSellPrice()
				.stripTrailingZeros().toPlainString());
		// Unlike the sell price, this keeps its scale, so 10.00 shows as "10.00".
		listItemView.rate.setText(flightInfo.getServiceFee().toString());

		// 发行的机票价格如果为零，则发行的是特殊折扣
		if (flightInfo.getTicketPrice().compareTo(BigDecimal.ZERO) == 0) {

			// compareTo ignores scale, so 0 and 0.00 both count as zero here, where equals would
			// treat them as different. Each branch sets both visibilities and the discount text
			// because a recycled row may still show another cabin's state.
			listItemView.huoqu.setVisibility(View.VISIBLE);
			listItemView.ticketPrice.setVisibility(View.GONE);
			listItemView.discount.setText("特殊");

		} else {// 非特列
			listItemView.huoqu.setVisibility(View.GONE);
			listItemView.ticketPrice.setVisibility(View.VISIBLE);
			listItemView.ticketPrice.setText(flightInfo.getTicketPrice()
					.toString());
			listItemView.discount.setText(flightInfo.getDiscount().toString());
		}

		// Example: 5 shows as "5", and 0 shows as ">9".
		int surplusInt = flightInfo.getSeatNum();
		if (surplusInt == 0) {
			listItemView.seatNum.setText(">9");
		} else {
			listItemView.seatNum.setText(surplusInt + "");

		}

		// Example: 50 + 120 gives "170"; BigDecimal add keeps the larger scale, so 50.00 + 120
		// gives "170.00".
		listItemView.stRate.setText(flightSearchResT.getBuildFee().add(
				flightSearchResT.getOilFee())
				+ "");

		return convertView;
	}
}
