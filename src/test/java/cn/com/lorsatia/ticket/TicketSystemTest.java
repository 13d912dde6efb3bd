/*
 * Drives the ticket system's screens end to end under Robolectric against the backend object of
 * AppTestBase, using helpers inherited from it: start, follow, click, type, waitFor, lastToast,
 * openTab and logIn. Before every test, appStarted resets the executor, the HTTP client and the
 * cache, so no user or reference data carries over between tests. Navigation is checked by
 * draining the application's queue of started intents with nextStarted, so each assertStarts
 * consumes one intent and the order of the checks matters. Buttons without ids are found by their
 * visible text through find, and confirm closes dialogs and then runs the main looper so the
 * click's effects can be seen.
 */
package cn.com.lorsatia.ticket;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.telephony.SmsManager;
import android.text.InputType;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.lorsatia.AppTestBase;
import cn.com.lorsatia.core.activity.WelcomeActivity;
import cn.com.lorsatia.core.tools.CacheUtil;
import cn.com.lorsatia.core.tools.HttpUtil;
import cn.com.lorsatia.core.tools.ThreadUtil;
import cn.com.lorsatia.ticket.activity.booking.FlightSearchActivity;
import cn.com.lorsatia.ticket.activity.login.ChinaTicketLoginActivity;
import cn.com.lorsatia.ticket.activity.login.ChinaTicketRegistActivity;
import cn.com.lorsatia.ticket.activity.login.ChinaTicketRegistCityActivity;
import cn.com.lorsatia.ticket.activity.login.LogoutActivity;
import cn.com.lorsatia.ticket.activity.order.OrderManagerActivity;
import cn.com.lorsatia.ticket.activity.order.OrderSendMessageActivity;
import cn.com.lorsatia.ticket.activity.system.AboutZhongYiActivity;
import cn.com.lorsatia.ticket.activity.system.GoToMeetingActivity;
import cn.com.lorsatia.ticket.activity.system.MeetingCity;
import cn.com.lorsatia.ticket.activity.system.MeetingMessageWriteActivity;
import cn.com.lorsatia.ticket.activity.system.RevisePasswordActivity;
import cn.com.lorsatia.ticket.activity.system.RevisepersonalInformationActivity;
import cn.com.lorsatia.ticket.activity.system.SetMessageActivity;
import cn.com.lorsatia.ticket.activity.system.SysMianActivity;
import cn.com.lorsatia.ticket.activity.system.SysMianMenuActivity;
import cn.com.lorsatia.ticket.activity.user.MyInfoActivty;
import cn.com.lorsatia.ticket.activity.user.TravellerManageActivity;
import cn.com.lorsatia.ticket.entity.user.UserInfo;
import cn.com.lorsatia.tour.activity.login.TourismLoginActivity;
import cn.com.lorsatia.tour.activity.system.TourSystemMainActivity;
import com.android.internal.telephony.ISms;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import net.lorsatia.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.util.ReflectionHelpers;

import stubs.backend.Backend;
import stubs.backend.PosApi;
import stubs.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The ticket system's own screens: log-in, agent registration, menu and tabs, settings, my info, meetings, order SMS. */
public class TicketSystemTest extends AppTestBase {

    @Before
    public void appStarted() {
        // a fresh start: what the welcome screen sets going, no reference data in memory yet
        ThreadUtil.initExecutorService();
        HttpUtil.getInstance();
        CacheUtil.clearAll();
    }

    private static Intent nextStarted() {
        // Pops the next activity intent recorded by the application shadow, or returns null when
        // none is left. Each call consumes one entry, so calls must follow the order in which the
        // screens were started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void assertStarts(Class<?> type) {
        Intent i = nextStarted();
        // Class names are compared rather than intents. A missing intent yields a null name, so
        // the assertion fails showing the expected class instead of throwing a
        // NullPointerException.
        assertEquals(type.getName(), i == null ? null : i.getComponent().getClassName());
    }

    /** Taps the view showing this label (buttons wired by android:onClick carry no id). */
    private static void tap(Activity a, String label) {
        View v = find(a.getWindow().getDecorView(), label);
        // performClick returns false when the view has no click listener, so this single assertion
        // catches both a missing label and a label whose view does not react.
        assertTrue("no " + label, v != null && v.performClick());
    }

    private static View find(View v, String label) {
        // Depth-first search that returns the first TextView (buttons count, being TextViews)
        // whose whole text equals the label. Children are visited in index order, so with
        // duplicate labels the earliest one in the tree wins; a view that is not a ViewGroup fails
        // the loop test at once and yields null.
        if (v instanceof TextView && label.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static ChinaTicketLoginActivity typeLogin(String user, String password, boolean remember, boolean auto) {
        ChinaTicketLoginActivity login = start(ChinaTicketLoginActivity.class);
        type(login, R.id.usernameET, user);
        type(login, R.id.passwordET, password);
        // Each box is clicked only when asked, so it toggles once from its starting state before
        // loginBtn. The activity is returned unfinished, so callers can wait for a toast or follow
        // the next screen.
        if (remember) {
            click(login, R.id.rememberPassword);
        }
        if (auto) {
            click(login, R.id.autoLogin);
        }
        click(login, R.id.loginBtn);
        return login;
    }

    /** The ticket log-in as a person does it; returns the main tabs it opens. */
    private static SysMianActivity ticketLogin(String user, String password) {
        typeLogin(user, password, false, false);
        return follow(SysMianActivity.class);
    }

    private static void confirm(AlertDialog d) {
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper after the click lets work posted by the dialog's handler, such as
        // starting an activity, run before the caller reads nextStarted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void logInLoadsDataAndOpensTabs() {
        ChinaTicketLoginActivity login = typeLogin("demo", "wrong", false, false);
        // A wrong password must leave the login screen open. The toast is awaited because the
        // refusal arrives from the backend asynchronously.
        waitFor(() -> "用户名或密码错误".equals(lastToast()));
        assertFalse(login.isFinishing());

        // The same activity is reused with the correct password, so success here proves that a
        // failed attempt does not block the form.
        type(login, R.id.passwordET, "demo123");
        click(login, R.id.loginBtn);
        follow(SysMianActivity.class);
        assertTrue(login.isFinishing());
        assertEquals("demo", CacheUtil.getUserInfo(login).getComID());
        // the airports and the frequent travellers come in behind
        waitFor(() -> CacheUtil.airCodeExist() && CacheUtil.passengerExist());
        // PEK resolving to 北京 shows that the airport list itself reached the cache, not just a
        // flag.
        assertEquals("北京", CacheUtil.getCityNameByCityCode("PEK"));
    }

    @Test
    public void aFailingAirportListIsAskedForOnceMore() throws Exception {
        // Reads Backend's private apis map by reflection and wraps the handler registered for the
        // ticket path, keeping the original so every other path is delegated unchanged.
        Map<String, Backend.Api> apis = ReflectionHelpers.getField(backend, "apis");
        Backend.Api ticket = apis.get("/b2bv5-app/");
        AtomicInteger asked = new AtomicInteger();
        apis.put("/b2bv5-app/", (path, p, body) -> {
            // Only airport/readAirport fails, each time with a Store.fail reply, and each attempt
            // is counted.
            if (path.equals("airport/readAirport")) {
                asked.incrementAndGet();
                return Store.fail("服务器繁忙");
            }
            return ticket.handle(path, p, body);
        });
        ticketLogin("demo", "demo123");
        waitFor(() -> asked.get() == 2);
        // Waiting for two requests and then idling 500 ms more before asserting 2 shows the list
        // is retried exactly once. A third attempt within that window would leave the count at 3.
        idleFor(500);
        assertEquals(2, asked.get());
    }

    @Test
    public void rememberedPasswordAndAutoLogin() {
        typeLogin("demo", "demo123", false, false);
        follow(SysMianActivity.class);
        UserInfo kept = CacheUtil.getUserInfo(RuntimeEnvironment.getApplication());
        assertEquals("demo", kept.getUserName());
        // After a plain log-in the user name is kept, but the password is stored empty and both
        // flags are off.
        assertEquals("", kept.getPassword());
        assertFalse(kept.isRememberPassword() || kept.isAutoLogin());
        // without auto-login the menu's tour entry asks for a log-in
        tap(start(SysMianMenuActivity.class), "旅游");
        assertStarts(TourismLoginActivity.class);

        typeLogin("demo", "demo123", true, true);
        follow(SysMianActivity.class);
        kept = CacheUtil.getUserInfo(RuntimeEnvironment.getApplication());
        assertEquals("demo123", kept.getPassword());
        assertTrue(kept.isRememberPassword() && kept.isAutoLogin());
        // kept encrypted
        String stored = RuntimeEnvironment.getApplication().getSharedPreferences("userinfo", 0).getString("password", "");
        assertFalse(stored.isEmpty() || stored.contains("demo123"));
        // with auto-login an agency (comType 1) goes straight to its tabs
        tap(start(SysMianMenuActivity.class), "旅游");
        assertStarts(SysMianActivity.class);
    }

    @Test
    public void serviceNumbersAreCalledFromBothLogins() {
        // the ticket login and the tour login (the app's start) share the layout and its handlers
        for (Activity login : new Activity[] {start(ChinaTicketLoginActivity.class), start(TourismLoginActivity.class)}) {
            click(login, R.id.call);
            // Each phone button first opens a confirmation dialog, and only its positive button
            // issues the ACTION_CALL intent that nextStarted reads.
            confirm((AlertDialog) ShadowAlertDialog.getLatestDialog());
            Intent call = nextStarted();
            assertEquals(Intent.ACTION_CALL, call.getAction());
            assertEquals(Uri.parse("tel:4000000000"), call.getData());

            click(login, R.id.call_other);
            confirm((AlertDialog) ShadowAlertDialog.getLatestDialog());
            assertEquals(Uri.parse("tel:01000000000"), nextStarted().getData());
        }
    }

    /** Fills the registration form; the city is picked on the city screen by searching for it. */
    private static ChinaTicketRegistActivity fillRegistration(String id, String mobile) {
        ChinaTicketRegistActivity regist = start(ChinaTicketRegistActivity.class);
        click(regist, R.id.tv_ticket_regist_city);
        Intent pick = nextStarted();
        // The city pick is replayed by hand: the intent the form started is handed to the city
        // activity. Its result code and intent are then fed back to the form with receiveResult,
        // because Robolectric does not route results between activities.
        ChinaTicketRegistCityActivity cities = start(ChinaTicketRegistCityActivity.class, pick);
        ListView lv = (ListView) cities.findViewById(R.id.cityLV);
        // The city list fills after an asynchronous load, so a search typed before the adapter has
        // rows would filter an empty list.
        waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0);
        // A Latin-letter search for hangzhou must narrow the list to exactly one row, which is
        // then clicked to finish the city screen.
        type(cities, R.id.et_ticket_regist_search_city, "hangzhou");
        assertEquals(1, lv.getAdapter().getCount());
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        assertTrue(cities.isFinishing());
        shadowOf(regist).receiveResult(pick, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        // The form shows the chosen city's Chinese name, while the account stores its code, which
        // registeredAgentLogsIn checks as HGH.
        assertEquals("杭州", text(regist, R.id.tv_ticket_regist_city));

        type(regist, R.id.tv_ticket_regist_username, id);
        type(regist, R.id.tv_ticket_regist_comname, "西湖旅行社");
        type(regist, R.id.tv_ticket_regist_linkname, "李四");
        type(regist, R.id.tv_ticket_regist_com_tel, "057188880000");
        type(regist, R.id.tv_ticket_regist_link_tel, mobile);
        type(regist, R.id.tv_ticket_regist_qq, "123456");
        return regist;
    }

    @Test
    public void registeredAgentLogsIn() {
        ChinaTicketRegistActivity regist = fillRegistration("xihu_travel", "17700001111");
        click(regist, R.id.bt_ticket_regist_submit);
        // Success is signalled by an alert dialog, which is awaited before the store is read so
        // that the account has been written.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        Store.Account agent = backend.store.account("xihu_travel");
        assertEquals("西湖旅行社", agent.comName);
        assertEquals("HGH", agent.info.get("cityCode"));
        // Confirming this dialog is what returns to the login screen.
        confirm(ShadowAlertDialog.getLatestAlertDialog());
        assertStarts(ChinaTicketLoginActivity.class);

        // the first password is the mobile number
        ticketLogin("xihu_travel", "17700001111");
        assertEquals("xihu_travel", CacheUtil.getUserInfo(regist).getComID());
        // its reference data (no frequent travellers yet) loads too
        waitFor(() -> CacheUtil.airCodeExist() && CacheUtil.passengerExist());
    }

    @Test
    public void registrationChecks() {
        ChinaTicketRegistActivity regist = fillRegistration("xihu_travel", "12900001111");
        // Each submit corrects only the previous fault, so the toasts arrive in the form's check
        // order: mobile format, user-name length, user-name characters, then e-mail. 12900001111
        // is refused and 13900001111 accepted; xihu has 4 characters, under the 6 named in the
        // length message; xihu-travel passes the length check but holds a hyphen.
        click(regist, R.id.bt_ticket_regist_submit);
        assertEquals("手机号码格式不正确", lastToast());
        type(regist, R.id.tv_ticket_regist_link_tel, "13900001111");
        type(regist, R.id.tv_ticket_regist_username, "xihu");
        click(regist, R.id.bt_ticket_regist_submit);
        assertEquals("用户名必须在6到50位之间", lastToast());
        type(regist, R.id.tv_ticket_regist_username, "xihu-travel");
        click(regist, R.id.bt_ticket_regist_submit);
        assertEquals("用户名只能包含数字英文与下划线", lastToast());
        type(regist, R.id.tv_ticket_regist_username, "xihu_travel");
        type(regist, R.id.tv_ticket_regist_mail, "xihu@");
        click(regist, R.id.bt_ticket_regist_submit);
        assertEquals("邮箱格式不正确", lastToast());
        // Since no submit passed all checks, nothing reached the backend and the account is still
        // absent.
        assertNull(backend.store.account("xihu_travel"));
    }

    @Test
    public void menuAndTabsFollowTheAccountType() {
        SysMianActivity main = ticketLogin("demo", "demo123");
        // an agency (comType 1) has "my info" and no switch to the tour system
        assertEquals(View.VISIBLE, main.findViewById(R.id.radio_button2).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.radio_button5).getVisibility());
        // openTab returns the activity hosted by each radio button's tab, so the check is on the
        // screen's type, not the button's label.
        assertTrue(openTab(main, R.id.radio_button4) instanceof FlightSearchActivity);
        assertTrue(openTab(main, R.id.radio_button1) instanceof OrderManagerActivity);
        assertTrue(openTab(main, R.id.radio_button2) instanceof MyInfoActivty);
        assertTrue(openTab(main, R.id.radio_button3) instanceof SetMessageActivity);

        SysMianMenuActivity menu = start(SysMianMenuActivity.class);
        // The ViewPager is taken as the first child of the sliding layout rather than by id, and
        // the menu must offer five pages.
        ViewPager pages = (ViewPager) ((ViewGroup) menu.findViewById(R.id.slidingLayout)).getChildAt(0);
        assertEquals(5, pages.getAdapter().getCount());
        tap(menu, "会议会展");
        assertStarts(GoToMeetingActivity.class);
        tap(menu, "关于我们");
        assertStarts(AboutZhongYiActivity.class);

        // other account types get the tour switch instead of "my info"
        backend.store.account("demo").comType = "2";
        main = ticketLogin("demo", "demo123");
        assertEquals(View.GONE, main.findViewById(R.id.radio_button2).getVisibility());
        click(main, R.id.radio_button5);
        assertStarts(TourSystemMainActivity.class);
        // The tour switch both opens the tour system and finishes the ticket tabs.
        assertTrue(main.isFinishing());
    }

    @Test
    public void settingsChangePassword() {
        SetMessageActivity settings = (SetMessageActivity) openTab(ticketLogin("demo", "demo123"), R.id.radio_button3);
        tap(settings, "关于我们");
        Intent about = nextStarted();
        // Only the about text's leading tabs and opening words are checked, not the whole text.
        assertTrue(text(start(AboutZhongYiActivity.class, about), R.id.tv_about_zhongyi).startsWith("\t\t\t\t示例旅行"));
        tap(settings, "修改个人信息");
        Activity personal = start(RevisepersonalInformationActivity.class, nextStarted());
        // The phone field must use the phone input type.
        assertEquals(InputType.TYPE_CLASS_PHONE, ((TextView) personal.findViewById(R.id.phone_number)).getInputType());
        // the frequent travellers the log-in loaded
        waitFor(CacheUtil::passengerExist);
        tap(settings, "常用旅客管理");
        Activity travellers = start(TravellerManageActivity.class, nextStarted());
        // The traveller list shows three rows, the number the log-in loaded for demo.
        assertEquals(3, ((ListView) travellers.findViewById(R.id.passengerslv)).getAdapter().getCount());

        tap(settings, "修改密码");
        RevisePasswordActivity revise = start(RevisePasswordActivity.class, nextStarted());
        // demo12 differs from the real password by one character, so the first attempt must fail
        // with the wrong-old-password toast while the form stays open.
        type(revise, R.id.et_old_password, "demo12");
        type(revise, R.id.et_new_password, "new456");
        type(revise, R.id.et_repeat_password, "new456");
        tap(revise, "确定");
        waitFor(() -> "原密码错误".equals(lastToast()));
        type(revise, R.id.et_old_password, "demo123");
        tap(revise, "确定");
        waitFor(revise::isFinishing);
        assertEquals("密码修改成功", lastToast());

        // After the change the old password is refused and the new one logs in, which shows the
        // backend itself was updated, not just the screen.
        typeLogin("demo", "demo123", false, false);
        waitFor(() -> "用户名或密码错误".equals(lastToast()));
        ticketLogin("demo", "new456");
    }

    @Test
    public void myInfoAndLogOut() {
        logIn(); // an earlier tour log-in
        // A ticket log-in with remember and auto-login on follows the tour one, so the loop at the
        // end proves that log-out clears each saved record rather than one that was already empty.
        typeLogin("demo", "demo123", true, true);
        MyInfoActivty info = (MyInfoActivty) openTab(follow(SysMianActivity.class), R.id.radio_button2);
        // The contact name is awaited because the account details load after the tab opens. The
        // other fields are read once it has arrived.
        waitFor(() -> text(info, R.id.tv_tour_link_name).equals("张三"));
        assertEquals("13800000000", text(info, R.id.tv_tour_link_no));
        assertEquals("洛萨旅行社", text(info, R.id.tv_tour_compny_name));
        assertEquals("浙江杭州西湖路1号", text(info, R.id.tv_tour_compny_add));

        tap(info, "退出登录");
        confirm(ShadowAlertDialog.getLatestAlertDialog());
        // The log-out activity is started by hand from the intent the dialog produced, and it in
        // turn must start the welcome screen.
        start(LogoutActivity.class, nextStarted());
        assertStarts(WelcomeActivity.class);
        for (UserInfo u : new UserInfo[] {CacheUtil.getUserInfo(info), CacheUtil.getUserInfoForTour(info)}) {
            assertEquals("", u.getPassword());
            assertFalse(u.isAutoLogin() || u.isRememberPassword());
        }
    }

    @Test
    public void anEndedSessionOpensTheWelcomeOnce() {
        logIn();
        // The reply's errInfo is shown as a toast and leads to the welcome screen. The nextStarted
        // check that follows must find nothing, so that screen is started only once.
        start(AboutZhongYiActivity.class).showErrorInfo("{\"isSuccess\":\"0000\",\"errInfo\":\"登录超时\"}", false);
        assertEquals("登录超时", lastToast());
        assertStarts(WelcomeActivity.class);
        assertNull(nextStarted());
    }

    /** The meeting form, opened from the meeting screen. */
    private static MeetingMessageWriteActivity meetingForm() {
        GoToMeetingActivity meeting = start(GoToMeetingActivity.class);
        click(meeting, R.id.bt_message_write);
        return follow(MeetingMessageWriteActivity.class);
    }

    private static void pickCity(MeetingMessageWriteActivity form, String search, String city) {
        // Repeats the registration's city pick for the meeting form: the search must leave exactly
        // one city, whose name then appears in the field.
        click(form, R.id.tv_meeting_activity_city);
        Intent pick = nextStarted();
        MeetingCity cities = start(MeetingCity.class, pick);
        ListView lv = (ListView) cities.findViewById(R.id.cityLV);
        waitFor(() -> lv.getAdapter().getCount() > 0);
        type(cities, R.id.et_meeting_search_city, search);
        assertEquals(1, lv.getAdapter().getCount());
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        shadowOf(form).receiveResult(pick, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        assertEquals(city, text(form, R.id.tv_meeting_activity_city));
    }

    private static void pickBudget(MeetingMessageWriteActivity form) {
        click(form, R.id.tv_meeting_money);
        // The budget comes from the latest popup window. Tapping its tv_money_5000 entry must set
        // the value and dismiss the popup.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.tv_money_5000).performClick();
        assertFalse(pop.isShowing());
    }

    @Test
    public void meetingRequestIsSent() {
        MeetingMessageWriteActivity form = meetingForm();
        pickCity(form, "bj", "北京");
        pickBudget(form);
        type(form, R.id.et_meeting_need, "年会，需要会议室和晚宴");
        type(form, R.id.et_meeting_activity_person_num, "120");
        type(form, R.id.et_meeting_linkname, "王五");
        type(form, R.id.et_meeting_link_tel, "13700000000");
        click(form, R.id.bt_message_commit);
        follow(GoToMeetingActivity.class);
        assertEquals("提交成功", lastToast());

        // The PosApi registered under /pos/ keeps each request's parameters as a map, and exactly
        // one request must have been sent.
        List<Map<String, String>> sent = ((PosApi) backend.api("/pos/")).requests;
        assertEquals(1, sent.size());
        Map<String, String> r = sent.get(0);
        assertEquals("北京", r.get("domestic"));
        // The popup's 5000 entry is sent as the range string 5,000-10,000.
        assertEquals("5,000-10,000", r.get("budget"));
        assertEquals("120", r.get("activities"));
        assertEquals("王五", r.get("contacts"));
        // Only a domestic city was picked, so the abroad field is sent empty.
        assertEquals("", r.get("abroad"));
        assertEquals("true", r.get("ispass"));
    }

    @Test
    public void meetingFormChecks() {
        MeetingMessageWriteActivity form = meetingForm();
        // The checks run in the order city, budget, then phone, and each submit toasts the first
        // value still missing. None of them lets a request reach /pos/.
        click(form, R.id.bt_message_commit);
        assertEquals("请填写活动城市", lastToast());
        pickCity(form, "shanghai", "上海");
        click(form, R.id.bt_message_commit);
        assertEquals("请填写经费预算", lastToast());
        pickBudget(form);
        type(form, R.id.et_meeting_need, "培训");
        type(form, R.id.et_meeting_activity_person_num, "30");
        type(form, R.id.et_meeting_linkname, "王五");
        click(form, R.id.bt_message_commit);
        assertEquals("请填写联系电话", lastToast());
        assertTrue(((PosApi) backend.api("/pos/")).requests.isEmpty());
    }

    @Test
    public void orderSmsIsSent() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OrderSendMessageActivity.class);
        // The activity takes its message only from the smsInfo extra and shows it unchanged.
        i.putExtra("smsInfo", "订单GN2501010001：北京--上海 CA1501 08:00 10:10，张三");
        OrderSendMessageActivity sms = start(OrderSendMessageActivity.class, i);
        assertEquals("订单GN2501010001：北京--上海 CA1501 08:00 10:10，张三", text(sms, R.id.messageContent));
        tap(sms, "发送");
        // An empty phone number stops the send with a toast before any SmsManager call.
        assertEquals("手机号码不能为空", lastToast());
        type(sms, R.id.phoneNumber, "13800000000");
        // the phone's SMS service, which Robolectric lacks: dividing a message asks it for the subscription
        ShadowServiceManager.addBinderService("isms", ISms.class, ReflectionHelpers.createDeepProxy(ISms.class));
        tap(sms, "发送");
        // The message fits in one part, yet it is read back from the last multipart send, so the
        // app must send it through the multipart call.
        ShadowSmsManager.TextMultipartParams sent = shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams();
        assertEquals("13800000000", sent.getDestinationAddress());
        assertEquals(Arrays.asList("订单GN2501010001：北京--上海 CA1501 08:00 10:10，张三"), sent.getParts());
    }
}
