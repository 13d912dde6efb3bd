/*
 * Fills a list view with one row per ticket type of an order detail, taken from
 * DingdanXQBean.DataBean.TypeVosBean items. getView reuses rows through a ViewHolder kept on the
 * row tag. It then fills the name, a label mapped from the numeric ticket type, the count with the
 * 张 unit, the settle price with the 元 unit, and the ticket number. The list reference is kept as
 * given, so it must be non-null, and changes to it appear the next time the view asks for rows.
 */
package cn.com.lorsatia.menpiao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.lorsatia.menpiao.bean.DingdanXQBean;

import java.math.BigDecimal;
import java.util.List;

import net.lorsatia.R;

public class MPtypeAdapter extends BaseAdapter
{
    private Context context;
    private List<DingdanXQBean.DataBean.TypeVosBean> list;



    public MPtypeAdapter(Context context,  List<DingdanXQBean.DataBean.TypeVosBean> list
    ) {
        this.list = list;
        this.context = context;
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
        // The position serves as the id, so ids are not stable across insertions or removals.
        return position;
    }



    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Inflated with a null parent, so the returned row is not attached here and the list view
        // adds it itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mptype, null);
            holder = new ViewHolder();
            holder.tv = (TextView) convertView.findViewById(R.id.tv);
            holder.tv_ticketType = (TextView) convertView.findViewById(R.id.tv_ticketType);
            holder.tv_ticketAcount = (TextView) convertView.findViewById(R.id.tv_ticketAcount);
            holder.tv_ticketSettlePrice = (TextView) convertView.findViewById(R.id.tv_ticketSettlePrice);
            holder.tv_ticketNo = (TextView) convertView.findViewById(R.id.tv_ticketNo);
            convertView.setTag(holder);
        } else {
            // Only rows created in the branch above come back, so the tag is a ViewHolder.
            holder = (ViewHolder) convertView.getTag();
        }

        DingdanXQBean.DataBean.TypeVosBean bean = list.get(position);
        holder.tv.setText(bean.getTicketName());//票种名称
        // The numeric type is turned into a string and checked against "1" to "6" one by one; a
        // value outside that range sets no label text.
        String ss = ""+bean.getTicketType();//票类型 1：成人 2：儿童 3:组票 4: 专项 5：团体 6：其他
        if (ss.equals("1")){
            holder.tv_ticketType.setText("成人");
        }
        if (ss.equals("2")){
            holder.tv_ticketType.setText("儿童");
        }
        if (ss.equals("3")){
            holder.tv_ticketType.setText("组票");
        }
        if (ss.equals("4")){
            holder.tv_ticketType.setText("专项");
        }
        if (ss.equals("5")){
            holder.tv_ticketType.setText("团体");
        }
        if (ss.equals("6")){
            holder.tv_ticketType.setText("其他");
        }

        // Count is cast to int before the unit is appended; price keeps its fraction, minus trailing zeros.
        // For example, 35.5 shows as "35.5元".
        int aa = (int)bean.getTicketAcount();
        holder.tv_ticketAcount.setText(aa+"张");//数量

        // BigDecimal.valueOf reads the double through its shortest decimal string, and
        // toPlainString removes the exponent that stripTrailingZeros can produce: 100.0 strips to
        // 1E+2 and prints as "100".
        String bb = BigDecimal.valueOf(bean.getTicketSettlePrice()).stripTrailingZeros().toPlainString();
        holder.tv_ticketSettlePrice.setText(bb+"元");//价格

        // Concatenating with "" turns the ticket number into its string form before it is shown.
        holder.tv_ticketNo.setText(""+bean.getTicketNo());//门票号码

        return convertView;
    }
    /**
     * Holds the five text views found once per inflated row.
     */
    static class ViewHolder {
        TextView tv,tv_ticketType,tv_ticketAcount,tv_ticketSettlePrice,tv_ticketNo;

    }


}
