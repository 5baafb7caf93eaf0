/*
 * Tests the settings screen and the about screen. openFromMe logs in with the given phone, opens
 * the Me tab, taps one entry and returns the screen it starts. The tests check the version and
 * cache size, and that clearing the cache deletes files. They check that logout clears the cached
 * user and preferences before returning to login. They also check that a guest's profile row leads
 * to login while a user's leads to the profile, and that about links to both agreements.
 */
package com.galtavel.hhbshop.me;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.galtavel.hhbshop.HbAplication;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.Session;
import com.galtavel.hhbshop.ui.YonghuXyActivity;
import com.galtavel.hhbshop.ui.YonghuYsxyActivity;
import com.galtavel.hhbshop.ui.activity.LoginActivity;
import com.galtavel.hhbshop.ui.activity.SettingActivity;
import com.galtavel.hhbshop.ui.user.user_about.UserAboutActivity;
import com.galtavel.hhbshop.ui.user.user_message.UserMessageActivity;
import com.galtavel.hhbshop.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import host.AppHost;

import static com.galtavel.hhbshop.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Settings (version, cache, profile row, logout) and the about screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() throws Exception {
        AppHost.prepare();
    }

    private static Activity openFromMe(String phone, int entry) throws Exception {
        Activity main = Session.login(phone);
        MeTabTest.openMeTab(main);
        main.findViewById(entry).performClick();
        return AppHost.next();
    }

    @Test
    public void settingsShowVersionAndCacheSizeAndClearTheCache() throws Exception {
        // A file of 3 × 1024 × 1024 = 3,145,728 bytes is put in the cache directory before
        // settings opens, so the size the screen computes has a known base.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pic.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[3 * 1024 * 1024]);
        }
        Activity settings = openFromMe("13900100011", R.id.fm_setting_tv);
        assertEquals("当前版本1.0", text(settings, R.id.tv_version));
        TextView cache = settings.findViewById(R.id.tv_cache);
        // The pattern accepts 3.00MB to 3.99MB, so whatever else sits in the cache must keep the
        // total inside that range.
        assertTrue(cache.getText().toString(), cache.getText().toString().matches("3\\.\\d\\dMB"));
        settings.findViewById(R.id.rl_cache).performClick();
        assertEquals("已清理", cache.getText().toString());
        // Clearing must remove the planted file itself, not only change the label.
        assertFalse(cached.exists());
    }

    @Test
    public void logoutEndsTheSessionAndReturnsToLogin() throws Exception {
        Activity settings = openFromMe("13900100012", R.id.fm_setting_tv);
        View logout = settings.findViewById(R.id.tv_logout);
        assertEquals(View.VISIBLE, logout.getVisibility());
        logout.performClick();
        assertEquals(LoginActivity.class, AppHost.awaitNext().getClass());
        assertNull(HbAplication.getInstance().getCurrentUser());
        // The defaults are chosen against the expected values: getBoolean defaults to true and
        // getInt to 0. Reading false and -1 therefore proves logout wrote both.
        assertFalse(PreferenceUtils.getBoolean("LOGIN", true));
        assertEquals(-1, PreferenceUtils.getInt("FuMianMoTianShu", 0));
    }

    @Test
    public void profileRowNeedsAUserAndAboutShowsVersionAndAgreements() throws Exception {
        // Launched without a login, settings is in its guest state: logout is hidden and the
        // profile row leads to login.
        Activity guest = AppHost.launch(SettingActivity.class, null);
        assertEquals(View.GONE, guest.findViewById(R.id.tv_logout).getVisibility());
        guest.findViewById(R.id.rl_grzl).performClick();
        assertEquals(LoginActivity.class, AppHost.next().getClass());

        // After a real login, the same row opens the profile instead.
        Activity settings = openFromMe("13900100013", R.id.fm_setting_tv);
        settings.findViewById(R.id.rl_grzl).performClick();
        assertEquals(UserMessageActivity.class, AppHost.next().getClass());
        settings.findViewById(R.id.rl_gy).performClick();
        Activity about = AppHost.next();
        assertEquals(UserAboutActivity.class, about.getClass());
        assertEquals("好货白送1.0", text(about, R.id.tv_version));
        about.findViewById(R.id.rl_ys_ll).performClick();
        assertEquals(YonghuYsxyActivity.class, AppHost.next().getClass());
        about.findViewById(R.id.rl_yh_ll).performClick();
        assertEquals(YonghuXyActivity.class, AppHost.next().getClass());
    }
}
