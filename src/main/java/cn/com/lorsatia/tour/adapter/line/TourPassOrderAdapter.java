/*
 * Turns a list of passenger entries into list rows showing passenger type, name, phone,
 * certificate type and number, a running number and remarks. The constructor stores the caller's
 * list by reference and fills two lookup maps that turn the code strings held in each bean into
 * display labels. getView inflates a row only when no recycled view is supplied, keeps that row's
 * seven TextViews in a TourPassOrderHolder set as the view's tag, and then fills them from the
 * bean at that position. Changes the caller makes to the list appear after notifyDataSetChanged.
 */
package cn.com.lorsatia.tour.adapter.line;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.lorsatia.tour.entity.line.TourPassMessageBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lorsatia.R;

/**
 * 功能模块(预定信息->旅客信息)
 *
 */
public class TourPassOrderAdapter extends BaseAdapter {

	private List<TourPassMessageBean> list;
	private Context context;
    /**
     * Passenger type code to label: "1" is adult and "2" is child. The map is public and mutable,
     * and getView reads it on every bind, so entries added later apply to rows drawn afterwards.
     */
    public Map<String, String> tourPassTypeMap = new HashMap<String, String>();
    /**
     * Certificate type code to label, for codes "1" to "6". A code that is not in the map gives
     * null.
     */
    public Map<String, String> tourPassCertTypeMap = new HashMap<String, String>();

	public TourPassOrderAdapter(Context context, List<TourPassMessageBean> list) {
		super();
		this.list = list;
		this.context = context;
		// No rows have been drawn at this point. getView reads both maps only when rows are built
		// later, so the maps are filled in time even though they are filled after this call.
		notifyDataSetChanged();
        tourPassTypeMap.put("1", "成人");
        tourPassTypeMap.put("2", "儿童");

        tourPassCertTypeMap.put("1", "身份证");
        tourPassCertTypeMap.put("2", "护照");
        tourPassCertTypeMap.put("3", "港澳通行证");
        tourPassCertTypeMap.put("4", "军官证");
        tourPassCertTypeMap.put("5", "赴台证");
        tourPassCertTypeMap.put("6", "其他");
	}

	@Override
	public int getCount() {
		// Returns the list size, and 0 for an empty list. The list must not be null.
		return list.size() > 0 ? list.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TourPassOrderHolder passOrderHolder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.list_tour_pass_order, null);
			if (passOrderHolder == null) {
				passOrderHolder = new TourPassOrderHolder((TextView) convertView.findViewById(R.id.tv_tour_pass_type_list),
						(TextView) convertView.findViewById(R.id.tv_tour_pass_name_list),
						(TextView) convertView.findViewById(R.id.tv_tour_pass_tel_list),
						(TextView) convertView.findViewById(R.id.tv_tour_cert_type_list),
						(TextView) convertView.findViewById(R.id.tv_tour_cert_no_list),
						(TextView) convertView.findViewById(R.id.tv_tour_number),
						(TextView) convertView.findViewById(R.id.tv_tour_remarks_list));
			}
			// The holder is kept on the row view so that a recycled row can skip the seven
			// findViewById lookups.
			convertView.setTag(passOrderHolder);
		}
		// Both new and recycled rows read the holder back from the tag, so every row is bound
		// through the same path below.
		passOrderHolder = (TourPassOrderHolder) convertView.getTag();
		TourPassMessageBean bean = list.get(position);
		Log.e("22222222222222222222222", bean.toString());
		Log.e("`````````````", list.toString());
		Log.e("position=", position + "");
		passOrderHolder.tv_tour_pass_name_list.setText(bean.getPassname());
		// An unknown or null type code maps to null, and TextView shows null text as empty.
		passOrderHolder.tv_tour_pass_type_list.setText(tourPassTypeMap.get(bean.getPasstype()));
		passOrderHolder.tv_tour_pass_tel_list.setText(bean.getContactno());
		// The label gets a trailing colon. For example, certtype "2" shows "护照:". A code that is
		// not in the map concatenates as "null:".
		passOrderHolder.tv_tour_cert_type_list
				.setText(tourPassCertTypeMap.get(bean.getCerttype()) + ":");
		passOrderHolder.tv_tour_cert_no_list.setText(bean.getCertcode());
		// The running number is one-based, so position 0 shows "1".
		passOrderHolder.tv_tour_number.setText((position + 1) + "");
		passOrderHolder.tv_tour_remarks_list.setText(bean.getRemarks());

		return convertView;
	}

	/**
	 * Caches one row's views. getView uses the fields directly, and the accessors below do not
	 * take part in binding.
	 */
	static class TourPassOrderHolder {
		TextView tv_tour_pass_type_list; // 成人（儿童）
		TextView tv_tour_pass_name_list; // 姓名
		TextView tv_tour_pass_tel_list; // 电话
		TextView tv_tour_cert_type_list; // 证件类型
		TextView tv_tour_cert_no_list; // 证件号
		TextView tv_tour_number; //编号序列
		TextView tv_tour_remarks_list; // 备注

		/**
		 * The argument order is type, name, phone, certificate type, certificate number, running
		 * number, remarks. The call in getView passes the views in this order, so reordering
		 * either side would bind data to the wrong views.
		 */
		public TourPassOrderHolder(TextView tv_tour_pass_type_list,
								   TextView tv_tour_pass_name_list, TextView tv_tour_pass_tel_list,
								   TextView tv_tour_cert_type_list, TextView tv_tour_cert_no_list, TextView tv_tour_number,
								   TextView tv_tour_remarks_list) {
			super();
			this.tv_tour_pass_type_list = tv_tour_pass_type_list;
			this.tv_tour_pass_name_list = tv_tour_pass_name_list;
			this.tv_tour_pass_tel_list = tv_tour_pass_tel_list;
			this.tv_tour_cert_type_list = tv_tour_cert_type_list;
			this.tv_tour_cert_no_list = tv_tour_cert_no_list;
			this.tv_tour_number = tv_tour_number;
			this.tv_tour_remarks_list = tv_tour_remarks_list;
		}

		public TextView getTv_tour_pass_type_list() {
			return tv_tour_pass_type_list;
		}

		public void setTv_tour_pass_type_list(TextView tv_tour_pass_type_list) {
			this.tv_tour_pass_type_list = tv_tour_pass_type_list;
		}

		public TextView getTv_tour_pass_name_list() {
			return tv_tour_pass_name_list;
		}

		public void setTv_tour_pass_name_list(TextView tv_tour_pass_name_list) {
			this.tv_tour_pass_name_list = tv_tour_pass_name_list;
		}

		public TextView getTv_tour_pass_tel_list() {
			return tv_tour_pass_tel_list;
		}

		public void setTv_tour_pass_tel_list(TextView tv_tour_pass_tel_list) {
			this.tv_tour_pass_tel_list = tv_tour_pass_tel_list;
		}

		public TextView getTv_tour_cert_type_list() {
			return tv_tour_cert_type_list;
		}

		public void setTv_tour_cert_type_list(TextView tv_tour_cert_type_list) {
			this.tv_tour_cert_type_list = tv_tour_cert_type_list;
		}

		public TextView getTv_tour_cert_no_list() {
			return tv_tour_cert_no_list;
		}

		public void setTv_tour_cert_no_list(TextView tv_tour_cert_no_list) {
			this.tv_tour_cert_no_list = tv_tour_cert_no_list;
		}

		public TextView getTv_tour_number() {
			return tv_tour_number;
		}

		public void setTv_tour_number(TextView tv_tour_number) {
			this.tv_tour_number = tv_tour_number;
		}

		public TextView getTv_tour_remarks_list() {
			return tv_tour_remarks_list;
		}

		public void setTv_tour_remarks_list(TextView tv_tour_remarks_list) {
			this.tv_tour_remarks_list = tv_tour_remarks_list;
		}

	}
}
