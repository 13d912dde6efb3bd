/*
 * Binds a list of ticket types to rows built from tuanqi_item. Each row shows a category-prefixed
 * name, a remaining-count text, a booking deadline, two prices rounded down to whole numbers, and
 * two click targets. Tapping the row opens PXSMActivity with the item's ids and price, and the
 * book button opens WriteActivity with the item id. Every bind reassigns the listeners and the
 * button state, so a recycled row always acts on its current item.
 */
package cn.com.lorsatia.menpiao.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.lorsatia.menpiao.activity.PXSMActivity;
import cn.com.lorsatia.menpiao.activity.WriteActivity;
import cn.com.lorsatia.menpiao.bean.JDXQBean;

import java.util.List;

import net.lorsatia.R;

public class TuanqiAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference; getCount reads its size live, so changes to the caller's list show after
     * a refresh.
     */
    private List<JDXQBean.DataBean.TeamVosBean> list;

    public TuanqiAdapter( Context context ,List<JDXQBean.DataBean.TeamVosBean> list) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder is created and tagged on first inflation and read back from the tag when a
        // row is recycled.
        ViewHolder holder;
        if(convertView==null){
            convertView = LayoutInflater.from(context).inflate(R.layout.tuanqi_item,null);
            holder = new ViewHolder();
            holder. tv=(TextView) convertView.findViewById(R.id.tv);
            holder. tv_piaoshu=(TextView) convertView.findViewById(R.id.tv_piaoshu);
            holder. tv_ticketSuggestPrice=(TextView) convertView.findViewById(R.id.tv_ticketSuggestPrice);
            holder. tv_ticketSettlePrice=(TextView) convertView.findViewById(R.id.tv_ticketSettlePrice);
            holder. tv_tiqian=(TextView) convertView.findViewById(R.id.tv_tiqian);
            holder. bt_yd1=(Button) convertView.findViewById(R.id.bt_yd1);
            holder. l1=(LinearLayout) convertView.findViewById(R.id.l1);
            convertView.setTag(holder);
        }else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        final JDXQBean.DataBean.TeamVosBean bean = list.get(position);
        String maxStopDay  =  bean.getMaxStopDay()+"";
        String maxStopHour  =  bean.getMaxStopHour()+"";
        // For example, maxStopDay 1 and maxStopHour 18 give "需提前1天18点之前预定".
        holder. tv_tiqian.setText("需提前"+maxStopDay+"天"+maxStopHour+"点之前预定");
        // Declared final because the row click listener below captures it.
        final String sid =  bean.getTypeSid();
        String ticketType = bean.getTicketType();
        String ticketName  = bean.getTicketName();
        // Codes "1" to "6" each pick one prefix, for example "1" with name X gives "[成人票]X"; any
        // other code leaves the text from the row's earlier use, and a null type throws.
        if(ticketType.equals("1"))
        {
            holder.  tv.setText("[成人票]"+ticketName);
        }
        if(ticketType.equals("2"))
        {
            holder.  tv.setText("[儿童票]"+ticketName);
        }
        if(ticketType.equals("3"))
        {
            holder.  tv.setText("[组票]"+ticketName);
        }
        if(ticketType.equals("4"))
        {
            holder.  tv.setText("[专项票]"+ticketName);
        }
        if(ticketType.equals("5"))
        {
            holder.  tv.setText("[团体票]"+ticketName);
        }if(ticketType.equals("6"))
        {
            holder.  tv.setText("[其他]"+ticketName);
        }

        // A count of 100 or more shows no number. A negative count sets nothing.
        double piaoshu = bean.getTicketAllRemainderCount();
        if(piaoshu>=100)
        {
            holder.tv_piaoshu.setText("可预订");
        }
        if(piaoshu>0&&piaoshu<100) {
            // The cast truncates, so 37.6 shows as "可预订37" and 0.5 as "可预订0".
            holder.tv_piaoshu.setText("可预订"+(int)piaoshu);
        }
        // Only an exact 0 greys out and disables the button; every other count, negatives
        // included, restores the colour and enables it, which undoes the sold-out state on a
        // recycled row.
        if(piaoshu==0){
            holder.tv_piaoshu.setText("售罄");
            holder.  bt_yd1. setBackgroundColor(Color.parseColor("#696969"));
            holder.  bt_yd1.setEnabled(false);
        }else{
            holder.  bt_yd1.setBackgroundResource(R.color.bule1);
            holder.  bt_yd1.setEnabled(true);
        }

        // Both prices are cast to int, which drops the fraction, so 88.9 is shown as "¥88".
        int aa = (int) bean.getTicketSuggestPrice();
        holder. tv_ticketSuggestPrice.setText("¥"+aa);
        // Final so the row click listener can pass it on; it is sent as a String extra.
        final  int money = (int) bean.getTicketSettlePrice();
        holder. tv_ticketSettlePrice.setText("¥"+money);
        Log.e("getView: ",sid );
       Log.e("getView: ",bean.getSid());

        // The three extras are all Strings, read from the bean and the captured values at the time
        // of the click.
        holder. l1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(context,PXSMActivity.class);
                in.putExtra("sid",bean.getSid());
                in.putExtra("typeSid",sid);
                in.putExtra("money",money+"");
                context.startActivity(in);
            }
        });

        // Passes only the item's sid; the button can be tapped only when the count is not 0.
        holder. bt_yd1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(context,WriteActivity.class);
                in.putExtra("sid",bean.getSid());
                context.startActivity(in);
            }
        });

        return convertView;
    }  static class ViewHolder{
         TextView tv;
         TextView tv_piaoshu;
         TextView tv_ticketSuggestPrice;
         TextView tv_ticketSettlePrice;
         TextView tv_tiqian;
         Button bt_yd1;
         LinearLayout l1;

    }
}
