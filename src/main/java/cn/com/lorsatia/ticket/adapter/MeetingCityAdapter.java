/*
 * Shows meeting cities in two row styles, picked per item by its type string, so one list mixes
 * two layouts. setDatas supplies the list and must run before the list view reads the count.
 * getItemViewType parses the type, getViewTypeCount declares two types, and getView inflates and
 * caches a separate holder for each type. Android passes back a recycled row only of the same view
 * type, which keeps the tag casts in getView matching.
 */
package cn.com.lorsatia.ticket.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.lorsatia.ticket.entity.login.MeetingCityForAdapterBean;

import java.util.List;

import net.lorsatia.R;

public class MeetingCityAdapter extends BaseAdapter {
    private List<MeetingCityForAdapterBean> adapterBeans;
    private Context context;

    public MeetingCityAdapter(Context context) {
        this.context = context;
        notifyDataSetChanged();
    }
    /**
     * Keeps the caller's list by reference and refreshes the list view.
     */
    public void setDatas(List<MeetingCityForAdapterBean> adapterBeans) {
       this.adapterBeans = adapterBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return adapterBeans.size() > 0 ? adapterBeans.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Type "0" selects the first layout and "1" the second. Android requires the value to lie
        // from 0 to getViewTypeCount minus 1, and a non-numeric type throws NumberFormatException.
        return  Integer.parseInt(adapterBeans.get(position).getType());
    }

    @Override
    public int getViewTypeCount() {
        // Must cover every value getItemViewType can return, which here is 0 and 1.
        return 2;   // 存在几种布局的话，这里就是返回几  ， 因为我只有两种布局所以我就返回了2
    }

    @Override
    public Object getItem(int position) {
        return adapterBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MeetingHolder1 holder1 = null;
        MeetingHolder2 holder2 = null;
        // Only one of the two holders is filled per call; the other stays null and is never used,
        // because every branch tests the same item type.
        if (convertView == null) {
            if (getItemViewType(position) == 0) {
                convertView = LayoutInflater.from(context).inflate(R.layout.list_item_meeting_type_1, null);
                 holder1 =new MeetingHolder1();
                 holder1.tv_meeting_city_type_1 = (TextView) convertView.findViewById(R.id.tv_meeting_city_type_1);
                convertView.setTag(holder1);
            }else {
                convertView = LayoutInflater.from(context).inflate(R.layout.list_item_meeting_type_2, null);
                 holder2 =new MeetingHolder2();
                holder2.tv_meeting_city_type_2 = (TextView) convertView.findViewById(R.id.tv_meeting_city_type_2);
                convertView.setTag(holder2);

            }
        }else{
            if (getItemViewType(position) == 0) {
            holder1 = (MeetingHolder1) convertView.getTag();
            }else {
                holder2 = (MeetingHolder2) convertView.getTag();
            }
        }

        // Both layouts show the same city name, taken from the item's CityMessageBean.
        if (getItemViewType(position) == 0) {
            holder1.tv_meeting_city_type_1.setText(adapterBeans.get(position).getCityMessageBean().getCityName());
        }else {
            holder2.tv_meeting_city_type_2.setText(adapterBeans.get(position).getCityMessageBean().getCityName());

        }
        return convertView;
    }
    static class MeetingHolder1{
        TextView tv_meeting_city_type_1;
    }
    static class MeetingHolder2{
        TextView tv_meeting_city_type_2;
    }
}
