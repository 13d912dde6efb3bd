/*
 * Backs a list of cities: each row shows only the areaName of the CityBean.DataBean at its
 * position, and the position doubles as the item id.
 */
package cn.com.lorsatia.menpiao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.lorsatia.menpiao.bean.CityBean;

import java.util.List;

import net.lorsatia.R;

/**
 * One city name per cell. The list is kept by reference.
 */
public class CityAdapter extends BaseAdapter {
    private Context context;
    private List<CityBean.DataBean> list;

    public CityAdapter(Context context, List<CityBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // Size is read live, so changes to the shared list show after notifyDataSetChanged.
        return list.size();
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
        if (convertView == null) {
            // A recycled row is reused as is; the text is set on every call so it never keeps
            // another city's name.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mpcity, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv)).setText(list.get(position).getAreaName());
        return convertView;
    }
}
