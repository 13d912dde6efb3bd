/*
 * Shows a list of international flight orders, one row per order. The constructor keeps the
 * caller's order list and loads a status-code-to-label map once from CacheUtil. getView turns each
 * order into text for six views, using that map for the status and rewriting HTML-like markup in
 * the flight and passenger fields. Rows are recycled: a holder of the six TextViews is built when
 * a row is first inflated, stored as the view's tag, and read back from the tag on every bind.
 */
package cn.com.lorsatia.menpiao.wode.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.lorsatia.core.tools.CacheUtil;
import cn.com.lorsatia.core.tools.StringUtil;

import java.util.List;
import java.util.Map;

import net.lorsatia.R;

/**
 * 功能：国际机票View
 */
public class GJJPAdapter  extends BaseAdapter {

    private Context context;
    private List<GJJPBean.OrderInfoBean> gj_App_Orders;
    /**
     * Loaded once in the constructor and read on every bind. getView calls get on it, so it must
     * be non-null.
     */
    private Map<String , String> map ;
    public GJJPAdapter(Context context, List<GJJPBean.OrderInfoBean> gj_App_Orders){

        this.context  = context;
        this.gj_App_Orders  = gj_App_Orders;
        notifyDataSetChanged();
        map = CacheUtil.getOrderGuoJiStatusMap(context);

    }
    @Override
    public int getCount() {
        return gj_App_Orders.size()>0?gj_App_Orders.size():0;
    }

    @Override
    public Object getItem(int position) {
        return gj_App_Orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderGuoJiListHolder holder = null;
        // A holder is created only for a newly inflated row. A recycled convertView already
        // carries one in its tag, which the read below picks up.
        if(convertView==null){
            convertView = LayoutInflater.from(context).inflate(R.layout.list_order_guoji, null);
            if(holder==null){

                holder = new OrderGuoJiListHolder((TextView) convertView.findViewById(R.id.tv_guoji_orderno),
                        (TextView) convertView.findViewById(R.id.tv_guoji_status),
                        (TextView) convertView.findViewById(R.id.tv_guoji_pnr),
                        (TextView) convertView.findViewById(R.id.tv_guoji_price),
                        (TextView) convertView.findViewById(R.id.tv_guoji_info),
                        (TextView) convertView.findViewById(R.id.tv_guoji_passname));
            }

            convertView.setTag(holder);
        }
        holder = (OrderGuoJiListHolder) convertView.getTag();
        final GJJPBean.OrderInfoBean gj_App_Order = gj_App_Orders.get(position);
        holder.tv_guoji_orderno.setText(gj_App_Order.getOrderno());
        String status =  map.get(gj_App_Order.getStatus());

        // The raw status is shown when it is set and has no mapped label. Every other case
        // shows the label from the status map.
        if(gj_App_Order.getStatus()!=null&&StringUtil.isBlank(status)){
            holder.tv_guoji_status.setText(gj_App_Order.getStatus());
        }else {
            holder.tv_guoji_status.setText(status);
        }
        // Big PNR and PNR code are joined with two spaces. A null field shows as the text "null"
        // through string concatenation.
        holder.tv_guoji_pnr.setText(gj_App_Order.getBigpnr()+"  "+gj_App_Order.getPnrcode());
        // The double is shown in Java's default form, so a price of 1280 appears as "1280.0".
        holder.tv_guoji_price.setText(""+gj_App_Order.getBuyprice());

        // replaceAll treats "&nbsp;" as a regex, and here it matches literally. replace takes
        // "<br/>" and "|" literally, so "A&nbsp;B|C<br/>D" becomes "A B", "C" and "D" on three
        // lines.
        holder.tv_guoji_info.setText(gj_App_Order.getFlightcomment().replaceAll("&nbsp;", " ").replace("<br/>","\n").replace("|","\n"));
        // Passenger names split by "<br/>" are shown on one line, separated by spaces.
        holder.tv_guoji_passname.setText(gj_App_Order.getPassnameset().replace("<br/>"," "));
        return convertView;
    }




    /**
     * Caches the six TextViews of one row so later binds skip findViewById.
     */
    static class OrderGuoJiListHolder {

        TextView tv_guoji_orderno;
        TextView tv_guoji_status;
        TextView tv_guoji_pnr;
        TextView tv_guoji_price;
        TextView tv_guoji_info;
        TextView tv_guoji_passname;

        public OrderGuoJiListHolder(TextView tv_guoji_orderno, TextView tv_guoji_status, TextView tv_guoji_pnr, TextView tv_guoji_price, TextView tv_guoji_info, TextView tv_guoji_passname) {
            this.tv_guoji_orderno = tv_guoji_orderno;
            this.tv_guoji_status = tv_guoji_status;
            this.tv_guoji_pnr = tv_guoji_pnr;
            this.tv_guoji_price = tv_guoji_price;
            this.tv_guoji_info = tv_guoji_info;
            this.tv_guoji_passname = tv_guoji_passname;
        }
    }


}
