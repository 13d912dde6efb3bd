/*
 * Binds tour line summaries from a caller-owned list of TourLineList items to a list view, one
 * inflated list_tour_home_page row per item. getView inflates a row only when no recycled view is
 * offered and caches the row's child views in a TourHomePageHolder stored as the view's tag. It
 * then fills the image, type label, price, departure city and title from the item at that
 * position. clean empties the same list object the caller passed in and asks the view to redraw.
 */
package cn.com.lorsatia.tour.adapter.line;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.lorsatia.core.tools.CacheUtil;
import cn.com.lorsatia.core.tools.ExitApplication;
import cn.com.lorsatia.core.tools.StringUtil;
import cn.com.lorsatia.tour.entity.line.ProductListGNRes;
import cn.com.lorsatia.tour.entity.line.TourLineList;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import net.lorsatia.R;

public class TourHomePageAdapter extends BaseAdapter {
	private Context context;
	/**
	 * This is the caller's list object, not a copy, so clean and any outside change to it alter
	 * what getCount and getView report.
	 */
	private List<TourLineList> gnJsons;
	private ProductListGNRes gnRes;
	private int tourType;
	public TourHomePageAdapter(Context context,List<TourLineList> gnJsons){
		this.context = context;
		this.gnJsons = gnJsons;
		notifyDataSetChanged();
	}
	
	public void setDatas(ProductListGNRes gnRes,int tourType){
		this.gnRes=gnRes;
		this.tourType=tourType;
	}

	public void clean(){
		gnJsons.clear();
		this.notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		// Yields the list size, and an empty list gives 0.
		return gnJsons.size()>0?gnJsons.size():0;
	}

	@Override
	public Object getItem(int position) {
		return gnJsons.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as its id, so ids shift when items are removed from the list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TourHomePageHolder holder = null;
		boolean initFlag = false;
		// Only a fresh inflation builds a holder; a recycled view already carries its holder in
		// the tag, which is read back below.
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.list_tour_home_page, null);
			if(initFlag==false){
				holder = new TourHomePageHolder(
						(ImageView)convertView.findViewById(R.id.iv_list_tour_homepage),
						(TextView)convertView.findViewById(R.id.tv_tour_homepage_type),
						(TextView)convertView.findViewById(R.id.tv_tour_homepage_price),
						(TextView)convertView.findViewById(R.id.tv_tour_homepage_destina),
						(TextView)convertView.findViewById(R.id.tv_tour_homepage_title)
						);
			}
			convertView.setTag(holder);
		}
		TourHomePageHolder viewHolder = (TourHomePageHolder)convertView.getTag();
		TourLineList gnJson = gnJsons.get(position);
		
		ImageLoader.getInstance().displayImage(gnJson.getProductpicture(), viewHolder.iv_list_tour_homepage, ExitApplication.getInstance().getOptions());
		
		// Maps the product sub-type code to a display name through the cached map; when the map
		// has no entry or a blank one, the raw code is shown instead.
		String typeStr=CacheUtil.getProductSTypeMap().get(gnJson.getProductstype());
		if(!StringUtil.isBlank(typeStr)){
			viewHolder.tv_tour_homepage_type.setText(typeStr);
		}else{
			viewHolder.tv_tour_homepage_type.setText(gnJson.getProductstype());
		}
		// Wraps the adult fee as a starting price, e.g. a fee of 1299 shows as ¥1299起.
		viewHolder.tv_tour_homepage_price.setText("¥"+gnJson.getAdultfee()+"起");
		viewHolder.tv_tour_homepage_destina.setText(gnJson.getFromcity());
		viewHolder.tv_tour_homepage_title.setText(gnJson.getProductname());
		
		return convertView;
	}
/**
 * Holds the five child views of one row so getView can refill them without searching the layout
 * again; the getters and setters only read and replace these references.
 */
static class TourHomePageHolder{
		
		ImageView iv_list_tour_homepage;
		
		public TourHomePageHolder(
				ImageView iv_list_tour_homepage, TextView tv_tour_homepage_type,
				TextView tv_tour_homepage_price, TextView tv_tour_homepage_destina,
				TextView tv_tour_homepage_title) {
			super();
			this.iv_list_tour_homepage = iv_list_tour_homepage;
			this.tv_tour_homepage_type = tv_tour_homepage_type;
			this.tv_tour_homepage_price = tv_tour_homepage_price;
			this.tv_tour_homepage_destina = tv_tour_homepage_destina;
			this.tv_tour_homepage_title = tv_tour_homepage_title;
		}
		public ImageView getIv_list_tour_homepage() {
			return iv_list_tour_homepage;
		}
		public void setIv_list_tour_homepage(ImageView iv_list_tour_homepage) {
			this.iv_list_tour_homepage = iv_list_tour_homepage;
		}
		public TextView getTv_tour_homepage_type() {
			return tv_tour_homepage_type;
		}
		public void setTv_tour_homepage_type(TextView tv_tour_homepage_type) {
			this.tv_tour_homepage_type = tv_tour_homepage_type;
		}
		public TextView getTv_tour_homepage_price() {
			return tv_tour_homepage_price;
		}
		public void setTv_tour_homepage_price(TextView tv_tour_homepage_price) {
			this.tv_tour_homepage_price = tv_tour_homepage_price;
		}
		public TextView getTv_tour_homepage_destina() {
			return tv_tour_homepage_destina;
		}
		public void setTv_tour_homepage_destina(TextView tv_tour_homepage_destina) {
			this.tv_tour_homepage_destina = tv_tour_homepage_destina;
		}
		public TextView getTv_tour_homepage_title() {
			return tv_tour_homepage_title;
		}
		public void setTv_tour_homepage_title(TextView tv_tour_homepage_title) {
			this.tv_tour_homepage_title = tv_tour_homepage_title;
		}
		TextView tv_tour_homepage_type;
		TextView tv_tour_homepage_price;
		TextView tv_tour_homepage_destina;
		TextView tv_tour_homepage_title;
		
	}
}
