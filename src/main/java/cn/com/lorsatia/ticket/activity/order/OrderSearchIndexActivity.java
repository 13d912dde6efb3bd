/*
 * Collects order search criteria and opens OrderSearchResultActivity with them. onCreate binds the
 * inputs, sets the pay date to today and the status label to the first non-empty label, and picks
 * the half-year query cycle containing the current month. Tapping the status view opens a popup
 * list whose choice sets the status code. showCalendar opens CalendarActivity, and
 * onActivityResult writes back the picked date and recomputes the cycle through getDefultPosition.
 * search disables its button, checks that at least one text criterion is filled, then packs every
 * criterion into an OrderSeachHttpForGetBean. The button is enabled again in onResume or when the
 * check fails.
 */
package cn.com.lorsatia.ticket.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.lorsatia.core.activity.BaseActivity;
import cn.com.lorsatia.core.activity.CalendarActivity;
import cn.com.lorsatia.core.tools.CacheUtil;
import cn.com.lorsatia.core.tools.Constants;
import cn.com.lorsatia.core.tools.DateUtil;
import cn.com.lorsatia.core.tools.ExitApplication;
import cn.com.lorsatia.core.tools.StringUtil;
import cn.com.lorsatia.ticket.adapter.PopListViewAdapter;
import cn.com.lorsatia.ticket.entity.order.OrderSeachHttpForGetBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.lorsatia.R;

/**
 * 订单查询导航页面
 */
public class OrderSearchIndexActivity extends BaseActivity {
    /**
     * 订单id输入框
     */
    TextView orderId;
    /**
     * 旧PNR码输入框
     */
    TextView oldpnr;
    /**
     * 新PNR码输入框
     */
    TextView newpnr;
    /**
     * 乘机人输入框
     */
    TextView passengerName;
    /**
     * 查询的支付时间输入框
     */
    TextView payTime;
    /**
     * 票号输入框
     */
    TextView ticketNo;
    /**
     * 订单状态显示框
     */
    TextView orderStatus;
    /**
     * 周期时间区间显示框
     */
    TextView cycleTime;
    /**
     * 条件查询button
     */
    Button ordersearchBtn;

    /**
     * Rebuilt on every tap of the status view, and dismissed by the item click.
     */
    private PopupWindow pop;
    /**
     * 订单状态选择列表框的数据
     */
    private String orderStatusString;
    /**
     * Display labels, indexed in step with orderStatusValueArray.
     */
    private String[] orderStatusValueArrayText;
    /**
     * Status codes sent to the server. orderStatusString stays null until the user picks an entry,
     * so a search sent before then carries an empty status.
     */
    private String[] orderStatusValueArray;
    /**
     * 周期时间列表框的数据
     */
    private String cycleTimeString;
    /**
     * Display labels, indexed in step with cycleTimeValueArray.
     */
    private String[] cycleTimeValueArrayText;
    /**
     * Cycle codes, which getDefultPosition matches as two-digit year followed by "01" or "07".
     */
    private String[] cycleTimeValueArray;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        //删除Activity
        ExitApplication.getInstance().removeActivity(OrderSearchIndexActivity.this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_ordersearchindex);
        //将当前OrderSearchIndexActivity添加进来
        ExitApplication.getInstance().addActivity(OrderSearchIndexActivity.this);

        orderId = (TextView) findViewById(R.id.orderId);
        oldpnr = (TextView) findViewById(R.id.oldpnrcode);
        newpnr = (TextView) findViewById(R.id.newpnrcode);
        passengerName = (TextView) findViewById(R.id.passengername);
        payTime = (TextView) findViewById(R.id.paytime);
        // The date field starts at today's date, so a search with every other field empty still
        // passes the check in search.
        payTime.setText(DateUtil.shortDate(new Date()));
        ticketNo = (TextView) findViewById(R.id.ticketNo);
        orderStatus = (TextView) findViewById(R.id.orderstatus);
        cycleTime = (TextView) findViewById(R.id.cycleTime);
        ordersearchBtn = (Button) findViewById(R.id.ordersearchBtn);

        // 订单状态
        orderStatusValueArrayText = res.getStringArray(R.array.orderStatusText);
        orderStatusValueArray = res.getStringArray(R.array.orderStatusValue);
        //默认为list里的第一个值
        orderStatus.setText(arrayToList(orderStatusValueArrayText).get(0));
        orderStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View inflate = getLayoutInflater().inflate(R.layout.pop_listview, null);
                // The popup is as wide as the status view and as tall as three fifths of the
                // screen width, so 1080 px gives 648 px.
                int with = getWindowManager().getDefaultDisplay().getWidth();
                pop = new PopupWindow(inflate, orderStatus.getWidth(), with * 3 / 5, true);
                pop.setBackgroundDrawable(getResources().getDrawable(R.color.pop_listview));
                pop.setFocusable(true);
                pop.setAnimationStyle(R.style.popwindow_anim_top_style);
                int[] location = new int[2];
                v.getLocationOnScreen(location);
                // The y position is the view's top minus the popup height, which places the list
                // directly above the status view.
                pop.showAtLocation(v, Gravity.NO_GRAVITY, location[0], location[1] - pop.getHeight());
                List<String> arrList = arrayToList(orderStatusValueArrayText);
                ListView lv = (ListView) inflate.findViewById(R.id.listview_pop);
                lv.setAdapter(new PopListViewAdapter(OrderSearchIndexActivity.this, arrList));
                lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The position from the filtered list indexes both raw arrays, so they
                        // line up only while the label array has no null or empty entries before a
                        // kept one.
                        String orderStatusStringText = orderStatusValueArrayText[position];
                        orderStatusString = orderStatusValueArray[position];
                        orderStatus.setText(orderStatusStringText);
                        pop.dismiss();
                    }
                });
            }
        });

        //周期时间
        cycleTimeValueArrayText = res.getStringArray(R.array.cycleTimeText);
        cycleTimeValueArray = res.getStringArray(R.array.cycleTimeValue);
        //默认为list里的当前月份和对应周期
        int position = getDefultPosition(DateUtil.shortMonth(new Date()));
        cycleTimeString = cycleTimeValueArray[position];
        cycleTime.setText(cycleTimeValueArrayText[position]);
    }

    /**
     * 数组转换成list
     */
    private List<String> arrayToList(String[] arr) {
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < arr.length; i++) {
            if (arr[i] != null && !arr[i].equals("")) {
                list.add(arr[i]);
                Log.e("list[" + i + "]", arr[i]);
            }
        }
        return list;
    }


    /**
     * 清空时间
     */
    public void clearTime(View view) {
        payTime.setText("");
        payTime.setHint("请选择查询时间");
    }

    /**
     * 订单查询条件验证
     * click：查询
     *
     * @param view 查询按钮。
     */
    public void search(View view) {
        // completeingButton防抖动
        ordersearchBtn.setClickable(false);
        // Only the six text fields count. Status and cycle always have values, so they cannot
        // satisfy the check on their own.
        if (StringUtil.isBlank(ticketNo.getText().toString()) && StringUtil.isBlank(orderId.getText().toString()) &&
                StringUtil.isBlank(oldpnr.getText().toString()) &&
                StringUtil.isBlank(newpnr.getText().toString()) &&
                StringUtil.isBlank(passengerName.getText().toString()) &&
                StringUtil.isBlank(payTime.getText().toString())) {
            Toast.makeText(this, "查询条件至少有一个不为空", Toast.LENGTH_SHORT).show();
            // completeingButton防抖动解除
            ordersearchBtn.setClickable(true);
        } else {
            OrderSeachHttpForGetBean orderSearch = new OrderSeachHttpForGetBean();
            orderSearch.setTicketNo(ticketNo.getText().toString());
            // Order number and PNRs are upper-cased with Locale.US, so the result does not depend
            // on the device language.
            orderSearch.setOrderNo(orderId.getText().toString().toUpperCase(Locale.US));
            orderSearch.setSourcePNR(oldpnr.getText().toString().toUpperCase(Locale.US));
            orderSearch.setNewPNR(newpnr.getText().toString().toUpperCase(Locale.US));
            orderSearch.setPassName(passengerName.getText().toString());
            // The date is sent as shown and may be empty after clearTime.
            orderSearch.setOrderStarTime(payTime.getText().toString());
            orderSearch.setCycleTime(cycleTimeString);

            // Turns the null left before any status pick into an empty string.
            if (orderStatusString != null && !orderStatusString.equals("")) {
                orderSearch.setOrderStatus(orderStatusString);
            } else {
                orderSearch.setOrderStatus("");
            }
            orderSearch.setUserId(CacheUtil.getUserInfo(this).getUserName());
            // The search type is always "1".
            orderSearch.setSearchType("1");
            // The button stays unclickable until onResume runs on return from the results.
            Intent intent = new Intent(this, OrderSearchResultActivity.class);
            intent.putExtra("orderSearch", orderSearch);
            startActivity(intent);
        }
    }

    /**
     * click：显示日历
     *
     * @param view "查询时间"的输入框，用于设置查询时间。
     */
    public void showCalendar(View view) {
        String payDate = payTime.getText().toString();
        Intent intent = new Intent(this, CalendarActivity.class);
        // The current field text is passed so the calendar can start from it, and the two
        // clickable flags are fixed.
        intent.putExtra("currentDate", payDate);
        intent.putExtra("calendarclickable", true);
        intent.putExtra("calendarclickablelast", false);
        startActivityForResult(intent, Constants.INTENT_REQUESTCODE_DATE);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // If the calendar returns no data, neither the date nor the cycle changes.
        if (data != null) {
            String datetimeString = data.getStringExtra("date");
            //根据返回的日期设置查询时间
            if (requestCode == Constants.INTENT_REQUESTCODE_DATE) {
                payTime.setText(datetimeString);
            }
            //根据返回的时间修改预设置的查询周期
            int position = getDefultPosition(datetimeString.substring(2, 4) + datetimeString.substring(5, 7));
            cycleTimeString = cycleTimeValueArray[position];
            cycleTime.setText(cycleTimeValueArrayText[position]);

        }
    }

    /**
     * 根据2位年2位月获取预设置的查询周期
     *
     * @param inputString 2位年2位月
     * @return 预设置的查询周期
     */
    private int getDefultPosition(String inputString) {
        int j = 0;
        // Months 1 to 6 map to 1 and months 7 to 12 to 7, so "2409" becomes "2407" and "2403"
        // becomes "2401".
        Integer last = Integer.parseInt(inputString.substring(2, 4));
        if (last <= 6) {
            last = 1;
        }
        if (last > 6) {
            last = 7;
        }
        String matchString = inputString.substring(0, 2) + "0" + last;
        // The first matching cycle code wins, and if none matches, j stays 0 and the first cycle
        // is used.
        for (int i = 0; i < cycleTimeValueArray.length; i++) {
            if (cycleTimeValueArray[i].equals(matchString)) {
                j = i;
                break;
            }
        }
        return j;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 回来修改防抖动
        ordersearchBtn.setClickable(true);
    }

}
