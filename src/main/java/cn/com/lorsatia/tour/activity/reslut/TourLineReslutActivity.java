/*
 * Shows a paged, filterable list of tour products fetched from a remote "productlist" service, and
 * opens a detail screen for the tapped product. onCreate builds the views and a main-thread
 * Handler, wires the listeners, then requests page 1. getTourLineData packs the current filter,
 * sort and page fields into a request and hands it to NetWorkThreadForTour through
 * ThreadUtil.submit; the Handler then appends each successful page to productJsons, which the list
 * adapter displays. Scrolling to the bottom requests the next page up to the server's maximum.
 * Pull-to-refresh and the sort, line-type and "more" popups instead reset pageNum to 1, call the
 * adapter's clean() and fetch again, and every later page reuses the filter fields applied last.
 */
package cn.com.lorsatia.tour.activity.reslut;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.lorsatia.core.activity.BaseActivity;
import cn.com.lorsatia.core.thread.NetWorkThreadForTour;
import cn.com.lorsatia.core.tools.CacheUtil;
import cn.com.lorsatia.core.tools.ExitApplication;
import cn.com.lorsatia.core.tools.JacksonMapper;
import cn.com.lorsatia.core.tools.StringUtil;
import cn.com.lorsatia.core.tools.ThreadUtil;
import cn.com.lorsatia.tour.adapter.line.TourLineAdapter;
import cn.com.lorsatia.tour.adapter.line.TourProductOrderbyAdapter;
import cn.com.lorsatia.tour.entity.line.LineType;
import cn.com.lorsatia.tour.entity.line.ProductJson;
import cn.com.lorsatia.tour.entity.line.TourLineReqBean;
import cn.com.lorsatia.tour.entity.line.TourLineResBean;
import cn.com.lorsatia.tour.view.WheelViewDIalog;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import net.lorsatia.R;

/**
 * Owns the product list, its filter state and three popups on the main thread; it is also the
 * click listener for the three header tabs, which onClick tells apart by view id.
 */
public class TourLineReslutActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_tour_order_by, tv_tour_line, tv_tour_more;
    /**
     * Pull-down refresh list; only a pull from the top refreshes, so further pages are loaded by
     * the scroll listener rather than by pulling from the bottom.
     */
    private PullToRefreshListView lv_tour_line;
    /**
     * List inside the line-type popup; it is reassigned each time that popup opens.
     */
    private ListView lv_tour_lintype;

    /**
     * Shared by all three popups: each opening replaces the reference, and every dismiss call in
     * the nested listeners acts on whichever popup was opened last.
     */
    private PopupWindow pop_orderby;

    /**
     * Backing list given to the adapter; the handler appends pages to it and item clicks index
     * into it.
     */
    private List<ProductJson> productJsons;
    /**
     * Delivers network results on the main thread, because it is created in onCreate without an
     * explicit Looper.
     */
    private Handler handler;

    //分页
    private int pageNum = 1;
    /**
     * Upper bound for pageNum, kept as a string and parsed on each bottom scroll; "1000" applies
     * only until the first successful response replaces it with the server's maximum page.
     */
    private String maxPageNum = "1000";

    /**
     * Decides which shopping button is highlighted when the "more" popup opens; the request itself
     * sends the string field isshopping instead.
     */
    private Boolean isShopping = false;//默认无购物

    /**
     * Created in getDatas over productJsons; refresh, sort and filter handlers call its clean()
     * before each new first page.
     */
    private TourLineAdapter tourLineAdapter;

    /**
     * Last successful response; besides the pages it supplies the line types for the line-type
     * popup, which stays closed while this is null.
     */
    private TourLineResBean tourLineResBean;

    //排序
    private String orderby = "";

    //线路查询请求参数
    private String startdate = "";
    /**
     * Filter values sent with every request, empty when unset; they change only when the "more"
     * popup is confirmed, except isshopping, which a shopping button tap also sets.
     */
    private String enddate = "";
    private String hotellevel = "";
    private String sadultfee = "";
    private String eadultfee = "";
    private String tripdays = "";
    private String flighttype = "";
    /**
     * Raw spinner positions as strings, recorded on every selection; confirm copies them into
     * flighttype and flighttime, turning position 0 into an empty filter.
     */
    private String flighttypeOther = "";
    private String flighttime = "";
    private String flighttimeOther = "";
    private String isshopping = "";

    /**
     * Line-type filter picked in the line-type popup; it stays applied for refreshes and later
     * pages until another type is picked.
     */
    private String lineid = "";

    private boolean isFrist = true;


    /**
     * Read from the launching intent's "searchText" extra and sent as the request's orderflag on
     * every request.
     */
    private String searchText;


    /**
     * 更多筛选条件
     */
    private EditText et_tour_more_hotellevel, et_tour_more_sadultfee, et_tour_more_eadultfee, et_tour_more_tripdays;
    private TextView tv_tour_more_startdate, tv_tour_more_enddate;
    private Spinner sp_tour_more_flighttype, sp_tour_more_flighttime;
    private TextView tv_tour_more_has_shopping, tv_tour_more_no_shopping;
    private TextView tv_tour_more_sure, tv_tour_more_cancle;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this screen from the ExitApplication registry, undoing the addActivity in
        // onCreate.
        ExitApplication.getInstance().removeActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tour_line);
        ExitApplication.getInstance().addActivity(this);

        // Order matters: initView must create lv_tour_line, productJsons and the handler before
        // setListener and getDatas use them.
        initView();//初始化View
        setListener();//绑定监听器
        getDatas();//数据加载


    }


    /**
     * 获取数据
     */
    private void getDatas() {
        //首先获取筛选条件
        searchText = (String)this.getIntent().getExtras().get("searchText");
        //之后加载第一页数据
        getTourLineData();
        // The handler runs on the main thread only after onCreate returns, so this adapter is
        // already set when a reply calls notifyDataSetChanged, even though the request was
        // submitted first.
        tourLineAdapter = new TourLineAdapter(this, productJsons,"2");
        lv_tour_line.setAdapter(tourLineAdapter);

    }


    /**
     * 设置监听器
     */
    private void setListener() {
        // The three header tabs share this activity's onClick.
        tv_tour_order_by.setOnClickListener(this);
        tv_tour_line.setOnClickListener(this);
        tv_tour_more.setOnClickListener(this);

        //滚动翻页监听
        lv_tour_line.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Load more: fires when scrolling stops with the last row visible.
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // 当不滚动时
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // 判断是否滚动到最底部
                    if (view.getLastVisiblePosition() == view.getCount() - 1) {
                        //获取下一页的数据
                        pageNum++;
                        // pageNum is incremented before the check and is not rolled back. With
                        // maxPageNum "3" and page 3 loaded, a stop at the bottom makes pageNum 4,
                        // fails 4 <= 3 and sends nothing; each further stop adds one more until a
                        // refresh or filter sets it back to 1.
                        if (pageNum <= Integer.parseInt(maxPageNum)) {
                            getTourLineData();
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        //点击跳转到线路详情
        lv_tour_line.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(TourLineReslutActivity.this,TourLineDetailActivity.class);
                // Subtracting one maps list position 1 to productJsons index 0, so this code
                // relies on the list reporting each product row one position after its index.
                intent.putExtra("productNo",productJsons.get(position-1).getProductno());
                startActivity(intent);
            }
        });
        //刷新
        lv_tour_line.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // The label shows the current date and time with abbreviated names; it is set at
                // the start of each pull, before any data arrives.
                String label = DateUtils.formatDateTime(getApplicationContext(), System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

                //进行刷新动作，清空列表并加载新的第一页
                pageNum = 1;
                // Resets to page 1 and clears the adapter before fetching, because the handler
                // appends results rather than replacing them; without clean() the new first page
                // would land after the old rows.
                tourLineAdapter.clean();
                getTourLineData() ;

            }
        });


    }

    /**
     * 初始化View
     */
    private void initView() {

        // Binds lv_tour_line before anything else in the screen refers to it.
        initPullToRefreshListView();

        tv_tour_order_by = (TextView) findViewById(R.id.tv_tour_order_by);
        tv_tour_line = (TextView) findViewById(R.id.tv_tour_line);
        tv_tour_more = (TextView) findViewById(R.id.tv_tour_more);

        productJsons = new ArrayList<ProductJson>();


        // Every message, whatever its what, closes the progress dialog and ends the
        // pull-to-refresh animation before the payload is examined, so a reply of any kind stops
        // the spinner.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                cancleProgressDialog();//取消进度条
                lv_tour_line.onRefreshComplete();
                // Only messages whose what is 291 are parsed; a blank result string is ignored
                // without any message to the user.
                if (msg.what == 291) {
                    String result = (String) msg.obj;
                    Log.e("----------", result);
                    if (!StringUtil.isBlank(result)) {
                        // The body is deserialized only when JacksonMapper.getResultCode returns
                        // "true"; any other code passes the raw result to showErrorInfo.
                        if (JacksonMapper.getResultCode(result).equals("true")) {
                            tourLineResBean = JacksonMapper.json2Object(result, TourLineResBean.class);
                            if (tourLineResBean.getTourLineList() != null) {
                                if (productJsons == null) {
                                    productJsons = new ArrayList<ProductJson>();
                                }
                                // Pages are appended, so page 2 rows follow page 1; maxPageNum is
                                // then updated from the response so the scroll listener knows
                                // where to stop.
                                productJsons.addAll(tourLineResBean.getTourLineList());
                                tourLineAdapter.notifyDataSetChanged();
                                maxPageNum = tourLineResBean.getMaxPage();
                            } else {
                                // A successful response with a null product list shows a "no data
                                // found" toast and leaves maxPageNum unchanged.
                                Toast.makeText(TourLineReslutActivity.this, "未查询到数据", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            showErrorInfo(result, false);
                        }
                    }

                }
            }

        };
    }

    private void initPullToRefreshListView() {
        lv_tour_line = (PullToRefreshListView) findViewById(R.id.lv_tour_line);
        lv_tour_line.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    /**
     * 加载线路信息
     */
    public void getTourLineData() {
        // Shows a progress dialog for every request, next-page loads included, and the handler
        // cancels it when the reply arrives. The request is rebuilt from the current fields each
        // time, so the last applied filter, sort and line type carry over to every page.
        showProgressDialog();

        TourLineReqBean tourLineReqBean = new TourLineReqBean();

        // The page number travels as a string; page 3 is sent as "3".
        tourLineReqBean.setPageNo("" + pageNum);
        // Destination, origin, self-pay, country and area are sent empty from this screen.
        tourLineReqBean.setTocity("");
        tourLineReqBean.setLinetype(lineid);
        tourLineReqBean.setStartdate(startdate);
        tourLineReqBean.setEnddate(enddate);
        tourLineReqBean.setHotellevel(hotellevel);
        tourLineReqBean.setTripdays(tripdays);
        tourLineReqBean.setIsshopping(isshopping);
        tourLineReqBean.setFromcity("");
        tourLineReqBean.setFlighttype(flighttype);//航班类型
        tourLineReqBean.setFlighttime(flighttime);//航班时间
        tourLineReqBean.setIsselfpay("");//是否自费
        tourLineReqBean.setSadultfee(sadultfee);//价格区间
        tourLineReqBean.setEadultfee(eadultfee);
        tourLineReqBean.setCountry("");
        tourLineReqBean.setArea("");
        // The request carries the cached tour user's name as userid.
        tourLineReqBean.setUserid(CacheUtil.getUserInfoForTour(this).getUserName());
        tourLineReqBean.setOrderflag(searchText);
        tourLineReqBean.setOrderby(orderby);


        String tourLineReqStr = tourLineReqBean.toString();
        String valueStr = tourLineReqBean.getValueStr();

        // The request string, value string and handler go to NetWorkThreadForTour under the
        // "productlist" name; the result comes back later as a handler message, so this method
        // returns before any data arrives.
        ThreadUtil.submit(new NetWorkThreadForTour("productlist", handler, tourLineReqStr, valueStr));


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_tour_order_by:
                View inflate_order_by = getLayoutInflater().inflate(R.layout.pop_tour_orderby, null);
                // Measuring with UNSPECIFIED specs gives the layout's natural height, which
                // becomes the popup height while the width fills the parent.
                int w_off_city = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int h_off_city = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                inflate_order_by.measure(w_off_city, h_off_city);

                int height_order_by = inflate_order_by.getMeasuredHeight();
                inflate_order_by.getMeasuredWidth();
                // A focusable popup shown under the tab; setting a background drawable lets back
                // or an outside touch dismiss it.
                pop_orderby = new PopupWindow(inflate_order_by, ViewGroup.LayoutParams.MATCH_PARENT, height_order_by, true);
                pop_orderby.setBackgroundDrawable(getResources().getDrawable(R.color.white));
                pop_orderby.setAnimationStyle(R.style.popwindow_anim_bottom_style);
                pop_orderby.setFocusable(true);

                pop_orderby.showAsDropDown(tv_tour_order_by);

                inflate_order_by.findViewById(R.id.tv_tour_high_price).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pop_orderby.dismiss();
                        pageNum = 1;
                        // Both sort choices reset to page 1 and clear the list before fetching, so
                        // results are re-sorted from the start rather than appended; this one
                        // sends "adultretailfee" as orderby.
                        orderby = "adultretailfee";
                        tourLineAdapter.clean();
                        getTourLineData();
                    }
                });


                inflate_order_by.findViewById(R.id.tv_tour_cheap_price).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pop_orderby.dismiss();
                        pageNum = 1;
                        // Sends "adultfee" as orderby; the value stays for later pages and
                        // refreshes until the other sort is chosen.
                        orderby = "adultfee";
                        tourLineAdapter.clean();
                        getTourLineData();
                    }
                });
                break;

            case R.id.tv_tour_line:

                // Line types come from the last successful response, so until the first one
                // arrives this tab does nothing.
                if (tourLineResBean == null) {
                    break;
                }
                View inflate_line = getLayoutInflater().inflate(R.layout.pop_tour_linetypes, null);
                int height = this.getWindowManager().getDefaultDisplay().getHeight();
                // The popup is two fifths of the display height; a 1920 px display gives 768 px.
                pop_orderby = new PopupWindow(inflate_line, ViewGroup.LayoutParams.MATCH_PARENT, height * 2 / 5, true);
                pop_orderby.setBackgroundDrawable(getResources().getDrawable(R.color.white));
                pop_orderby.setAnimationStyle(R.style.popwindow_anim_bottom_style);
                pop_orderby.setFocusable(true);

                pop_orderby.showAsDropDown(tv_tour_line);

                lv_tour_lintype = (ListView) inflate_line.findViewById(R.id.lv_tour_linetype);

                // The adapter reads the current response's line types, so the choices shown follow
                // whichever page loaded last.
                TourProductOrderbyAdapter tourProductOrderbyAdapter = new TourProductOrderbyAdapter(TourLineReslutActivity.this, tourLineResBean.getLineTypes());
                lv_tour_lintype.setAdapter(tourProductOrderbyAdapter);
                lv_tour_lintype.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                        // The popup's own list has no offset, so position indexes getLineTypes
                        // directly; the chosen lineid then applies to every later request.
                        lineid = ((LineType) tourLineResBean.getLineTypes().get(position)).getLineid();
                        pop_orderby.dismiss();
                        pageNum = 1;
                        tourLineAdapter.clean();
                        getTourLineData();
                    }
                });
                break;

            case R.id.tv_tour_more:

                // The "more" popup is inflated again on every opening, so the fields below are
                // rebound to fresh views each time and values typed earlier are not shown again.
                View inflate_more = getLayoutInflater().inflate(R.layout.pop_tour_more, null);
                int w_day_num = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int h_day_num = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                inflate_more.measure(w_day_num, h_day_num);

                int height_more = inflate_more.getMeasuredHeight();
                inflate_more.getMeasuredWidth();
                pop_orderby = new PopupWindow(inflate_more, ViewGroup.LayoutParams.MATCH_PARENT, height_more, true);
                pop_orderby.setBackgroundDrawable(getResources().getDrawable(R.color.white));
                pop_orderby.setAnimationStyle(R.style.popwindow_anim_bottom_style);
                pop_orderby.setFocusable(true);
                pop_orderby.showAsDropDown(tv_tour_more);

                tv_tour_more_startdate = (TextView) inflate_more.findViewById(R.id.tv_tour_more_startdate);
                tv_tour_more_enddate = (TextView) inflate_more.findViewById(R.id.tv_tour_more_enddate);
                et_tour_more_hotellevel = (EditText) inflate_more.findViewById(R.id.et_tour_more_hotellevel);
                et_tour_more_sadultfee = (EditText) inflate_more.findViewById(R.id.et_tour_more_sadultfee);
                et_tour_more_eadultfee = (EditText) inflate_more.findViewById(R.id.et_tour_more_eadultfee);
                et_tour_more_tripdays = (EditText) inflate_more.findViewById(R.id.et_tour_more_tripdays);
                sp_tour_more_flighttype = (Spinner) inflate_more.findViewById(R.id.sp_tour_more_flighttype);
                sp_tour_more_flighttime = (Spinner) inflate_more.findViewById(R.id.sp_tour_more_flighttime);
                tv_tour_more_has_shopping = (TextView) inflate_more.findViewById(R.id.tv_tour_more_has_shopping);
                tv_tour_more_no_shopping = (TextView) inflate_more.findViewById(R.id.tv_tour_more_no_shopping);
                tv_tour_more_sure = (TextView) inflate_more.findViewById(R.id.tv_tour_more_sure);
                tv_tour_more_cancle = (TextView) inflate_more.findViewById(R.id.tv_tour_more_cancle);


                // Green marks the selected shopping option and gray the other; which one starts
                // green follows isShopping, the only filter state the popup restores.
                final Drawable greenDrawable = getResources().getDrawable(R.drawable.tv_tour_more_shape);
                final Drawable grayDrawable = getResources().getDrawable(R.drawable.et_shape_regist);

                if (isShopping) {
                    tv_tour_more_has_shopping.setBackgroundDrawable(greenDrawable);
                    tv_tour_more_no_shopping.setBackgroundDrawable(grayDrawable);
                } else {
                    tv_tour_more_has_shopping.setBackgroundDrawable(grayDrawable);
                    tv_tour_more_no_shopping.setBackgroundDrawable(greenDrawable);
                }


                //设置航班类型
                ArrayAdapter<String> flighttypeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, CacheUtil.getFlighttypes());
                sp_tour_more_flighttype.setAdapter(flighttypeAdapter);

                sp_tour_more_flighttype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    public void onItemSelected(AdapterView<?> adapterView, View view,
                                               int pos, long id) {
                        // Stores the spinner position as text, so position 2 becomes "2"; confirm
                        // turns "0" into an empty filter and sends other positions as they are.
                        flighttypeOther = "" + pos;
                    }

                    public void onNothingSelected(AdapterView<?> parent) {

                    }

                });
                //设置航班时间
                ArrayAdapter<String> flighttimeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, CacheUtil.getFlighttimes());
                sp_tour_more_flighttime.setAdapter(flighttimeAdapter);

                sp_tour_more_flighttime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    public void onItemSelected(AdapterView<?> adapterView, View view,
                                               int pos, long id) {
                        // Like the flight-type spinner, the position is kept as text until
                        // confirm.
                        flighttimeOther = "" + pos;
                    }

                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

                //开始日期
                tv_tour_more_startdate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog is created with "start" and read through getStartDate once
                        // dismissed; a blank result puts the placeholder text back.
                        final WheelViewDIalog dIalog = new WheelViewDIalog(TourLineReslutActivity.this, "start");
                        dIalog.show();
                        dIalog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                // The placeholder "开始日期" is also the "not set" marker that the
                                // confirm button compares against, so both strings must stay
                                // identical.
                                if (!StringUtil.isBlank(dIalog.getStartDate())) {
                                    tv_tour_more_startdate.setText(dIalog.getStartDate());
                                } else {
                                    tv_tour_more_startdate.setText("开始日期");
                                }
                            }
                        });
                    }
                });

                //结束日期
                tv_tour_more_enddate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final WheelViewDIalog dIalog = new WheelViewDIalog(TourLineReslutActivity.this, "end");
                        dIalog.show();
                        dIalog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                // The end date follows the same pattern, with "结束日期" as the
                                // placeholder that confirm checks.
                                if (!StringUtil.isBlank(dIalog.getEndDate())) {
                                    tv_tour_more_enddate.setText(dIalog.getEndDate());
                                } else {
                                    tv_tour_more_enddate.setText("结束日期");
                                }

                            }
                        });
                    }
                });

                // Each shopping button selects its own option. The toggle and isshopping change
                // together.
                tv_tour_more_has_shopping.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tv_tour_more_no_shopping.setBackgroundDrawable(grayDrawable);
                        tv_tour_more_has_shopping.setBackgroundDrawable(greenDrawable);
                        isShopping = true;
                        isshopping = "1";
                    }
                });
                tv_tour_more_no_shopping.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tv_tour_more_no_shopping.setBackgroundDrawable(greenDrawable);
                        tv_tour_more_has_shopping.setBackgroundDrawable(grayDrawable);
                        isShopping = false;
                        isshopping = "0";
                    }
                });

                tv_tour_more_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // A date is sent only when the label differs from its placeholder;
                        // otherwise that filter is cleared to empty.
                        if (!tv_tour_more_startdate.getText().toString().equals("开始日期")) {
                            startdate = tv_tour_more_startdate.getText().toString();
                        } else {
                            startdate = "";
                        }

                        if (!tv_tour_more_enddate.getText().toString().equals("结束日期")) {
                            enddate = tv_tour_more_enddate.getText().toString();
                        } else {
                            enddate = "";
                        }

                        // Text fields are sent exactly as typed, with no trimming or number check;
                        // an empty box sends an empty filter.
                        hotellevel = et_tour_more_hotellevel.getText().toString();
                        sadultfee = et_tour_more_sadultfee.getText().toString();
                        eadultfee = et_tour_more_eadultfee.getText().toString();
                        tripdays = et_tour_more_tripdays.getText().toString();
                        // Spinner position "0" means no flight-type filter; "3" is sent as "3".
                        if (flighttypeOther.equals("0")) {
                            flighttype = "";
                        } else {
                            flighttype = flighttypeOther;
                        }

                        if (flighttimeOther.equals("0")) {
                            flighttime = "";
                        } else {
                            flighttime = flighttimeOther;
                        }
                        // Sets isshopping from the toggle, so after the first confirm it is always
                        // "0" or "1" and never the initial empty value.
                        if (isShopping) {
                            isshopping = "1";
                        } else {
                            isshopping = "0";
                        }
                        // Resets paging and clears the list before requesting page 1 with the new
                        // filters; the popup is dismissed after the request starts.
                        pageNum = 1;
                        tourLineAdapter.clean();
                        getTourLineData();//获取当前页

                        pop_orderby.dismiss();

                    }
                });

                // Cancel only resets the popup's inputs and isShopping; it does not close the
                // popup or change the filters already applied, which change only on the next
                // confirm.
                tv_tour_more_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tv_tour_more_startdate.setText("开始日期");
                        tv_tour_more_enddate.setText("结束日期");
                        et_tour_more_hotellevel.setText("");
                        et_tour_more_sadultfee.setText("");
                        et_tour_more_eadultfee.setText("");
                        et_tour_more_tripdays.setText("");
                        // Selecting position 0 lets the spinner listeners record "0", which
                        // confirm then turns into empty flight filters.
                        sp_tour_more_flighttype.setSelection(0);
                        sp_tour_more_flighttime.setSelection(0);
                        isShopping = false;
                        tv_tour_more_has_shopping.setBackgroundDrawable(grayDrawable);
                        tv_tour_more_no_shopping.setBackgroundDrawable(greenDrawable);


                    }
                });
                break;
        }
    }
}
