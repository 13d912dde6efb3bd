/*
 * Binds a list of PassangerBean objects to rows that each show a certificate number, a passenger
 * name and a one-based row number. getView inflates list_item_addlinkman only when the list view
 * offers no recycled row. It caches that row's three TextViews in a ListItemView stored as the
 * row's tag, and reuses the holder on later binds. The list is kept by reference, so later changes
 * to it appear once notifyDataSetChanged runs.
 */
package cn.com.lorsatia.ticket.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.lorsatia.ticket.entity.booking.PassangerBean;

import java.util.List;

import net.lorsatia.R;

/**
 * 添加乘客
 */
public class AddLinkManAdapter extends BaseAdapter {
    private LayoutInflater listContainer;
    private List<PassangerBean> listItem;

    public AddLinkManAdapter(Context context, List<PassangerBean> list) {
        // 创建视图容器并设置上下文   
        this.listContainer = LayoutInflater.from(context);
        this.listItem = list;
    }

    /**
     * Returns the list size, so an empty list gives zero rows; the list must not be null.
     */
    public int getCount() {
        return listItem.size() > 0 ? listItem.size() : 0;
    }

    public Object getItem(int position) {
        return listItem.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        ListItemView listItemView = null;
        if (convertView == null) {
            // 获取list_item布局文件的视图   
            listItemView = new ListItemView();   
            convertView = listContainer.inflate(R.layout.list_item_addlinkman, null);
            // 获取控件对象   
            listItemView.certificateNo = (TextView) convertView.findViewById(R.id.certificateNo);
            listItemView.linkName = (TextView) convertView.findViewById(R.id.linkName);
            listItemView.linkNumber = (TextView) convertView.findViewById(R.id.linkNumber);
            // 设置控件集到convertView
            convertView.setTag(listItemView);

        } else {
        // A recycled row always carries the holder set when it was inflated, because this adapter
        // inflates only one layout.
        listItemView = (ListItemView)convertView.getTag();
        }

        PassangerBean linkManInfo = (PassangerBean) getItem(position);

        listItemView.certificateNo.setText(linkManInfo.getCertno());
        listItemView.linkName.setText(linkManInfo.getPassName());
        // Position is zero-based, so the first row shows "1" and the tenth shows "10".
        listItemView.linkNumber.setText((position+1)+"");
        return convertView;
    } 


    /**
     * Caches the row's views so a rebind skips findViewById; getView alone writes and reads its
     * fields.
     */
    public final class ListItemView {

        private TextView certificateNo;
        private TextView linkName;
        private TextView linkNumber;


        public void setOnItemLongClickListener(
                AdapterView.OnItemLongClickListener mLongClickListener) {

        }
    }
}
