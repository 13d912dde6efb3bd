/*
 * Lists the passengers of an order. The first entry is shown as the contact person and every later
 * entry as a numbered tourist. The constructor takes the list first and the context second, and it
 * fills a certificate-code-to-label map. getView reuses rows through a TourOrderPasListHolder
 * stored as the view tag. It switches labels and the visibility of the certificate block depending
 * on whether the row is at position 0.
 */
package cn.com.lorsatia.tour.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.lorsatia.core.tools.StringUtil;
import cn.com.lorsatia.tour.entity.order.TourPasListBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lorsatia.R;

/**
 * 功能模块（我的订单中旅客信息列表adapter）
 */
public class TourMyOrderPasListAdapter extends BaseAdapter {
	private List<TourPasListBean> beans;
	private Context context;
    /**
     * Certificate type code to label for codes "1" to "6". It is public and mutable, and it is
     * read on every bind.
     */
    public Map<String, String> tourPassCertTypeMap = new HashMap<String, String>();

	public TourMyOrderPasListAdapter(List<TourPasListBean> beans,
			Context context) {
		super();
		this.context = context;
		this.beans = beans;

		notifyDataSetChanged();
		
        tourPassCertTypeMap.put("1", "身份证");
        tourPassCertTypeMap.put("2", "护照");
        tourPassCertTypeMap.put("3", "港澳通行证");
        tourPassCertTypeMap.put("4", "军官证");
        tourPassCertTypeMap.put("5", "赴台证");
        tourPassCertTypeMap.put("6", "其他");
	}

	@Override
	public int getCount() {
		// Equivalent to beans.size(). The list must not be null.
		return beans.size() > 0 ? beans.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return beans.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TourOrderPasListHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_item_tour_pas_list, null);
			if (holder == null) {
				holder = new TourOrderPasListHolder();
			}

			holder.tv_linkman = (TextView) convertView
					.findViewById(R.id.tv_linkman); // 联系人(游客信息)
			holder.tv_pas_name = (TextView) convertView
					.findViewById(R.id.tv_pas_name); // 姓名

			holder.tv_id_num_key = (TextView) convertView
					.findViewById(R.id.tv_id_num_key); // 证件号
			holder.tv_id_num_value = (TextView) convertView
					.findViewById(R.id.tv_id_num_value); // 证件号值(或电话号码)

			holder.tv_tel_key = (TextView) convertView
					.findViewById(R.id.tv_tel_key); // 手机号码

			holder.tv_tel_value = (TextView) convertView
					.findViewById(R.id.tv_tel_value); // 手机号码

			holder.tv_tour_pas_list_cert_hor = (TextView) convertView
					.findViewById(R.id.tv_tour_pas_list_cert_hor); // 分割线(横线)
			holder.ll_tour_pas_list_cert = (LinearLayout) convertView
					.findViewById(R.id.ll_tour_pas_list_cert); // 控制(联系人为编号第一的item)

			// The holder on the tag lets recycled rows skip the eight view lookups.
			convertView.setTag(holder);
		}
		holder = (TourOrderPasListHolder) convertView.getTag();
		TourPasListBean bean = beans.get(position);

		// Position 0 is always treated as the contact row. It hides the certificate block and its
		// separator and labels the phone as "联系方式", whatever data that bean holds.
		if (position == 0) {
			holder.tv_linkman.setText("联系人");
			holder.ll_tour_pas_list_cert.setVisibility(View.GONE);
			holder.tv_tour_pas_list_cert_hor.setVisibility(View.GONE);
			holder.tv_tel_key.setText("联系方式");
		} else {
			// Tourists are numbered by list position, so position 3 shows "游客3". The contact row
			// at 0 means numbering starts at 1.
			holder.tv_linkman.setText("游客" + position);

			// Rows are recycled, so a view last used for the contact row would still have these
			// hidden. Setting VISIBLE here restores them.
			holder.ll_tour_pas_list_cert.setVisibility(View.VISIBLE);
			holder.tv_tour_pas_list_cert_hor.setVisibility(View.VISIBLE);
			
			String certtype = bean.getCerttype();//证件类型
			// A null, unknown or blank certificate code falls back to the generic label "证件号".
			// Code "2" shows "护照".
			if(StringUtil.isBlank(tourPassCertTypeMap.get(certtype))) {
				holder.tv_id_num_key.setText("证件号");
			}else{
				holder.tv_id_num_key.setText(tourPassCertTypeMap.get(certtype));
			}

			// The phone label is reset here because a recycled view may still carry the contact
			// row's label.
			holder.tv_tel_key.setText("手机号"); // 手机号码
		}
		// These three values are set for every row, including the contact row, so a recycled view
		// never keeps another passenger's data.
		holder.tv_pas_name.setText(bean.getPassname());
		holder.tv_id_num_value.setText(bean.getCertcode());
		holder.tv_tel_value.setText(bean.getContactno());

		return convertView;
	}

	/**
	 * Caches one row's views. getView assigns and reads the fields directly, and the accessors
	 * below are not used in binding.
	 */
	static class TourOrderPasListHolder {

		TextView tv_linkman; // 联系人(游客信息)
		TextView tv_pas_name; // 姓名
		TextView tv_id_num_key; // 证件号
		TextView tv_id_num_value; // 证件号值或电话号码值
		TextView tv_tel_key; // 手机号码

		TextView tv_tel_value; // 手机号码
		TextView tv_tour_pas_list_cert_hor; // 分割线(横线)
		LinearLayout ll_tour_pas_list_cert; // 控制(联系人为编号第一的item)

		public TextView getTv_linkman() {
			return tv_linkman;
		}

		public void setTv_linkman(TextView tv_linkman) {
			this.tv_linkman = tv_linkman;
		}

		public TextView getTv_pas_name() {
			return tv_pas_name;
		}

		public void setTv_pas_name(TextView tv_pas_name) {
			this.tv_pas_name = tv_pas_name;
		}

		public TextView getTv_id_num_key() {
			return tv_id_num_key;
		}

		public void setTv_id_num_key(TextView tv_id_num_key) {
			this.tv_id_num_key = tv_id_num_key;
		}

		public TextView getTv_id_num_value() {
			return tv_id_num_value;
		}

		public void setTv_id_num_value(TextView tv_id_num_value) {
			this.tv_id_num_value = tv_id_num_value;
		}

		public TextView getTv_tel_key() {
			return tv_tel_key;
		}

		public void setTv_tel_key(TextView tv_tel_key) {
			this.tv_tel_key = tv_tel_key;
		}

		public TextView getTv_tel_value() {
			return tv_tel_value;
		}

		public void setTv_tel_value(TextView tv_tel_value) {
			this.tv_tel_value = tv_tel_value;
		}

		public TextView getTv_tour_pas_list_cert_hor() {
			return tv_tour_pas_list_cert_hor;
		}

		public void setTv_tour_pas_list_cert_hor(
				TextView tv_tour_pas_list_cert_hor) {
			this.tv_tour_pas_list_cert_hor = tv_tour_pas_list_cert_hor;
		}

		public LinearLayout getLl_tour_pas_list_cert() {
			return ll_tour_pas_list_cert;
		}

		public void setLl_tour_pas_list_cert(
				LinearLayout ll_tour_pas_list_cert) {
			this.ll_tour_pas_list_cert = ll_tour_pas_list_cert;
		}

	}
}
