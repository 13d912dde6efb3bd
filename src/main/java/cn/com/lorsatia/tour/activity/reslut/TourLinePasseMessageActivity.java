/*
 * Collects contact and per-traveller details for a tour line order and submits it. Counts, the
 * departure date and product info come in as intent extras. One blank traveller entry is created
 * per adult and per child and shown through an adapter over the shared passMessageBeans list. On
 * "next", the contact fields and every entry are checked in turn. Entries are then joined into
 * comma-separated fields of a TourPlaceOrder, which is sent on a background thread under
 * "confirminfo". The handler dismisses the progress dialog, parses a successful reply and opens
 * TourLinePlaceOrderActivity with the response and the order. initView must run before getData,
 * which uses the maps and the list created there.
 */
package cn.com.lorsatia.tour.activity.reslut;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.lorsatia.core.activity.BaseActivity;
import cn.com.lorsatia.core.thread.NetWorkThreadForTour;
import cn.com.lorsatia.core.tools.CacheUtil;
import cn.com.lorsatia.core.tools.ExitApplication;
import cn.com.lorsatia.core.tools.JacksonMapper;
import cn.com.lorsatia.core.tools.StringUtil;
import cn.com.lorsatia.core.view.ClearEditText;
import cn.com.lorsatia.core.view.MyListViewWithScrollView;
import cn.com.lorsatia.tour.adapter.line.TourLinePassMessageAdapter;
import cn.com.lorsatia.tour.entity.line.ProductForOrderInfo;
import cn.com.lorsatia.tour.entity.line.TourPassListMessageBean;
import cn.com.lorsatia.tour.entity.line.TourPlaceOrder;
import cn.com.lorsatia.tour.entity.line.TourPlaceOrderResBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lorsatia.R;

/**
 * 线路填写游客票面信息
 * 
 */
public class TourLinePasseMessageActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Source of the prices, ids and names copied into the order; it is read only from the
     * "productForOrderInfo" extra.
     */
    private ProductForOrderInfo productForOrderInfo;
    /**
     * All counts are kept as strings from the extras and copied into the order as they are; only
     * adtnum and chdnum are parsed to ints, to size the traveller list.
     */
    private String adtnum;// 成人数
    private String chdnum;// 儿童数
    private String singlenum;// 单房差数量
    private String usenum;// 加床数量
    private String oldnum;// 老人数
    private String visanum;// 签证数量
    private String otheronenum;// 其他费用1数量
    private String othertwonum;// 其他费用2数量

    private String daynum;
    private String fromTime;// 出游时间
    private Handler handler;
    private TextView tv_tour_pass_type;// 票类型
    private MyListViewWithScrollView lv_tour_message; // 票点击填写的信息
    private TourLinePassMessageAdapter adapter;// 游客信息适配器
    /**
     * Shared with the adapter; onClick validates and submits whatever values these bean objects
     * hold when the button is tapped.
     */
    private List<TourPassListMessageBean> passMessageBeans;
    /**
     * Kept in a field so the handler can forward the same order object to the next screen after
     * the reply arrives.
     */
    private TourPlaceOrder placeOrder;
    private TextView tv_tour_order_next;// 下一步按钮
    /**
     * Maps display labels to the codes sent to the server: traveller type labels to type codes,
     * and certificate labels to certificate codes.
     */
    public Map<String, String> tourPassTypeMap = new HashMap<String, String>();
    public Map<String, String> tourPassCertTypeMap = new HashMap<String, String>();
    private ClearEditText tv_tour_place_order_passname; // 联系人姓名
    private ClearEditText tv_tour_place_order_passtelno; // 联系人手机号
    private TourPlaceOrderResBean placeOrderResBean;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tour_line_pass_message);
        // Keeps the window from resizing when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        ExitApplication.getInstance().addActivity(this);
        initView();
        setListener();

        getData();
    }

    private void initView() {

        tourPassTypeMap.put("成人", "1");
        tourPassTypeMap.put("儿童", "2");
        tourPassCertTypeMap.put("身份证", "1");
        tourPassCertTypeMap.put("护照", "2");
        tourPassCertTypeMap.put("港澳通行证", "3");
        tourPassCertTypeMap.put("军官证", "4");
        tourPassCertTypeMap.put("赴台证", "5");
        tourPassCertTypeMap.put("其他", "6");

        tv_tour_pass_type = (TextView) findViewById(R.id.tv_tour_pass_type);
        tv_tour_order_next = (TextView) findViewById(R.id.tv_tour_order_next);
        tv_tour_place_order_passname = (ClearEditText) findViewById(R.id.tv_tour_place_order_passname);
        tv_tour_place_order_passtelno = (ClearEditText) findViewById(R.id.tv_tour_place_order_passtelno);

        lv_tour_message = (MyListViewWithScrollView) findViewById(R.id.lv_tour_message);
        if (passMessageBeans == null) {
            passMessageBeans = new ArrayList<TourPassListMessageBean>();
        }
        // Created on the UI thread, so handleMessage runs there and can update views and start
        // activities while the network thread posts its reply.
        handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // The dialog is dismissed for every message, before what is checked.
                cancleProgressDialog();
                switch (msg.what) {
                    // Only what 291 is acted on; any other message just dismisses the dialog.
                    case 291:
                        String placeOrderResMessage = (String) msg.obj;
                        // A blank reply does nothing beyond dismissing the dialog, and the user
                        // stays on this screen.
                        if (!StringUtil.isBlank(placeOrderResMessage)) {
                            Log.e("login data", placeOrderResMessage);
                            String resultCode = JacksonMapper.getResultCode(placeOrderResMessage);
                            // Success is signalled by the result code string "true"; any other
                            // value routes the raw reply to showErrorInfo.
                            if (resultCode.equals("true")) {
                                placeOrderResBean = JacksonMapper.json2Object(placeOrderResMessage,
                                        TourPlaceOrderResBean.class);
                                Intent placeOrderIntent = new Intent(
                                        TourLinePasseMessageActivity.this,
                                        TourLinePlaceOrderActivity.class);
                                placeOrderIntent.putExtra("placeOrderResBean", placeOrderResBean);
                                placeOrderIntent.putExtra("placeOrder", placeOrder);
                                startActivity(placeOrderIntent);
                            } else { // 提交失败
                                showErrorInfo(placeOrderResMessage, false);
                            }
                        }
                        break;

                }
            }
        };
    }

    private void setListener() {
        tv_tour_order_next.setOnClickListener(this);
    }

    private void getData() {
        // The intent must carry a Bundle of extras, because getExtras() returns null when it has
        // none; each value is cast straight to String.
        fromTime = (String) getIntent().getExtras().get("fromTime");
        adtnum = (String) getIntent().getExtras().get("adtnum");
        chdnum = (String) getIntent().getExtras().get("chdnum");
        singlenum = (String) getIntent().getExtras().get("singlenum");
        usenum = (String) getIntent().getExtras().get("usenum");
        oldnum = (String) getIntent().getExtras().get("oldnum");
        visanum = (String) getIntent().getExtras().get("visanum");
        otheronenum = (String) getIntent().getExtras().get("otheronenum");
        othertwonum = (String) getIntent().getExtras().get("othertwonum");
        daynum = (String) getIntent().getExtras().get("daynum");
        productForOrderInfo = (ProductForOrderInfo) getIntent().getExtras().get(
                "productForOrderInfo");

        // Builds the ticket type summary: adtnum "2" and chdnum "1" give "成人*2  儿童*1", and both
        // "0" fall through to the error text.
        if (adtnum.equals("0") && !chdnum.equals("0")) {
            tv_tour_pass_type.setText("儿童*" + chdnum);
        } else if (!adtnum.equals("0") && chdnum.equals("0")) {
            tv_tour_pass_type.setText("成人*" + adtnum);
        } else if (!adtnum.equals("0") && !chdnum.equals("0")) {
            tv_tour_pass_type.setText("成人*" + adtnum + "  儿童*" + chdnum);
        } else {
            tv_tour_pass_type.setText("系统错误");
        }

        // Both counts must be decimal integer strings, because Integer.parseInt throws
        // NumberFormatException otherwise.
        int adtPassNum = Integer.parseInt(adtnum);
        int chdPassNum = Integer.parseInt(chdnum);
        TourPassListMessageBean passMessageBean; // 单条游客信息
        // Adults come first, then children, numbered from 1: with 2 adults and 1 child the titles
        // are 游客1 (成人), 游客2 (成人), 游客3 (儿童).
        for (int i = 0; i < adtPassNum + chdPassNum; i++) {
            passMessageBean = new TourPassListMessageBean();

            if (i < adtPassNum) {
                passMessageBean.setPassTypeTitle("游客" + (i + 1) + " (成人)");
                passMessageBean.setPassType(tourPassTypeMap.get("成人"));
            } else {
                passMessageBean.setPassTypeTitle("游客" + (i + 1) + " (儿童)");
                passMessageBean.setPassType(tourPassTypeMap.get("儿童"));
            }
            passMessageBean.setPassName("");
            // The default certificate label is a key in tourPassCertTypeMap, so an untouched entry
            // maps to code "1" when submitted.
            passMessageBean.setCertType("身份证");
            passMessageBean.setCertNo("");
            passMessageBean.setPassTel("");
            passMessageBean.setSplMsg("");

            passMessageBean.setLayoutGone(false);
            passMessageBeans.add(passMessageBean);
        }

        // The adapter receives the same list instance, so edits made to these beans are visible to
        // onClick.
        adapter = new TourLinePassMessageAdapter(this, passMessageBeans);
        lv_tour_message.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tour_order_next:
                // Checks run in order, and the first failure shows a toast and stops: contact
                // fields present, traveller list non-empty, contact name format, contact phone
                // format, then each traveller.
                if (StringUtil.isBlank(tv_tour_place_order_passname.getText().toString())
                        || StringUtil.isBlank(tv_tour_place_order_passtelno.getText().toString())) {
                    Toast.makeText(this, "您有必填项未填写", Toast.LENGTH_SHORT).show();
                } else if (passMessageBeans == null || passMessageBeans.size() == 0) {
                    Toast.makeText(this, "游客信息未填写", Toast.LENGTH_SHORT).show();
                } else {
                    if (!tv_tour_place_order_passname.getText().toString()
                            .matches("[A-Za-z\u4e00-\u9fa5]+")) {
                        Toast.makeText(this, "联系人姓名只能为汉字和字母", Toast.LENGTH_SHORT).show();
                        break;
                    } else if (!tv_tour_place_order_passtelno.getText().toString()
                            .matches("[0-9]+")) {
                        Toast.makeText(this, "联系人手机号只能为数字", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    TourPassListMessageBean messageBean;
                    // Each traveller must have a name, certificate number and phone; the first bad
                    // entry shows a toast, and return ends the click without sending anything.
                    for (int i = 0; i < passMessageBeans.size(); i++) {
                        messageBean = passMessageBeans.get(i);
                        if (StringUtil.isBlank(messageBean.getPassName())
                                || StringUtil.isBlank(messageBean.getCertNo())
                                || StringUtil.isBlank(messageBean.getPassTel())) {
                            Toast.makeText(this, "必填项不可为空", Toast.LENGTH_SHORT).show();
                            return;
                        } else if (!messageBean.getPassName().matches("[A-Za-z\u4e00-\u9fa5]+")) {
                            Toast.makeText(this, "游客姓名只能为中文和英文", Toast.LENGTH_SHORT).show();
                            return;
                        } else if (!messageBean.getCertNo().matches("[A-Za-z0-9]+")) {
                            Toast.makeText(this, "游客证件号只能为数字和英文", Toast.LENGTH_SHORT).show();
                            return;
                        } else if (!messageBean.getPassTel().matches("[0-9]+")) {
                            Toast.makeText(this, "游客联系方式只能为数字", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    // The dialog stays up until the handler receives the reply and cancels it.
                    showProgressDialog();
                    placeOrder = new TourPlaceOrder();
                    // Each field is joined across travellers in list order, so position n in every
                    // field refers to the same traveller: names 张三 and Li give "张三,Li", and
                    // certificate labels 身份证 and 护照 give "1,2".
                    String passnames = "", passtypes = "", certcodes = "", certtypes = "", contactnos = "", remarks = "";
                    for (int i = 0; i < passMessageBeans.size(); i++) {
                        if (i == 0) {
                            passnames = passMessageBeans.get(i).getPassName(); // 游客姓名
                            passtypes = passMessageBeans.get(i).getPassType(); // 游客类型
                            certcodes = passMessageBeans.get(i).getCertNo(); // 游客证件号
                            // Certificate labels are turned into codes here; a label missing from
                            // the map would be joined as "null".
                            certtypes = tourPassCertTypeMap.get(passMessageBeans.get(i)
                                    .getCertType());
                            contactnos = passMessageBeans.get(i).getPassTel();
                            // Remarks are not validated and may be empty, so two empty remarks
                            // still join to "," and keep the positions aligned.
                            remarks = passMessageBeans.get(i).getSplMsg();
                        } else {
                            passnames += "," + passMessageBeans.get(i).getPassName();
                            passtypes += "," + passMessageBeans.get(i).getPassType();
                            certcodes += "," + passMessageBeans.get(i).getCertNo();
                            certtypes += "," + tourPassCertTypeMap.get(passMessageBeans.get(i).getCertType());
                            contactnos += "," + passMessageBeans.get(i).getPassTel();
                            remarks += "," + passMessageBeans.get(i).getSplMsg();
                        }
                    }
                    placeOrder.setPassnames(passnames);
                    placeOrder.setPasstypes(passtypes);
                    placeOrder.setCertcodes(certcodes);
                    placeOrder.setCerttypes(certtypes);
                    placeOrder.setContactnos(contactnos);
                    placeOrder.setRemarks(remarks);
                    // The order's user id is the user name of the cached user info.
                    placeOrder.setUserid(CacheUtil.getUserInfoForTour(this).getUserName());
                    placeOrder.setRate(productForOrderInfo.getRate());
                    placeOrder.setCreateuserid(productForOrderInfo.getCreateuserid());
                    placeOrder.setComname(productForOrderInfo.getComname());
                    placeOrder.setBuyemail("");
                    placeOrder.setBuylinkman(tv_tour_place_order_passname.getText().toString());
                    placeOrder.setBuymobile(tv_tour_place_order_passtelno.getText().toString());
                    placeOrder.setBuytelno("");

                    placeOrder.setDaynum(daynum);
                    placeOrder.setDays("");

                    placeOrder.setFromcity(productForOrderInfo.getFromcity());
                    // Every hyphen in the departure date becomes a slash before sending.
                    placeOrder.setFromdate(fromTime.replace("-", "/"));
                    placeOrder.setLinetype(productForOrderInfo.getLinetype());
                    placeOrder.setProductconfirm("");
                    placeOrder.setProductgroup("");
                    placeOrder.setProductname(productForOrderInfo.getProductname());
                    placeOrder.setProductno(productForOrderInfo.getProductno());
                    placeOrder.setProducttype("");
                    placeOrder.setProviderid(productForOrderInfo.getComid());
                    placeOrder.setSid(productForOrderInfo.getSid());

                    // Each fee from the product is paired with the matching count from the extras:
                    // adult, child, extra bed, elderly, two other fees, single room and visa.
                    placeOrder.setAuditfee(productForOrderInfo.getAdultfee());
                    placeOrder.setAuditcount(adtnum);
                    placeOrder.setChilerfee(productForOrderInfo.getChildfee());
                    placeOrder.setChildcount(chdnum);
                    placeOrder.setAdtaddprice(productForOrderInfo.getAdultaddfee());
                    placeOrder.setBedcount(usenum);
                    placeOrder.setBedfee(productForOrderInfo.getBedfee());
                    placeOrder.setChdaddprice(productForOrderInfo.getChildaddfee());
                    placeOrder.setChdaddprice(productForOrderInfo.getChildaddfee());
                    placeOrder.setOldercount(oldnum);
                    placeOrder.setOlderfee(productForOrderInfo.getOlderfee());

                    placeOrder.setOtherfee1(productForOrderInfo.getOtheronefee());
                    placeOrder.setOtherfee2(productForOrderInfo.getOthertwofee());
                    placeOrder.setOtherfeecount1(otheronenum);
                    placeOrder.setOtherfeecount2(othertwonum);
                    // A blank fee name is sent as an empty string rather than as its original
                    // value.
                    placeOrder.setOtherfeename1(StringUtil.isBlank(productForOrderInfo
                            .getOtheronename()) ? "" : productForOrderInfo.getOtheronename());
                    placeOrder.setOtherfeename2(StringUtil.isBlank(productForOrderInfo
                            .getOthertwoname()) ? "" : productForOrderInfo.getOthertwoname());

                    placeOrder.setSingleroomcount(singlenum);
                    placeOrder.setSingleroomfee(productForOrderInfo.getSingleroomfee());

                    placeOrder.setVisafee(productForOrderInfo.getVisafee());
                    placeOrder.setVisafeecount(visanum);

                    placeOrder.setOrderno("");

                    placeOrder.setTripway(productForOrderInfo.getTrafficmode());
                    // placeOrder.toString() and getValueStr() produce the two request strings
                    // passed to the network thread.
                    String placeOrderReq = placeOrder.toString();
                    String valueStr = placeOrder.getValueStr();

                    // The request runs off the UI thread; its reply comes back to this activity
                    // through the handler.
                    new Thread(new NetWorkThreadForTour("confirminfo", handler, placeOrderReq, valueStr)).start();
                }
                break;

            default:
                break;
        }
    }
}
