package cn.com.lorsatia;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.security.Security;
import java.util.function.BooleanSupplier;

import cn.com.lorsatia.core.tools.CacheUtil;
import cn.com.lorsatia.core.tools.HttpUtil;
import cn.com.lorsatia.core.tools.ThreadUtil;
import cn.com.lorsatia.menpiao.utils.SharedUtils;
import cn.com.lorsatia.ticket.entity.user.UserInfo;
import stubs.backend.Backend;
import stubs.backend.Store;

import static org.robolectric.Shadows.shadowOf;

/** Shared set-up: the backend stand-in on a free port (fresh state per test) and the DES padding Android has. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static Backend backend;

    @Before
    public void startBackend() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // an installed app is signed
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("net.lorsatia").signatures = new Signature[] {new Signature(new byte[] {1})};
        if (backend == null) {
            Security.addProvider(new BouncyCastleProvider());
            backend = Backend.start().pointAppHere();
        } else {
            backend.reset();
        }
    }

    /**
     * The state the app holds after the welcome screen and a tour login of this account (as WelcomeActivity and
     * TourismLoginActivity leave it), for tests that start on a later screen.
     */
    protected static void logIn(String userName, String password) {
        ThreadUtil.initExecutorService();
        HttpUtil.getInstance();
        Context c = RuntimeEnvironment.getApplication();
        Store.Account account = backend.store.account(userName);
        UserInfo u = new UserInfo();
        u.setUserName(userName);
        u.setComID(account.comID);
        u.setComType(account.comType);
        u.setPassword(password);
        CacheUtil.setUserInfo(c, u);
        CacheUtil.setUserInfoForTour(c, u);
        new SharedUtils().saveShared("comID", account.comID, c);
        new SharedUtils().saveShared("zhanghao", account.comID, c);
    }

    protected static void logIn() {
        logIn("demo", "demo123");
    }

    /** Runs the main looper until cond holds (network replies arrive on worker threads). */
    protected static void waitFor(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting");
    }

    /** Runs the main looper for about ms milliseconds, for a test that checks that nothing more comes. */
    protected static void idleFor(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 20) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Waits until the app starts an activity of that type, then starts it with the app's intent. */
    protected static <T extends Activity> T follow(Class<T> type) {
        Intent[] next = new Intent[1];
        waitFor(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            while (i != null && !type.getName().equals(i.getComponent().getClassName())) {
                i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            next[0] = i;
            return i != null;
        });
        return start(type, next[0]);
    }

    /** Taps a main-tab button; Robolectric's TabHost only keeps the tab's intent, so the host starts that activity. */
    protected static Activity openTab(TabActivity main, int buttonId) {
        click(main, buttonId);
        Intent content = shadowOf(shadowOf(main.getTabHost()).getCurrentTabSpec()).getContentAsIntent();
        try {
            return start(Class.forName(content.getComponent().getClassName()).asSubclass(Activity.class), content);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the list or grid to hold count rows. */
    protected static AdapterView<?> rows(Activity a, int id, int count) {
        AdapterView<?> v = (AdapterView<?>) a.findViewById(id);
        waitFor(() -> v.getAdapter() != null && v.getAdapter().getCount() == count);
        return v;
    }

    protected static View row(AdapterView<?> v, int position) {
        return v.getAdapter().getView(position, null, v);
    }

    protected static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    protected static void tap(AdapterView<?> v, int position) {
        v.performItemClick(row(v, position), position, position);
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        v.performClick();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
