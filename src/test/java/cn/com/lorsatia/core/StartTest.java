/*
 * Drives the app from launch through login into each main tab, using AppTestBase to start, follow
 * and tap activities. The backend both serves the app and, through stand, supplies the expected
 * lists straight from its handlers. Most checks compare what a screen shows with the backend's own
 * reply for the same request, so the tests follow whatever data the backend holds rather than
 * fixed strings. The welcome-screen tests instead check which activity opens next and that nothing
 * else follows.
 */
package cn.com.lorsatia.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.com.lorsatia.AppTestBase;
import cn.com.lorsatia.core.activity.GuideActivity;
import cn.com.lorsatia.core.activity.WelcomeActivity;
import cn.com.lorsatia.core.tools.CacheUtil;
import cn.com.lorsatia.core.tools.DateUtil;
import cn.com.lorsatia.menpiao.utils.SharedUtils;
import cn.com.lorsatia.ticket.activity.booking.FromCityActivity;
import cn.com.lorsatia.ticket.entity.booking.PassangerBean;
import cn.com.lorsatia.tour.activity.login.TourismLoginActivity;
import cn.com.lorsatia.tour.activity.reslut.TourLineDetailActivity;
import cn.com.lorsatia.tour.activity.reslut.TourLineReslutActivity;
import cn.com.lorsatia.tour.activity.system.TourSystemMainActivity;
import net.lorsatia.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: version check, guide, tour login and the five main tabs with their first data. */
public class StartTest extends AppTestBase {

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Pops the next started intent from the application's queue; each call consumes one, so a
     * second call gives the following intent or null.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs the main looper for a while, for things that must not happen. */
    /** The stand-in's reply to a request, parsed. */
    private static JsonObject stand(String base, String uri, String... kv) {
        // kv alternates keys and values; an odd count throws ArrayIndexOutOfBoundsException on the
        // last key.
        Map<String, String> p = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            p.put(kv[i], kv[i + 1]);
        }
        // Calls the handler with an empty body and no HTTP, so the expectation comes from the same
        // data the app reads.
        return JsonParser.parseString(backend.api(base).handle(uri, p, "")).getAsJsonObject();
    }

    private static List<String> names(Iterable<JsonElement> list, String key) {
        List<String> out = new ArrayList<>();
        // A missing key gives null from get, so getAsString ends in a NullPointerException.
        list.forEach(e -> out.add(e.getAsJsonObject().get(key).getAsString()));
        return out;
    }

    private static List<String> rows(ListView lv, int textId) {
        List<String> out = new ArrayList<>();
        // Skips header and footer rows so only data rows are read, and asks getView for a fresh
        // row each time with no recycled view.
        for (int i = lv.getHeaderViewsCount(); i < lv.getAdapter().getCount() - lv.getFooterViewsCount(); i++) {
            out.add(((TextView) lv.getAdapter().getView(i, null, lv).findViewById(textId)).getText().toString());
        }
        return out;
    }

    private static List<String> texts(ViewGroup g) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < g.getChildCount(); i++) {
            // Assumes every child is a TextView; any other child fails the cast.
            out.add(((TextView) g.getChildAt(i)).getText().toString());
        }
        return out;
    }

    /**
     * Seeds the logged-in state before starting, as the main screen expects to follow a login.
     */
    private static TourSystemMainActivity main() {
        logIn();
        return start(TourSystemMainActivity.class);
    }

    /**
     * On a first run the welcome screen opens the guide, and the guide's start button opens login
     * and finishes the guide.
     */
    @Test
    public void firstRunOpensTheGuideThenTheLogin() {
        start(WelcomeActivity.class);
        GuideActivity guide = follow(GuideActivity.class);
        click(guide, R.id.bt_guide_start);
        follow(TourismLoginActivity.class);
        assertTrue(guide.isFinishing());
    }

    @Test
    public void laterRunOpensTheLoginOnce() throws Exception {
        // Recording the installed versionCode as already seen makes the welcome screen skip the
        // guide.
        CacheUtil.setFirstLogin(app(), app().getPackageManager().getPackageInfo("net.lorsatia", 0).versionCode);
        WelcomeActivity welcome = start(WelcomeActivity.class);
        follow(TourismLoginActivity.class);
        assertTrue(welcome.isFinishing());
        idleFor(500);
        // Half a second of idling with no further start shows that login is opened only once.
        assertNull(nextStarted());
    }

    /**
     * A system property raises the reported server version, so the welcome screen shows the update
     * dialog instead of moving on. finally clears it so other tests see the default.
     */
    @Test
    public void higherServerVersionShowsTheUpdateDialog() throws Exception {
        System.setProperty("lorsatia.serverVersion", "2");
        try {
            // Keeps the controller so the activity can be paused and resumed later in the test.
            ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("新增国际机票订单查询\n机票支付流程优化\n修复已知问题",
                    ((TextView) d.findViewById(R.id.tv_dialog)).getText().toString());
            // Not cancelable, so back does not close it.
            assertFalse(shadowOf(d).isCancelable());
            idleFor(1600); // past the pause before the login would open
            assertNull(nextStarted());
            welcome.pause().resume(); // back from the browser that the update opened
            idleFor(500);
            // Resuming must not raise a second dialog: the same instance is still the latest.
            assertSame(d, ShadowAlertDialog.getLatestAlertDialog());
            d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The positive button starts an intent whose data is an https address.
            assertEquals("https", nextStarted().getData().getScheme());
        } finally {
            System.clearProperty("lorsatia.serverVersion");
        }
    }

    /**
     * Logs in through the real form, then reopens the login screen to see the stored user name
     * filled in.
     */
    @Test
    public void logInOpensTheMainTabsAndKeepsTheUserName() {
        TourismLoginActivity login = start(TourismLoginActivity.class);
        type(login, R.id.usernameET, "demo");
        type(login, R.id.passwordET, "demo123");
        click(login, R.id.loginBtn);
        follow(TourSystemMainActivity.class);
        assertEquals("demo", new SharedUtils().getShared("comID", app()));
        // A fresh login screen pre-fills the user name from what the login saved.
        assertEquals("demo", text(start(TourismLoginActivity.class), R.id.usernameET));
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        TourismLoginActivity login = start(TourismLoginActivity.class);
        type(login, R.id.usernameET, "demo");
        type(login, R.id.passwordET, "demo12");
        click(login, R.id.loginBtn);
        // The refusal shows as a toast with the backend's message; the screen stays open and
        // nothing is started.
        waitFor(() -> "密码错误".equals(lastToast()));
        assertFalse(login.isFinishing());
        assertNull(nextStarted());
    }

    /** The list of the home tab's product fragment that is shown. */
    private static ListView shownProducts(Activity home) {
        // The product fragments share one container, and whichever child is visible is the list
        // the home tab currently shows.
        ViewGroup box = home.findViewById(R.id.fragment_tour_auto);
        for (int i = 0; i < box.getChildCount(); i++) {
            if (box.getChildAt(i).getVisibility() == View.VISIBLE) {
                return box.getChildAt(i).findViewById(R.id.lv_tour_homepage);
            }
        }
        // Null when no child is visible; the callers here do not check for it.
        return null;
    }

    /**
     * Expected names come from the backend's homepagetravel reply: the test reads type 1 for the
     * first list and 2 for the outbound one.
     */
    private static List<String> homeLines(String type) {
        return names(stand("/app/", "homepagetravel", "userid", "demo", "pageNo", "1", "productType", type)
                .getAsJsonObject("productList").getAsJsonArray("list"), "productname");
    }

    @Test
    public void homeTabListsDomesticAndOutboundLines() {
        Activity home = openTab(main(), R.id.radio_button1);
        // Waits for rows because the list is filled from a network reply after the tab starts.
        waitFor(() -> shownProducts(home).getCount() > 0);
        assertEquals(homeLines("1"), rows(shownProducts(home), R.id.tv_tour_homepage_title));

        click(home, R.id.ll_cjy);
        ViewGroup box = home.findViewById(R.id.fragment_tour_auto);
        // Switching adds a second fragment to the container, so the wait also needs two children
        // before the shown list is read.
        waitFor(() -> box.getChildCount() == 2 && shownProducts(home).getCount() > 0);
        ListView outbound = shownProducts(home);
        assertEquals(homeLines("2"), rows(outbound, R.id.tv_tour_homepage_title));
        // Tapping the first outbound row should open the detail screen with that row's productno
        // passed as productNo.
        outbound.performItemClick(outbound.getAdapter().getView(0, null, outbound), 0, 0);
        Intent detail = nextStarted();
        assertEquals(TourLineDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(stand("/app/", "homepagetravel", "userid", "demo", "pageNo", "1", "productType", "2")
                .getAsJsonObject("productList").getAsJsonArray("list").get(0).getAsJsonObject().get("productno").getAsString(),
                detail.getStringExtra("productNo"));
    }

    @Test
    public void flightTabOpensWithThePreloadedAirportsAndPassengers() {
        TourSystemMainActivity main = main();
        // The main screen preloads airports and passengers into CacheUtil; both must be there
        // before the passenger names are compared, in order, with the backend's list.
        waitFor(() -> CacheUtil.airCodeExist() && CacheUtil.passengerExist());
        List<String> passengers = new ArrayList<>();
        for (PassangerBean p : CacheUtil.getPassengerList()) {
            passengers.add(p.getPassName());
        }
        assertEquals(names(stand("/b2bv5-app/", "passInfo/queryPassInfoList", "comID", "demo").getAsJsonArray("passInfoList"),
                "passName"), passengers);

        Activity flight = openTab(main, R.id.radio_button5);
        // The flight tab's date starts at today in short form.
        assertEquals(DateUtil.shortDate(new java.util.Date()), text(flight, R.id.calendarTV));
        click(flight, R.id.fromcitylayout);
        FromCityActivity from = follow(FromCityActivity.class);
        List<String> airports = new ArrayList<>();
        for (JsonElement a : stand("/b2bv5-app/", "airport/readAirport").getAsJsonArray("airportList")) {
            // Each expected row is code then name with nothing between, so PEK and 北京 give PEK北京.
            airports.add(a.getAsJsonObject().get("cityID").getAsString() + a.getAsJsonObject().get("cityName").getAsString());
        }
        List<String> shown = new ArrayList<>();
        ListView cities = from.findViewById(R.id.cityLV);
        for (int i = cities.getHeaderViewsCount(); i < cities.getCount(); i++) {
            String row = cities.getItemAtPosition(i).toString();
            // Drops one-character rows so only airport rows are compared; reading runs from the
            // first non-header row to getCount.
            if (row.length() > 1) {
                shown.add(row);
            }
        }
        assertEquals(airports, shown);
    }

    @Test
    public void destinationsTabListsCitiesAndCountriesAndSearchesThem() {
        Activity dest = openTab(main(), R.id.radio_button2);
        ViewGroup gn = dest.findViewById(R.id.fl_tour_destination_gn);
        ViewGroup cj = dest.findViewById(R.id.fl_tour_destination_cj);
        // The two containers fill from separate replies, so the wait needs children in each.
        waitFor(() -> gn.getChildCount() > 0 && cj.getChildCount() > 0);
        assertEquals(names(stand("/app/", "productlistgn", "userid", "demo", "pageNo", "1").getAsJsonArray("gnlist"), "cityName"),
                texts(gn));
        assertEquals(names(stand("/app/", "productlistcj", "userid", "demo", "pageNo", "1").getAsJsonArray("gjlist"), "countryName"),
                texts(cj));

        // Tapping the first country should start the search with that country's shown name as
        // searchText.
        cj.getChildAt(0).performClick();
        Intent search = nextStarted();
        assertEquals(TourLineReslutActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(texts(cj).get(0), search.getStringExtra("searchText"));
    }

    @Test
    public void specialOffersTabListsTheOffers() {
        Activity offers = openTab(main(), R.id.radio_button3);
        // lv_tour_preferential is a container whose first child is the list itself.
        ListView lv = (ListView) ((ViewGroup) offers.findViewById(R.id.lv_tour_preferential)).getChildAt(0);
        // Waits until the adapter holds more than its header and footer rows, so at least one data
        // row exists.
        waitFor(() -> lv.getAdapter().getCount() > lv.getHeaderViewsCount() + lv.getFooterViewsCount());
        assertEquals(names(stand("/app/", "productlistfa", "userid", "demo", "pageNo", "1").getAsJsonObject("productList")
                .getAsJsonArray("list"), "productname"), rows(lv, R.id.specialprice_productname));
    }

    @Test
    public void mineTabShowsTheCompanyAndBalance() {
        Activity mine = openTab(main(), R.id.radio_button4);
        // Both texts arrive after replies, so each is waited for rather than read once; the
        // company name comes from the backend's stored account, and the balance must read exactly
        // ¥20000.0.
        waitFor(() -> text(mine, R.id.tv_gsname).equals("公司名称: " + backend.store.account("demo").comName));
        waitFor(() -> text(mine, R.id.tv_zhanghu).equals("虚拟金额: ¥20000.0"));
    }
}
