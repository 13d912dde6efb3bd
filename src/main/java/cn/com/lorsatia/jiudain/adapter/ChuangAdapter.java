/*
 * Binds a list of room offers to list rows: each row shows hotel and bed name, room availability,
 * broadband, breakfast and two prices. Tapping the row area opens a bottom popup with room
 * details, and tapping the booking button starts TXDDActivity with the room's fields plus the stay
 * fields given to the constructor. getView fills rows through a cached ViewHolder and sets both
 * click listeners again on every call, so they always point at the current row's bean. The context
 * is used to start activities and is also cast to Activity in initPop, so it must be an Activity.
 */
package cn.com.lorsatia.jiudain.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.lorsatia.jiudain.activity.TXDDActivity;
import cn.com.lorsatia.jiudain.bean.JD_XQBean;

import com.bumptech.glide.Glide;

import java.util.List;

import net.lorsatia.R;

public class ChuangAdapter extends BaseAdapter {
    /**
     * initPop casts this to Activity to reach the window's decor view, so an application context
     * throws ClassCastException as soon as a row is tapped.
     */
    private Context context;
    private List<JD_XQBean.DataBean.RoomVosBean> list;
    /**
     * These five strings are stored once and copied unchanged into every booking Intent, whichever
     * row is tapped.
     */
    private String inRoomDate;
    private    String outRoomDate;
    private   String productNo;
    private   String district;
    private   String start;
    /**
     * Holds only the most recently shown popup; each initPop call builds a new window and
     * overwrites this reference.
     */
    private   PopupWindow   popWindow;


    public ChuangAdapter(Context context, List<JD_XQBean.DataBean.RoomVosBean> list, String inRoomDate, String outRoomDate, String productNo, String district, String start) {
        this.list = list;
        this.context = context;
        this.inRoomDate = inRoomDate;
        this.outRoomDate = outRoomDate;
        this.productNo = productNo;
        this.district = district;
        this.start = start;
    }

    @Override
    public int getCount() {
        // The list is read live rather than copied, so changes to it appear after
        // notifyDataSetChanged; a null list throws here.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list is reordered or
        // changed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflation and findViewById run only for a new row; recycled rows reuse the holder stored
        // in the view's tag.
        if (convertView == null) {

            convertView = LayoutInflater.from(context).inflate(R.layout.item_chuang, null);
            holder = new ViewHolder();
            holder.tv = (TextView) convertView.findViewById(R.id.tv);
            holder.tv_minRoom = (TextView) convertView.findViewById(R.id.tv_minRoom);
            holder.tv_wifi = (TextView) convertView.findViewById(R.id.tv_wifi);
            holder.tv_bre = (TextView) convertView.findViewById(R.id.tv_bre);
            holder.tv_room = (TextView) convertView.findViewById(R.id.tv_room);
            holder.tv_retailPrice = (TextView) convertView.findViewById(R.id.tv_retailPrice);
            holder.tv_totalPrice = (TextView) convertView.findViewById(R.id.tv_totalPrice);
            holder.ll = (LinearLayout) convertView.findViewById(R.id.ll);
            holder.bt_yd = (Button) convertView.findViewById(R.id.bt_yd);
            // Saved at inflation, before any full-room grey is applied, so the else branch below
            // can restore the original look on a recycled row.
            holder.ydBackground = holder.bt_yd.getBackground();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final JD_XQBean.DataBean.RoomVosBean bean = list.get(position);
        // Set on every bind, not only at inflation, so a recycled row acts on the bean at this
        // position rather than on the one it showed before.
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initPop(bean);
            }
        });
        String sid = bean.getSid() + "";
        String hotelName = bean.getHotelName();
        String bedName = bean.getBedName();
        holder.tv.setText("[" + hotelName + "]" + bedName);

        // Rooms 1 to 8 show the count left, for example 3.0 shows "余3间". 9 and above show only "可预订".
        // 0 marks the room full and greys out and disables the booking button.
        double roomNum = bean.getMinRoom();
        if (roomNum < 9 && roomNum > 0) {
            holder.tv_minRoom.setText("可预订(余" + (int) roomNum + "间)");
        }
        if (roomNum >= 9) {
            holder.tv_minRoom.setText("可预订");
        }
        if (roomNum == 0) {
            holder.tv_minRoom.setText("已满房");
            holder.bt_yd.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#696969")));
            holder.bt_yd.setEnabled(false);
        } else {
            // A recycled row may have been greyed and disabled for a full room, so both background
            // and enabled state are reset whenever rooms remain.
            holder.bt_yd.setBackgroundDrawable(holder.ydBackground);
            holder.bt_yd.setEnabled(true);
        }
        String wifi = bean.getIsWifi();
        // equals is called on the value itself, so isWifi must be non-null; "1" shows paid
        // broadband and "0" free broadband.
        if (wifi.equals("1")) {
            holder.tv_wifi.setText("宽带收费");
        }
        if (wifi.equals("0")) {
            holder.tv_wifi.setText("宽带免费");
        }
        String bre = bean.getBreakFast();
        // breakFast must also be non-null here; "1" means breakfast included and "0" none.
        if (bre.equals("1")) {
            holder.tv_bre.setText("含早");

        }
        if (bre.equals("0")) {
            holder.tv_bre.setText("无早");
        }


        holder.tv_room.setText(bean.getBedName());

        // The (int) cast drops the fraction, so a price of 199.9 shows as "¥199".
        holder.tv_retailPrice.setText("¥"+(int)bean.getRetailPrice());

        double  money=bean.getTotalPrice();

        // The total is truncated the same way for display, but the booking Intent below receives
        // the full double.
        holder.tv_totalPrice.setText("¥"+(int)money);
        // Computed at bind time and declared final so the click listener can capture it; a fee of
        // 50.0 becomes 50 and is sent as the string "50".
        final int addBedFee = (int) bean.getAddBedFee();


        // Only reachable when rooms remain, because the full-room case disables this button above.
        holder.bt_yd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent in = new Intent(context, TXDDActivity.class);
                in.putExtra("roomMid", bean.getRoomMid());

                in.putExtra("inRoomDate", inRoomDate);
                in.putExtra("outRoomDate", outRoomDate);
                in.putExtra("productNo", productNo);
                in.putExtra("hotelName", bean.getHotelName());
                in.putExtra("bedName", bean.getBedName());

                in.putExtra("district", district);
                in.putExtra("start", start);
                in.putExtra("roomName", bean.getRoomName());
                in.putExtra("addBedFee", addBedFee + "");
                // Sent in the double's string form, so 199.0 arrives as "199.0", unlike the
                // truncated "¥199" shown in the row.
                in.putExtra("totalPrice", bean.getTotalPrice() + "");
                in.putExtra("RoomMname", bean.getRoomMname());
                context.startActivity(in);
            }
        });
        return convertView;
    }

    /**
     * Caches each row's views so findViewById runs once per inflated row; ydBackground keeps the
     * booking button's original background so it can be restored.
     */
    static class ViewHolder {
        TextView tv;
        TextView tv_minRoom;
        TextView tv_wifi;
        TextView tv_bre;
        TextView tv_room;
        TextView tv_retailPrice;
        TextView tv_totalPrice;
        LinearLayout ll;
        Button bt_yd;
        Drawable ydBackground;
    }

    /**
     * Builds a new popup from dialog2 on every call, fills it from the given bean and shows it at
     * the bottom of the activity window.
     */
    private void initPop(JD_XQBean.DataBean.RoomVosBean roomVosBean) {
        View popView = View.inflate(context, R.layout.dialog2, null);
        TextView tv = (TextView) popView.findViewById(R.id.tv);
        tv.setText("【"+roomVosBean.getRoomMname()+"】"+roomVosBean.getRoomName());
        TextView tv_bedName = (TextView) popView.findViewById(R.id.tv_bedName);
        TextView tv_inCount = (TextView) popView.findViewById(R.id.tv_inCount);
        TextView tv_floorCount = (TextView) popView.findViewById(R.id.tv_floorCount);
        TextView tv_isAddBed = (TextView) popView.findViewById(R.id.tv_isAddBed);
        TextView tv_bre = (TextView) popView.findViewById(R.id.tv_bre);
        TextView tv_totalRoomCount = (TextView) popView.findViewById(R.id.tv_totalRoomCount);

        TextView tv_specExplain = (TextView) popView.findViewById(R.id.tv_specExplain);
        TextView tv_facility = (TextView) popView.findViewById(R.id.tv_facility);
        TextView tv_returnExplain = (TextView) popView.findViewById(R.id.tv_returnExplain);


        ImageView iv_roomPic = (ImageView) popView.findViewById(R.id.iv_roomPic);
        // Glide loads the picture asynchronously, so the image may appear after the popup is
        // already shown.
        Glide.with(context).load(roomVosBean.getRoomPic()).into(iv_roomPic);

        tv_specExplain.setText(roomVosBean.getSpecExplain());
        tv_facility.setText(roomVosBean.getFacility());
        tv_returnExplain.setText(roomVosBean.getReturnExplain());


        tv_bedName.setText(roomVosBean.getBedName());

        // Counts are doubles in the bean and are truncated for display, so 2.0 shows as "2".
        tv_inCount.setText(""+(int)roomVosBean.getInCount());

        tv_floorCount.setText(roomVosBean.getFloorCount());
        String addBed = roomVosBean.getIsAddBed();
        // Here "0" shows an extra bed with its fee, so a fee of 50.0 gives "加床,50", and "1" shows
        // no extra bed; any other value leaves the text from the layout.
        if (addBed.equals("0")) {
            tv_isAddBed.setText("加床," + (int) roomVosBean.getAddBedFee());
        }
        if (addBed.equals("1")) {
            tv_isAddBed.setText("不加床");
        }

        String bre = roomVosBean.getBreakFast();
        // "0" shows breakfast not included and "1" included; like isAddBed, the value must be
        // non-null.
        if (bre.equals("0")) {
            tv_bre.setText("不含");
        }
        if (bre.equals("1")) {
            tv_bre.setText("含早");
        }

        tv_totalRoomCount.setText(""+(int)roomVosBean.getTotalRoomCount());

        // Full screen width, with the height sized to the content.
        popWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 0xFFFFFF has a zero alpha byte, so this background is fully transparent; it is set
        // together with focusable and outside-touchable so that a tap outside the popup, or the
        // back key, dismisses it.
        popWindow.setBackgroundDrawable(new ColorDrawable(0xFFFFFF));
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        // Anchored to the activity's decor view with no offset, so the popup sits at the bottom
        // edge of the screen.
        popWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }

}
