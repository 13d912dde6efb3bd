/*
 * Binds ProductJson summaries to list_line_detail rows, with the fields shown chosen by the
 * activityType string fixed at construction. getView creates a LineHolder for each newly inflated
 * row and stores it as the tag. It then sets the product number on every row and, for type "2" or
 * "1", fills the title, city and image from different product fields. clean empties the list the
 * caller passed in and requests a redraw.
 */
package cn.com.lorsatia.tour.adapter.line;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.lorsatia.core.tools.CacheUtil;
import cn.com.lorsatia.core.tools.DateUtil;
import cn.com.lorsatia.core.tools.ExitApplication;
import cn.com.lorsatia.core.tools.StringUtil;
import cn.com.lorsatia.tour.entity.line.ProductJson;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import net.lorsatia.R;

/**
 * 旅游产品列表
 */
public class TourLineAdapter extends BaseAdapter {
	private Context context;
	/**
	 * This is the same list object the caller passed in, so clean clears it for the caller too.
	 */
	private List<ProductJson> list;
	/**
	 * Compared with "2" and "1" in getView; any other value leaves everything but the product
	 * number untouched on bind.
	 */
	private String activityType;
	public TourLineAdapter(Context context,List<ProductJson> list,String activityType){
		this.context = context;
		this.list = list;
		this.activityType=activityType;
		notifyDataSetChanged();
	}
	public void clean(){
		list.clear();
		this.notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		return list.size()>0?list.size():0;
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids follow list order rather than the product.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LineHolder holder = null;
		boolean initFlag = false;
		// In a recycled view the tag already holds the LineHolder, so the findViewById lookups run
		// once per inflated row.
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.list_line_detail, null);
			if(initFlag==false){
				holder = new LineHolder();
			}
			holder.iv_line = (ImageView)convertView.findViewById(R.id.iv_line);
			holder.tv_form_city = (TextView)convertView.findViewById(R.id.tv_form_city);
			holder.tv_tour_title = (TextView)convertView.findViewById(R.id.tv_tour_title);
			holder.tv_tour_code = (TextView)convertView.findViewById(R.id.tv_tour_code);
			holder.tv_tour_ischeap = (TextView)convertView.findViewById(R.id.tv_tour_ischeap);
			holder.tv_tour_price = (TextView)convertView.findViewById(R.id.tv_tour_price);
			holder.ll_tv_tour_price = (LinearLayout)convertView.findViewById(R.id.ll_tv_tour_price);
			convertView.setTag(holder);
		}
		ProductJson p = list.get(position);
		LineHolder viewHolder = (LineHolder) convertView.getTag();
		viewHolder.tv_tour_code.setText(p.getProductno());
		// Type "2" shows the price block with the adult fee, takes the city text from the product
		// big-type map and loads the full product picture.
		if(activityType.equals("2")){
			viewHolder.ll_tv_tour_price.setVisibility(View.VISIBLE);
			viewHolder.tv_tour_price.setText(p.getAdultfee());
			//组合线路名称
			if(!StringUtil.isBlank(p.getProductstype())&&!StringUtil.isBlank(CacheUtil.getProductSTypeMap().get(p.getProductstype()))){
				// Built only when both the sub-type code and its cached name are non-blank;
				// otherwise the plain product name is shown.
				String productNameWithTypeStr="【"+CacheUtil.getProductSTypeMap().get(p.getProductstype())+"】"+p.getProductname();
				SpannableStringBuilder  style = new SpannableStringBuilder(productNameWithTypeStr);
				ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);  
				// Colors the first five characters red, e.g. for a three-character type name the
				// span covers 【, the three characters and 】.
				style.setSpan(span, 0, 5,Spannable.SPAN_INCLUSIVE_INCLUSIVE);  
				viewHolder.tv_tour_title.setText(style); 
			}else{
				viewHolder.tv_tour_title.setText(p.getProductname());
			}
			// Here the city line shows the big-type name looked up by its code, not the departure
			// city.
			viewHolder.tv_form_city.setText(CacheUtil.getProductBTypeMap().get(p.getProductbtype()));
			ImageLoader.getInstance().displayImage(p.getProductpicture(),viewHolder.iv_line,ExitApplication.getInstance().getOptions());
			String departdate=stampToDate(p.getTeamdate());
			if (!StringUtil.isBlank(departdate)) {
			}
		}else if(activityType.equals("1")){
			// For type "1" the title gets the same optional red type prefix, the city line shows
			// the departure city, the small picture is loaded and the price block's visibility is
			// left as it is.
			if(!StringUtil.isBlank(p.getProductstype())&&!StringUtil.isBlank(CacheUtil.getProductSTypeMap().get(p.getProductstype()))){
				String productNameWithTypeStr="【"+CacheUtil.getProductSTypeMap().get(p.getProductstype())+"】"+p.getProductname();
				SpannableStringBuilder  style = new SpannableStringBuilder(productNameWithTypeStr);
				ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);  
				style.setSpan(span, 0, 5,Spannable.SPAN_INCLUSIVE_INCLUSIVE);  
				viewHolder.tv_tour_title.setText(style); 
			}else{
				viewHolder.tv_tour_title.setText(p.getProductname());
			}
			viewHolder.tv_form_city.setText(p.getFromcity());
			ImageLoader.getInstance().displayImage(p.getProductsmallpicture(),viewHolder.iv_line,ExitApplication.getInstance().getOptions());
			String stime=StringUtil.isBlank(p.getTdate())?"":p.getTdate();
			String[] strs = stime.split(",");
			String tvTourTime = "";
			if (strs != null) {
				for (int i = 0; i < strs.length; i++) {
					if (i == strs.length - 1) {
						tvTourTime += strs[i];
					} else {
						tvTourTime += strs[i]+ "  ";
					}
				}
			}
		}
		
		return convertView;
	}
	
	/**
	 * Caches one row's child views; getView fills it right after inflation and reads it back from
	 * the tag on every bind.
	 */
	static class LineHolder{
		ImageView iv_line;
		TextView tv_form_city;
		TextView tv_tour_title;
		TextView tv_tour_code;
		TextView tv_tour_ischeap;
		TextView tv_tour_price;
		LinearLayout ll_tv_tour_price;
		
	}
	
	/**
	 * Static helper that passes the string through DateUtil.stringParseYYMMDDD and returns its
	 * result.
	 */
	public static String stampToDate(String s) {
		return DateUtil.stringParseYYMMDDD(s);
	}
	
}
