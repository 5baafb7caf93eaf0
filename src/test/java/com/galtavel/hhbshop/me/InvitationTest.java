/*
 * Covers the invite card and the list of invited users. The first test opens the invite screen
 * from the Me tab, then checks its texts, the share button and the link to the list. The second
 * test has one user's code entered on the guide screen before a second user logs in. It then
 * checks that the inviter's count and list show that second user.
 */
package com.galtavel.hhbshop.me;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galtavel.hhbshop.HbAplication;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.Session;
import com.galtavel.hhbshop.ui.activity.FlashActivity;
import com.galtavel.hhbshop.ui.user.user_laxin.UserLxListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import host.AppHost;

import static com.galtavel.hhbshop.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Invitations: the invite card with its rules and share, and the list of invited users. */
@RunWith(RobolectricTestRunner.class)
public class InvitationTest {

    @Before
    public void setUp() throws Exception {
        AppHost.prepare();
    }

    @Test
    public void inviteScreenShowsTheCardAndRulesAndSharesThroughWeChat() throws Exception {
        Activity main = Session.login("13900100081");
        MeTabTest.openMeTab(main);
        main.findViewById(R.id.aarl_ok).performClick();
        Activity invite = AppHost.next();
        // Waiting on lx_name_tv2 makes the assertions below run only after the card has been
        // filled.
        assertTrue(AppHost.waitFor(() -> text(invite, R.id.lx_name_tv2).equals("邀请10位好友")));
        assertEquals("邀请3位好友", text(invite, R.id.lx_name_tv1));
        assertEquals("成为VIP，解锁VIP专享奖品", text(invite, R.id.lx_namehint_tv1));
        assertEquals("用户0081", text(invite, R.id.al_name_tv));
        assertEquals("普通用户", text(invite, R.id.al_statu_tv));
        // The card shows the code held by the cached current user, so the expected value is read
        // from there rather than written out.
        assertEquals(HbAplication.getInstance().getCurrentUser().invitationCode, text(invite, R.id.al_code_tv));
        invite.findViewById(R.id.al_bt).performClick();
        // With no WeChat app on the Robolectric device, sharing ends in this toast.
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        invite.findViewById(R.id.al_list_ll).performClick();
        assertEquals(UserLxListActivity.class, AppHost.next().getClass());
    }

    @Test
    public void invitationListCountsTheFriendsWhoSignedUpWithTheCode() throws Exception {
        Session.login("13900100082");
        String code = HbAplication.getInstance().getCurrentUser().invitationCode;
        // The guide is launched with a null intent. The code it receives belongs to the inviter
        // who logged in just above.
        Activity guide = AppHost.launch(FlashActivity.class, null); // a friend enters the code on the guide
        ((EditText) guide.findViewById(R.id.g2_et)).setText(code);
        guide.findViewById(R.id.g2_quren).performClick();
        // awaitNext holds the test until the guide opens its next screen; only then does the
        // friend log in.
        AppHost.awaitNext();
        Session.login("13900100083");

        // The inviter logs in again, so the Me tab is read for the inviter; fm_num is expected to
        // count the one friend.
        Activity main = Session.login("13900100082");
        MeTabTest.openMeTab(main);
        assertEquals("1", text(main, R.id.fm_num));
        main.findViewById(R.id.fm_ll).performClick();
        Activity list = AppHost.next();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // Exactly one row is expected, for 用户0083, the user who logged in after the code was
        // entered.
        assertTrue(AppHost.waitFor(() -> rv.getChildCount() == 1));
        assertEquals("1人", text(list, R.id.tv_rs));
        assertEquals(code, text(list, R.id.tv_yqm));
        assertEquals("用户0083", text(rv.getChildAt(0), R.id.tv_name));
        list.findViewById(R.id.tv_yqhy).performClick();
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
    }
}
