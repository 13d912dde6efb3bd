/*
 * Shows the hotel's policies in a ListView using the platform two-line row: the subject in text1
 * and the policy text in text2. A recycled row is reused when one is passed in, otherwise a new
 * row is inflated. The list is used as given, so it must not be null.
 */
package cn.com.lorsatia.jiudain.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.lorsatia.jiudain.bean.JD_XQBean;

import java.util.List;

/**
 * The hotel's policies, one row each: subject over policy text.
 */
public class JDXXAdapter extends BaseAdapter {
    private Context context;
    private List<JD_XQBean.DataBean.PoliciesBean> list;

    public JDXXAdapter(Context context, List<JD_XQBean.DataBean.PoliciesBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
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
            // Passing parent with false sizes the row by its layout params and leaves attaching it
            // to the ListView.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        JD_XQBean.DataBean.PoliciesBean bean = list.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(bean.getSubject());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(bean.getPolicy());
        return convertView;
    }
}
