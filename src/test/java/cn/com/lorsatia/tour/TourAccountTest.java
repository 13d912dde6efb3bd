/*
 * Robolectric tests that drive the tour agency's account screens: registration and login, the mine
 * tab, the paged and sorted order list with its status filter, order detail with payment, status
 * log and passengers, collections and company data. The static helpers seed orders, payments and
 * collections straight through backend.api("/app/").handle, so the data exists before a screen
 * asks for it. Screens then load it asynchronously, so any assertion that depends on a response
 * sits behind waitFor. List rows are read by building views from the adapter, skipping the pull
 * header, and navigation is checked through the intents Robolectric records. Most tests call logIn
 * first and act as the demo user.
 */
package cn.com.lorsatia.tour;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.lorsatia.AppTestBase;
import cn.com.lorsatia.core.tools.ThreadUtil;
import cn.com.lorsatia.ticket.activity.system.AboutZhongYiActivity;
import cn.com.lorsatia.ticket.activity.user.TravellerManageActivity;
import cn.com.lorsatia.tour.activity.login.TourismLoginActivity;
import cn.com.lorsatia.tour.activity.login.TourismLoginRegistActivity;
import cn.com.lorsatia.tour.activity.order.TourMyOrderActivity;
import cn.com.lorsatia.tour.activity.order.TourMyOrderDesActivity;
import cn.com.lorsatia.tour.activity.order.TourMyOrderForMyCollectActivity;
import cn.com.lorsatia.tour.activity.order.TourMyOrderMyDataActivity;
import cn.com.lorsatia.tour.activity.order.TourMyOrderPasListActivity;
import cn.com.lorsatia.tour.activity.order.TourMyOrderStatusDesActivity;
import cn.com.lorsatia.tour.activity.reslut.TourLineDetailActivity;
import cn.com.lorsatia.tour.activity.system.SystemMineActivity;
import cn.com.lorsatia.tour.activity.system.TourSystemMainActivity;

import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.lorsatia.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The tour account: registering an agency, the mine tab, my tour orders, collections and data. */
public class TourAccountTest extends AppTestBase {

    /**
     * Registration phone number; registerLogInAndSeeMineTab then types it as the login password,
     * so the two uses must stay equal.
     */
    private static final String TEL = "17912345678";

    /**
     * Fills every registration field except the user name, which each test chooses;
     * registrationRefused passes a four-character name to trip the length check.
     */
    private static void fillRegistration(Activity a, String userName) {
        type(a, R.id.tv_tour_regist_username, userName);
        type(a, R.id.tv_tour_regist_linkname, "李四");
        type(a, R.id.tv_tour_regist_tel, TEL);
        type(a, R.id.tv_tour_regist_qq, "123456");
        type(a, R.id.tv_tour_regist_comname, "西湖旅行社");
        type(a, R.id.tv_tour_regist_com_sheng, "浙江");
        type(a, R.id.tv_tour_regist_com_shi, "杭州");
        type(a, R.id.tv_tour_regist_com_jiedao, "湖滨路8号");
    }

    /** Books a team for demo through the stand-in's confirminfo and generateorder, as the booking screens do. */
    private static String book(String sid, String... passengers) {
        // Each per-passenger field is a comma-joined list with one entry per name, auditcount is
        // the passenger count, and childcount is zero, so every passenger is booked as an adult.
        Map<String, String> p = new HashMap<>();
        p.put("userid", "demo");
        p.put("sid", sid);
        p.put("auditcount", "" + passengers.length);
        p.put("childcount", "0");
        p.put("passnames", String.join(",", passengers));
        p.put("passtypes", each(passengers, "1"));
        p.put("certtypes", each(passengers, "1"));
        p.put("certcodes", each(passengers, "110101199001011234"));
        p.put("contactnos", each(passengers, "13800000000"));
        p.put("buylinkman", "张三");
        p.put("buymobile", "13800000000");
        // confirminfo answers with JSON whose order.orderno names the new order; generateorder
        // needs that number added to the same parameters.
        String no = JsonParser.parseString(backend.api("/app/").handle("confirminfo", p, "")).getAsJsonObject()
                .getAsJsonObject("order").get("orderno").getAsString();
        p.put("orderno", no);
        // The response is not read; the tests expect the order to stay unpaid until virtualpay or
        // the pay dialog runs.
        backend.api("/app/").handle("generateorder", p, "");
        return no;
    }

    /**
     * One copy of value per passenger, comma-joined: three passengers and "1" give "1,1,1", and no
     * passengers give an empty string.
     */
    private static String each(String[] passengers, String value) {
        return String.join(",", Collections.nCopies(passengers.length, value));
    }

    /**
     * kv holds alternating keys and values; an odd count throws ArrayIndexOutOfBoundsException on
     * the last key, and a repeated key keeps its later value.
     */
    private static String stand(String path, String... kv) {
        Map<String, String> p = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            p.put(kv[i], kv[i + 1]);
        }
        return backend.api("/app/").handle(path, p, "");
    }

    private static ListView list(Activity a, int id) {
        // The id names the pull-to-refresh wrapper; the adapter, header and scroll listener belong
        // to the inner ListView it returns.
        return ((PullToRefreshListView) a.findViewById(id)).getRefreshableView();
    }

    /** The rows of a pull-to-refresh list (its first row is the pull header). */
    private static int rows(ListView lv) {
        // A missing adapter counts as zero rows, so waitFor can poll before the first response; an
        // adapter holding 4 orders and 1 header gives 4.
        return lv.getAdapter() == null ? 0 : lv.getAdapter().getCount() - lv.getHeaderViewsCount();
    }

    private static String rowText(ListView lv, int row, int id) {
        // Builds a fresh row view from the adapter rather than reading the one on screen, so the
        // row need not be laid out or visible.
        View v = lv.getAdapter().getView(row + lv.getHeaderViewsCount(), null, lv);
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static AlertDialog dialog() {
        // Returns null when no alert dialog has been shown, which registrationRefused relies on.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String dialogText() {
        // tv_dialog is the message view of the app's result dialogs, such as the payment outcome.
        return ((TextView) dialog().findViewById(R.id.tv_dialog)).getText().toString();
    }

    private static Intent nextStarted() {
        // Robolectric hands each started intent out once and returns null when none is queued,
        // which mineTab uses to prove that cancelling logout starts nothing.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void registerLogInAndSeeMineTab() {
        ThreadUtil.initExecutorService(); // as the welcome screen leaves it
        TourismLoginRegistActivity reg = start(TourismLoginRegistActivity.class);
        fillRegistration(reg, "xihu_travel");
        click(reg, R.id.bt_tour_regist_submit);
        // The registration answer arrives asynchronously; its confirm button leads on to the login
        // screen.
        waitFor(() -> dialog() != null);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        TourismLoginActivity login = follow(TourismLoginActivity.class);
        type(login, R.id.usernameET, "xihu_travel");
        type(login, R.id.passwordET, TEL);
        click(login, R.id.loginBtn);
        TourSystemMainActivity main = follow(TourSystemMainActivity.class);

        Activity mine = openTab(main, R.id.radio_button4);
        assertEquals("用户账户:xihu_travel", text(mine, R.id.tv_name));
        // Company name and balance come from a later request, so they are polled, while the user
        // name is asserted at once.
        waitFor(() -> text(mine, R.id.tv_gsname).equals("公司名称: 西湖旅行社"));
        waitFor(() -> text(mine, R.id.tv_zhanghu).equals("虚拟金额: ¥0.0"));
    }

    @Test
    public void registrationRefused() {
        TourismLoginRegistActivity reg = start(TourismLoginRegistActivity.class);
        fillRegistration(reg, "xihu");
        click(reg, R.id.bt_tour_regist_submit);
        assertEquals("用户名必须在6到50位之间", lastToast());
        assertNull(dialog());
    }

    @Test
    public void mineTab() {
        logIn();
        SystemMineActivity mine = start(SystemMineActivity.class);
        assertEquals("用户账户:demo", text(mine, R.id.tv_name));

        click(mine, R.id.rel_kf);
        assertEquals("确认拨打客服电话吗？", shadowOf(dialog()).getMessage().toString());
        // Dismissed so that the logout steps below find their own dialog.
        dialog().dismiss();
        click(mine, R.id.rel_wm);
        assertEquals(AboutZhongYiActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(mine, R.id.rel_lk);
        assertEquals(TravellerManageActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The logout dialog's qx button only closes it; qd starts the login screen and finishes
        // the mine tab.
        click(mine, R.id.bt);
        dialog().findViewById(R.id.qx).performClick();
        assertFalse(dialog().isShowing());
        assertNull(nextStarted());
        click(mine, R.id.bt);
        dialog().findViewById(R.id.qd).performClick();
        assertEquals(TourismLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(mine.isFinishing());
    }

    @Test
    public void myOrdersPagedAndSorted() {
        logIn();
        // departures in 3, 13, 12, 2 and 4 days
        String soonest = book("GN1004-1", "张三");
        book("GN1003-1", "张三");
        String latest = book("GN1001-2", "张三");
        book("CJ2001-1", "张三");
        book("GN1002-1", "张三");

        TourMyOrderActivity a = start(TourMyOrderActivity.class);
        ListView lv = list(a, R.id.lv_mine_order_list);
        // The first page holds four of the five orders, with the latest departure first.
        waitFor(() -> rows(lv) == 4);
        assertEquals(latest, rowText(lv, 0, R.id.tour_mine_order_no));
        assertEquals("待付款", rowText(lv, 0, R.id.tour_mine_is_cancel));
        // Selecting the last row and idling the looper lays the list out at its end; firing the
        // idle scroll state then makes the screen load the next page.
        lv.setSelection(lv.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(lv).getOnScrollListener().onScrollStateChanged(lv, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitFor(() -> rows(lv) == 5);
        assertEquals(soonest, rowText(lv, 4, R.id.tour_mine_order_no));

        // Choosing ascending departure date reloads from the first page, so the count drops back
        // to four.
        click(a, R.id.tv_tour_order_orderby);
        popup().getContentView().findViewById(R.id.tv_tour_go_date_fa).performClick();
        waitFor(() -> rows(lv) == 4 && rowText(lv, 0, R.id.tour_mine_order_no).equals(soonest));
        assertEquals("出发日期升序", text(a, R.id.tv_tour_order_orderby));

        // Position 1 is the first data row after the pull header; the started intent carries its
        // order number.
        lv.performItemClick(lv.getAdapter().getView(1, null, lv), 1, 1);
        assertEquals(soonest, nextStarted().getStringExtra("orderNo"));
    }

    @Test
    public void myOrdersStatusFilter() {
        logIn();
        String unpaid = book("GN1003-1", "张三");
        String paid = book("GN1004-1", "张三");
        // Paying one order directly gives the two orders different statuses before the list loads.
        stand("virtualpay", "userid", "demo", "orderNo", paid, "buyPrice", "1280", "ficpwd", "123456");

        TourMyOrderActivity a = start(TourMyOrderActivity.class);
        ListView lv = list(a, R.id.lv_mine_order_list);
        waitFor(() -> rows(lv) == 2);
        click(a, R.id.tv_tour_order_status);
        ListView statuses = (ListView) popup().getContentView().findViewById(R.id.lv_tour_order_status);
        // Row 1 of the status popup filters the list to unpaid orders; no view is passed because
        // only the position is used.
        statuses.performItemClick(null, 1, 1);
        waitFor(() -> rows(lv) == 1);
        assertEquals(unpaid, rowText(lv, 0, R.id.tour_mine_order_no));
        assertEquals("待付款", rowText(lv, 0, R.id.tour_mine_is_cancel));
        assertEquals("待付款", text(a, R.id.tv_tour_order_status));
    }

    private static TourMyOrderDesActivity openOrder(String no) {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), TourMyOrderDesActivity.class);
        in.putExtra("orderNo", no);
        TourMyOrderDesActivity d = start(TourMyOrderDesActivity.class, in);
        // The status text stays empty until the detail response arrives.
        waitFor(() -> !text(d, R.id.status).isEmpty());
        return d;
    }

    private static void pay(TourMyOrderDesActivity d, String password) {
        click(d, R.id.tv_tour_order_des_pay);
        AlertDialog pay = dialog();
        ((TextView) pay.findViewById(R.id.et_dialog_tour_pay_password)).setText(password);
        pay.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for a dialog other than the password prompt that holds tv_dialog, which is the
        // payment result.
        waitFor(() -> dialog() != pay && dialog().findViewById(R.id.tv_dialog) != null);
    }

    @Test
    public void orderDetailPayStatusLogAndPassengers() {
        logIn();
        String no = book("GN1001-2", "王五", "赵六");
        TourMyOrderDesActivity d = openOrder(no);
        assertEquals("待付款", text(d, R.id.status));
        assertEquals("北京故宫长城颐和园5日游", text(d, R.id.productName));
        // Two adults at 2680 each give the 5360 shown for the line total and for the buyer price.
        assertEquals("¥2680    ×    2", text(d, R.id.adultprice));
        assertEquals("¥5360", text(d, R.id.adultprice_all));
        assertEquals("¥5360", text(d, R.id.buyerprice));

        pay(d, "123456");
        assertEquals("支付成功，扣款¥5360，余额¥14640", dialogText());
        // The balance falls from 20000 to 14640 after the 5360 charge.
        assertEquals(new BigDecimal("14640"), backend.store.account("demo").balance);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Acknowledging the result hides the pay button on the open detail.
        waitFor(() -> d.findViewById(R.id.tv_tour_order_des_pay).getVisibility() == View.GONE);

        TourMyOrderDesActivity again = openOrder(no);
        assertEquals("已付款", text(again, R.id.status));
        click(again, R.id.tv_status_des);
        TourMyOrderStatusDesActivity log = start(TourMyOrderStatusDesActivity.class, nextStarted());
        assertEquals(no, text(log, R.id.tv_tour_order_status_des_orderno));
        ListView logs = (ListView) log.findViewById(R.id.lv_tour_order_status_des_tk);
        // Booking and then paying leaves two entries in the status log.
        assertEquals(2, logs.getAdapter().getCount());
        click(again, R.id.tv_pas_list);
        TourMyOrderPasListActivity pas = start(TourMyOrderPasListActivity.class, nextStarted());
        ListView people = (ListView) pas.findViewById(R.id.lv_pas_list);
        // Position 0 is not a passenger; the two passengers follow at positions 1 and 2.
        assertEquals(3, people.getAdapter().getCount());
        assertEquals("王五", ((TextView) people.getAdapter().getView(1, null, people).findViewById(R.id.tv_pas_name))
                .getText().toString());
    }

    @Test
    public void collections() {
        logIn();
        stand("collection/add", "userid", "demo", "productno", "GN1001");
        stand("collection/add", "userid", "demo", "productno", "CJ2001");
        TourMyOrderForMyCollectActivity a = start(TourMyOrderForMyCollectActivity.class);
        ListView lv = list(a, R.id.lv_tour_line);
        waitFor(() -> rows(lv) == 2);
        // CJ2001, added last, is listed first.
        assertEquals("CJ2001", rowText(lv, 0, R.id.tv_tour_code));

        lv.performItemClick(lv.getAdapter().getView(1, null, lv), 1, 1);
        Intent open = nextStarted();
        assertEquals(TourLineDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("CJ2001", open.getStringExtra("productNo"));

        View row = lv.getAdapter().getView(2, null, lv);
        // Position 2 is the GN1001 row; the long press asks for confirmation, and the positive
        // button removes the collection.
        lv.getOnItemLongClickListener().onItemLongClick(lv, row, 2, 2);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "取消收藏成功".equals(lastToast()) && rows(lv) == 1);
        assertEquals("CJ2001", rowText(lv, 0, R.id.tv_tour_code));
        // The backend's own list confirms the removal, not only the screen.
        assertFalse(stand("collectionlist", "userid", "demo", "pageNo", "1").contains("GN1001"));
    }

    @Test
    public void myData() {
        logIn();
        TourMyOrderMyDataActivity a = start(TourMyOrderMyDataActivity.class);
        // The company data loads asynchronously; once its name is shown, the remaining fields are
        // asserted directly.
        waitFor(() -> text(a, R.id.tv_tour_compny_name).equals("洛萨旅行社"));
        assertEquals("张三", text(a, R.id.tv_tour_link_name));
        assertEquals("13800000000", text(a, R.id.tv_tour_link_no));
        assertEquals("10001", text(a, R.id.tv_tour_link_qq));
        assertEquals("浙江杭州西湖路1号", text(a, R.id.tv_tour_compny_add));
    }
}
