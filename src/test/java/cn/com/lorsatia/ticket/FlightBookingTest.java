/*
 * Walks through booking a domestic flight. It covers the reference data cached at start-up, the
 * search form with its city, airline and date pickers, the flight list by day, the cabins,
 * passenger picking and adding, placing an order and paying it, and the traveller screens. Screens
 * that ask for a result are driven as the system would drive them: `opened` starts the next
 * requested screen from its intent, and `back` hands the finished screen's result to the one that
 * asked, so each test goes screen by screen in the order the app needs. Row reads and taps go
 * through the list adapters, and buttons with no id are found by their label.
 */
package cn.com.lorsatia.ticket;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.com.lorsatia.AppTestBase;
import cn.com.lorsatia.core.activity.CalendarActivity;
import cn.com.lorsatia.core.tools.CacheUtil;
import cn.com.lorsatia.core.tools.FileUtils;
import cn.com.lorsatia.core.view.CalendarView;
import cn.com.lorsatia.ticket.activity.booking.AddlinkmanActivity;
import cn.com.lorsatia.ticket.activity.booking.ChooseFlightActivity;
import cn.com.lorsatia.ticket.activity.booking.ChoosePassengerActivity;
import cn.com.lorsatia.ticket.activity.booking.FlightSearchActivity;
import cn.com.lorsatia.ticket.activity.booking.FromCityActivity;
import cn.com.lorsatia.ticket.activity.booking.SelectSeatActivity;
import cn.com.lorsatia.ticket.activity.booking.ToCityActivity;
import cn.com.lorsatia.ticket.activity.order.OrderPayActivity;
import cn.com.lorsatia.ticket.activity.user.AddTravellerActivity;
import cn.com.lorsatia.ticket.activity.user.TravellerManageActivity;
import cn.com.lorsatia.tour.activity.system.TourSystemMainActivity;
import net.lorsatia.R;
import stubs.backend.Store;
import stubs.backend.TicketApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Booking a domestic flight: search form, flight list, cabins, passengers, order and payment. */
public class FlightBookingTest extends AppTestBase {

    /**
     * Read once when the test instance is built, so every date check compares against the same
     * day.
     */
    private final String today = LocalDate.now().toString();
    private final String tomorrow = LocalDate.now().plusDays(1).toString();
    private TourSystemMainActivity main;
    private TicketApi api;

    /** Logged in as demo; the main tabs have fetched and cached the airports and the frequent passengers. */
    @Before
    public void openMainTabs() {
        logIn();
        // Kept as the concrete `TicketApi` so the tests can read its order and passenger maps
        // directly.
        api = (TicketApi) backend.api("/b2bv5-app/");
        main = start(TourSystemMainActivity.class);
        // The two caches are filled asynchronously by the main tabs; every test below reads them,
        // so setup waits for both.
        waitFor(() -> CacheUtil.airCodeExist() && CacheUtil.passengerExist());
    }

    /** Starts the screen that the activity asked a result of, as the system would. */
    private static <T extends Activity> T opened(Activity from, Class<T> type) {
        // Takes the intent of the next activity started for a result, which also holds the request
        // code that `back` needs.
        ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(type.getName(), next.intent.getComponent().getClassName());
        return start(type, next.intent);
    }

    /** Hands the finished screen's result back to the one that started it. */
    private static void back(Activity to, Activity from) {
        // A result can only be handed back once the screen has called `finish`; the assertion
        // catches a screen that stayed open, for example after a failed check.
        assertTrue(from.isFinishing());
        Intent request = from.getIntent();
        // The request intent lets the shadow match the result to the request code the caller used,
        // so the caller's `onActivityResult` runs with the result code and data the finished
        // screen set.
        shadowOf(to).receiveResult(request, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    private static String row(ListView lv, int position, int id) {
        // Each call builds a new row view with no view to reuse, so it shows the adapter's current
        // data for that position.
        return ((TextView) lv.getAdapter().getView(position, null, lv).findViewById(id)).getText().toString();
    }

    private static String row(ListView lv, int position) {
        // For adapters whose row view is a plain `TextView` and not a layout.
        return ((TextView) lv.getAdapter().getView(position, null, lv)).getText().toString();
    }

    private static void tap(ListView lv, int position) {
        // Passes the position as the id as well, so listeners that read either one get the same
        // value.
        lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, position);
    }

    /** The view showing that label (buttons without an id). */
    private static View labelled(Activity a, String label) {
        return labelled(a.getWindow().getDecorView(), label);
    }

    private static View labelled(View v, String label) {
        // Matches the whole shown text exactly; a label that is only part of a longer text is not
        // found.
        if (v instanceof TextView && label.equals(((TextView) v).getText().toString())) {
            return v;
        }
        // Depth-first in child order, so the first matching view is returned; when nothing matches
        // the result is null and the caller's `performClick` fails.
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = labelled(g.getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String dialogText() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // The app's dialogs show their text in a custom `tv_dialog` view and not in the dialog
        // message, so it is read from there.
        return ((TextView) d.findViewById(R.id.tv_dialog)).getText().toString();
    }

    @Test
    public void referenceDataIsCached() throws Exception {
        // The main tabs write the airports and passengers into the `pmdate` folder; both files are
        // checked on disk as well as through `CacheUtil`.
        File dir = new File(FileUtils.getDirectory(), "pmdate");
        String airports = new String(Files.readAllBytes(new File(dir, "pmcodewords.txt").toPath()), StandardCharsets.UTF_8);
        assertTrue(airports.contains("\"cityID\":\"PEK\"") && airports.contains("北京"));
        assertEquals("北京", CacheUtil.getCityNameByCityCode("PEK"));
        // The backend's airport list has 18 entries.
        assertEquals(18, CacheUtil.airCodeClass().size());
        assertTrue(new File(dir, "pmpassenger.txt").length() > 0);
        List<String> names = new ArrayList<>();
        CacheUtil.getPassengerList().forEach(p -> names.add(p.getPassName() + "/" + p.getPassNameen()));
        // The order of the cached passengers is the order the backend lists them.
        assertEquals("[张三/ZHANGSAN, 李四/LISI, 王小红/WANGXIAOHONG]", names.toString());
    }

    @Test
    public void searchFormPicksCitiesAirlineAndDate() {
        FlightSearchActivity search = (FlightSearchActivity) openTab(main, R.id.radio_button5);
        // The search form starts on today.
        assertEquals(today, text(search, R.id.calendarTV));

        click(search, R.id.fromcitylayout);
        FromCityActivity from = opened(search, FromCityActivity.class);
        ListView all = from.findViewById(R.id.cityLV);
        // after the hot-city header: A-Z headings over the airports sorted by code
        assertEquals("C", all.getAdapter().getItem(1));
        assertEquals("CAN广州", all.getAdapter().getItem(2));
        // Typing "bj" filters the list down to Beijing's airport and the header.
        type(from, R.id.fromcityET, "bj");
        assertEquals(2, all.getAdapter().getCount()); // the header and PEK北京
        tap(all, 1);
        back(search, from);
        // Each picker returns code and city name together, shown as one text.
        assertEquals("PEK北京", text(search, R.id.fromcity));

        click(search, R.id.tocitylayout);
        ToCityActivity to = opened(search, ToCityActivity.class);
        ListView hot = to.findViewById(R.id.hotcity);
        // Row 0 of the hot-city list is skipped; row 1 is Shanghai.
        assertEquals("SHA上海", row(hot, 1));
        tap(hot, 1);
        back(search, to);
        assertEquals("SHA上海", text(search, R.id.tocity));

        labelled(search, "交换出发/到达城市").performClick();
        assertEquals("SHA上海", text(search, R.id.fromcity));
        assertEquals("PEK北京", text(search, R.id.tocity));
        // The second click swaps the cities back, so PEK stays the origin for the search intent
        // checked below.
        labelled(search, "交换出发/到达城市").performClick();

        labelled(search, "查询说明").performClick();
        assertEquals(search.getString(R.string.main_cxnr), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        click(search, R.id.airlineList);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The airline popup's row 1 is Air China, shown as its code and name.
        tap(pop.getContentView().findViewById(R.id.listview_pop), 1);
        assertEquals("CA_中国国航", text(search, R.id.airlineList));

        click(search, R.id.calendarlayout);
        CalendarActivity calendar = opened(search, CalendarActivity.class);
        tapDay(calendar, LocalDate.now().plusDays(1));
        back(search, calendar);
        assertEquals(tomorrow, text(search, R.id.calendarTV));

        click(search, R.id.inquiryBtn);
        Intent list = shadowOf(search).getNextStartedActivity();
        assertEquals(ChooseFlightActivity.class.getName(), list.getComponent().getClassName());
        // The list screen gets only the three-letter codes, not the shown code-and-name text.
        assertEquals("PEK", list.getStringExtra("fromcity"));
        assertEquals("SHA", list.getStringExtra("tocity"));
        assertEquals(tomorrow, list.getStringExtra("offDate"));
        // The chosen airline reaches the list screen as its code alone.
        assertEquals("CA", list.getStringExtra("carrier"));
    }

    /** Taps a day on the calendar screen, turning to its month with the buttons and back afterwards. */
    private static void tapDay(CalendarActivity screen, LocalDate day) {
        // The calendar opens on the month of the date passed in `currentDate`, so the month count
        // is measured from that date.
        LocalDate shown = LocalDate.parse(screen.getIntent().getStringExtra("currentDate"));
        // Months between the two dates, from the year and month alone; for example, a shown
        // December and a target January of the next year give 12 + 1 - 12 = 1, so the next-month
        // button is clicked once.
        int months = (day.getYear() - shown.getYear()) * 12 + day.getMonthValue() - shown.getMonthValue();
        for (int i = 0; i < Math.abs(months); i++) {
            labelled(screen, months < 0 ? "上个月" : "下个月").performClick();
        }
        CalendarView v = screen.findViewById(R.id.calendar);
        // The tap position is computed from the view's width, so the view must already be laid
        // out.
        assertTrue(v.getWidth() > 0);
        float density = v.getResources().getDisplayMetrics().density;
        // Cell index in a grid whose weeks start on Sunday: `getValue()` runs from Monday 1 to
        // Sunday 7, so `% 7` turns Sunday into 0. For a month that starts on a Wednesday, day 10
        // is cell 3 + 9 = 12, which is column 5 and row 1.
        int cell = day.withDayOfMonth(1).getDayOfWeek().getValue() % 7 + day.getDayOfMonth() - 1;
        // Centre of the column: for cell 12 this gives 5.5 sevenths of the width.
        float x = v.getWidth() / 7f * (cell % 7 + 0.5f);
        // Offsets in dp, scaled to pixels by density: a fixed 70 dp above the grid, 44 dp per week
        // row, and 22 dp (half a row) to reach the row's middle. Cell 12 gives (70 + 44 + 22) ×
        // density = 136 × density.
        float y = (40 + 30 + 44 * (cell / 7) + 22) * density;
        // Only an `ACTION_UP` is sent, and that is enough for the calendar to take it as a tap.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        // The calendar is turned back to its starting month, so a screen that is still open shows
        // the month it opened on.
        for (int i = 0; i < Math.abs(months); i++) {
            labelled(screen, months < 0 ? "下个月" : "上个月").performClick();
        }
    }

    /** A flight search can't go before today, on the calendar or by the previous-day button. */
    @Test
    public void noDayBeforeToday() {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), CalendarActivity.class).putExtra("currentDate", today);
        // Started directly with today as the current date, not from the search form.
        CalendarActivity calendar = start(CalendarActivity.class, in);
        tapDay(calendar, LocalDate.now().minusDays(1));
        // A day before today is ignored, so the screen stays open.
        assertFalse(calendar.isFinishing());
        tapDay(calendar, LocalDate.now());
        assertTrue(calendar.isFinishing());
        // Today is accepted: the screen finishes and returns it under `date`.
        assertEquals(today, shadowOf(calendar).getResultIntent().getStringExtra("date"));

        ChooseFlightActivity list = flights(today);
        ListView lv = list.findViewById(R.id.flightInformationLV);
        Object shown = lv.getAdapter();
        click(list, R.id.frontOneDayTV);
        assertEquals("出发时间不能小于今天~~！！！", lastToast());
        assertEquals(today, text(list, R.id.calendarTV));
        // The same adapter object means no new search was started for the earlier day.
        assertSame(shown, lv.getAdapter());
    }

    private ChooseFlightActivity flights(String day) {
        // An empty carrier is sent, as the search form sends when no airline is chosen.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), ChooseFlightActivity.class)
                .putExtra("fromcity", "PEK").putExtra("tocity", "SHA").putExtra("offDate", day).putExtra("carrier", "");
        ChooseFlightActivity list = start(ChooseFlightActivity.class, in);
        ListView lv = list.findViewById(R.id.flightInformationLV);
        // The adapter is set only when the first search result arrives.
        waitFor(() -> lv.getAdapter() != null);
        return list;
    }

    private static void waitForNewList(ListView lv, Object old) {
        // A day change replaces the adapter, so a new list is told apart from the old one by
        // identity, and must also have rows.
        waitFor(() -> lv.getAdapter() != old && lv.getAdapter().getCount() > 0);
    }

    @Test
    public void flightListByDay() {
        ChooseFlightActivity list = flights(today);
        assertEquals("北京", text(list, R.id.fromcity));
        ListView lv = list.findViewById(R.id.flightInformationLV);
        // Four flights are listed for PEK to SHA, with CA1501 first.
        assertEquals(4, lv.getAdapter().getCount());
        assertEquals("CA1501", row(lv, 0, R.id.flightCode));
        assertEquals("08:00", row(lv, 0, R.id.dptTime));
        assertEquals("5", row(lv, 0, R.id.lrate));
        assertEquals("70", row(lv, 0, R.id.airportFee));

        Object old = lv.getAdapter();
        // The back-one-day button moves the date forward, to tomorrow.
        click(list, R.id.backOneDayTV);
        assertEquals(tomorrow, text(list, R.id.calendarTV));
        waitForNewList(lv, old);
        old = lv.getAdapter();
        // The front-one-day button moves the date back, to today.
        click(list, R.id.frontOneDayTV);
        assertEquals(today, text(list, R.id.calendarTV));
        waitForNewList(lv, old);

        String day = LocalDate.now().plusDays(3).toString();
        click(list, R.id.riliClick);
        CalendarActivity calendar = opened(list, CalendarActivity.class);
        tapDay(calendar, LocalDate.parse(day));
        back(list, calendar);
        assertEquals(day, text(list, R.id.calendarTV));
        // The adapter may still be the old one here; the count of 4 is what is waited for.
        waitFor(() -> lv.getAdapter().getCount() == 4);
    }

    /** From the flight list of today: the seat screen of the first flight (CA1501). */
    private SelectSeatActivity cabins() {
        ChooseFlightActivity list = flights(today);
        // Row 0 is CA1501, as `flightListByDay` checks.
        tap(list.findViewById(R.id.flightInformationLV), 0);
        return follow(SelectSeatActivity.class);
    }

    @Test
    public void cabinsSortedByPrice() {
        SelectSeatActivity seats = cabins();
        assertEquals("CA1501", text(seats, R.id.flightCode));
        ListView lv = seats.findViewById(R.id.codeinfo_list);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            shown.append(row(lv, i, R.id.code)).append(' ').append(row(lv, i, R.id.price)).append(' ')
                    .append(row(lv, i, R.id.rateprice)).append(' ').append(row(lv, i, R.id.surplus)).append(';');
        }
        // Each cabin shows code, price, rate price and seats left, sorted by price from low to
        // high: 620, 990, 1240 and 2480.
        assertEquals("L 620 602 3;M 990 961 9;Y 1240 1203 >9;F 2480 2406 4;", shown.toString());
    }

    /** The passenger screen for a cabin of CA1501 today. */
    private AddlinkmanActivity passengers(String cabin) {
        SelectSeatActivity seats = cabins();
        ListView lv = seats.findViewById(R.id.codeinfo_list);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            // Taps the row whose cabin code matches; a cabin that is not listed taps nothing, and
            // `follow` then fails.
            if (row(lv, i, R.id.code).equals(cabin)) {
                tap(lv, i);
            }
        }
        return follow(AddlinkmanActivity.class);
    }

    /** Opens the passenger picker from the passenger screen. */
    private static ChoosePassengerActivity picker(AddlinkmanActivity form) {
        labelled(form, "选择乘机人").performClick();
        return opened(form, ChoosePassengerActivity.class);
    }

    /** Picks one cached passenger by name. */
    private static void pick(AddlinkmanActivity form, String name) {
        ChoosePassengerActivity picker = picker(form);
        ListView lv = picker.findViewById(R.id.passengersListView);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            // Rows read as "name/English name", so the slash makes the name match as a whole name.
            if (row(lv, i, R.id.tv_passenger).startsWith(name + "/")) {
                tap(lv, i);
            }
        }
        back(form, picker);
    }

    private static List<String> listed(AddlinkmanActivity form) {
        ListView lv = form.findViewById(R.id.linkManList);
        List<String> names = new ArrayList<>();
        // The adapter is null until the first passenger is added, and the list then counts as
        // empty.
        for (int i = 0; lv.getAdapter() != null && i < lv.getAdapter().getCount(); i++) {
            names.add(row(lv, i, R.id.linkName));
        }
        return names;
    }

    @Test
    public void passengersFromCacheAndNew() {
        AddlinkmanActivity form = passengers("Y");
        assertEquals("Y", text(form, R.id.code));
        pick(form, "张三");
        assertEquals("[张三]", listed(form).toString());

        ChoosePassengerActivity picker = picker(form);
        // New travellers are added from the picker; the result then goes back through both
        // screens, innermost first.
        labelled(picker, "新增").performClick();
        AddTravellerActivity add = opened(picker, AddTravellerActivity.class);
        type(add, R.id.passName, "赵六");
        type(add, R.id.certificateNo, "11010119950505123X");
        labelled(add, "确定").performClick();
        waitFor(add::isFinishing);
        back(picker, add);
        back(form, picker);
        assertEquals("[张三, 赵六]", listed(form).toString());
        // The backend stores the new traveller fourth, at index 3, with an English name formed
        // from the Chinese one.
        assertEquals("ZHAOLIU", api.passengers.get("demo").get(3).passNameen);
    }

    /** At most nine passengers, none twice. */
    @Test
    public void passengerLimitAndDuplicates() {
        // the agency has ten frequent passengers
        for (int i = 0; i < 7; i++) {
            // Adds seven agency passengers to the three the backend starts with, making ten; each
            // certificate number is the 17-digit prefix plus one digit, 18 characters in all.
            Map<String, String> p = new HashMap<>();
            p.put("comID", "demo");
            p.put("passName", "乘客" + "甲乙丙丁戊己庚".charAt(i));
            p.put("certno", "11010119900101000" + i);
            api.handle("passInfo/add", p, "");
        }
        // A new main screen refetches the passengers, since the cache filled at setup still holds
        // three.
        start(TourSystemMainActivity.class);
        waitFor(() -> CacheUtil.getPassengerList().size() == 10); // the main tabs cache them again

        AddlinkmanActivity form = passengers("Y");
        pick(form, "张三");
        // Picking the same passenger again is refused with a toast, and the list stays at one.
        pick(form, "张三");
        assertEquals("亲~~！！乘机人不可重复哦！！！ ", lastToast());
        assertEquals(1, listed(form).size());

        ChoosePassengerActivity picker = picker(form);
        ListView lv = picker.findViewById(R.id.passengersListView);
        // Checks rows 1 to 8, eight passengers, which together with the one already listed make
        // nine, the limit.
        for (int i = 1; i < 9; i++) {
            ((CheckBox) lv.getAdapter().getView(i, null, lv).findViewById(R.id.cb_add)).performClick();
        }
        labelled(picker, "确定").performClick();
        back(form, picker);
        assertEquals(9, listed(form).size());

        // The tenth passenger is refused and the list stays at nine.
        pick(form, "乘客庚");
        assertEquals("亲~~！！乘机人一次最多只可以添加9个人哦！！！ ", lastToast());
        assertEquals(9, listed(form).size());
    }

    /** Places an order for 张三 and 李四 in cabin Y of CA1501 today and returns the payment screen. */
    private OrderPayActivity placeOrder() {
        AddlinkmanActivity form = passengers("Y");
        // Pressing next with no passenger is refused first, as the toast shows.
        click(form, R.id.nextBtn);
        assertEquals("亲~~！！乘机人不能为空哦！！！ ", lastToast());
        pick(form, "张三");
        pick(form, "李四");
        click(form, R.id.nextBtn);
        return follow(OrderPayActivity.class);
    }

    @Test
    public void placeOrderShowsIt() {
        OrderPayActivity pay = placeOrder();
        assertEquals(1, api.orders.size());
        TicketApi.Order order = api.orders.values().iterator().next();
        assertEquals(order.orderNo, text(pay, R.id.orderNo));
        // The total due for the two tickets; the payment test takes exactly this amount from the
        // balance.
        assertEquals("2556", text(pay, R.id.payPrice));
        assertEquals("1240", text(pay, R.id.ticketPrice));
        // The rate is shown as a total for both passengers and a per-person amount: 5.0 × 2 =
        // 10.0.
        assertEquals("10.0(单人:5.0)", text(pay, R.id.tv_price_rate));
        ListView tickets = pay.findViewById(R.id.ticketListView);
        assertEquals("李四", row(tickets, 1, R.id.passengerName));
        assertEquals("Y", order.cabin);
        // Buyer status "1" is the unpaid state; `payWithPayPassword` sees it turn to "2" after
        // payment.
        assertEquals("1", order.buyerStatus);
    }

    @Test
    public void payWithPayPassword() {
        OrderPayActivity pay = placeOrder();
        TicketApi.Order order = api.orders.values().iterator().next();
        Store.Account demo = backend.store.account("demo");
        ListView log = pay.findViewById(R.id.payOperateLogListView);
        waitFor(() -> log.getAdapter() != null);
        // The payment screen's log starts with the order creation entry.
        assertTrue(row(log, 0, R.id.content).startsWith("创建订单"));

        // With an empty password, nothing is sent and a toast is shown.
        click(pay, R.id.virtualPayBtn);
        assertEquals("密码不允许为空！", lastToast());
        type(pay, R.id.virtualPayPassword, "654321");
        click(pay, R.id.virtualPayBtn);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // A wrong password leaves the order unpaid and the balance untouched.
        assertEquals("支付失败\n支付密码错误", dialogText());
        assertEquals("1", order.buyerStatus);
        assertEquals(0, demo.balance.compareTo(new BigDecimal("20000")));

        // The failure dialog must be closed before the password is tried again.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        type(pay, R.id.virtualPayPassword, "123456");
        click(pay, R.id.virtualPayBtn);
        waitFor(() -> "支付成功".equals(dialogText()));
        assertEquals("2", order.buyerStatus);
        // The balance drops by the order total: 20000 - 2556 = 17444.
        assertEquals(0, demo.balance.compareTo(new BigDecimal("17444")));
        assertEquals(3, order.logs.size());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Closing the success dialog leads back to the main tabs and finishes the payment screen.
        follow(TourSystemMainActivity.class);
        assertTrue(pay.isFinishing());
    }

    @Test
    public void travellerManagement() {
        // The traveller list is opened from the mine tab.
        Activity mine = openTab(main, R.id.radio_button4);
        click(mine, R.id.rel_lk);
        TravellerManageActivity manage = follow(TravellerManageActivity.class);
        ListView lv = manage.findViewById(R.id.passengerslv);
        assertEquals("张三/ZHANGSAN", row(lv, 0));
        assertEquals(3, lv.getAdapter().getCount());

        labelled(manage, "添加常旅客").performClick();
        AddTravellerActivity add = opened(manage, AddTravellerActivity.class);
        type(add, R.id.passName, "Smith");
        type(add, R.id.certificateNo, "G12345678901234567");
        labelled(add, "确定").performClick();
        waitFor(add::isFinishing);
        back(manage, add);
        assertEquals("添加成功", lastToast());
        // A name with no Chinese characters keeps itself as the English name, in upper case.
        assertEquals("Smith/SMITH", row(lv, 3));

        // A long press on row 0 and a confirm delete 张三; the list reloads to three rows, led by
        // 李四.
        lv.getOnItemLongClickListener().onItemLongClick(lv, null, 0, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> lv.getAdapter().getCount() == 3);
        assertEquals("李四/LISI", row(lv, 0));
        List<String> kept = new ArrayList<>();
        api.passengers.get("demo").forEach(p -> kept.add(p.passName));
        // The backend keeps the order of the rest, with the new traveller last.
        assertEquals("[李四, 王小红, Smith]", kept.toString());
    }

    /** The name and certificate checks of the add-traveller form; nothing is sent until they pass. */
    @Test
    public void addTravellerChecks() {
        AddTravellerActivity add = start(AddTravellerActivity.class);
        // Each case is a name, a certificate number and the toast it must produce: an empty name,
        // a name over 30 characters, a 17-character number, a digit in the name, and a dash in the
        // number.
        String[][] cases = {
                {"", "110101199001011234", "常旅客姓名或证件号不能为空"},
                {"张三张三张三张三张三张三张三张三张三张三张三张三张三张三张三张", "110101199001011234", "常旅客姓名不能超过30位"},
                {"张三", "11010119900101123", "常旅客证件号只能为18位"},
                {"张三3", "110101199001011234", "常旅客姓名只能为汉字和字母"},
                {"张三", "11010119900101123-", "常旅客证件号只能为数字和字母"},
        };
        // The form stays open between cases, so each one overwrites both fields before pressing
        // confirm.
        for (String[] c : cases) {
            type(add, R.id.passName, c[0]);
            type(add, R.id.certificateNo, c[1]);
            labelled(add, "确定").performClick();
            assertEquals(c[2], lastToast());
        }
        assertFalse(add.isFinishing());
        // No case reached the backend, which still holds the demo user's three passengers.
        assertEquals(3, api.passengers.get("demo").size());
    }
}
