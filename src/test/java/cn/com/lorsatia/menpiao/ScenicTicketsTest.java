/*
 * Drives the scenic ticket screens under Robolectric against the in-process test backend: choosing
 * a city from the home tab, the paged scenic list, a spot's detail with its dated offers, the
 * ticket type screen, the booking form with its calendar, paying from the demo account, and
 * bulletins. Each test logs in first. The helpers start screens directly with a "sid" extra, which
 * is a spot id for the detail and an offer id for the booking form. The payment tests read or set
 * the backend store's account balance to check the charge and the unpaid path.
 */
package cn.com.lorsatia.menpiao;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import cn.com.lorsatia.AppTestBase;
import cn.com.lorsatia.menpiao.activity.CityActivity;
import cn.com.lorsatia.menpiao.activity.DingdanXQActivity;
import cn.com.lorsatia.menpiao.activity.HornActivity;
import cn.com.lorsatia.menpiao.activity.JingdianXQActivity;
import cn.com.lorsatia.menpiao.activity.MenpiaoActivity;
import cn.com.lorsatia.menpiao.activity.PXSMActivity;
import cn.com.lorsatia.menpiao.activity.WriteActivity;
import cn.com.lorsatia.tour.activity.system.SystemHomePageActivity;

import java.math.BigDecimal;
import java.time.LocalDate;

import net.lorsatia.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Scenic tickets from the home tab: city, scenic list, detail, ticket type, booking and paying, bulletins. */
public class ScenicTicketsTest extends AppTestBase {

    @Before
    public void logInDemo() {
        logIn();
    }

    private static JingdianXQActivity detail(String sid) {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), JingdianXQActivity.class);
        in.putExtra("sid", sid);
        // sid here is a spot id such as S3301; the booking form takes an offer id instead.
        return start(JingdianXQActivity.class, in);
    }

    /** The offer's booking form, loaded. */
    private static WriteActivity write(String sid) {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), WriteActivity.class);
        in.putExtra("sid", sid);
        WriteActivity w = start(WriteActivity.class, in);
        // tv_left stays empty until the offer has loaded, so callers never click before the limits
        // and remaining stock are known.
        waitFor(() -> !text(w, R.id.tv_left).isEmpty());
        return w;
    }

    /** Opens the calendar, turns to the day's month and taps the day in the month's grid. */
    private static void tapDay(WriteActivity w, LocalDate day) {
        click(w, R.id.tv_date);
        ListView months = (ListView) w.findViewById(R.id.lv_rili);
        LocalDate now = LocalDate.now();
        // The calendar has one list row per month starting at the current one, so the row is the
        // month difference; now in November, a day next January gives 12 + 1 − 11 = 2.
        months.setSelection((day.getYear() - now.getYear()) * 12 + day.getMonthValue() - now.getMonthValue());
        // Running the main looper lets the list lay out the selected month as its first child.
        shadowOf(Looper.getMainLooper()).idle();
        View month = months.getChildAt(0);
        float dp = w.getResources().getDisplayMetrics().density;
        // getDayOfWeek runs Monday 1 to Sunday 7, so % 7 makes Sunday 0 and gives the number of
        // blank cells before day 1; a month starting on Wednesday puts the 10th at cell 3 + 9 =
        // 12, row 1, column 5.
        int cell = day.withDayOfMonth(1).getDayOfWeek().getValue() % 7 + day.getDayOfMonth() - 1;
        // the month view: a 40dp title, a 30dp weekday row, then 44dp rows of seven days from Sunday
        float x = month.getWidth() / 7f * (cell % 7 + 0.5f);
        // 70dp skips the title and weekday rows, then half a row height aims at the cell's centre.
        float y = (70 + 44 * (cell / 7 + 0.5f)) * dp;
        // A down and an up at the same point act as a tap on that day.
        month.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        month.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void chooseCityByLetterAndBySearch() {
        SystemHomePageActivity home = start(SystemHomePageActivity.class);
        // tv_dingwei opens the city screen; a hot-city tap writes the city back to the home label
        // and closes the screen.
        click(home, R.id.tv_dingwei);
        CityActivity city = follow(CityActivity.class);
        AdapterView<?> h = rows(city, R.id.gv_h, 1);
        assertEquals("杭州", text(row(h, 0), R.id.tv));
        tap(h, 0);
        assertEquals("杭州", text(home, R.id.tv_dingwei));
        assertTrue(city.isFinishing());

        click(home, R.id.tv_dingwei);
        CityActivity search = follow(CityActivity.class);
        rows(search, R.id.gv_x, 1);
        // Typing pinyin filters the search list; tapping a hit opens that city's scenic list
        // instead of returning to home.
        type(search, R.id.et, "xi");
        AdapterView<?> hits = rows(search, R.id.lvv, 1);
        tap(hits, 0);
        MenpiaoActivity list = follow(MenpiaoActivity.class);
        assertEquals("西安", text(list, R.id.tv_city));
        assertEquals("秦始皇帝陵博物院", text(row(rows(list, R.id.lv, 1), 0), R.id.tv_name));
    }

    @Test
    public void scenicListOfChosenCityIsPaged() {
        SystemHomePageActivity home = start(SystemHomePageActivity.class);
        click(home, R.id.iv_mp);
        MenpiaoActivity list = follow(MenpiaoActivity.class);
        assertEquals("全部", text(list, R.id.tv_city));
        rows(list, R.id.lv, 5);
        // tv_more adds the next page of five, giving ten rows.
        click(list, R.id.tv_more);
        AdapterView<?> lv = rows(list, R.id.lv, 10);
        click(list, R.id.tv_city);
        tap(rows(follow(CityActivity.class), R.id.gv_h, 1), 0);
        // the chosen city's first page replaces all ten
        waitFor(() -> lv.getAdapter().getCount() == 5 && "灵隐飞来峰".equals(text(row(lv, 0), R.id.tv_name)));
        assertEquals("杭州", text(list, R.id.tv_city));
        assertEquals("¥20起", text(row(lv, 0), R.id.tv_price));
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_more).getVisibility());
        // Hangzhou has one more spot, so the second page makes six rows and the more link hides.
        click(list, R.id.tv_more);
        rows(list, R.id.lv, 6);
        assertEquals("西湖游船", text(row(lv, 5), R.id.tv_name));
        assertEquals(View.GONE, list.findViewById(R.id.tv_more).getVisibility());

        // Row 1 of the Hangzhou list is spot S3302.
        tap(lv, 1);
        assertEquals("S3302", follow(JingdianXQActivity.class).getIntent().getStringExtra("sid"));
    }

    @Test
    public void detailShowsDatedOffersSoldOutOnesClosed() {
        JingdianXQActivity d = detail("S3301");
        AdapterView<?> offers = rows(d, R.id.lv, 2);
        assertEquals("灵隐飞来峰", text(d, R.id.tv_name));
        assertEquals("开放时间：07:00-18:00", text(d, R.id.tv_time));
        assertTrue(text(d, R.id.tv_note).contains("凭身份证原件入园"));
        View adult = offers.getChildAt(0), child = offers.getChildAt(1);
        assertEquals("[成人票]飞来峰门票", text(adult, R.id.tv));
        // The adult offer has 50 tickets; the sold-out child offer is marked 售罄 and its book
        // button is disabled.
        assertEquals("可预订50", text(adult, R.id.tv_piaoshu));
        assertEquals("¥40", text(adult, R.id.tv_ticketSettlePrice));
        assertEquals("需提前1天18点之前预定", text(adult, R.id.tv_tiqian));
        assertTrue(adult.findViewById(R.id.bt_yd1).isEnabled());
        assertEquals("售罄", text(child, R.id.tv_piaoshu));
        assertFalse(child.findViewById(R.id.bt_yd1).isEnabled());

        adult.findViewById(R.id.bt_yd1).performClick();
        // The book button passes the offer id, not the spot id, as sid.
        assertEquals("TM33011", follow(WriteActivity.class).getIntent().getStringExtra("sid"));
    }

    @Test
    public void ticketTypeFromOfferRow() {
        AdapterView<?> offers = rows(detail("S3301"), R.id.lv, 2);
        // The row's l1 area opens the ticket type screen, which fills its texts once loaded.
        offers.getChildAt(0).findViewById(R.id.l1).performClick();
        PXSMActivity t = follow(PXSMActivity.class);
        waitFor(() -> !text(t, R.id.tv_name).isEmpty());
        assertEquals("[成人票]飞来峰门票", text(t, R.id.tv_name));
        assertEquals("¥40", text(t, R.id.tv_money));
        assertEquals("含飞来峰景区门票一张，不含灵隐寺香花券。", text(t, R.id.tv_desc));
        assertEquals("每单限购1-5张，当日16点前入园，需提供身份证", text(t, R.id.tv_limit));
    }

    @Test
    public void bookTwoTicketsForADateAndPay() {
        // The balance is read before booking so the charge can be checked exactly.
        BigDecimal balance = backend.store.account("demo").balance;
        // Three days ahead is past the offer's one-day-ahead booking cutoff.
        LocalDate day = LocalDate.now().plusDays(3);
        rows(detail("S3301"), R.id.lv, 2).getChildAt(0).findViewById(R.id.bt_yd1).performClick();
        WriteActivity w = follow(WriteActivity.class);
        waitFor(() -> !text(w, R.id.tv_left).isEmpty());
        assertEquals("余票50张，每单1-5张", text(w, R.id.tv_left));
        tapDay(w, day);
        assertEquals(day.toString(), text(w, R.id.tv_date));
        // Picking a day closes the calendar.
        assertEquals(View.GONE, w.findViewById(R.id.lv_rili).getVisibility());
        click(w, R.id.bt_jia);
        assertEquals("2", text(w, R.id.tv_count));
        // Two tickets at ¥40 total ¥80.0.
        assertEquals("合计：¥80.0", text(w, R.id.tv_total));
        type(w, R.id.et_name, "张三");
        type(w, R.id.et_phone, "13800000000");
        type(w, R.id.et_cert, "110101199001011234");
        click(w, R.id.bt_submit);

        DingdanXQActivity o = follow(DingdanXQActivity.class);
        // Submitting pays at once from the account balance and reports it with a toast.
        assertEquals("支付成功", lastToast());
        waitFor(() -> !text(o, R.id.tv_status).isEmpty());
        assertEquals("已付款", text(o, R.id.tv_status));
        assertEquals("游玩日期：" + day, text(o, R.id.tv_date));
        assertEquals("数量：2张", text(o, R.id.tv_count));
        assertEquals("取票人：张三 13800000000", text(o, R.id.tv_holder));
        assertFalse(text(row(rows(o, R.id.lv, 1), 0), R.id.tv_ticketNo).isEmpty());
        // The account is charged exactly 80.
        assertEquals(balance.subtract(new BigDecimal("80")), backend.store.account("demo").balance);
        // The adult offer's stock drops from 50 to 48.
        assertEquals("可预订48", text(rows(detail("S3301"), R.id.lv, 2).getChildAt(0), R.id.tv_piaoshu));
    }

    @Test
    public void unpaidOrderShowsToPay() {
        // A balance of 10 is below one ¥40 ticket, so the payment fails while the order is still
        // created, unpaid.
        backend.store.account("demo").balance = new BigDecimal("10");
        WriteActivity w = write("TM33011");
        // Forty days ahead always falls in a later month, so tapDay has to scroll the calendar.
        LocalDate day = LocalDate.now().plusDays(40);
        tapDay(w, day);
        type(w, R.id.et_name, "张三");
        type(w, R.id.et_phone, "13800000000");
        type(w, R.id.et_cert, "110101199001011234");
        click(w, R.id.bt_submit);
        DingdanXQActivity o = follow(DingdanXQActivity.class);
        assertEquals("账户余额不足", lastToast());
        waitFor(() -> !text(o, R.id.tv_status).isEmpty());
        assertEquals("待付款", text(o, R.id.tv_status));
        assertEquals("游玩日期：" + day, text(o, R.id.tv_date));
    }

    @Test
    public void countStaysWithinLimitsAndRemainingTickets() {
        WriteActivity group = write("TM33022");
        // This group offer starts at its minimum of 10, and minus does not go below it.
        assertEquals("10", text(group, R.id.tv_count));
        click(group, R.id.bt_jian);
        assertEquals("10", text(group, R.id.tv_count));

        WriteActivity adult = write("TM33011");
        // Six clicks from one stop at the per-order limit of 5.
        for (int i = 0; i < 6; i++) {
            click(adult, R.id.bt_jia);
        }
        assertEquals("5", text(adult, R.id.tv_count));

        WriteActivity few = write("TM11011");
        // Four clicks from one stop at 3 for this offer.
        for (int i = 0; i < 4; i++) {
            click(few, R.id.bt_jia);
        }
        assertEquals("3", text(few, R.id.tv_count));
    }

    @Test
    public void soldOutOfferCannotBeBooked() {
        WriteActivity w = write("TM33012");
        // With none left, the submit button reads 售罄 and is disabled.
        assertEquals("余票0张，每单1-3张", text(w, R.id.tv_left));
        assertEquals("售罄", text(w, R.id.bt_submit));
        assertFalse(w.findViewById(R.id.bt_submit).isEnabled());
    }

    @Test
    public void openedBulletinIsMarkedRead() {
        SystemHomePageActivity home = start(SystemHomePageActivity.class);
        click(home, R.id.horn);
        HornActivity horn = follow(HornActivity.class);
        AdapterView<?> lv = rows(horn, R.id.lv, 3);
        // Only the pinned bulletin carries the 【置顶】 mark.
        assertEquals("【置顶】", text(row(lv, 0), R.id.tv_topStatus));
        assertEquals("门票预订服务上线", text(row(lv, 0), R.id.tv_title));
        assertEquals("", text(row(lv, 1), R.id.tv_topStatus));
        // Opening a bulletin shows its text in a dialog and switches only that row's dot from p2
        // to p3.
        tap(lv, 1);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("即日起中心湖区游船首班8:30，末班15:30。", shadowOf(dialog).getMessage().toString());
        assertEquals(R.drawable.p3, dot(row(lv, 1)));
        assertEquals(R.drawable.p2, dot(row(lv, 0)));

        // Reopening the bulletin list still shows the second bulletin as read.
        click(home, R.id.horn);
        assertEquals(R.drawable.p3, dot(row(rows(follow(HornActivity.class), R.id.lv, 3), 1)));
    }

    private static int dot(View row) {
        // getCreatedFromResId names the drawable resource the dot was made from, which is how read
        // (p3) and unread (p2) are told apart.
        return shadowOf(((ImageView) row.findViewById(R.id.iv_dian)).getDrawable()).getCreatedFromResId();
    }
}
