/*
 * Shows the user's tour orders from LY_OrderBean in the list_tour_mine_order layout and opens the
 * detail screen for an order when its view-details text is tapped. A status-to-label map is loaded
 * once in the constructor. Each bind looks up the order's status in that map and falls back to the
 * raw status. Dates are formatted through DateUtil, rows are recycled through a tagged
 * MineOrderHolder, and clean() empties the list in place and refreshes the view.
 */
package cn.com.lorsatia.menpiao.wode.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.lorsatia.core.tools.CacheUtil;
import cn.com.lorsatia.core.tools.DateUtil;
import cn.com.lorsatia.core.tools.StringUtil;
import cn.com.lorsatia.menpiao.wode.bean.LY_OrderBean;
import cn.com.lorsatia.tour.activity.order.TourMyOrderDesActivity;

import java.util.List;
import java.util.Map;

import net.lorsatia.R;

public class TourMyOrderAdapter1 extends BaseAdapter {

    /**
     * Shared with the caller: clean() clears this same list object, so the caller's list is
     * emptied too.
     */
    private List<LY_OrderBean.OrderlistBean> tourOrderSearchBeans;
    private Context context;
    /**
     * Read on every bind. getView calls get on it, so it must be non-null.
     */
    private Map<String, String> map;

    public TourMyOrderAdapter1(Context context, List<LY_OrderBean.OrderlistBean> tourOrderSearchBeans) {

        this.context = context;
        this.tourOrderSearchBeans = tourOrderSearchBeans;
        notifyDataSetChanged();
        map = CacheUtil.getTourStatusMap(context);

    }

    /**
     * Clearing and then notifying makes getCount return 0 on the next layout, which leaves an
     * empty list.
     */
    public void clean(){
        tourOrderSearchBeans.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tourOrderSearchBeans.size() > 0 ? tourOrderSearchBeans.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return tourOrderSearchBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MineOrderHolder holder = null;
        // The holder is filled and tagged only for newly inflated rows. Recycled rows get it back
        // from the tag below.
        if (convertView == null) {

            convertView = LayoutInflater.from(context).inflate(R.layout.list_tour_mine_order, null);

            if (holder == null) {

                holder = new MineOrderHolder();

            }
            holder.tour_mine_order_no = (TextView) convertView.findViewById(R.id.tour_mine_order_no);//订单号
            holder.tour_mine_is_cancel = (TextView) convertView.findViewById(R.id.tour_mine_is_cancel);//状态
            holder.tour_mine_order_line_name = (TextView) convertView.findViewById(R.id.tour_mine_order_line_name);//名称
            holder.tour_mine_pay_order_time = (TextView) convertView.findViewById(R.id.tour_mine_pay_order_time);//提交订单时间
            holder.tour_mine_order_go_time = (TextView) convertView.findViewById(R.id.tour_mine_order_go_time);//出发时间
            holder.tour_mine_order_look = (TextView) convertView.findViewById(R.id.tour_mine_order_look);//查看详情


            convertView.setTag(holder);
        }

        holder = (MineOrderHolder) convertView.getTag();
        final LY_OrderBean.OrderlistBean tourOrderSearchBean = tourOrderSearchBeans.get(position);


        holder.tour_mine_order_no.setText(tourOrderSearchBean.getOrderno());

        String orderStatus = map.get(tourOrderSearchBean.getStatus());

        // A status with no mapped label shows the raw status.
        if (StringUtil.isBlank(orderStatus)) {
            holder.tour_mine_is_cancel.setText(tourOrderSearchBean.getStatus());
        } else {
            holder.tour_mine_is_cancel.setText(orderStatus);
        }

        holder.tour_mine_order_line_name.setText(tourOrderSearchBean.getProductname());
        // Concatenating with "" turns the date value into the string that DateUtil parses. A null
        // object would arrive as "null".
        holder.tour_mine_pay_order_time.setText(DateUtil.stringParseYYMMDDD(""+tourOrderSearchBean.getCreatetime()));
        holder.tour_mine_order_go_time.setText(DateUtil.stringParseYYMMDDD(""+tourOrderSearchBean.getFromdate()));
        // 查看详情
        holder.tour_mine_order_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent= new Intent(context,TourMyOrderDesActivity.class);
                // The detail screen gets the order number under the extra key "orderNo".
                intent.putExtra("orderNo",tourOrderSearchBean.getOrderno());
                context.startActivity(intent);
            }
        });

        return convertView;
    }


    static class MineOrderHolder {

        TextView tour_mine_order_no; // 订单号
        TextView tour_mine_is_cancel; //状态
        TextView tour_mine_order_line_name; //名称
        TextView tour_mine_pay_order_time;//提交订单时间
        TextView tour_mine_order_go_time;//出发时间
        TextView tour_mine_order_look;//查看详情

    }
}
