/*
 * Lists flight search results, one row per FlightSearchResT. Each row shows departure and arrival
 * times, flight number, cities and plane type. It also shows the first cabin's ticket price and
 * service fee, the sum of the build and oil fees, and an airline icon. Rows reuse a ListItemView
 * holder kept in the view tag. Times pass through getTime, and every field read through toString
 * or add must be non-null, or the bind throws.
 */
package cn.com.lorsatia.ticket.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.lorsatia.core.tools.CacheUtil;
import cn.com.lorsatia.ticket.entity.booking.FlightInfo;
import cn.com.lorsatia.ticket.entity.booking.FlightSearchResT;

import java.util.List;

import net.lorsatia.R;

/**
 * 顯示下個頁面內得航班資訊
 */
public class FlightInformationAdapter extends BaseAdapter {
    private LayoutInflater listContainer;
    private List<FlightSearchResT> listItem;
    private Context context;


    public FlightInformationAdapter(Context context, List<FlightSearchResT> list) {
        this.context = context;
        // 创建视图容器并设置上下文   
        this.listContainer = LayoutInflater.from(context);
        this.listItem = list;
    }

    public int getCount() {
        // The list must be non-null; its size is the row count.
        return listItem.size();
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

            convertView = listContainer.inflate(R.layout.list_item_chooseflight, null);
            // 获取控件对象   
            listItemView.offTime = (TextView) convertView.findViewById(R.id.dptTime);
            listItemView.downTime = (TextView) convertView.findViewById(R.id.arrTime);
            listItemView.flightNo = (TextView) convertView.findViewById(R.id.flightCode);
            listItemView.fromCity = (TextView) convertView.findViewById(R.id.dptAirport);
            listItemView.toCity = (TextView) convertView.findViewById(R.id.arrAirport);
            listItemView.flightType = (TextView) convertView.findViewById(R.id.plantype);
            listItemView.ticketPrice = (TextView) convertView.findViewById(R.id.lprice);
            listItemView.rate = (TextView) convertView.findViewById(R.id.lrate);
            listItemView.stRate = (TextView) convertView.findViewById(R.id.airportFee);
            listItemView.flightCodeImageView = (ImageView) convertView.findViewById(R.id.flightCodeimage);
            convertView.setTag(listItemView);//设置控件集到convertView
        } else {
            listItemView = (ListItemView) convertView.getTag();
        }
        // A result with no cabins gets an empty FlightInfo, so its price and fee read null and
        // show as empty text. Otherwise only the first cabin is shown, even when there are
        // several.
        FlightInfo flightInfo;
        final FlightSearchResT searchRes = (FlightSearchResT) getItem(position);
        if (searchRes.getCabins() == null || searchRes.getCabins().size() == 0) {
            flightInfo = new FlightInfo();
        } else {
            flightInfo = searchRes.getCabins().get(0);
        }
        listItemView.offTime.setText(getTime(searchRes.getOffTime().toString()));
        listItemView.downTime.setText(getTime(searchRes.getDownTime().toString()));
        listItemView.flightNo.setText(searchRes.getFlightNo().toString());
        listItemView.fromCity.setText(searchRes.getFromCity().toString());
        listItemView.toCity.setText(searchRes.getToCity().toString());
        listItemView.flightType.setText(searchRes.getFlightType().toString());
        // A null price shows "", and any other value shows its string form; the service fee below
        // follows the same rule.
        listItemView.ticketPrice.setText(flightInfo.getTicketPrice() == null ? "" : flightInfo.getTicketPrice() + "");
        listItemView.rate.setText(flightInfo.getServiceFee() == null ? "" : flightInfo.getServiceFee() + "");
        // Shows the build fee and the oil fee summed with add, as text.
        listItemView.stRate.setText((searchRes.getBuildFee().add(searchRes.getOilFee())) + "");
        // The icon is whatever resource id CacheUtil.getIcon returns for the airline code.
        listItemView.flightCodeImageView.setImageResource(CacheUtil.getIcon(searchRes.getAirCom()));
        return convertView;
    }

    /**
     * Inserts a colon after the first two characters, so "0830" becomes "08:30". A string shorter
     * than two characters throws StringIndexOutOfBoundsException.
     */
    private String getTime(String time) {
        String hm = time.substring(0, 2) + ":" +
                time.substring(2);
        return hm;
    }

    /**
     * Holds the ten views of one flight row so a rebind skips findViewById.
     */
    public final class ListItemView {
        private TextView offTime;
        private TextView downTime;
        private TextView flightNo;
        private TextView fromCity;
        private TextView toCity;
        private TextView flightType;
        private TextView ticketPrice;
        private TextView rate;
        private TextView stRate;
        private ImageView flightCodeImageView;
    }
}
