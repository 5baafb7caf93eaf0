/*
 * Tests the Me tab of the main screen. openMeTab is also used by the other tests in this package.
 * It taps the third tab and waits until either a toast has appeared or the name field has text, so
 * it serves both the normal card and the expired-session path. One test checks the card fields and
 * that each entry starts the expected screen. The other plants a cached user with LOGIN set and
 * expects the Me tab to clear both and send the user to login.
 */
package com.galtavel.hhbshop.me;

import android.app.Activity;
import android.content.Intent;
import android.widget.TabHost;
import android.widget.TextView;

import com.galtavel.hhbshop.HbAplication;
import com.galtavel.hhbshop.MainActivity;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.Session;
import com.galtavel.hhbshop.bean.User;
import com.galtavel.hhbshop.ui.activity.LoginActivity;
import com.galtavel.hhbshop.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import host.AppHost;

import static com.galtavel.hhbshop.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Me tab: its card from user/main, its entries, and the session-expired path. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    @Before
    public void setUp() throws Exception {
        AppHost.prepare();
    }

    /** Taps the third tab of the main screen, as a user opens "我的". */
    static TextView openMeTab(Activity main) throws InterruptedException {
        ((TabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(2).performClick();
        // Because && binds tighter than ||, this waits for a toast, or for fm_name_tv to exist and
        // hold text. The caller must tell which happened, and the returned view is null if the
        // field was never inflated.
        AppHost.waitFor(() -> ShadowToast.getLatestToast() != null || main.findViewById(R.id.fm_name_tv) != null
                && ((TextView) main.findViewById(R.id.fm_name_tv)).getText().length() > 0);
        return main.findViewById(R.id.fm_name_tv);
    }

    @Test
    public void meTabFillsTheCardAndOpensEachEntry() throws Exception {
        Activity main = Session.login("13900100001");
        TextView name = openMeTab(main);
        assertEquals("用户0001", name.getText().toString());
        assertEquals("普通用户", text(main, R.id.fm_state_tv));
        User cached = HbAplication.getInstance().getCurrentUser();
        assertEquals(cached.invitationCode, text(main, R.id.fm_code));
        // The cached code is FR, then digits, then GD, for example FR123GD.
        assertTrue(cached.invitationCode.matches("FR\\d+GD"));
        // A freshly logged-in user is expected to have no invited friends.
        assertEquals("0", text(main, R.id.fm_num));

        // entries and screens are parallel arrays: click i must start screens[i], so both must
        // keep the same length and order.
        int[] entries = {R.id.fm_user_rl, R.id.fm_setting_tv, R.id.fm_about_tv, R.id.fm_address_tv, R.id.fm_sc_tv,
                R.id.fm_kefu_tv, R.id.aarl_ok, R.id.fm_ll, R.id.fm_dd_tv, R.id.fm_dds_tv};
        String[] screens = {"UserMessageActivity", "SettingActivity", "UserAboutActivity", "AddressListActivity",
                "UserCollectActivity", "UserKefuActivity", "UserLxActivity", "UserLxListActivity", "OrderListActivity 普通订单",
                "OrderListActivity 白送订单"};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            String cls = started.getComponent().getClassName();
            String order = started.getStringExtra("order_type");
            // A started screen is named by its simple class name, plus a space and the order_type
            // extra when that is present. For example, OrderListActivity with "普通订单" gives
            // "OrderListActivity 普通订单".
            assertEquals(screens[i], cls.substring(cls.lastIndexOf('.') + 1) + (order == null ? "" : " " + order));
        }
    }

    @Test
    public void failedUserMainIsTheSessionExpiredPath() throws Exception {
        // The cached user has only a nickname and isVip set. With LOGIN true, the main screen
        // starts as if signed in.
        User stale = new User();
        stale.nickname = "旧用户";
        stale.isVip = "0";
        HbAplication.getInstance().putUser(stale);
        PreferenceUtils.putBoolean("LOGIN", true);
        Activity main = AppHost.launch(MainActivity.class, null);
        openMeTab(main);
        assertEquals("用户信息失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertNull(HbAplication.getInstance().getCurrentUser());
        // The default passed is true, so false proves that LOGIN was written as false, not merely
        // left unset.
        assertFalse(PreferenceUtils.getBoolean("LOGIN", true));
        assertEquals(LoginActivity.class, AppHost.next().getClass());
    }
}
