/*
 * Drives the first-run guide reached from the splash screen and checks its invitation code page.
 * invitationPage launches the splash, grants permissions, waits for the guide and moves its pager
 * to the second item, and both tests start from there. The first test confirms a real user's own
 * code, then checks that a second user's login raises that user's invited count by one. The second
 * test feeds malformed codes and then skips. The preferences "Code" and "NEXT" are read back to
 * show what was or was not stored.
 */
package com.galtavel.hhbshop.start;

import android.app.Activity;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.galtavel.hhbshop.HbAplication;
import com.galtavel.hhbshop.MainActivity;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.Session;
import com.galtavel.hhbshop.ui.activity.FlashActivity;
import com.galtavel.hhbshop.ui.activity.SplashScreenActivity;
import com.galtavel.hhbshop.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The first-run guide: its invitation code page, the code's form, and skip. */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test so every test starts from AppHost's prepared state; the checks on
        // stored preferences below rely on that.
        AppHost.prepare();
    }

    @Test
    public void invitationCodeIsKeptAndSentWithTheNewUsersLogin() throws Exception {
        // This login only supplies a real invitation code and its current invited count; the guide
        // flow below runs on its own.
        Session.login("13900060001");
        String code = HbAplication.getInstance().getCurrentUser().invitationCode;
        // invitationNum is held as a string, so it is parsed here to be counted and turned back
        // into a string for the final comparison.
        int invited = Integer.parseInt(HbAplication.getInstance().getCurrentUser().invitationNum);

        Activity guide = invitationPage();
        ((EditText) guide.findViewById(R.id.g2_et)).setText(code);
        guide.findViewById(R.id.g2_quren).performClick();
        // A valid code moves on to MainActivity, finishes the guide and stores the code under
        // "Code".
        assertEquals(MainActivity.class, AppHost.awaitNext().getClass());
        assertTrue(guide.isFinishing());
        assertEquals(code, PreferenceUtils.getString("Code", ""));

        // A new number logs in after the code was saved, so its login carries that code; logging
        // the first user back in refreshes its data so the count can be read.
        Session.login("13900060002");
        Session.login("13900060001");
        // Example: if the count read 3 before, it must read "4" after one new user used the code.
        assertEquals(String.valueOf(invited + 1), HbAplication.getInstance().getCurrentUser().invitationNum);
    }

    @Test
    public void codesNotOfTheFormFrGdAreRefusedAndSkipLeadsToMain() throws Exception {
        Activity guide = invitationPage();
        // Confirming with the field still empty gives the empty-field toast rather than the format
        // error.
        guide.findViewById(R.id.g2_quren).performClick();
        assertEquals("请输入邀请码信息", ShadowToast.getTextOfLatestToast());
        // Each value breaks the expected form in a different way: the first lacks the ending, the
        // second has the wrong start, the third is a single letter.
        for (String wrong : new String[]{"FR100001", "AB100001GD", "G"}) {
            // Resetting the toast record means waitFor can only succeed on a toast raised by this
            // value.
            ShadowToast.reset();
            ((EditText) guide.findViewById(R.id.g2_et)).setText(wrong);
            guide.findViewById(R.id.g2_quren).performClick();
            assertTrue(wrong, AppHost.waitFor(() -> "邀请码信息填写错误!".equals(ShadowToast.getTextOfLatestToast())));
        }
        // No refused code opens another screen, stores itself or marks the guide as seen.
        assertNull(AppHost.next());
        assertEquals("", PreferenceUtils.getString("Code", ""));
        assertFalse(PreferenceUtils.getBoolean("NEXT", false));

        // Skipping needs no code and still sets "NEXT", which the splash reads to go past the
        // guide on later starts.
        guide.findViewById(R.id.g2_tg).performClick();
        assertEquals(MainActivity.class, AppHost.awaitNext().getClass());
        assertTrue(guide.isFinishing());
        assertTrue(PreferenceUtils.getBoolean("NEXT", false));
    }

    /** First run: the splash leads to the guide, which the user swipes to its second page. */
    private static Activity invitationPage() throws Exception {
        Activity splash = AppHost.launch(SplashScreenActivity.class, null);
        AppHost.answerPermissionScreen(splash, true);
        Activity guide = AppHost.awaitNext();
        assertEquals(FlashActivity.class, guide.getClass());
        ((ViewPager) guide.findViewById(R.id.gg_vp)).setCurrentItem(1);
        // settle lets the page change finish before the test touches the code field and its
        // buttons.
        AppHost.settle();
        return guide;
    }
}
