/*
 * Collects search criteria for orders and opens the result screen with them. The date fields start
 * at yesterday and today and are changed through CalendarActivity, whose reply comes back in
 * onActivityResult and is routed by request code. The status field opens a popup list: the choice
 * shows its text and stores the matching value code in orderStatusString. The search button copies
 * every field into one OrderGuoJiResBean and passes it as the "orderGuoJiSearch" extra, which
 * OrderGuoJiSearchResultActivity reads.
 */
package cn.com.lorsatia.ticket.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.lorsatia.core.activity.BaseActivity;
import cn.com.lorsatia.core.activity.CalendarActivity;
import cn.com.lorsatia.core.tools.CacheUtil;
import cn.com.lorsatia.core.tools.Constants;
import cn.com.lorsatia.core.tools.DateUtil;
import cn.com.lorsatia.core.tools.ExitApplication;
import cn.com.lorsatia.ticket.adapter.PopListViewAdapter;
import cn.com.lorsatia.ticket.entity.order.OrderGuoJiResBean;

import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.lorsatia.R;

public class OrderGuoJiSearchIndexActivity extends BaseActivity implements View.OnClickListener {

    private EditText order_guoji_ticketno;
    private EditText order_guoji_orderno;
    private EditText order_guoji_oldpnr;
    private EditText order_guoji_newpnr;
    private EditText order_guoji_pasname;
    private TextView order_guoji_start_date;
    private TextView order_guoji_end_date;
    private TextView order_guoji_status;
    private Button order_guoji_search_btn;

    /**
     * Status codes sent in the request. They are read at the same index as the display texts
     * below, so both arrays must have the same length and order.
     */
    private String[] orderGuoJiStatusValueArray;
    private String[] orderGuoJiStatusValueArrayText;
    /**
     * Code of the chosen status. It stays null until a row is picked, and the search then sends an
     * empty status.
     */
    private String orderStatusString;

    /**
     * Kept in a field so the list's click listener can dismiss it.
     */
    private PopupWindow pop;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_guoji_search_index);
        // Registered with ExitApplication here and removed again in onDestroy.
        ExitApplication.getInstance().addActivity(this);
        initView();
        setListener();
    }

    // 当activity destroy时取出此activity
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
    }

    /**************************************
     * 初始化监听器
     **************************************/
    private void setListener() {
        order_guoji_start_date.setOnClickListener(this);
        order_guoji_end_date.setOnClickListener(this);
        order_guoji_status.setOnClickListener(this);
        order_guoji_search_btn.setOnClickListener(this);
    }

    /**************************************
     * 初始化控件
     **************************************/
    private void initView() {
        order_guoji_ticketno = (EditText) findViewById(R.id.order_guoji_ticketno);
        order_guoji_orderno = (EditText) findViewById(R.id.order_guoji_orderno);
        order_guoji_oldpnr = (EditText) findViewById(R.id.order_guoji_oldpnr);
        order_guoji_newpnr = (EditText) findViewById(R.id.order_guoji_newpnr);
        order_guoji_pasname = (EditText) findViewById(R.id.order_guoji_pasname);
        order_guoji_start_date = (TextView) findViewById(R.id.order_guoji_start_date);
        order_guoji_end_date = (TextView) findViewById(R.id.order_guoji_end_date);
        order_guoji_status = (TextView) findViewById(R.id.order_guoji_status);
        order_guoji_search_btn = (Button) findViewById(R.id.order_guoji_search_btn);
        // 起始、结束时间
        order_guoji_start_date.setText(DateUtil.shortDate(new Date(new Date().getTime() - 24 * 3600 * 1000)));
        order_guoji_end_date.setText(DateUtil.shortDate(new Date()));
        // 值 - 文本数组
        orderGuoJiStatusValueArray = res.getStringArray(R.array.orderStatusValueInt);
        orderGuoJiStatusValueArrayText = res.getStringArray(R.array.orderStatusTextInt);
    }

    /**************************************
     * 页面返回过来值处理
     **************************************/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null intent leaves both dates unchanged.
        if (data != null) {
            String datetimeString = data.getStringExtra("date");
            // Only INTENT_REQUESTCODE_DATE writes the start date; any other request code that
            // returns data writes the end date.
            if (requestCode == Constants.INTENT_REQUESTCODE_DATE)
                order_guoji_start_date.setText(datetimeString);
            else
                order_guoji_end_date.setText(datetimeString);
        }
    }

    /******************************
     * 返回
     ******************************/
    @Override
    public void goBack(View view) {
        // Behaves like the system back button.
        onBackPressed();
    }

    /**************************************
     * 清空出发日期
     **************************************/
    public void clearCalendarStart(View v) {
        // A cleared start date is sent empty by the search.
        order_guoji_start_date.setText("");
    }

    /**************************************
     * 清空结束日期
     **************************************/
    public void clearCalendarEnd(View v) {
        order_guoji_end_date.setText("");
    }

    /******************************
     * click事件
     ******************************/
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_guoji_start_date:
                // 跳转到日历
                String startDate = order_guoji_start_date.getText().toString();
                Intent startIntent = new Intent(this, CalendarActivity.class);
                startIntent.putExtra("currentDate", startDate);
                startIntent.putExtra("calendarclickable", true);
                startIntent.putExtra("calendarclickablelast", false);
                startActivityForResult(startIntent, Constants.INTENT_REQUESTCODE_DATE);
                break;
            case R.id.order_guoji_end_date:
                // 跳转到日历
                String endDate = order_guoji_end_date.getText().toString();
                Intent endIntent = new Intent(this, CalendarActivity.class);
                endIntent.putExtra("currentDate", endDate);
                endIntent.putExtra("calendarclickable", true);
                endIntent.putExtra("calendarclickablelast", false);
                // INTENT_REQUESTCODE_ENDDATE takes the else branch in onActivityResult and sets
                // the end date.
                startActivityForResult(endIntent, Constants.INTENT_REQUESTCODE_ENDDATE);
                break;
            case R.id.order_guoji_status:
                // 选择订单状态
                View inflate = getLayoutInflater().inflate(R.layout.pop_listview, null);
                // 屏幕宽度
                int with = getWindowManager().getDefaultDisplay().getWidth();
                // The popup is as wide as the status field and as tall as 3/5 of the screen width;
                // on a screen 1080 pixels wide that is 648 pixels.
                pop = new PopupWindow(inflate, order_guoji_status.getWidth(), with * 3 / 5, true);
                pop.setBackgroundDrawable(this.getResources().getDrawable(R.color.pop_listview));
                pop.setFocusable(true);
                pop.setAnimationStyle(R.style.popwindow_anim_top_style);
                int[] location = new int[2];
                v.getLocationOnScreen(location);
                // Placed so its bottom edge meets the top of the status field: y is the field's
                // top on screen minus the popup height.
                pop.showAtLocation(v, Gravity.NO_GRAVITY, location[0], location[1] - pop.getHeight());
                // 设置适配器
                List<String> arrList = CacheUtil.arrayToList(orderGuoJiStatusValueArrayText);
                ListView lv = (ListView) inflate.findViewById(R.id.listview_pop);
                // Rows show the display texts, and the tapped position maps back into both arrays.
                lv.setAdapter(new PopListViewAdapter(this, arrList));
                // lv 事件
                lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Both arrays are read at the same position; for example, position 2 shows
                        // text[2] and stores value[2].
                        String orderStatusStringText = orderGuoJiStatusValueArrayText[position];
                        orderStatusString = orderGuoJiStatusValueArray[position];
                        order_guoji_status.setText(orderStatusStringText);
                        pop.dismiss();
                    }
                });
                break;
            case R.id.order_guoji_search_btn:
                // 查询按钮
                OrderGuoJiResBean orderGuoJiSearch = new OrderGuoJiResBean();
                orderGuoJiSearch.setTicketNo(order_guoji_ticketno.getText().toString());
                // The order number and both PNRs are upper-cased with Locale.US so the result does
                // not depend on the device locale. The ticket number and passenger name are sent
                // as typed.
                orderGuoJiSearch.setOrderNo(order_guoji_orderno.getText().toString().toUpperCase(Locale.US));
                orderGuoJiSearch.setSourcePNR(order_guoji_oldpnr.getText().toString().toUpperCase(Locale.US));
                orderGuoJiSearch.setNewPNR(order_guoji_newpnr.getText().toString().toUpperCase(Locale.US));
                orderGuoJiSearch.setPassName(order_guoji_pasname.getText().toString());
                // Dates are sent as whatever text the fields show, including empty text after a
                // clear.
                orderGuoJiSearch.setOrderStarTime(order_guoji_start_date.getText().toString());
                orderGuoJiSearch.setOrderTimeEnd(order_guoji_end_date.getText().toString());
                if (orderStatusString == null || orderStatusString.equals(""))
                    orderGuoJiSearch.setOrderStatus("");
                else
                    orderGuoJiSearch.setOrderStatus(orderStatusString);
                // 用户名称
                orderGuoJiSearch.setUserId(CacheUtil.getUserInfo(this).getUserName());
                // 标识码
                orderGuoJiSearch.setSearchType("1");
                // 跳转到国际机票订单
                Intent intent = new Intent(this, OrderGuoJiSearchResultActivity.class);
                // Passing the bean as an extra requires OrderGuoJiResBean to be Serializable or
                // Parcelable, and the result screen reads it under this same key.
                intent.putExtra("orderGuoJiSearch", orderGuoJiSearch);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
