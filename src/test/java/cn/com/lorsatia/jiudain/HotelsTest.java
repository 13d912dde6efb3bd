/*
 * Drives the hotel booking screens under Robolectric against the in-process test backend: the home
 * screen's hotel entry, city choice, date search, a hotel's room list, its info screen, the order
 * form, the done screen and the order detail with cancelling. Each test logs in and opens the home
 * screen first. Most tests skip the earlier screens by starting the detail through detail() with
 * day offsets from TODAY, then reuse its controller to open the order form or to bring the detail
 * back. bookedElsewhere() posts a competing order straight to the backend's hotel API, so later
 * room counts include another user's booking. Expected names, prices and counts are fixed strings,
 * so the tests depend on the backend's hotel data.
 */
package cn.com.lorsatia.jiudain;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import cn.com.lorsatia.AppTestBase;
import cn.com.lorsatia.jiudain.activity.CompleteActivity;
import cn.com.lorsatia.jiudain.activity.JDCityActivity;
import cn.com.lorsatia.jiudain.activity.JD_OrderQXActivity;
import cn.com.lorsatia.jiudain.activity.JDxinxiActivity;
import cn.com.lorsatia.jiudain.activity.JiudianActivity;
import cn.com.lorsatia.jiudain.activity.JiudianXQActivity;
import cn.com.lorsatia.jiudain.activity.TXDDActivity;
import cn.com.lorsatia.tour.activity.system.SystemHomePageActivity;
import cn.com.lorsatia.tour.activity.system.TourSystemMainActivity;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.HashMap;

import net.lorsatia.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Hotels from the home tab: city, search and list, detail and rooms, info, order, done, order detail and cancel. */
public class HotelsTest extends AppTestBase {

    /**
     * Computed once when the class loads; every date extra and expected date is an offset from it,
     * so detail(..., 1, 3) means tomorrow to three days from today.
     */
    private static final LocalDate TODAY = LocalDate.now();

    private SystemHomePageActivity home;

    @Before
    public void openHome() {
        // Logging in comes before starting the home screen, so the screen opens for a logged-in
        // user.
        logIn();
        home = start(SystemHomePageActivity.class);
    }

    /** The hotel's detail for a stay, loaded; the controller lets a test bring the screen back. */
    private static ActivityController<JiudianXQActivity> detail(String productNo, int in, int out) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), JiudianXQActivity.class);
        i.putExtra("productNo", productNo);
        // LocalDate.toString gives ISO yyyy-MM-dd text, the same form the tests later compare
        // against intent extras.
        i.putExtra("inRoomDate", TODAY.plusDays(in).toString());
        i.putExtra("outRoomDate", TODAY.plusDays(out).toString());
        // setup() takes the activity through create, start and resume, so the room list is
        // requested here.
        ActivityController<JiudianXQActivity> c = Robolectric.buildActivity(JiudianXQActivity.class, i).setup();
        // Three room rows are required before returning; the callers' JD3301 tests read rows 0, 1
        // and 2.
        rows(c.get(), R.id.lv, 3);
        return c;
    }

    /** The detail screen shown again after the user comes back to it. */
    private static AdapterView<?> back(ActivityController<JiudianXQActivity> c) {
        AdapterView<?> lv = (AdapterView<?>) c.get().findViewById(R.id.lv);
        // The current adapter is kept so the wait below can tell the reload's new adapter from the
        // old one by identity, even when the row count has not changed.
        Object old = lv.getAdapter();
        // Pausing and resuming is how the screen is made to load its rooms again.
        c.pause().resume();
        waitFor(() -> lv.getAdapter() != old);
        return lv;
    }

    /** Someone else books rooms through the hotel API. */
    private static void bookedElsewhere(String productNo, String roomMid, int in, int out, int count) {
        StringBuilder names = new StringBuilder();
        // Builds the JSON name array, one entry per room; for count 2 it becomes "王五0","王五1".
        for (int i = 0; i < count; i++) {
            names.append(i == 0 ? "" : ",").append("\"王五").append(i).append('"');
        }
        // The handler is called directly with an empty header map, and userId "other" makes the
        // order belong to a different account from the logged-in one.
        String reply = backend.api("/api/hotel/").handle("createOrder", new HashMap<>(), "{\"productNo\":\"" + productNo
                + "\",\"roomMid\":\"" + roomMid + "\",\"inRoomDate\":\"" + TODAY.plusDays(in) + "\",\"outRoomDate\":\""
                + TODAY.plusDays(out) + "\",\"buyRoomCount\":" + count + ",\"passengerNames\":[" + names
                + "],\"linkMan\":\"王五\",\"linkMobile\":\"13700000000\",\"userId\":\"other\"}");
        // The reply is the assertion message, so a refused booking shows the backend's answer.
        assertTrue(reply, reply.contains("\"code\":200"));
    }

    /** The order form of the detail's room row. */
    private static TXDDActivity form(ActivityController<JiudianXQActivity> c, int room) {
        // The book button sits inside the room's row, so the click goes through the row view
        // rather than the list's item click.
        row((AdapterView<?>) c.get().findViewById(R.id.lv), room).findViewById(R.id.bt_yd).performClick();
        return follow(TXDDActivity.class);
    }

    private static void fill(TXDDActivity f, String... guests) {
        LinearLayout names = (LinearLayout) f.findViewById(R.id.ll_names);
        // Guest name fields are the children of ll_names in order, one per room, so guests[i] goes
        // to room i; the form must already show as many rows as names given.
        for (int i = 0; i < guests.length; i++) {
            ((TextView) names.getChildAt(i)).setText(guests[i]);
        }
        // Contact name and mobile are fixed; the order detail test expects exactly these values.
        type(f, R.id.et_linkMan, "张三");
        type(f, R.id.et_linkMobile, "13800000000");
    }

    /** Two lake-view rooms for two nights from tomorrow, booked through the form; the done screen. */
    private static CompleteActivity bookTwoRooms(ActivityController<JiudianXQActivity> c) {
        TXDDActivity f = form(c, 0);
        // Raising the count to two adds the second guest row that fill() then writes to.
        click(f, R.id.bt_jia);
        fill(f, "张三", "李四");
        click(f, R.id.bt_tijiao);
        return follow(CompleteActivity.class);
    }

    private static DatePickerDialog datePicker(Activity a, int id) {
        click(a, id);
        // The picker is taken as the most recent dialog, so this must run straight after the click
        // that opens it.
        return (DatePickerDialog) ShadowDialog.getLatestDialog();
    }

    /** Sets the day in the picker and waits for the list searched again. */
    private static void pick(DatePickerDialog d, LocalDate day, AdapterView<?> lv) {
        // DatePickerDialog months start at 0, so March (3) is passed as 2.
        d.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        // Taken before confirming, so the wait ends only when the re-search sets a new adapter.
        Object old = lv.getAdapter();
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> lv.getAdapter() != old);
    }

    private static LocalDate minDate(DatePickerDialog d) {
        // getMinDate is epoch millis; converting in the system zone gives the calendar day to
        // compare with TODAY.
        return Instant.ofEpochMilli(d.getDatePicker().getMinDate()).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    @Test
    public void hotelCityByLetterAllOrSearch() {
        // A fresh hotel list starts on the "all cities" label with five hotels.
        click(home, R.id.iv_jd);
        JiudianActivity list = follow(JiudianActivity.class);
        rows(list, R.id.lv, 5);
        assertEquals("全部", text(list, R.id.tv_city));

        click(list, R.id.tv_city);
        JDCityActivity city = follow(JDCityActivity.class);
        // A hot-city tap closes the city screen and returns the choice to the same list, which
        // narrows to Hangzhou's two hotels.
        tap(rows(city, R.id.gv_h, 1), 0);
        assertTrue(city.isFinishing());
        AdapterView<?> lv = rows(list, R.id.lv, 2);
        assertEquals("杭州", text(list, R.id.tv_city));
        assertEquals("西湖湖滨酒店  五星级", text(row(lv, 0), android.R.id.text1));

        click(list, R.id.tv_city);
        // tv_quanbu resets the list to all cities.
        click(follow(JDCityActivity.class), R.id.tv_quanbu);
        rows(list, R.id.lv, 5);
        assertEquals("全部", text(list, R.id.tv_city));

        click(list, R.id.tv_city);
        JDCityActivity search = follow(JDCityActivity.class);
        rows(search, R.id.gv_b, 1);
        // Typing pinyin filters the search list; unlike a hot-city tap, tapping a hit opens a new
        // hotel list for that city.
        type(search, R.id.et, "bei");
        tap(rows(search, R.id.lvv, 1), 0);
        JiudianActivity beijing = follow(JiudianActivity.class);
        assertEquals("北京", text(beijing, R.id.tv_city));
        assertEquals("王府井大饭店  四星级", text(row(rows(beijing, R.id.lv, 1), 0), android.R.id.text1));
    }

    @Test
    public void searchListsHotelsForTheChosenDates() {
        // Starting the list with a city name and code skips the city screen.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), JiudianActivity.class);
        i.putExtra("name", "杭州");
        i.putExtra("code", "330100");
        JiudianActivity list = start(JiudianActivity.class, i);
        AdapterView<?> lv = rows(list, R.id.lv, 2);
        // Without chosen dates the search defaults to today and tomorrow.
        assertEquals("入住 " + TODAY, text(list, R.id.tv_in));
        assertEquals("离店 " + TODAY.plusDays(1), text(list, R.id.tv_out));
        assertEquals("上城区 杭州市上城区江城路66号  ¥199起", text(row(lv, 1), android.R.id.text2));

        DatePickerDialog in = datePicker(list, R.id.tv_in);
        assertEquals(TODAY, minDate(in));
        pick(in, TODAY.plusDays(5), lv);
        // a check-in on or after the check-out day moves the check-out to the day after
        assertEquals("入住 " + TODAY.plusDays(5), text(list, R.id.tv_in));
        assertEquals("离店 " + TODAY.plusDays(6), text(list, R.id.tv_out));
        assertEquals(2, lv.getAdapter().getCount());

        DatePickerDialog out = datePicker(list, R.id.tv_out);
        // The check-out picker's earliest day is the day after the chosen check-in, here day 6.
        assertEquals(TODAY.plusDays(6), minDate(out));
        pick(out, TODAY.plusDays(8), lv);

        // The tapped hotel opens with the searched dates, check-in day 5 and check-out day 8, not
        // the defaults.
        tap(lv, 0);
        Intent next = follow(JiudianXQActivity.class).getIntent();
        assertEquals("JD3301", next.getStringExtra("productNo"));
        assertEquals(TODAY.plusDays(5).toString(), next.getStringExtra("inRoomDate"));
        assertEquals(TODAY.plusDays(8).toString(), next.getStringExtra("outRoomDate"));
    }

    @Test
    public void detailShowsRoomsWithPopupBookingAndInfo() {
        // One lake-view room for the same two nights is taken by another user before the detail
        // loads.
        bookedElsewhere("JD3301", "JD3301-1", 1, 3, 1);
        ActivityController<JiudianXQActivity> c = detail("JD3301", 1, 3);
        JiudianXQActivity d = c.get();
        AdapterView<?> lv = (AdapterView<?>) d.findViewById(R.id.lv);
        assertEquals("西湖湖滨酒店  五星级", text(d, R.id.tv_name));
        assertEquals("入住 " + TODAY.plusDays(1) + "  离店 " + TODAY.plusDays(3), text(d, R.id.tv_date));
        View lake = row(lv, 0), city = row(lv, 1), suite = row(lv, 2);
        assertEquals("[西湖湖滨酒店]大床1.8米", text(lake, R.id.tv));
        // nine left still shows plainly bookable; fewer show the count; none closes the room
        assertEquals("可预订", text(lake, R.id.tv_minRoom));
        assertEquals("含早", text(lake, R.id.tv_bre));
        assertEquals("¥888", text(lake, R.id.tv_retailPrice));
        assertEquals("¥588", text(lake, R.id.tv_totalPrice));
        assertEquals("可预订(余3间)", text(city, R.id.tv_minRoom));
        assertEquals("无早", text(city, R.id.tv_bre));
        assertEquals("已满房", text(suite, R.id.tv_minRoom));
        assertFalse(suite.findViewById(R.id.bt_yd).isEnabled());

        // Tapping the row's ll area, not its book button, shows the room's details in a popup.
        lake.findViewById(R.id.ll).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        assertEquals("【大床房】湖景大床房", text(pop.getContentView(), R.id.tv));
        assertEquals("加床,150", text(pop.getContentView(), R.id.tv_isAddBed));
        assertEquals("10", text(pop.getContentView(), R.id.tv_totalRoomCount));
        assertEquals("面朝西湖，带观景阳台。", text(pop.getContentView(), R.id.tv_specExplain));

        Intent book = form(c, 0).getIntent();
        assertEquals("JD3301-1", book.getStringExtra("roomMid"));
        // The price goes to the form as text, "588.0", not as the displayed ¥588.
        assertEquals("588.0", book.getStringExtra("totalPrice"));
        assertEquals(TODAY.plusDays(3).toString(), book.getStringExtra("outRoomDate"));

        // (not started here: a picture load left running would hold Glide's shared engine for the info test)
        click(d, R.id.tv_xinxi);
        Intent info = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(JDxinxiActivity.class.getName(), info.getComponent().getClassName());
        // The img extra is a picture path and its caption joined by "|".
        assertTrue(info.getStringExtra("img").endsWith("/files/hotel_a.png|客房"));
        assertNotNull(info.getSerializableExtra("bean"));
    }

    @Test
    public void hotelInfoShowsPicturesTrafficPoliciesAndIntroduction() {
        // Only tv_xinxi is tapped on the one-night detail; the info screen loads its own data.
        click(detail("JD3301", 1, 2).get(), R.id.tv_xinxi);
        JDxinxiActivity x = follow(JDxinxiActivity.class);
        assertEquals("酒店信息", text(x, R.id.biaoti));
        ImageView iv1 = (ImageView) x.findViewById(R.id.iv1), iv3 = (ImageView) x.findViewById(R.id.iv3);
        // Pictures load in the background, so the check waits for them; iv4 is then expected to
        // stay empty.
        waitFor(() -> iv1.getDrawable() != null && iv3.getDrawable() != null);
        assertNull(((ImageView) x.findViewById(R.id.iv4)).getDrawable());
        assertEquals("距杭州东站约12公里，乘地铁1号线至龙翔桥站步行约300米。", text(x, R.id.tv_jt));
        assertEquals("入住和离店", text(x, R.id.tv_subject));

        // ll1 toggles the policy list, hiding ll while the list is open; a second click hides the
        // list again.
        click(x, R.id.ll1);
        AdapterView<?> policies = rows(x, R.id.lv, 3);
        assertEquals(View.VISIBLE, policies.getVisibility());
        assertEquals(View.GONE, x.findViewById(R.id.ll).getVisibility());
        assertEquals("1.2米以下儿童不占床免费。", text(row(policies, 2), android.R.id.text2));
        click(x, R.id.ll1);
        assertEquals(View.GONE, policies.getVisibility());

        assertTrue(text(x, R.id.tvv).startsWith("酒店位于西湖东岸"));
        // ll2 expands the introduction: its pictures are added to ll4 and tvv's line limit is
        // lifted; a second click hides the pictures.
        click(x, R.id.ll2);
        LinearLayout pictures = (LinearLayout) x.findViewById(R.id.ll4);
        assertEquals(2, pictures.getChildCount());
        waitFor(() -> ((ImageView) pictures.getChildAt(1)).getDrawable() != null);
        assertEquals(Integer.MAX_VALUE, ((TextView) x.findViewById(R.id.tvv)).getMaxLines());
        click(x, R.id.ll2);
        assertEquals(View.GONE, pictures.getVisibility());
    }

    @Test
    public void fillOrderTotalsAndBooksRooms() {
        ActivityController<JiudianXQActivity> c = detail("JD3301", 1, 3);
        TXDDActivity f = form(c, 0);
        assertEquals("【大床房】湖景大床房  大床1.8米", text(f, R.id.tv_room));
        assertEquals(TODAY.plusDays(1) + " 至 " + TODAY.plusDays(3) + "  共2晚", text(f, R.id.tv_date));
        // One room at ¥588 for two nights: 588 × 2 = ¥1176.
        assertEquals("¥1176", text(f, R.id.tv_total));
        // The count does not go below one room.
        click(f, R.id.bt_jian);
        assertEquals("1", text(f, R.id.tv_num));
        click(f, R.id.bt_jia);
        assertEquals("2", text(f, R.id.tv_num));
        assertEquals(2, ((LinearLayout) f.findViewById(R.id.ll_names)).getChildCount());
        // Two rooms for two nights: 588 × 2 × 2 = ¥2352.
        assertEquals("¥2352", text(f, R.id.tv_total));
        click(f, R.id.cb_addBed);
        // The extra bed adds 150 per room per night: 150 × 2 × 2 = 600, so 2352 + 600 = ¥2952.
        assertEquals("¥2952", text(f, R.id.tv_total));

        fill(f, "张三", "李四");
        ((Spinner) f.findViewById(R.id.sp_arrivalTime)).setSelection(2);
        type(f, R.id.et_note, "高楼层");
        click(f, R.id.bt_tijiao);
        CompleteActivity done = follow(CompleteActivity.class);
        // A successful submit closes the form as the done screen opens.
        assertTrue(f.isFinishing());
        assertEquals("2952", text(done, R.id.tv_money));
        assertEquals("湖景大床房", text(done, R.id.tv_type));
        assertEquals("2", text(done, R.id.tv_num));
        assertEquals("西湖湖滨酒店", text(done, R.id.tv_name));
        assertTrue(text(done, R.id.tv_id).startsWith("JD"));
    }

    @Test
    public void orderFormRefusesMissingGuestsAndMoreRoomsThanLeft() {
        ActivityController<JiudianXQActivity> c = detail("JD3301", 1, 2);
        // Row 1 is the city-view room, which has three rooms left.
        TXDDActivity twin = form(c, 1);
        // a room without an extra bed offers none
        assertEquals(View.GONE, twin.findViewById(R.id.cb_addBed).getVisibility());
        // Three clicks raise the count from one to four, one more than are left, so the submit is
        // refused with the remaining count.
        for (int i = 0; i < 3; i++) {
            click(twin, R.id.bt_jia);
        }
        fill(twin, "甲", "乙", "丙", "丁");
        click(twin, R.id.bt_tijiao);
        waitFor(() -> "房间不足，仅剩3间".equals(lastToast()));
        // Back to three rooms, but with a blank second name, the submit is refused for the missing
        // guest.
        click(twin, R.id.bt_jian);
        fill(twin, "甲", "", "丙");
        click(twin, R.id.bt_tijiao);
        waitFor(() -> "请填写入住人姓名".equals(lastToast()));
        assertFalse(twin.isFinishing());
        // After the screen comes back, the count is still three, so neither refused submit took
        // any rooms.
        assertEquals("可预订(余3间)", text(row(back(c), 1), R.id.tv_minRoom));
    }

    @Test
    public void doneScreenLeadsToOrderHomeOrNewSearch() {
        CompleteActivity done = bookTwoRooms(detail("JD3301", 1, 3));
        String orderNo = text(done, R.id.tv_id);
        // The order link passes the done screen's order number to the order detail.
        click(done, R.id.tv_order);
        assertEquals(orderNo, follow(JD_OrderQXActivity.class).getIntent().getStringExtra("orderNo"));
        // ll2 starts a new search on the all-cities hotel list; the done screen stays open until
        // bt.
        click(done, R.id.ll2);
        rows(follow(JiudianActivity.class), R.id.lv, 5);
        // bt goes to the main screen and closes the done screen.
        click(done, R.id.bt);
        follow(TourSystemMainActivity.class);
        assertTrue(done.isFinishing());
    }

    @Test
    public void orderDetailShowsTheBookingAndCancels() {
        CompleteActivity done = bookTwoRooms(detail("JD3301", 1, 3));
        click(done, R.id.tv_order);
        JD_OrderQXActivity o = follow(JD_OrderQXActivity.class);
        // The status loads in the background; a new booking shows as confirmed.
        waitFor(() -> "已确认".equals(text(o, R.id.tv_status)));
        assertEquals("订单号：" + text(done, R.id.tv_id), text(o, R.id.tv_orderNo));
        // The form's arrival spinner was left untouched, so this text shows its first choice.
        assertEquals("入住 " + TODAY.plusDays(1) + "  离店 " + TODAY.plusDays(3) + "\n最晚到店 14:00  2间", text(o, R.id.tv_date));
        assertEquals("联系人：张三  13800000000", text(o, R.id.tv_link));
        // Two rooms for two nights at 588: each room line is ¥1176 and the total is ¥2352.
        assertEquals("¥2352", text(o, R.id.tv_money));
        assertEquals("【大床房】湖景大床房  张三  ¥1176\n【大床房】湖景大床房  李四  ¥1176", text(o, R.id.tv_rooms));
        assertTrue(text(o, R.id.tv_logs).endsWith("创建订单：湖景大床房2间，共2晚"));

        // Cancelling frees both rooms, adds a log line and hides the cancel button.
        click(o, R.id.bt_cancel);
        waitFor(() -> "已取消".equals(text(o, R.id.tv_status)));
        assertTrue(text(o, R.id.tv_logs).endsWith("取消订单：订单已取消，释放2间房"));
        assertEquals(View.GONE, o.findViewById(R.id.bt_cancel).getVisibility());
    }
}
