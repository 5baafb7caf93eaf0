// Host part: the start command (mvn -B -Pstart test) runs the app in Robolectric, which stands in for the Android device.
package host;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TabHost;

import androidx.viewpager.widget.ViewPager;

import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.ui.activity.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import cn.smssdk.SMSSDK;

/**
 * The start command (mvn -Pstart test): runs the app in Robolectric as Android would on a device,
 * against the stand-in shop server, and saves a screenshot of each screen shown under
 * target/screens/. First run: splash, permission screen (granted), guide, skip, the three tabs.
 * A later run: splash, login by SMS code, Main.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class AppStart {

    private int shot;

    @Test
    public void start() throws Exception {
        AppHost.prepare();
        Activity guide = launch();
        show(guide, "guide");
        ((ViewPager) guide.findViewById(R.id.gg_vp)).setCurrentItem(1);
        AppHost.settle();
        show(guide, "guide-invitation");
        guide.findViewById(R.id.g2_tg).performClick();
        Activity main = AppHost.awaitNext();
        showTabs(main);

        // A later run: the guide was seen and nobody is logged in.
        main.finish();
        org.robolectric.Shadows.shadowOf(main.getApplication()).clearNextStartedActivities();
        Activity login = launch();
        show(login, "login");
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800138000");
        login.findViewById(R.id.tv_yzm).performClick();
        AppHost.waitFor(() -> SMSSDK.lastCode("13800138000") != null);
        ((EditText) login.findViewById(R.id.et_code)).setText(SMSSDK.lastCode("13800138000"));
        show(login, "login-code");
        login.findViewById(R.id.tv_sj_login).performClick();
        showTabs(AppHost.awaitNext());
    }

    /** Starts the launcher activity, grants the permissions asked for, returns where it leads. */
    private Activity launch() throws Exception {
        Activity splash = AppHost.launch(SplashScreenActivity.class, null);
        show(splash, "splash");
        AppHost.answerPermissionScreen(splash, true);
        return AppHost.awaitNext();
    }

    private void showTabs(Activity main) throws Exception {
        TabHost tabs = main.findViewById(android.R.id.tabhost);
        for (int i = 0; i < 3; i++) {
            tabs.setCurrentTab(i);
            AppHost.settle();
            show(main, "main-tab" + (i + 1));
        }
    }


    private void show(Activity activity, String name) throws Exception {
        AppHost.settle();
        System.out.println("screen: " + AppHost.screenshot(activity, String.format("%02d-%s", ++shot, name)));
    }
}
