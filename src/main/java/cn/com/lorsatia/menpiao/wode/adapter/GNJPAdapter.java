/*
 * Binds domestic flight orders from GNJPBean to rows of the item_gnjp layout. Each row shows the
 * order number with a trip-type label, a whole-unit price, the PNR, passenger names and a flight
 * description. The caller's list is held by reference, and rows are recycled through a ViewHolder
 * stored as each inflated view's tag.
 */
package cn.com.lorsatia.menpiao.wode.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.lorsatia.core.tools.CacheUtil;
import cn.com.lorsatia.menpiao.wode.bean.GNJPBean;

import java.util.List;

import net.lorsatia.R;

public class GNJPAdapter extends BaseAdapter {
    private Context context;
    private List<GNJPBean.OrderInfoListBean> list;

    public GNJPAdapter(Context context, List<GNJPBean.OrderInfoListBean> list) {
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

        // A new row gets a fresh holder filled by findViewById and tagged on the view. A recycled
        // row reuses the holder from its tag.
        ViewHolder holder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gnjp, null);
            holder = new ViewHolder();
            holder.tv_OrderNo = (TextView) convertView.findViewById(R.id.tv_OrderNo);
            holder.tv_pnr = (TextView) convertView.findViewById(R.id.tv_pnr);
            holder.tv_money = (TextView) convertView.findViewById(R.id.tv_money);
            holder.tv_flightComment= (TextView) convertView.findViewById(R.id.tv_flightComment);
            holder.tv_nameset= (TextView) convertView.findViewById(R.id.tv_nameset);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GNJPBean.OrderInfoListBean bean = list.get(position);

        String RouteType = bean.getRouteType();
        // Codes 1 to 4 add a trip label (单程, 往返, 联程, 特殊航程) after the order number. Any other code
        // shows the order number alone. A null route type throws on equals.
        holder.tv_OrderNo.setText(bean.getOrderNo());
        // The plain order number is set first, so a recycled row never keeps the previous row's
        // label. The four checks are independent, but the codes differ, so at most one matches.
        if(RouteType.equals("1")) {
            holder.tv_OrderNo.setText(bean.getOrderNo()+"    单程");
        }
        if(RouteType.equals("2")) {
            holder.tv_OrderNo.setText(bean.getOrderNo()+"    往返");
        }
        if(RouteType.equals("3")) {
            holder.tv_OrderNo.setText(bean.getOrderNo()+"    联程");
        }
        if(RouteType.equals("4")) {
            holder.tv_OrderNo.setText(bean.getOrderNo()+"    特殊航程");
        }


        // The cast drops the fraction toward zero, so a price of 899.9 shows as "899".
        int price = (int) bean.getBuyPrice();
        holder.tv_money.setText(""+price);
        holder.tv_pnr.setText(bean.getBpnrCode());
        // Unlike GJJPAdapter, this adapter shows the names as given, without replacing "<br/>".
        holder.tv_nameset.setText(bean.getPassNameSet());
        // &nbsp; is replaced before the city-code lookup, so the lookup sees spaces but still sees
        // "<br/>" and "|". Those become line breaks only afterwards.
        holder.tv_flightComment.setText(CacheUtil.getOrderInfoCityForCode(bean.getFlightComment().replaceAll("&nbsp;", " ")).replace("<br/>", "\n").replace("|", "\n"));



        return convertView;
    }

    /**
     * Holds the five TextViews of one row between binds.
     */
    static class ViewHolder {

        TextView tv_OrderNo;
        TextView tv_pnr;
        TextView tv_money;
        TextView tv_flightComment;
        TextView tv_nameset;

    }
}
