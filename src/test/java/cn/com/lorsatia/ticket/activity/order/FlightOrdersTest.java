/*
 * Exercises the flight order screens against the backend's ticket API. Before each test it logs in
 * and opens the tour main screen, then waits for the airports. Orders are created straight through
 * TicketApi.handle by book, and payElsewhere changes an order's state without any screen. This
 * lets tests check how screens react to data they did not produce and to rows that have gone
 * stale. The list helpers skip header and footer views so row indexes match data positions, and
 * pickFirstOfMonth drives the calendar with a synthetic touch. Result screens are awaited with
 * waitFor because their loads finish asynchronously.
 */
package cn.com.lorsatia.ticket.activity.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.lorsatia.AppTestBase;
import cn.com.lorsatia.core.activity.CalendarActivity;
import cn.com.lorsatia.core.tools.CacheUtil;
import cn.com.lorsatia.core.view.CalendarView;
import cn.com.lorsatia.ticket.activity.system.SysMianActivity;
import cn.com.lorsatia.tour.activity.system.TourSystemMainActivity;

import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.lorsatia.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.TicketApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The flight order screens: the hub, domestic and international search, detail, log, pay and cancel. */
public class FlightOrdersTest extends AppTestBase {

    /**
     * The pay password the demo account accepts; the international test shows that 654321 is
     * refused.
     */
    private static final String DEMO_PAY_PASSWORD = "123456";
    /**
     * The handler registered for the ticket path, used both to place orders and to inspect their
     * state in orders and gjOrders after the screens act.
     */
    private TicketApi api;

    /** Logged in with the main tabs open, which cache the airports and the order status names. */
    @Before
    public void openMainTabs() {
        logIn();
        start(TourSystemMainActivity.class);
        waitFor(CacheUtil::airCodeExist);
        // The cast is to the concrete TicketApi so tests can reach its order maps directly.
        api = (TicketApi) backend.api("/b2bv5-app/");
    }

    /** A domestic order as the booking screen sends it (app/policyChooseUI), one passenger on CA1501 Y. */
    private TicketApi.Order book(String name, String certNo) {
        // Uses numbered passenger keys (pName1, pCertificateNo1, pCertificateType1) with selPCount
        // 1. The take-off date is always 20 days ahead, which OrderViewActivity later shows in its
        // flight line.
        Map<String, String> p = new HashMap<>();
        p.put("userId", "demo");
        p.put("takeoffLocus", "PEK");
        p.put("arriveLocus", "SHA");
        p.put("flightNo", "CA1501");
        p.put("bunklevel", "Y");
        p.put("takeoffTime", LocalDate.now().plusDays(20).toString());
        p.put("selPCount", "1");
        p.put("pName1", name);
        p.put("pCertificateNo1", certNo);
        p.put("pCertificateType1", "0");
        String reply = api.handle("app/policyChooseUI", p, "");
        // Gson parses order.orderNo from the reply, and the live Order object is fetched from
        // api.orders. Changes the app makes later can therefore be seen through the returned
        // reference.
        return api.orders.get(JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("order").get("orderNo").getAsString());
    }

    /** Pays an order at the stand-in, as another device of the agency would (a domestic one gets its ticket numbers). */
    private void payElsewhere(String uri, String orderNo, String fee) {
        // Calls the API directly with the pay password and the given fee. The reply must contain
        // isSuccess true, so a refused payment fails here rather than later when the order's state
        // is checked.
        Map<String, String> p = new HashMap<>();
        p.put("cmd", "SUBMITAUTOPAY");
        p.put("userId", "demo");
        p.put("orderNo", orderNo);
        p.put("payPwd", DEMO_PAY_PASSWORD);
        p.put("payFee", fee);
        p.put("payType", "4");
        assertTrue(api.handle(uri, p, "").contains("\"isSuccess\":\"true\""));
    }

    private void payElsewhere(TicketApi.Order o) {
        // Domestic orders are paid at their buyPrice through the domestic pay path.
        payElsewhere("order/submitAutoPayForApp", o.orderNo, o.buyPrice);
    }

    /** The view showing exactly this text (buttons wired only by android:onClick have no id). */
    private static View withText(View v, String text) {
        // Depth-first search returning the first match in child order. It returns null when
        // nothing matches, in which case tap throws a NullPointerException.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void tap(Activity a, String text) {
        withText(a.getWindow().getDecorView(), text).performClick();
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The texts of one view in each data row of a list (headers and footers left out). */
    private static List<String> rows(ListView lv, int id) {
        List<String> out = new ArrayList<>();
        // Each position from the first data row to the last one before the footers is inflated
        // with no recycled view. For example, with one header, 12 adapter items and one footer,
        // positions 1 to 10 are read.
        for (int i = lv.getHeaderViewsCount(); i < lv.getAdapter().getCount() - lv.getFooterViewsCount(); i++) {
            out.add(((TextView) lv.getAdapter().getView(i, null, lv).findViewById(id)).getText().toString());
        }
        return out;
    }

    private static int dataRows(ListView lv) {
        // A list that has no adapter yet counts as zero rows, so waitFor conditions can be polled
        // before the first load completes.
        return lv.getAdapter() == null ? 0 : lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
    }

    /** Taps a button of a list's data row. */
    private static void tapInRow(ListView lv, int row, int buttonId) {
        // The row index is offset by the header count. The button is clicked on a freshly inflated
        // row view, so its listener must be bound in the adapter's getView.
        lv.getAdapter().getView(lv.getHeaderViewsCount() + row, null, lv).findViewById(buttonId).performClick();
    }

    private static boolean loadingShown() {
        // Treats the latest dialog of any kind as the loading indicator; tests assert it is gone
        // once a cancel has completed.
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing();
    }

    private static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String dialogText() {
        // The alert uses a custom layout, so its message is read from the tv_dialog view rather
        // than from the dialog's own message.
        return ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_dialog)).getText().toString();
    }

    /** Opens the calendar from a date field, goes monthsBack months back, taps the 1st and hands the date back. */
    private static void pickFirstOfMonth(Activity form, int fieldId, int monthsBack) {
        // The target is computed from the field's current value. For example, a field showing the
        // 17th of a month with monthsBack 1 gives the 1st of the previous month.
        LocalDate shown = LocalDate.parse(text(form, fieldId)).withDayOfMonth(1).minusMonths(monthsBack);
        click(form, fieldId);
        ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        CalendarActivity calendar = start(CalendarActivity.class, request.intent);
        for (int i = 0; i < monthsBack; i++) {
            tap(calendar, "上个月");
        }
        CalendarView grid = calendar.findViewById(R.id.calendar);
        float density = calendar.getResources().getDisplayMetrics().density;
        // getDayOfWeek runs from 1 for Monday to 7 for Sunday, so % 7 puts Sunday in column 0 and
        // Monday in 1. A 1st that falls on a Wednesday lands in column 3 of a seven-column grid.
        int column = shown.getDayOfWeek().getValue() % 7;
        // x is the centre of the column, at (column + 0.5) sevenths of the grid width. y is scaled
        // by the display density, and only an ACTION_UP is sent, so the view must pick the day on
        // release alone.
        MotionEvent up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, (column + 0.5f) * grid.getWidth() / 7f, 92 * density, 0);
        grid.dispatchTouchEvent(up);
        assertTrue(calendar.isFinishing());
        shadowOf(form).receiveResult(request.intent, shadowOf(calendar).getResultCode(), shadowOf(calendar).getResultIntent());
        assertEquals(shown.toString(), text(form, fieldId));
    }

    @Test
    public void hubOpensTheFourSearchesAndGoesHome() {
        OrderManagerActivity hub = start(OrderManagerActivity.class);
        String[][] buttons = {{"国内订单查询", OrderSearchIndexActivity.class.getName()},
                {"国内未支付订单", UnPayOrderSearchActivity.class.getName()},
                {"国际订单查询", OrderGuoJiSearchIndexActivity.class.getName()},
                {"国际未支付订单", UnPayOrderGuoJiSearchIndexActivity.class.getName()},
                {"返回首页", SysMianActivity.class.getName()}};
        for (String[] b : buttons) {
            tap(hub, b[0]);
            // Each label is tapped in turn and one intent is consumed per tap, so the table's
            // order must match the taps. The label doubles as the assertion message to name a
            // failing button.
            assertEquals(b[0], b[1], nextStarted().getComponent().getClassName());
        }
    }

    /** Fills the domestic search form, searches and returns the result screen once its orders are in. */
    private static OrderSearchResultActivity searchDomestic(Consumer<OrderSearchIndexActivity> fill) {
        OrderSearchIndexActivity form = start(OrderSearchIndexActivity.class);
        fill.accept(form);
        click(form, R.id.ordersearchBtn);
        OrderSearchResultActivity result = follow(OrderSearchResultActivity.class);
        ListView lv = result.findViewById(R.id.orderResultListView);
        // The wait also ends if the result screen finishes instead of listing orders, so the
        // helper cannot hang. Callers then read whatever rows exist.
        waitFor(() -> result.isFinishing() || dataRows(lv) > 0);
        return result;
    }

    private static List<String> found(Consumer<OrderSearchIndexActivity> fill) {
        return rows(searchDomestic(fill).findViewById(R.id.orderResultListView), R.id.orderNo);
    }

    /** Picks an entry of the status popup the field opens. */
    private static void chooseStatus(Activity form, int fieldId, int entry) {
        click(form, fieldId);
        ListView statuses = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.listview_pop);
        // entry is the position in the popup's status list: 2 shows 已出票 on the domestic form and 3
        // on the international one, as the tests below check.
        statuses.performItemClick(statuses.getAdapter().getView(entry, null, statuses), entry, entry);
    }

    @Test
    public void domesticOrderFoundByPassengerOpensWithItsLog() {
        TicketApi.Order zhang = book("张三", "110101199001011234");
        book("李四", "110101199202022345");

        ListView lv = searchDomestic(f -> type(f, R.id.passengername, "张三")).findViewById(R.id.orderResultListView);
        // Two orders are placed, but only the one for 张三 matches the passenger filter.
        assertEquals(Collections.singletonList(zhang.orderNo), rows(lv, R.id.orderNo));

        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        OrderViewActivity view = follow(OrderViewActivity.class);
        assertEquals(zhang.orderNo, text(view, R.id.orderNo));
        // The PNR line joins the big and small PNR codes with their labels 大编 and 小编.
        assertEquals(zhang.bigPNR + "(大编)   " + zhang.pnrCode + "(小编)", text(view, R.id.tv_pnr));
        assertEquals("北京--上海 CA1501 Y " + LocalDate.now().plusDays(20) + "  08:00 10:10", text(view, R.id.flightinfo));
        ListView passengers = view.findViewById(R.id.ticketListView);
        assertEquals(Collections.singletonList("张三(110101199001011234)"), rows(passengers, R.id.passengerName));

        // The operation log loads only on request, so the list is awaited after loadOperateBtn.
        click(view, R.id.loadOperateBtn);
        ListView log = view.findViewById(R.id.operateLogListView);
        waitFor(() -> dataRows(log) > 0);
        assertTrue(rows(log, R.id.content).get(0).contains("创建订单，PNR：" + zhang.pnrCode));
    }

    @Test
    public void domesticSearchDateAndStatusNarrowTheResult() {
        TicketApi.Order paid = book("张三", "110101199001011234");
        TicketApi.Order unpaid = book("李四", "110101199202022345");
        TicketApi.Order older = book("王五", "110101199303033456");
        // older is back-dated to 09:00 on the last day of the previous month. It therefore falls
        // before both today and the 1st of this month and must appear in neither search.
        older.created = LocalDate.now().withDayOfMonth(1).minusDays(1).atTime(9, 0);
        payElsewhere(paid);
        // Results are newest first: unpaid was booked after paid, so it leads.
        List<String> both = Arrays.asList(unpaid.orderNo, paid.orderNo);

        // placed from today (the default date), or from the 1st of this month picked in the calendar
        assertEquals(both, found(f -> { }));
        assertEquals(both, found(f -> pickFirstOfMonth(f, R.id.paytime, 0)));
        assertEquals(Collections.singletonList(paid.orderNo), found(f -> {
            chooseStatus(f, R.id.orderstatus, 2);
            assertEquals("已出票", text(f, R.id.orderstatus));
        }));
    }

    @Test
    public void domesticResultIsShownTenAtATime() {
        List<String> all = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            // Inserting at index 0 builds a newest-first list, matching the screen. The
            // certificate numbers differ only in their last two digits, 00 to 11, so each booking
            // is distinct.
            all.add(0, book("张" + i, String.format("1101011990010112%02d", i)).orderNo);
        }
        OrderSearchResultActivity result = searchDomestic(f -> { });
        ListView lv = result.findViewById(R.id.orderResultListView);
        // With 12 orders the first page shows 10, and bt_load adds the remaining 2. A further load
        // toasts that nothing is left and leaves all 12 rows unchanged.
        assertEquals(all.subList(0, 10), rows(lv, R.id.orderNo));
        click(result, R.id.bt_load);
        assertEquals(all, rows(lv, R.id.orderNo));
        click(result, R.id.bt_load);
        assertEquals("数据已被你刷完了", lastToast());
        assertEquals(all, rows(lv, R.id.orderNo));
    }

    @Test
    public void unpaidDomesticOrderIsPaidAndAnotherCancelled() {
        TicketApi.Order first = book("张三", "110101199001011234");
        TicketApi.Order second = book("李四", "110101199202022345");
        UnPayOrderSearchActivity unpaid = start(UnPayOrderSearchActivity.class);
        ListView lv = unpaid.findViewById(R.id.unPayOrderListView);
        waitFor(() -> dataRows(lv) == 2);
        assertEquals(Arrays.asList(second.orderNo, first.orderNo), rows(lv, R.id.orderNo));
        // the PNR field is the order's own (old) PNR
        type(unpaid, R.id.oldpnrcode, first.pnrCode);
        click(unpaid, R.id.unPayOrderBtn);
        waitFor(() -> dataRows(lv) == 1);
        assertEquals(Collections.singletonList(first.orderNo), rows(lv, R.id.orderNo));

        tapInRow(lv, 0, R.id.paybutton);
        OrderPayActivity pay = follow(OrderPayActivity.class);
        assertEquals(first.orderNo, text(pay, R.id.orderNo));
        type(pay, R.id.virtualPayPassword, DEMO_PAY_PASSWORD);
        click(pay, R.id.virtualPayBtn);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("支付成功", dialogText());
        assertEquals("2", first.buyerStatus);
        // buyerStatus 2 marks the paid order. The balance must be 20000 less the order's total,
        // compared with compareTo so BigDecimal scale does not matter.
        assertEquals(0, new BigDecimal("20000").subtract(first.total).compareTo(backend.store.account("demo").balance));

        // Clearing the PNR and searching again lists only the remaining unpaid order, since the
        // paid one has dropped out.
        type(unpaid, R.id.oldpnrcode, "");
        click(unpaid, R.id.unPayOrderBtn);
        waitFor(() -> dataRows(lv) == 1);
        tapInRow(lv, 0, R.id.calcelbutton);
        confirm();
        waitFor(() -> "取消成功".equals(lastToast()));
        // A cancelled order has buyerStatus 3 and ends its log with 取消订单. Its row disappears and
        // the loading dialog is closed.
        assertEquals("3", second.buyerStatus);
        assertEquals("取消订单", second.logs.get(second.logs.size() - 1).body);
        assertEquals(0, dataRows(lv));
        assertFalse(loadingShown());
    }

    /** Fills the international search form, searches and returns the result screen once its first page is in. */
    private static OrderGuoJiSearchResultActivity searchInternational(Consumer<OrderGuoJiSearchIndexActivity> fill) {
        OrderGuoJiSearchIndexActivity form = start(OrderGuoJiSearchIndexActivity.class);
        fill.accept(form);
        click(form, R.id.order_guoji_search_btn);
        OrderGuoJiSearchResultActivity result = follow(OrderGuoJiSearchResultActivity.class);
        ListView lv = result.findViewById(R.id.lv_guiji_order_list);
        waitFor(() -> result.isFinishing() || dataRows(lv) > 0);
        return result;
    }

    private static List<String> internationalRows(Activity result) {
        return rows(result.findViewById(R.id.lv_guiji_order_list), R.id.tv_guoji_orderno);
    }

    private static List<String> foundInternational(Consumer<OrderGuoJiSearchIndexActivity> fill) {
        return internationalRows(searchInternational(fill));
    }

    @Test
    public void internationalOrdersFoundByDatesArePagedAndOpenWithFaresAndLog() {
        // the default dates are yesterday and today
        assertEquals(Arrays.asList("GJ20001", "GJ20002", "GJ20003"), foundInternational(f -> { }));

        // Moving the start date to the 1st of last month widens the first page to five orders.
        OrderGuoJiSearchResultActivity result = searchInternational(f -> pickFirstOfMonth(f, R.id.order_guoji_start_date, 1));
        ListView lv = result.findViewById(R.id.lv_guiji_order_list);
        assertEquals(Arrays.asList("GJ20001", "GJ20002", "GJ20003", "GJ20004", "GJ20005"), internationalRows(result));
        // Selecting the last row and then calling the scroll listener by hand with
        // SCROLL_STATE_IDLE is what requests the next page. The looper is idled in between so the
        // selection takes effect first.
        lv.setSelection(4);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(lv).getOnScrollListener().onScrollStateChanged(lv, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // Five rows plus a second page of three gives eight.
        waitFor(() -> dataRows(lv) == 8);
        assertEquals(Arrays.asList("GJ20006", "GJ20007", "GJ20008"), internationalRows(result).subList(5, 8));

        // The item at adapter position 1 opens as GJ20002 once its details arrive.
        lv.performItemClick(lv.getAdapter().getView(1, null, lv), 1, 1);
        OrderGuojiDesActivity des = follow(OrderGuojiDesActivity.class);
        waitFor(() -> "GJ20002".equals(text(des, R.id.tv_guoji_des_orderno)));
        assertEquals("成人(儿童)", text(des, R.id.tv_guoji_des_per));
        // Each fare shows the adult price with the child price in brackets.
        assertEquals("¥2300(1730)", text(des, R.id.tv_guoji_des_roadprice));
        assertEquals("等待支付", text(des, R.id.tv_guoji_des_status));
        assertEquals("¥5210", text(des, R.id.tv_guoji_des_buyprice));
        assertEquals(Arrays.asList("WANG/XIAOHONG", "WANG/LELE"), rows(des.findViewById(R.id.lv_pass_list), R.id.tv_guoji_des_passname));
        click(des, R.id.bnt_guoji_operate);
        ListView log = des.findViewById(R.id.lv_guoji_operate);
        waitFor(() -> dataRows(log) > 0);
        assertTrue(rows(log, R.id.content).get(0).startsWith("创建订单，PNR：JR6W2C"));
    }

    @Test
    public void internationalSearchOrderNoAndStatusNarrowTheResult() {
        // within the default dates (yesterday and today): GJ20001-GJ20003
        assertEquals(Collections.singletonList("GJ20002"), foundInternational(f -> type(f, R.id.order_guoji_orderno, "gj20002")));
        // Status entry 3 (已出票) over the widened date range keeps only issued orders.
        assertEquals(Arrays.asList("GJ20003", "GJ20006", "GJ20007"), foundInternational(f -> {
            pickFirstOfMonth(f, R.id.order_guoji_start_date, 1);
            chooseStatus(f, R.id.order_guoji_status, 3);
            assertEquals("已出票", text(f, R.id.order_guoji_status));
        }));
    }

    private static ListView unpaidInternational(UnPayOrderGuoJiSearchIndexActivity unpaid, int count) {
        ListView lv = unpaid.findViewById(R.id.lv_guoji_unpay_order);
        // Waits until the unpaid list holds exactly count data rows before returning it.
        waitFor(() -> dataRows(lv) == count);
        return lv;
    }

    @Test
    public void unpaidInternationalOrderIsPaidWithThePayPasswordAndAnotherCancelled() {
        UnPayOrderGuoJiSearchIndexActivity unpaid = start(UnPayOrderGuoJiSearchIndexActivity.class);
        ListView lv = unpaidInternational(unpaid, 3);
        assertEquals(Arrays.asList("GJ20001", "GJ20002", "GJ20008"), rows(lv, R.id.tv_guoji_orderno));

        tapInRow(lv, 1, R.id.bt_guoji_pay);
        OrderGuojiDesActivity des = follow(OrderGuojiDesActivity.class);
        waitFor(() -> "GJ20002".equals(text(des, R.id.tv_guoji_des_orderno)));
        assertEquals(View.VISIBLE, des.findViewById(R.id.ll_pay).getVisibility());
        type(des, R.id.virtual_pay_password_guoji, "654321");
        click(des, R.id.virtual_pay_guoji);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // A refused payment shows its reason under 支付失败. The same password field is reused for the
        // retry after the dialog is confirmed.
        assertEquals("支付失败\n支付密码错误", dialogText());
        confirm();
        type(des, R.id.virtual_pay_password_guoji, DEMO_PAY_PASSWORD);
        click(des, R.id.virtual_pay_guoji);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("支付成功", dialogText());
        confirm();
        // Confirming the success dialog opens the order hub.
        assertEquals(OrderManagerActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("1", api.gjOrders.get("GJ20002").status);
        // International status 1 marks a paid order, and the balance drops by the ¥5210 buy price
        // shown on the detail screen.
        assertEquals(0, new BigDecimal(20000 - 5210).compareTo(backend.store.account("demo").balance));

        // Row 2 is GJ20008. Cancelling it sets its status to 0 and removes it, leaving GJ20001 and
        // GJ20002, the latter paid earlier from the detail screen.
        tapInRow(lv, 2, R.id.bt_guoji_cancle);
        confirm();
        waitFor(() -> "取消成功".equals(lastToast()));
        assertEquals("0", api.gjOrders.get("GJ20008").status);
        assertEquals(Arrays.asList("GJ20001", "GJ20002"), rows(lv, R.id.tv_guoji_orderno));
    }

    @Test
    public void cancelOfAnOrderNoLongerUnpaidIsRefused() {
        TicketApi.Order order = book("张三", "110101199001011234");
        UnPayOrderSearchActivity domestic = start(UnPayOrderSearchActivity.class);
        ListView lv = domestic.findViewById(R.id.unPayOrderListView);
        waitFor(() -> dataRows(lv) == 1);
        // The order is paid through the API after the list has loaded, so the screen still offers
        // cancel on a stale row. The backend refuses with a message naming the current state, the
        // status stays 2 and the row remains.
        payElsewhere(order);
        tapInRow(lv, 0, R.id.calcelbutton);
        confirm();
        waitFor(() -> "只能取消未支付的订单，该订单已出票".equals(lastToast()));
        assertFalse(loadingShown());
        assertEquals("2", order.buyerStatus);
        assertEquals(1, dataRows(lv));

        UnPayOrderGuoJiSearchIndexActivity international = start(UnPayOrderGuoJiSearchIndexActivity.class);
        ListView gj = unpaidInternational(international, 3);
        // GJ20001 is paid with a fee of 13804 through the international pay path before its stale
        // cancel button is tapped.
        payElsewhere("gjorder/gjsubmitAutoPayForApp", "GJ20001", "13804");
        tapInRow(gj, 0, R.id.bt_guoji_cancle);
        confirm();
        waitFor(() -> "只能取消未支付的订单，该订单已支付".equals(lastToast()));
        assertFalse(loadingShown());
        assertEquals("1", api.gjOrders.get("GJ20001").status);
        assertEquals(3, dataRows(gj));
    }
}
