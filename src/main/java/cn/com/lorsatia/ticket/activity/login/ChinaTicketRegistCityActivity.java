/*
 * Shows a searchable list of airport city entries and hands the picked entry back to the screen
 * that opened it. onCreate builds the views and the result handler before the request starts,
 * because the network thread is given that handler. When the reply arrives, the full list is
 * stored in airCodeClass and shown with one-letter group headers. Typing filters that stored list
 * through StringMatch and shows the matches without headers, and clearing the box brings back the
 * grouped list. Tapping a row that is not a header returns its text under the "city" extra and
 * closes the screen.
 */
package cn.com.lorsatia.ticket.activity.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.com.lorsatia.core.activity.BaseActivity;
import cn.com.lorsatia.core.thread.NetWorkThread;
import cn.com.lorsatia.core.tools.ExitApplication;
import cn.com.lorsatia.core.tools.JacksonMapper;
import cn.com.lorsatia.core.tools.StringMatch;
import cn.com.lorsatia.core.tools.StringUtil;
import cn.com.lorsatia.core.view.ClearEditText;
import cn.com.lorsatia.ticket.adapter.CityAdapter;
import cn.com.lorsatia.ticket.entity.booking.ThreeAirCodeForCityBean;
import cn.com.lorsatia.ticket.entity.user.ThreeFigureBean;
import cn.com.lorsatia.ticket.entity.user.ThreeFigureContentThreeBean;

import java.util.ArrayList;
import java.util.List;

import net.lorsatia.R;

public class ChinaTicketRegistCityActivity extends BaseActivity implements TextWatcher {

    private ListView cityLV;
    private CityAdapter adapter;
    private Handler handler;
    private ClearEditText et_ticket_regist_search_city;

    /**
     * Parsed reply; only its airport list is used afterwards.
     */
    private ThreeAirCodeForCityBean contentThreeBean;
    /**
     * Full unfiltered list, replaced rather than appended when a reply is parsed. It starts empty
     * instead of null so the text listener can pass it to the matcher before any reply arrives.
     */
    private ArrayList<ThreeFigureContentThreeBean> airCodeClass = new ArrayList<ThreeFigureContentThreeBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_regist_city);
        // initView must run first, because setListener uses the views it finds and getDatas passes
        // the handler it creates.
        initView();
        setListener();
        getDatas();
    }

    /******************************
     * 发送请求查询机场三字码
     ******************************/
    private void getDatas() {
        ThreeFigureBean figureBean = new ThreeFigureBean();
        // The request is built with an empty company id, and the bean's string form and value
        // string become the two payloads sent to the server.
        figureBean.setComID("");
        String figureReqStr = figureBean.toString();
        String valueStr = figureBean.getValueStr();
        showProgressDialog();// 进度条
        // The request runs on a new plain thread, and its reply comes back through handler on the
        // main thread.
        new Thread(new NetWorkThread("airport/readAirport", handler, figureReqStr, valueStr)).start();
    }

    /******************************
     * 初始化
     ******************************/
    @SuppressLint("HandlerLeak") private void initView() {
        cityLV = (ListView) findViewById(R.id.cityLV);
        et_ticket_regist_search_city = (ClearEditText) findViewById(R.id.et_ticket_regist_search_city);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // The dialog is closed for every message, even when the what code is not 291 or
                // the body is blank, so the screen is not left blocked.
                cancleProgressDialog();
                if (msg.what == 291) {
                    String result = (String) msg.obj;
                    if (!StringUtil.isBlank(result)) {
                        Log.e("login data", result);
                        // The result code is compared as the text "true"; any other code shows the
                        // error taken from the reply body.
                        if (JacksonMapper.getResultCode(result).equals("true")) {
                            // 查询到数据
                            contentThreeBean = JacksonMapper.json2Object(result, ThreeAirCodeForCityBean.class);
                            airCodeClass = (ArrayList<ThreeFigureContentThreeBean>) contentThreeBean.getAirportList();
                            // true selects the grouped form, with letter headers.
                            setAirCodeClassListAdapter(airCodeClass, true);
                        } else {
                            showErrorInfo(result, false);
                        }
                    }
                }
            }
        };
    }

    /******************************
     * 设置监听器
     ******************************/
    private void setListener() {
        // 文本框的变化
        et_ticket_regist_search_city.addTextChangedListener(this);
        // 点击listView某项
        cityLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
                // 获取点击项的内容
                String str = adapter.getItem(pos).toString();
                // Letter headers are one-character strings, so tapping one is ignored and the
                // screen stays open.
                if (str.length() != 1) {
                    Intent intent = new Intent();
                    intent.putExtra("city", str.toString());
                    // The chosen text is returned with result code 0 under the "city" extra.
                    setResult(0, intent);
                    finish();
                }
            }
        });
    }

    // 当activity destroy时取出此activity
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops this activity from the list that ExitApplication keeps.
        ExitApplication.getInstance().removeActivity(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Filters the stored full list on every keystroke and rebuilds the adapter with a flat list,
     * so the matches are not grouped under letters.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 搜索监听器 -> 根据选项从机场三字码表匹配
        ArrayList<ThreeFigureContentThreeBean> list = StringMatch.airCodeMarch(et_ticket_regist_search_city.getText().toString(), airCodeClass);
        // 设置适配器
        setAirCodeClassListAdapter(list, false);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // 如果为空,显示全部的三字码
        if (StringUtil.isBlank(et_ticket_regist_search_city.getText().toString())) {
            setAirCodeClassListAdapter(airCodeClass, true);
        }
    }

    /******************************
     * 设置三字码适配器
     ******************************/
    private void setAirCodeClassListAdapter(ArrayList<ThreeFigureContentThreeBean> list, boolean flag) {
        // A new adapter is built on each call instead of updating the old one, so the field always
        // refers to the adapter being shown, which the item click reads from.
        adapter = new CityAdapter(this);
        List<String> data;
        if (flag) {
            data = objectToString(list);
        } else {
            data = objectToStringForNoHead(list);
        }
        adapter.setData(data);
        cityLV.setAdapter(adapter);
    }

    /******************************
     * 转换成带有A-Z的集合
     ******************************/
    public List<String> objectToString(ArrayList<ThreeFigureContentThreeBean> threeFigureContentBeanList) {
        // Adds a one-letter header whenever the first character differs from that of the previous
        // entry. Example: Axx, Ayy, Bzz gives A, Axx, Ayy, B, Bzz. The grouping relies on the list
        // already being ordered by first character; in an unordered list a letter is repeated each
        // time its run starts again.
        List<String> list = new ArrayList<String>();
        String mChar = "";
        for (int i = 0; i < threeFigureContentBeanList.size(); i++) {
            String mStr = threeFigureContentBeanList.get(i).toString();
            if (!mStr.substring(0, 1).equals(mChar)) {
                list.add(mStr.substring(0, 1));
                mChar = mStr.substring(0, 1);
            }
            list.add(mStr);
        }
        return list;
    }

    /******************************
     * 转换成不带A-Z的集合
     ******************************/
    public List<String> objectToStringForNoHead(ArrayList<ThreeFigureContentThreeBean> threeFigureContentBeanList) {
        // Same conversion without headers, used for filtered results.
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < threeFigureContentBeanList.size(); i++) {
            String mStr = threeFigureContentBeanList.get(i).toString();
            list.add(mStr);
        }
        return list;
    }
}
