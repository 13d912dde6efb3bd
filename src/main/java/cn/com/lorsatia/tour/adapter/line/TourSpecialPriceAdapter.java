/*
 * Shows products as rows with name, a price and an optional sold count. The list can be swapped
 * with setData or emptied with clean, and both methods then notify the list view. Each row's three
 * TextViews are cached in a SpecialPriceViewHolder stored as the row's tag.
 */
package cn.com.lorsatia.tour.adapter.line;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.lorsatia.core.tools.StringUtil;
import cn.com.lorsatia.tour.entity.line.ProductListForListw;

import java.util.List;

import net.lorsatia.R;

/**
 * 功能模块（特价汇总）
 * 
 */
public class TourSpecialPriceAdapter extends BaseAdapter {

	private List<ProductListForListw> productLists;
	private Context context;

	public TourSpecialPriceAdapter(Context context, List<ProductListForListw> productLists) {
		this.context = context;
		this.productLists = productLists;
		notifyDataSetChanged();
	}
	
	/**
	 * Replaces the list reference rather than copying it, so later changes to the passed list also
	 * show after a notify.
	 */
	public void setData(List<ProductListForListw> productLists){
		this.productLists=productLists;
		notifyDataSetChanged();
	}
	
	/**
	 * Empties the current list object in place, so a caller that holds the same list sees it
	 * emptied too.
	 */
	public void clean(){
		productLists.clear();
		notifyDataSetChanged();
	}


	@Override
	public int getCount() {
		return productLists.size()>0 ? productLists.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return productLists.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SpecialPriceViewHolder holder = null;
		if (convertView==null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.specialprice_item_list, null);
			if (holder == null) {
				holder = new SpecialPriceViewHolder(
						(TextView) convertView.findViewById(R.id.specialprice_productname),
						(TextView) convertView.findViewById(R.id.specialprice_price),
						(TextView) convertView.findViewById(R.id.specialprice_salce));
			}
			convertView.setTag(holder);
		}
		holder = (SpecialPriceViewHolder) convertView.getTag();
		ProductListForListw plist=productLists.get(position);
		holder.specialprice_productname.setText(plist.getProductname());
		// A null adult fee is treated as "0", while any non-numeric text throws
		// NumberFormatException. For example, adultfee "1280" shows "¥1280", and adultfee "0" or
		// null falls through to show the child fee.
		int price=Integer.parseInt(plist.getAdultfee()==null ? "0" : plist.getAdultfee());
		if (price!= 0) {
			holder.specialprice_price.setText("¥"+plist.getAdultfee());
		}else{
			holder.specialprice_price.setText("¥"+plist.getChildfee());
		}
		// Visibility is set on both branches because a recycled row may come from a product whose
		// state was the opposite. With peoplenumber "35" the row shows "已售35人".
		if (StringUtil.isBlank(plist.getPeoplenumber())) {
			holder.specialprice_salce.setVisibility(View.GONE);
		}else{
			holder.specialprice_salce.setVisibility(View.VISIBLE);
			holder.specialprice_salce.setText("已售"+plist.getPeoplenumber()+"人");
		}
		return convertView;
	}

	static class SpecialPriceViewHolder {
		public TextView specialprice_productname;//产品名
		public TextView specialprice_price;//价格
		public TextView specialprice_salce;//销售人数
		
		public SpecialPriceViewHolder(TextView specialprice_productname,
				TextView specialprice_pric, TextView specialprice_salce) {
			super();
			this.specialprice_productname = specialprice_productname;
			this.specialprice_price = specialprice_pric;
			this.specialprice_salce = specialprice_salce;
		}
		
		
	}
}
