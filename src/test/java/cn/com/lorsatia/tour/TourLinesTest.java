/*
 * Robolectric tests for the tour line screens, each run logged in as the demo user: keyword and
 * hot-destination search with history, result paging, sorting and filtering, the domestic,
 * outbound and special-offer lists, the line detail with collecting, and booking a team from the
 * calendar through the passenger form to payment. Helpers simulate real input: slow touch drags to
 * reach a list's end, taps at computed calendar coordinates, and text typed into every passenger
 * row. A booking must follow the order detail, date screen, order form, passenger form and order
 * page, and each step waits for its response before the next starts. Outcomes are checked on
 * screen and again through backend.api("/app/").handle queries and the demo account's balance.
 */
package cn.com.lorsatia.tour;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.lorsatia.AppTestBase;
import cn.com.lorsatia.core.tools.CacheUtil;
import cn.com.lorsatia.newtour.CJYActivity;
import cn.com.lorsatia.newtour.GNYActivity;
import cn.com.lorsatia.tour.activity.reslut.SerchDesForTourActivity;
import cn.com.lorsatia.tour.activity.reslut.TourLineDetailActivity;
import cn.com.lorsatia.tour.activity.reslut.TourLineMessageToWriteActiivty;
import cn.com.lorsatia.tour.activity.reslut.TourLinePasseMessageActivity;
import cn.com.lorsatia.tour.activity.reslut.TourLinePlaceOrderActivity;
import cn.com.lorsatia.tour.activity.reslut.TourLineReslutActivity;
import cn.com.lorsatia.tour.activity.reslut.TourLineSelectDateActivity;
import cn.com.lorsatia.tour.activity.system.SystemMineActivity;
import cn.com.lorsatia.tour.activity.system.SystemPreferentialActivity;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lorsatia.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Tour lines: search, lists, special offers, detail, collect, and booking a team through to payment. */
public class TourLinesTest extends AppTestBase {

    @Before
    public void logInDemo() {
        // Every screen below expects a logged-in demo user, so this runs before each test.
        logIn();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static LocalDate day(int days) {
        // Expected team dates are offsets from today, built by this helper.
        return LocalDate.now().plusDays(days);
    }

    /** The list's data rows (below any pull header) once it holds n of them, by the product number or title shown. */
    private static List<String> rows(ListView lv, int n, int textId) {
        ListAdapter a = lv.getAdapter();
        // The header count is taken once from the adapter present at the call; the wait then
        // compares against the adapter's current count.
        int header = a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getHeadersCount() : 0;
        // n of zero waits for an empty list, which the shopping filter case uses.
        waitFor(() -> lv.getAdapter().getCount() - header == n);
        List<String> r = new ArrayList<>();
        for (int i = header; i < header + n; i++) {
            r.add(((TextView) lv.getAdapter().getView(i, null, lv).findViewById(textId)).getText().toString());
        }
        return r;
    }

    private static ListView resultList(Activity a) {
        // lv_tour_line is a container whose first child is the ListView holding the results.
        return (ListView) ((ViewGroup) a.findViewById(R.id.lv_tour_line)).getChildAt(0);
    }

    /** Taps row i of a list and returns the intent the screen starts. */
    private static Intent tap(ListView lv, int i) {
        // i counts any header rows, so in a pull-to-refresh list 1 is the first data row.
        lv.performItemClick(lv.getAdapter().getView(i, null, lv), i, i);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A slow upward drag over the list, as a finger scrolling to its end (no fling). */
    private static void swipeUp(View lv) {
        long t = SystemClock.uptimeMillis();
        // Each of the ten moves travels a tenth of the height, 500 ms apart; on an 800 px list
        // that is about 80 px per step.
        float x = lv.getWidth() / 2f, from = lv.getHeight() - 2, to = 2;
        lv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++) {
            lv.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 500, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0));
        }
        // The release comes a full second after the last move, so the lift-off speed is near zero
        // and no fling starts.
        lv.dispatchTouchEvent(MotionEvent.obtain(t, t + 6000, MotionEvent.ACTION_UP, x, to, 0));
    }

    private static View popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p.getContentView();
    }

    private static View labelled(View root, String label) {
        ArrayList<View> found = new ArrayList<>();
        // Matches any view whose text contains the label, ignoring case, and returns the first;
        // with no match, get(0) throws IndexOutOfBoundsException.
        root.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    private static Dialog shownDialog(int viewId) {
        // Requiring viewId tells the password prompt apart from the result dialog shown after it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(viewId) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** The detail once productview has answered. */
    private static TourLineDetailActivity detail(Intent i) {
        TourLineDetailActivity a = start(TourLineDetailActivity.class, i);
        // The product number appears only once productview has answered, so matching it to the
        // intent's extra proves the right line loaded.
        waitFor(() -> text(a, R.id.tv_tour_productno).equals(i.getStringExtra("productNo")));
        return a;
    }

    private static TourLineDetailActivity detail(String productNo) {
        return detail(new Intent(RuntimeEnvironment.getApplication(), TourLineDetailActivity.class).putExtra("productNo", productNo));
    }

    /** Books from the detail: the date screen, a tap on the team's day, the order form once placeorder has answered. */
    private static TourLineMessageToWriteActiivty orderForm(String productNo, int days) {
        click(detail(productNo), R.id.tv_tour_gotodo);
        TourLineSelectDateActivity dates = follow(TourLineSelectDateActivity.class);
        // Idling lets the calendar lay out before tapDay measures its width.
        idle();
        tapDay(dates, day(days));
        return loaded(follow(TourLineMessageToWriteActiivty.class));
    }

    private static TourLineMessageToWriteActiivty loaded(TourLineMessageToWriteActiivty form) {
        waitFor(() -> !text(form, R.id.tv_tour_message_productno).isEmpty());
        return form;
    }

    /** Taps a day on the date screen's calendar (title 40dp, week row 30dp, 44dp rows), turning to its month first. */
    private static void tapDay(Activity dates, LocalDate day) {
        View calendar = dates.findViewById(R.id.calendar);
        // the calendar opens on the first team's month
        LocalDate month = LocalDate.parse(text(dates, R.id.tv_tour_select_date_teams).substring(0, 10)).withDayOfMonth(1);
        // Only moves forward; a day before the first team's month is tapped in that month's grid.
        while (month.isBefore(day.withDayOfMonth(1))) {
            labelled(dates.getWindow().getDecorView(), "下个月").performClick();
            month = month.plusMonths(1);
        }
        float density = dates.getResources().getDisplayMetrics().density;
        // Grid index with Sunday in the first column: getValue gives Monday 1 through Sunday 7,
        // and % 7 turns Sunday into 0. A month starting on Wednesday puts day 10 at 3 + 9 = 12,
        // column 5, row 1.
        int cell = month.getDayOfWeek().getValue() % 7 + day.getDayOfMonth() - 1;
        float x = calendar.getWidth() / 7f * (cell % 7 + 0.5f);
        // 70dp skips the title and week row, then rows are 44dp tall; at density 2, row 1 is
        // centred at 140 + 88 × 1.5 = 272 px.
        float y = 70 * density + 44 * density * (cell / 7 + 0.5f);
        long t = SystemClock.uptimeMillis();
        calendar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // An up 50 ms after the down at the same point reads as a tap.
        calendar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static void plus(Activity form, int id, int n) {
        for (int i = 0; i < n; i++) {
            click(form, id);
        }
    }

    /** Next on the order form; fills the contact and every passenger row, submits (confirminfo) and opens the order. */
    private static TourLinePlaceOrderActivity passengers(Activity form) {
        click(form, R.id.bnt_tour_message_next);
        TourLinePasseMessageActivity pass = follow(TourLinePasseMessageActivity.class);
        idle();
        type(pass, R.id.tv_tour_place_order_passname, "王芳");
        type(pass, R.id.tv_tour_place_order_passtelno, "13800000000");
        ViewGroup rows = (ViewGroup) pass.findViewById(R.id.lv_tour_message);
        // One row per passenger chosen; the name suffix takes the row's character from a
        // four-character string, so a fifth row would throw StringIndexOutOfBoundsException.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            ((EditText) row.findViewById(R.id.cet_tour_addpass_name)).setText("游客" + "甲乙丙丁".charAt(i));
            ((EditText) row.findViewById(R.id.cet_tour_addpass_certno)).setText("11010119900101000" + i);
            ((EditText) row.findViewById(R.id.cet_tour_addpass_tel)).setText("1390000000" + i);
        }
        click(pass, R.id.tv_tour_order_next);
        return follow(TourLinePlaceOrderActivity.class);
    }

    /** Ticks the terms, taps pay (generateorder), enters the pay password; returns the result dialog's text. */
    private static String pay(TourLinePlaceOrderActivity order, String password) {
        CompoundButton terms = (CompoundButton) order.findViewById(R.id.rb_placeorder);
        // performClick toggles the box, so it is clicked only when unticked.
        if (!terms.isChecked()) {
            terms.performClick();
        }
        click(order, R.id.tv_tour_order_pay);
        AlertDialog ask = (AlertDialog) shownDialog(R.id.et_dialog_tour_pay_password);
        ((EditText) ask.findViewById(R.id.et_dialog_tour_pay_password)).setText(password);
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming must close the password prompt before the result dialog appears.
        assertFalse(ask.isShowing());
        return ((TextView) shownDialog(R.id.tv_dialog).findViewById(R.id.tv_dialog)).getText().toString();
    }

    /** The user's orders in the stand-in with that status ("" = all). */
    private static String orders(String status) {
        Map<String, String> p = new HashMap<>();
        p.put("userid", "demo");
        p.put("status", status);
        return backend.api("/app/").handle("orderlist", p, "");
    }

    @Test
    public void searchKeepsHistoryAndOpensTheLinesFound() {
        SerchDesForTourActivity search = start(SerchDesForTourActivity.class);
        type(search, R.id.et_tour_search, "三亚");
        click(search, R.id.search_tour_line);
        TourLineReslutActivity result = follow(TourLineReslutActivity.class);
        // The keyword matches one line; tap position 1 skips the pull header.
        assertEquals(Arrays.asList("GN1002"), rows(resultList(result), 1, R.id.tv_tour_code));
        Intent open = tap(resultList(result), 1);
        assertEquals(TourLineDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("GN1002", open.getStringExtra("productNo"));

        search = start(SerchDesForTourActivity.class);
        ViewGroup history = (ViewGroup) search.findViewById(R.id.fl_tour_search_history);
        // The keyword just searched appears in the search history as its first child.
        assertEquals("三亚", ((TextView) history.getChildAt(0)).getText().toString());
        // Tapping a hot destination runs the search at once and opens the results.
        labelled(search.findViewById(R.id.fl_tour_search_hot), "巴厘岛").performClick();
        assertEquals(Arrays.asList("CJ2002"), rows(resultList(follow(TourLineReslutActivity.class)), 1, R.id.tv_tour_code));

        click(search, R.id.tv_tour_search_clear_history);
        assertEquals(View.GONE, search.findViewById(R.id.ll_tour_search_history).getVisibility());
        // Clearing hides the history block and empties the cached history.
        assertTrue(CacheUtil.getTourSearchHistory(search).isEmpty());
    }

    @Test
    public void resultsPageSortAndFilter() {
        Intent all = new Intent(RuntimeEnvironment.getApplication(), TourLineReslutActivity.class).putExtra("searchText", "");
        TourLineReslutActivity result = start(TourLineReslutActivity.class, all);
        ListView lv = resultList(result);
        // The first page holds four lines; after the drag the next page brings the count to eight.
        rows(lv, 4, R.id.tv_tour_code);
        idle();
        swipeUp(lv);
        rows(lv, 8, R.id.tv_tour_code);

        click(result, R.id.tv_tour_order_by);
        // A new sort reloads from the first page, so four rows are expected again.
        popup().findViewById(R.id.tv_tour_cheap_price).performClick();
        assertEquals(Arrays.asList("GN1004", "GN1003", "GN1001", "GN1006"), rows(lv, 4, R.id.tv_tour_code));

        click(result, R.id.tv_tour_line);
        ListView types = (ListView) popup().findViewById(R.id.lv_tour_linetype);
        int island = 6;
        // Position 6 of the line types is checked to be the island type before it is chosen.
        assertEquals("海岛", ((TextView) types.getAdapter().getView(island, null, types).findViewById(R.id.tv_your_linetype)).getText());
        types.performItemClick(null, island, island);
        assertEquals(Arrays.asList("CJ2002", "CJ2004"), rows(lv, 2, R.id.tv_tour_code));

        // more: departures from 20 days on, no shopping (the default)
        click(result, R.id.tv_tour_more);
        View more = popup();
        more.findViewById(R.id.tv_tour_more_startdate).performClick();
        Dialog wheel = shownDialog(R.id.dp_wheel_date);
        LocalDate from = day(20);
        ((DatePicker) wheel.findViewById(R.id.dp_wheel_date)).updateDate(from.getYear(), from.getMonthValue() - 1, from.getDayOfMonth());
        wheel.findViewById(R.id.bt_wheel_date_sure).performClick();
        idle();
        // The chosen date is shown back as ISO text before the filter is applied.
        assertEquals(from.toString(), ((TextView) more.findViewById(R.id.tv_tour_more_startdate)).getText().toString());
        more.findViewById(R.id.tv_tour_more_sure).performClick();
        assertEquals(Arrays.asList("CJ2004"), rows(lv, 1, R.id.tv_tour_code));

        // "with shopping" tapped twice stays chosen: no island line has shopping
        click(result, R.id.tv_tour_more);
        more = popup();
        more.findViewById(R.id.tv_tour_more_has_shopping).performClick();
        more.findViewById(R.id.tv_tour_more_has_shopping).performClick();
        more.findViewById(R.id.tv_tour_more_sure).performClick();
        // No island line matches, so the screen shows the no-data toast and the list empties.
        waitFor(() -> "未查询到数据".equals(lastToast()));
        rows(lv, 0, R.id.tv_tour_code);
    }

    @Test
    public void domesticAndOutboundListsPageAndOpenTheDetail() {
        GNYActivity gny = start(GNYActivity.class);
        assertEquals("国内游", text(gny, R.id.tv_name));
        ListView lv = (ListView) gny.findViewById(R.id.lv_tour_homepage);
        // The first page shows four titles; the drag loads two more, and the row at position 5
        // opens GN1006.
        assertEquals(Arrays.asList("北京故宫长城颐和园5日游", "海南三亚蜈支洲岛4日游", "西安兵马俑华山3日游", "上海迪士尼乐园2日游"),
                rows(lv, 4, R.id.tv_tour_homepage_title));
        idle();
        swipeUp(lv);
        rows(lv, 6, R.id.tv_tour_homepage_title);
        Intent open = tap(lv, 5);
        assertEquals(TourLineDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("GN1006", open.getStringExtra("productNo"));

        CJYActivity cjy = start(CJYActivity.class);
        assertEquals("出境游", text(cjy, R.id.tv_name));
        assertEquals("日本东京大阪北海道7日游", rows((ListView) cjy.findViewById(R.id.lv_tour_homepage), 4, R.id.tv_tour_homepage_title).get(0));
    }

    @Test
    public void specialOfferOpensItsTeamAndBooksIt() {
        SystemPreferentialActivity offers = start(SystemPreferentialActivity.class);
        ListView lv = (ListView) ((ViewGroup) offers.findViewById(R.id.lv_tour_preferential)).getChildAt(0);
        // The offer list's row at position 1 carries team GN1004-3 as sid, and detail() waits on
        // the productNo extra of the same intent.
        assertEquals("上海迪士尼乐园2日游", rows(lv, 4, R.id.specialprice_productname).get(0));
        Intent open = tap(lv, 1);
        assertEquals("GN1004-3", open.getStringExtra("sid"));
        TourLineDetailActivity detail = detail(open);
        assertEquals(day(16).toString(), text(detail, R.id.tv_tour_des_fromtime));
        // The detail shows that team's date and price, not the line's earliest, and the order form
        // carries both on.
        assertEquals("成人价格:¥1080起", text(detail, R.id.tv_tour_minadtprice));

        click(detail, R.id.tv_tour_gotodo);
        TourLineMessageToWriteActiivty form = loaded(follow(TourLineMessageToWriteActiivty.class));
        assertEquals(day(16).toString(), text(form, R.id.tv_tour_from_time));
        assertEquals("¥1080", text(form, R.id.tv_tour_message_adtprice));
    }

    @Test
    public void detailShowsTheLineAndClosesWithoutTeams() {
        TourLineDetailActivity d = detail("GN1001");
        assertEquals("北京故宫长城颐和园5日游", text(d, R.id.tv_tour_productname));
        assertEquals("上海", text(d, R.id.tv_tour_from_city));
        assertEquals(day(6).toString(), text(d, R.id.tv_tour_des_fromtime));
        assertEquals("成人价格:¥2680起", text(d, R.id.tv_tour_minadtprice));
        String plan = text(d, R.id.tv_tour_line_des_content);
        // Route, fee and notice texts are matched by fragments, including the tab characters the
        // screen lays out with.
        assertTrue(plan, plan.contains("出行天数:\t\t5") && plan.contains("第5天") && plan.contains("(北京王府井大饭店)"));
        String fees = text(d, R.id.tv_tour_fee_message_content);
        assertTrue(fees, fees.contains("单房差:\t\t\t\t\t\t¥600") && fees.contains("航班:MU5101时间:07:30-09:45"));
        assertTrue(text(d, R.id.tv_tour_product_know_content).contains("订购须知:\n报名时须提供全部游客的有效证件信息"));

        Intent none = new Intent(RuntimeEnvironment.getApplication(), TourLineDetailActivity.class).putExtra("productNo", "GN1006");
        TourLineDetailActivity closed = start(TourLineDetailActivity.class, none);
        // GN1006 has no teams, so the detail finishes itself after the toast.
        waitFor(closed::isFinishing);
        assertEquals("暂无团期", lastToast());
    }

    @Test
    public void collectAndUncollectFromTheDetail() {
        Map<String, String> mine = new HashMap<>();
        mine.put("userid", "demo");
        TourLineDetailActivity d = detail("CJ2001");
        click(d, R.id.tv_tour_add_collect);
        assertEquals("收藏成功", ((TextView) shownDialog(R.id.tv_dialog_city_name).findViewById(R.id.tv_dialog_city_name)).getText());
        // After collecting, the button's left drawable switches to the cancel icon.
        assertEquals(R.drawable.tour_collect_cancle, shadowOf(((TextView) d.findViewById(R.id.tv_tour_add_collect)).getCompoundDrawables()[0]).getCreatedFromResId());
        assertTrue(backend.api("/app/").handle("collectionlist", mine, "").contains("CJ2001"));

        // A fresh detail shows the collected state, so the same button now removes the collection.
        d = detail("CJ2001");
        click(d, R.id.tv_tour_add_collect);
        assertEquals("取消收藏成功", ((TextView) shownDialog(R.id.tv_dialog_city_name).findViewById(R.id.tv_dialog_city_name)).getText());
        assertFalse(backend.api("/app/").handle("collectionlist", mine, "").contains("CJ2001"));
    }

    @Test
    public void bookTwoAdultsAndAChildOnAListedDateAndPay() {
        TourLineMessageToWriteActiivty form = orderForm("GN1003", 10);
        assertEquals(day(10).toString(), text(form, R.id.tv_tour_from_time));
        plus(form, R.id.tv_tour_message_adtplus, 2);
        plus(form, R.id.tv_tour_message_chdplus, 1);
        TourLinePlaceOrderActivity order = passengers(form);
        // Two adults at 1580 and one child at 880 give 4040, leaving 15960 of the demo account's
        // 20000.
        int price = 2 * 1580 + 880;
        assertEquals("¥" + price, text(order, R.id.tv_placeorder_payprice));
        assertEquals(3, ((ListView) order.findViewById(R.id.my_lv_tour_place_order)).getAdapter().getCount());

        String info = pay(order, "123456");
        assertTrue(info, info.startsWith("支付成功"));
        assertEquals(new BigDecimal(20000 - price), backend.store.account("demo").balance);
        // The paid order now appears under status "2".
        assertTrue(orders("2").contains(text(order, R.id.tv_placeorder_orderno)));
        SystemMineActivity mineTab = start(SystemMineActivity.class);
        waitFor(() -> text(mineTab, R.id.tv_zhanghu).contains("¥" + (20000 - price)));
    }

    @Test
    public void adultsAndChildrenStayWithinTheFreeSeats() {
        // With three free seats, two adults and a child fill the team, so one more adult or child
        // is refused and the counts stay 2 and 1.
        TourLineMessageToWriteActiivty form = orderForm("GN1001", 20); // 3 free seats
        plus(form, R.id.tv_tour_message_adtplus, 2);
        plus(form, R.id.tv_tour_message_chdplus, 1);
        click(form, R.id.tv_tour_message_adtplus);
        assertEquals("空位数不足", lastToast());
        click(form, R.id.tv_tour_message_chdplus);
        assertEquals("2", text(form, R.id.tv_tour_message_adtnum));
        assertEquals("1", text(form, R.id.tv_tour_message_chdnum));

        TourLineMessageToWriteActiivty full = orderForm("CJ2002", 19); // no free seat
        click(full, R.id.tv_tour_message_adtplus);
        // With no free seat, the adult count stays 0 and Next is refused.
        assertEquals("0", text(full, R.id.tv_tour_message_adtnum));
        click(full, R.id.bnt_tour_message_next);
        assertEquals("至少选择一名游客", lastToast());
    }

    @Test
    public void orderFormSumsTheFeesAsTheOrderIsPriced() {
        TourLineMessageToWriteActiivty form = orderForm("CJ2005", 10);
        // The line uses no price deduction here, so that block stays hidden.
        assertEquals(View.GONE, form.findViewById(R.id.ll_tour_message_useprice).getVisibility());
        plus(form, R.id.tv_tour_message_adtplus, 2);
        plus(form, R.id.tv_tour_message_chdplus, 1);
        plus(form, R.id.tv_tour_message_singleplus, 1);
        plus(form, R.id.tv_tour_message_visaplus, 4);
        click(form, R.id.tv_tour_message_visaminus);
        plus(form, R.id.tv_tour_message_othertwofeeplus, 3);
        assertEquals("¥33998", text(form, R.id.tv_tour_message_adtprice_all));
        assertEquals("¥3300", text(form, R.id.tv_tour_message_visafee_all));
        // 33998 for adults, 14999 for the child, 4500 single-room supplement, 3 visas at 1100
        // after one minus, and 3 other fees at 480, totalling 58237.
        int total = 2 * 16999 + 14999 + 4500 + 3 * 1100 + 3 * 480;
        assertEquals("¥" + total, text(form, R.id.tv_tour_message_all));

        TourLinePlaceOrderActivity order = passengers(form);
        assertEquals("¥" + total, text(order, R.id.tv_placeorder_payprice));
        assertEquals("2*¥16999", text(order, R.id.tv_placeorder_adt_price));
        // The order page formats line totals as decimals, unlike the whole-number form.
        assertEquals("¥33998.0", text(order, R.id.tv_placeorder_adt_all_price));
        assertEquals("¥3300.0", text(order, R.id.tv_placeorder_visa_all_fee));
    }

    @Test
    public void paymentIsRefusedForAWrongPassword() {
        TourLineMessageToWriteActiivty form = orderForm("GN1003", 10);
        plus(form, R.id.tv_tour_message_adtplus, 1);
        TourLinePlaceOrderActivity order = passengers(form);
        assertEquals("支付失败\n支付密码错误", pay(order, "654321"));
        // The refused order stays under status "1".
        assertTrue(orders("1").contains(text(order, R.id.tv_placeorder_orderno)));
    }
}
