// The host's part for stubs/start: plays the Android system under Robolectric. It starts the backend stand-in,
// launches WelcomeActivity as the launcher would, and follows each screen the app opens, printing its name and
// visible texts; on the guide it goes on, on the login it signs in with the seeded account (demo / demo123).
import android.app.Activity;
import android.app.Dialog;
import android.app.TabActivity;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TabHost;
import android.widget.TextView;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.security.Security;
import java.util.ArrayList;
import java.util.List;

import cn.com.lorsatia.core.activity.WelcomeActivity;
import net.lorsatia.R;
import stubs.backend.Backend;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void run() throws Exception {
        Security.addProvider(new BouncyCastleProvider());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // an installed app is signed
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("net.lorsatia").signatures = new Signature[] {new Signature(new byte[] {1})};
        Backend.start().pointAppHere();
        Activity screen = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        show(screen);
        // Unlike a real device, the run stops after 20 screens, at the tab screen, or once no new
        // screen starts within 300 idle rounds of 20 ms.
        for (int steps = 0; steps < 20; steps++) {
            Intent next = waitForNext();
            if (next == null) {
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) {
                    System.out.println("== dialog on " + screen.getClass().getSimpleName());
                    show(dialog.getWindow().getDecorView());
                }
                System.out.println("(no further screen)");
                return;
            }
            // Unlike the real system, an intent that has no component or points to an android
            // package is only printed and never started.
            if (next.getComponent() == null || next.getComponent().getPackageName().startsWith("android")) {
                System.out.println("-> the app hands " + next + " to the system");
                continue;
            }
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, next).setup().get();
            settle(2000);
            show(screen);
            String name = type.getSimpleName();
            if (name.equals("GuideActivity")) {
                clickLast(screen);
            } else if (name.equals("TourismLoginActivity")) {
                ((TextView) screen.findViewById(R.id.usernameET)).setText("demo");
                ((TextView) screen.findViewById(R.id.passwordET)).setText("demo123");
                System.out.println("   typing demo / demo123, tapping the login button");
                screen.findViewById(R.id.loginBtn).performClick();
            } else if (screen instanceof TabActivity) {
                int[] tabs = {R.id.radio_button1, R.id.radio_button2, R.id.radio_button3, R.id.radio_button4,
                        R.id.radio_button5};
                for (int tab : tabs) {
                    RadioButton button = screen.findViewById(tab);
                    System.out.println("== tab " + button.getText());
                    button.performClick();
                    // Robolectric's TabHost keeps each tab's intent: the host starts the tab's activity itself
                    TabHost tabHost = ((TabActivity) screen).getTabHost();
                    Intent content = shadowOf(shadowOf(tabHost).getCurrentTabSpec()).getContentAsIntent();
                    Activity child = Robolectric.buildActivity(
                            Class.forName(content.getComponent().getClassName()).asSubclass(Activity.class), content)
                            .setup().get();
                    settle(3000);
                    show(child);
                }
                return;
            }
        }
    }

    private static Intent waitForNext() throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        return null;
    }

    private static void settle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static void show(Activity a) {
        System.out.println("== " + a.getClass().getName());
        show(a.getWindow().getDecorView());
    }

    private static void show(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("   " + String.join(" | ", texts));
    }

    private static void collect(View v, List<String> out) {
        if (v == null || v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Taps the last clickable view of the screen (the guide's way on). */
    private static void clickLast(Activity a) {
        List<View> clickable = new ArrayList<>();
        findClickable(a.getWindow().getDecorView(), clickable);
        View last = clickable.get(clickable.size() - 1);
        System.out.println("   tapping " + (last instanceof TextView ? ((TextView) last).getText() : last));
        last.performClick();
    }

    private static void findClickable(View v, List<View> out) {
        if (v == null || v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v.isClickable() && v.hasOnClickListeners()) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                findClickable(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
