/*
 * Lists the passengers on an order, each row showing the name with the certificate code and,
 * separately, the ticket number. The row layout comes from the caller, so it must contain
 * TextViews with ids certCodeNoAndTicketNo and passengerName. The holder stored in the tag caches
 * those two views for reuse.
 */
package cn.com.lorsatia.ticket.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.lorsatia.ticket.entity.order.Passger;

import java.util.List;

import net.lorsatia.R;

public class OrderAdapter extends BaseAdapter {
    private LayoutInflater listContainer;
    private List<Passger> listItem;
    private int layoutId;

    public OrderAdapter(Context context, List<Passger> list, int id) {
        // 创建视图容器并设置上下文
        this.listContainer = LayoutInflater.from(context);
        this.listItem = list;
        // Layout resource inflated for every new row; getView needs the two ids above in it.
        this.layoutId = id;
    }

    public int getCount() {
        // Returns the list size, so an empty list gives zero rows.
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
            convertView = listContainer.inflate(layoutId, null);
            // 获取控件对象
            listItemView.certCodeNoAndTicketNo = (TextView) convertView.findViewById(R.id.certCodeNoAndTicketNo);
            listItemView.passName = (TextView) convertView.findViewById(R.id.passengerName);
            // 设置控件集到convertView
            convertView.setTag(listItemView);

        } else {
            listItemView = (ListItemView) convertView.getTag();
        }
        Passger passger = (Passger) getItem(position);
        // Name "A" with certificate code "B" shows "A(B)".
        listItemView.passName.setText(passger.getPassName() + "(" + passger.getCertCode() + ")");
        // The view with id certCodeNoAndTicketNo receives only the ticket number.
        listItemView.certCodeNoAndTicketNo.setText(passger.getTicketNo());
        return convertView;
    }

    public final class ListItemView {
        private TextView certCodeNoAndTicketNo;
        private TextView passName;

        public void setOnItemLongClickListener(
                AdapterView.OnItemLongClickListener mLongClickListener) {

        }
    }
}
