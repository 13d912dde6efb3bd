/*
 * Shows passengers, each with a checkbox, and records every choice in a Boolean list shared with
 * the caller. setDatas must run before the list view asks for a count. It appends one false per
 * passenger, so index i in the choice list tracks passenger i only when the caller passes an empty
 * list. Each bind sets the checkbox from that list, and a click writes the new state back, so the
 * caller reads the choices from the list it handed in.
 */
package cn.com.lorsatia.ticket.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.com.lorsatia.ticket.entity.booking.PassangerBean;

import java.util.List;

import net.lorsatia.R;

public class AddPassengerForPayAdapter extends BaseAdapter {
    private List<PassangerBean> mList;
	private Context mContext;

    private List<Boolean> isChoose;

	public AddPassengerForPayAdapter( Context mContext) {
	        this.mContext = mContext;
	    }

	/**
	 * Both lists are kept by reference and are not copied.
	 */
	public void setDatas(List<PassangerBean> mList,List<Boolean> isChoose) {
	    this.mList = mList;
        this.isChoose = isChoose;
        for (int i = 0; i < mList.size(); i++) {
            isChoose.add(false);
        }
        notifyDataSetChanged();
	}
	@Override
	public int getCount() {
	    return mList.size() > 0 ? mList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
	ViewHolder viewHolder = null;

	if (convertView==null) {
		convertView = LayoutInflater.from(mContext).inflate(R.layout.list_add_passenger, null);
        viewHolder = new ViewHolder(
                (CheckBox)convertView.findViewById(R.id.cb_add),
                (TextView)convertView.findViewById(R.id.tv_passenger));
		convertView.setTag(viewHolder);
	}
	// The holder is read back from the tag for new and recycled rows alike.
	ViewHolder viewHolder1 = (ViewHolder) convertView.getTag();

	// Joins the name and the English name with a slash; names "X" and "Y" show "X/Y".
	viewHolder1.tv_passenger.setText(mList.get(position).getPassName()+"/"+mList.get(position).getPassNameen());
    viewHolder1.cb_add.setChecked(isChoose.get(position));

	final CheckBox view=(CheckBox)viewHolder1.cb_add;
    // The listener is replaced on every bind, so a recycled checkbox writes to its current
    // position. setChecked above fires no click, so binding never overwrites a stored choice.
    viewHolder1.cb_add.setOnClickListener(new View.OnClickListener(){
        public void onClick(View v) {
            isChoose.set(position, view.isChecked());
        }
    });
	return convertView;
	}

	static class ViewHolder {
        CheckBox cb_add;
        TextView tv_passenger;

        public ViewHolder(CheckBox cb_add, TextView tv_passenger) {
            super();
            this.cb_add = cb_add;
            this.tv_passenger = tv_passenger;
        }

	}
}
