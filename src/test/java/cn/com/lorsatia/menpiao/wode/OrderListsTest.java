/*
 * Checks the order lists on the mine tab for five kinds of order. Each test first creates its
 * orders directly on the stub backend, or uses the international orders the backend already holds.
 * It then opens the state screens through `open`, which stops the screen opened before it, and
 * waits with `has` for a list to reach the expected size. Last, `tapFirst` taps a row and checks
 * the detail screen it starts, often by the order number carried in the intent.
 */
package cn.com.lorsatia.menpiao.wode;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.com.lorsatia.AppTestBase;
import cn.com.lorsatia.core.tools.CacheUtil;
import cn.com.lorsatia.jiudain.activity.JD_OrderQXActivity;
import cn.com.lorsatia.menpiao.activity.DingdanXQActivity;
import cn.com.lorsatia.menpiao.wode.activity.CLZActivity;
import cn.com.lorsatia.menpiao.wode.activity.DFKActivity;
import cn.com.lorsatia.menpiao.wode.activity.GJJPXQActivity;
import cn.com.lorsatia.menpiao.wode.activity.OrderActivity;
import cn.com.lorsatia.menpiao.wode.activity.OrderViewActivity1;
import cn.com.lorsatia.menpiao.wode.activity.YWCActivity;
import cn.com.lorsatia.menpiao.wode.adapter.GJJPBean;
import cn.com.lorsatia.tour.activity.order.TourMyOrderDesActivity;

import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

import net.lorsatia.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.backend.TicketApi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab's order screens: per kind, an unpaid order is under "to pay", not under "completed", and opens its detail. */
public class OrderListsTest extends AppTestBase {

    /**
     * Indexes of the kind tabs, in the order they sit as children of the tabs layout that `open`
     * clicks.
     */
    private static final int TOUR = 0, GN = 1, GJ = 2, MP = 3, JD = 4;
    /**
     * Twenty days ahead, so the flight and ticket dates the tests book are always in the future.
     */
    private final String day = LocalDate.now().plusDays(20).toString();
    /** The state screen last opened: left (stopped) when the next one opens, as a person leaves it. */
    private static ActivityController<? extends OrderActivity> shown;

    @Before
    public void logInDemo() {
        // Every test runs as the demo user, whose orders the stub backend creates and lists.
        logIn();
    }

    /** A state screen on a kind's tab, given a second for its lists to come in; returns that tab's list. */
    private static ListView open(Class<? extends OrderActivity> type, int kind) throws InterruptedException {
        // Because the field is static, the screen left from an earlier test is also stopped here,
        // before the first screen of this test opens.
        if (shown != null) {
            shown.pause().stop();
        }
        // `setup()` drives the activity through create, start and resume, so it is showing before
        // its tab is clicked.
        shown = Robolectric.buildActivity(type).setup();
        Activity a = shown.get();
        ((LinearLayout) a.findViewById(R.id.ll_tabs)).getChildAt(kind).performClick();
        // The tab click loads its list asynchronously, so this idles before the list view is read;
        // a count of zero read just after may still be checked this way.
        idleFor(1000);
        return (ListView) a.findViewById(R.id.lv);
    }

    private static ListView has(ListView lv, int count) {
        // The list may still be filling after `open`'s idle, so this waits until the adapter
        // reports exactly `count` rows; fewer or more rows keep it waiting.
        waitFor(() -> lv.getAdapter().getCount() == count);
        return lv;
    }

    /** Taps the first row and returns the intent the screen starts. */
    private static Intent tapFirst(ListView lv, Class<?> expected) {
        // The row view comes from the adapter with no view to reuse, and position and id are both
        // 0, so the click reaches the list's item listener.
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        // Takes the next started intent from the application's queue, so each call sees the
        // activity started by this tap and not an earlier one.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void tourOrder() throws Exception {
        // One map is reused for both backend calls; the second call sends the same booking fields
        // plus the order number from the first.
        Map<String, String> p = new HashMap<>();
        p.put("userid", "demo");
        p.put("sid", "GN1001-1");
        p.put("auditcount", "1");
        p.put("childcount", "0");
        p.put("passnames", "张三");
        // `confirminfo` returns the new order under `order.orderno`; `generateorder` then turns
        // that confirmed booking into a placed, unpaid order.
        String no = JsonParser.parseString(backend.api("/app/").handle("confirminfo", p, ""))
                .getAsJsonObject().getAsJsonObject("order").get("orderno").getAsString();
        p.put("orderno", no);
        backend.api("/app/").handle("generateorder", p, "");

        // The to-pay list is kept and tapped later, after the completed screen has replaced it;
        // its item listener still starts the detail.
        ListView lv = has(open(DFKActivity.class, TOUR), 1);
        assertEquals(0, open(YWCActivity.class, TOUR).getAdapter().getCount());
        assertEquals(no, tapFirst(lv, TourMyOrderDesActivity.class).getStringExtra("orderNo"));
    }

    @Test
    public void domesticFlightOrder() throws Exception {
        Map<String, String> p = new HashMap<>();
        p.put("userId", "demo");
        p.put("takeoffLocus", "PEK");
        p.put("arriveLocus", "SHA");
        p.put("flightNo", "CA1501");
        p.put("bunklevel", "F");
        p.put("takeoffTime", day);
        p.put("pName1", "张三");
        p.put("pCertificateNo1", "110101199001011234");
        p.put("selPCount", "1");
        // A single `policyChooseUI` call books one seat and places the order.
        backend.api("/b2bv5-app/").handle("app/policyChooseUI", p, "");
        // The main tabs cache the airports at log-in; the flight rows name their cities from it.
        CacheUtil.saveAirCode(backend.api("/b2bv5-app/").handle("airport/readAirport", p, ""));

        ListView lv = has(open(DFKActivity.class, GN), 1);
        assertEquals(0, open(YWCActivity.class, GN).getAdapter().getCount());
        // The detail screen is started with the intent the row tap produced, the same way the
        // system would start it.
        OrderViewActivity1 detail = start(OrderViewActivity1.class, tapFirst(lv, OrderViewActivity1.class));
        // Only one order was placed, so the first key of the backend's order map is its number.
        String no = ((TicketApi) backend.api("/b2bv5-app/")).orders.keySet().iterator().next();
        assertEquals(no, text(detail, R.id.orderNo));
        click(detail, R.id.loadOperateBtn);
        // The operation log loads only after the button is clicked, so the adapter stays null
        // until then.
        waitFor(() -> ((ListView) detail.findViewById(R.id.operateLogListView)).getAdapter() != null);
        assertEquals(1, ((ListView) detail.findViewById(R.id.operateLogListView)).getAdapter().getCount());
    }

    @Test
    public void internationalOrderPaidLeavesToPay() throws Exception {
        // The all-orders screen lists 8 international orders: 3 completed and 3 to pay, with the
        // others in states that neither of those two screens shows.
        has(open(OrderActivity.class, GJ), 8);
        ListView done = has(open(YWCActivity.class, GJ), 3);
        ListView lv = has(open(DFKActivity.class, GJ), 3);
        for (int i = 0; i < done.getAdapter().getCount(); i++) {
            // Every completed row must carry status "2"; this is the check that unpaid rows are
            // kept out of the completed list.
            assertEquals("2", ((GJJPBean.OrderInfoBean) done.getAdapter().getItem(i)).getStatus());
        }
        Intent in = tapFirst(lv, GJJPXQActivity.class);
        // The detail screen opens in its pay-for mode, which is why the pay panel is checked as
        // visible below.
        assertEquals("forpay", in.getStringExtra("type"));
        GJJPXQActivity detail = start(GJJPXQActivity.class, in);
        // The detail loads asynchronously; the order number field fills last, once the data is in.
        waitFor(() -> !text(detail, R.id.tv_guoji_des_orderno).isEmpty());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_pay).getVisibility());
        type(detail, R.id.virtual_pay_password_guoji, "123456");
        click(detail, R.id.virtual_pay_guoji);
        String no = in.getStringExtra("orderno");
        // Payment is confirmed on the backend, where the order's status turns to "1".
        waitFor(() -> "1".equals(((TicketApi) backend.api("/b2bv5-app/")).gjOrders.get(no).status));
        // Opening the to-pay screen again reloads it from the backend, so the paid order is gone:
        // 3 rows become 2.
        has(open(DFKActivity.class, GJ), 2);
    }

    @Test
    public void scenicTicketOrder() throws Exception {
        // The ticket API takes its fields as a JSON body and not as parameters, so the map passed
        // is empty.
        String r = backend.api("/api/ticket/").handle("createOrder", new HashMap<>(), "{\"sid\":\"TM33011\",\"userId\":\"demo\","
                + "\"buyTicketCount\":\"1\",\"productDate\":\"" + day + "\",\"holderName\":\"张三\","
                + "\"holderPhone\":\"13800000000\",\"certId\":\"110101199001011234\"}");
        String no = JsonParser.parseString(r).getAsJsonObject().getAsJsonObject("data").get("orderNo").getAsString();

        ListView lv = has(open(DFKActivity.class, MP), 1);
        assertEquals(0, open(YWCActivity.class, MP).getAdapter().getCount());
        assertEquals(no, tapFirst(lv, DingdanXQActivity.class).getStringExtra("orderNo"));
    }

    @Test
    public void hotelOrderIsInProgress() throws Exception {
        String no = null;
        // Twenty-one orders with check-in on successive days from day 20 to day 40; `no` ends up
        // holding the last one.
        for (int i = 0; i < 21; i++) { // more than one page of them
            LocalDate in = LocalDate.now().plusDays(20 + i);
            String r = backend.api("/api/hotel/").handle("createOrder", new HashMap<>(), "{\"productNo\":\"JD3301\","
                    + "\"roomMid\":\"JD3301-1\",\"inRoomDate\":\"" + in + "\",\"outRoomDate\":\""
                    + in.plusDays(1) + "\",\"buyRoomCount\":1,\"passengerNames\":[\"张三\"],"
                    + "\"linkMan\":\"张三\",\"linkMobile\":\"13800000000\",\"userId\":\"demo\"}");
            no = JsonParser.parseString(r).getAsJsonObject().getAsJsonObject("data").get("orderNo").getAsString();
        }

        // Hotels are paid at the hotel: a new order is confirmed, in progress until check-out.
        ListView lv = has(open(CLZActivity.class, JD), 21);
        // Neither to-pay nor completed may list any hotel order.
        assertEquals(0, open(DFKActivity.class, JD).getAdapter().getCount());
        assertEquals(0, open(YWCActivity.class, JD).getAdapter().getCount());
        // The first row must be the last order created.
        assertEquals(no, tapFirst(lv, JD_OrderQXActivity.class).getStringExtra("orderNo"));
    }
}
