/*
 * Shows the orders that match the criteria passed from the search screen, loading them one page at
 * a time. The request bean arrives as the "orderGuoJiSearch" extra. Each request sets its current
 * page from pageNum and is submitted through ThreadUtil. The handler parses the reply and appends
 * it to gj_App_Orders_show, which the adapter is built on. Scrolling to the last row and stopping
 * requests the next page until maxPageNum is passed, and tapping a row opens that order's details.
 */
package cn.com.lorsatia.ticket.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import cn.com.lorsatia.core.activity.BaseActivity;
import cn.com.lorsatia.core.thread.NetWorkThread;
import cn.com.lorsatia.core.tools.ExitApplication;
import cn.com.lorsatia.core.tools.JacksonMapper;
import cn.com.lorsatia.core.tools.ThreadUtil;
import cn.com.lorsatia.ticket.adapter.OrderGuoJiListAdapter;
import cn.com.lorsatia.ticket.entity.order.GJ_App_Order;
import cn.com.lorsatia.ticket.entity.order.OrderGuoJiReqBean;
import cn.com.lorsatia.ticket.entity.order.OrderGuoJiResBean;

import java.util.ArrayList;
import java.util.List;

import net.lorsatia.R;

public class OrderGuoJiSearchResultActivity extends BaseActivity {

    private ListView lv_guiji_order_list;
    private Handler handler;

    /**
     * Shared with the adapter. Pages are appended to it and never replace it, so
     * notifyDataSetChanged is enough to show new rows.
     */
    private List<GJ_App_Order> gj_App_Orders_show;
    private OrderGuoJiResBean orderGuoJiBean;
    private OrderGuoJiListAdapter orderGuoJiListAdapter;

    /**
     * Page number of the most recent request, counted from 1.
     */
    private int pageNum = 1;
    /**
     * Upper bound used before the first reply; every successful reply overwrites it with the
     * server's max page.
     */
    private int maxPageNum = 1000;

    // 当activity destroy时取出此activity
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_guoji_reslut);
        ExitApplication.getInstance().addActivity(this);
        initView();
        setListener();
        getDatas();
    }

    /******************************
     * 设置数据
     ******************************/
    private void getDatas() {
        orderGuoJiBean = (OrderGuoJiResBean) getIntent().getExtras().get("orderGuoJiSearch");
        loadMoreDate();
        // 设置适配器
        orderGuoJiListAdapter = new OrderGuoJiListAdapter(this, gj_App_Orders_show);
        lv_guiji_order_list.setAdapter(orderGuoJiListAdapter);
    }

    /******************************
     * 发送网络请求查询新的订单数据
     ******************************/
    private void loadMoreDate() {
        showProgressDialog();// 进度条
        // The page number is sent as a string.
        orderGuoJiBean.setCurrentPage(pageNum + "");// 当前页数
        String orderSeachRes = orderGuoJiBean.toString();
        String valueStr = orderGuoJiBean.getValueStr();
        ThreadUtil.submit(new NetWorkThread("gjorder/findGJOrderInfos", handler, orderSeachRes, valueStr));
    }

    /******************************
     * 初始化
     ******************************/
    private void initView() {
        gj_App_Orders_show = new ArrayList<GJ_App_Order>();
        lv_guiji_order_list = (ListView) findViewById(R.id.lv_guiji_order_list);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 291) {
                    String result = (String) msg.obj;
                    if (JacksonMapper.getResultCode(result).equals("true")) {
                        // 成功
                        Log.e("----------", result);
                        // 转换成Object对象
                        OrderGuoJiReqBean orderGuoJiReqBean = JacksonMapper.json2Object(result, OrderGuoJiReqBean.class);
                        // Updated on every success, so later scrolls stop at the server's current
                        // max page.
                        maxPageNum = orderGuoJiReqBean.getMaxPage();
                        // An empty or missing page shows a toast and closes the screen only when
                        // no results are shown yet.
                        if ((orderGuoJiReqBean.getOrderInfo() == null || orderGuoJiReqBean.getOrderInfo().size() == 0) && gj_App_Orders_show.isEmpty()) {
                            Toast.makeText(OrderGuoJiSearchResultActivity.this, "未查询到数据", Toast.LENGTH_SHORT).show();
                            // finish() does not end this method; the lines below still run on the
                            // closing screen.
                            finish();
                        }
                        // A null list is skipped, so a later page without orders leaves the shown
                        // list as it is.
                        if (orderGuoJiReqBean.getOrderInfo() != null) {
                            gj_App_Orders_show.addAll(orderGuoJiReqBean.getOrderInfo());
                        }
                        cancleProgressDialog();
                        // 刷新适配器
                        orderGuoJiListAdapter.notifyDataSetChanged();
                    } else {
                        // 失败
                        cancleProgressDialog();
                        showErrorInfo(result, true);
                    }
                }
            }
        };
    }

    /******************************
     * 设置监听器
     ******************************/
    private void setListener() {
        // ListView的滚动监听
        lv_guiji_order_list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // 滚动到最后一行
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
                    // pageNum keeps rising on each such stop, even past the last page, and the
                    // check below then blocks every further request.
                    pageNum = pageNum + 1;
                    if (pageNum <= maxPageNum) {
                        loadMoreDate();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        // 点击ListView
        lv_guiji_order_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the shown list directly, which matches only while the list view
                // has no header rows.
                String orderno = gj_App_Orders_show.get(position).getOrderno();
                // 跳转到订单详情的界面
                Intent intent = new Intent(OrderGuoJiSearchResultActivity.this, OrderGuojiDesActivity.class);
                intent.putExtra("orderno", orderno);
                // The details screen is opened with type "pay".
                intent.putExtra("type", "pay");
                startActivity(intent);
            }
        });
    }

    /******************************
     * 返回
     ******************************/
    @Override
    public void goBack(View v) {
        onBackPressed();
    }
}
