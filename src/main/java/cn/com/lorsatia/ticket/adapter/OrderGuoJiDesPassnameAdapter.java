/*
 * Shows the full details of each passenger on an international order. Each row has a numbered
 * heading, name, sex, adult or child type, nationality, birthday, certificate number and expiry,
 * issuing country and, when present, the ticket number. getView inflates list_guoji_order_pass for
 * new rows and hands its eleven TextViews to OrderGuoJiPassListHolder, which is stored as the tag.
 * Every bind then reads the holder back from the tag. Coded fields are mapped to Chinese labels,
 * and the ticket pair of views is hidden when the ticket number is blank.
 */
package cn.com.lorsatia.ticket.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.lorsatia.core.tools.StringUtil;
import cn.com.lorsatia.ticket.entity.order.GJ_App_PassInfo;

import java.util.List;

import net.lorsatia.R;

public class OrderGuoJiDesPassnameAdapter extends BaseAdapter {
	private Context context;
	private List<GJ_App_PassInfo> list;

	public OrderGuoJiDesPassnameAdapter(Context context,
			List<GJ_App_PassInfo> list) {
		this.context = context;
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Returns the list size, so an empty list gives zero rows; the list must be non-null.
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
        OrderGuoJiPassListHolder holder = null;
		if (convertView==null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.list_guoji_order_pass, null);
            // The argument order must match the holder constructor's parameter order, or the wrong
            // view receives each field.
            holder = new OrderGuoJiPassListHolder (
					(TextView)convertView.findViewById(R.id.tv_guoji_pass_num),
					(TextView)convertView.findViewById(R.id.tv_guoji_des_passname),
					(TextView)convertView.findViewById(R.id.tv_guoji_des_sex),
					(TextView)convertView.findViewById(R.id.tv_guoji_des_per_list),
					(TextView)convertView.findViewById(R.id.tv_guoji_des_country),
					(TextView)convertView.findViewById(R.id.tv_guoji_des_brithdate),
					(TextView)convertView.findViewById(R.id.tv_guoji_des_passport),
					(TextView)convertView.findViewById(R.id.tv_guoji_des_expirydate),
					(TextView)convertView.findViewById(R.id.tv_guoji_des_documents),
					(TextView)convertView.findViewById(R.id.tv_guoji_des_ticketno),
					(TextView)convertView.findViewById(R.id.tv_guoji_des_ticketno_title)
							);
			convertView.setTag(holder);
		}

		// The holder is read from the tag for both new and recycled rows.
		OrderGuoJiPassListHolder holder1 = (OrderGuoJiPassListHolder) convertView.getTag();
		GJ_App_PassInfo gj_passInfo=list.get(position);
		// The heading uses position plus one, so position 0 reads "第1位乘机人", the first passenger.
		holder1.tv_guoji_pass_num.setText("第"+(position+1)+"位乘机人");
		holder1.tv_guoji_des_passname.setText(gj_passInfo.getPassname());
		// Sex "1" shows 男 (male), and any other value, including an empty one, shows 女 (female); a
		// null sex throws NullPointerException.
		if (gj_passInfo.getSex().equals("1")) {
			holder1.tv_guoji_des_sex.setText("男");
		}else{
			holder1.tv_guoji_des_sex.setText("女");
		}
		// Passenger type "1" shows 成人 (adult), and every other value shows 儿童 (child).
		if (gj_passInfo.getPasstype().equals("1")) {
			holder1.tv_guoji_des_per_list.setText("成人");
		}else{
			holder1.tv_guoji_des_per_list.setText("儿童");
		}
		holder1.tv_guoji_des_country.setText(gj_passInfo.getNationality());
		holder1.tv_guoji_des_brithdate.setText(gj_passInfo.getBirthday());
		holder1.tv_guoji_des_passport.setText(gj_passInfo.getCertcode());
		holder1.tv_guoji_des_expirydate.setText(gj_passInfo.getCertvalid());
		holder1.tv_guoji_des_documents.setText(gj_passInfo.getCertcountry());
		String ticketNo=gj_passInfo.getTicketno();
		// Both ticket views get explicit visibility in each branch, because a recycled row may
		// have been hidden by an earlier passenger with no ticket number.
		if (StringUtil.isBlank(ticketNo)) {
			holder1.tv_guoji_des_ticketno.setVisibility(View.GONE);
			holder1.tv_guoji_des_ticketno_title.setVisibility(View.GONE);
		}else{
			holder1.tv_guoji_des_ticketno.setVisibility(View.VISIBLE);
			holder1.tv_guoji_des_ticketno_title.setVisibility(View.VISIBLE);
			holder1.tv_guoji_des_ticketno.setText(ticketNo);
		}
		return convertView;
	}
	/**
	 * Caches the eleven views of one passenger row so a rebind skips findViewById.
	 */
	static class OrderGuoJiPassListHolder{
		TextView tv_guoji_pass_num;
		TextView tv_guoji_des_passname;
		TextView tv_guoji_des_sex;
		TextView tv_guoji_des_per_list;
		TextView tv_guoji_des_country;
		TextView tv_guoji_des_brithdate;
		TextView tv_guoji_des_passport;
		TextView tv_guoji_des_expirydate;
		TextView tv_guoji_des_documents;
		TextView tv_guoji_des_ticketno;
		TextView tv_guoji_des_ticketno_title;

        /**
         * Stores each view in the field of the same name; callers must pass them in this order.
         */
        public OrderGuoJiPassListHolder(TextView tv_guoji_pass_num, TextView tv_guoji_des_passname, TextView tv_guoji_des_sex, TextView tv_guoji_des_per_list, TextView tv_guoji_des_country, TextView tv_guoji_des_brithdate, TextView tv_guoji_des_passport, TextView tv_guoji_des_expirydate, TextView tv_guoji_des_documents, TextView tv_guoji_des_ticketno, TextView tv_guoji_des_ticketno_title) {
            this.tv_guoji_pass_num = tv_guoji_pass_num;
            this.tv_guoji_des_passname = tv_guoji_des_passname;
            this.tv_guoji_des_sex = tv_guoji_des_sex;
            this.tv_guoji_des_per_list = tv_guoji_des_per_list;
            this.tv_guoji_des_country = tv_guoji_des_country;
            this.tv_guoji_des_brithdate = tv_guoji_des_brithdate;
            this.tv_guoji_des_passport = tv_guoji_des_passport;
            this.tv_guoji_des_expirydate = tv_guoji_des_expirydate;
            this.tv_guoji_des_documents = tv_guoji_des_documents;
            this.tv_guoji_des_ticketno = tv_guoji_des_ticketno;
            this.tv_guoji_des_ticketno_title = tv_guoji_des_ticketno_title;
        }
    }

}
