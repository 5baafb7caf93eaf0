/*
 * Launches SplashScreenActivity, answers its permission screen and checks which screen comes next.
 * A first run with permissions granted goes to the guide, "NEXT" alone sends it to login, "NEXT"
 * with "LOGIN" sends it to main, and refusal ends the splash with a toast. startFromSplash grants
 * the permissions, waits for the next screen and checks that the splash finished.
 */
package com.galtavel.hhbshop.start;

import android.app.Activity;

import com.galtavel.hhbshop.MainActivity;
import com.galtavel.hhbshop.ui.activity.FlashActivity;
import com.galtavel.hhbshop.ui.activity.LoginActivity;
import com.galtavel.hhbshop.ui.activity.SplashScreenActivity;
import com.galtavel.hhbshop.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The start: permission screen, then the splash's choice of the first screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        AppHost.prepare();
    }

    @Test
    public void firstRunWithPermissionsGrantedLeadsToTheGuide() throws Exception {
        Activity splash = AppHost.launch(SplashScreenActivity.class, null);
        // answerPermissionScreen must return true before the test looks for the next screen.
        assertTrue(AppHost.answerPermissionScreen(splash, true));
        assertEquals(FlashActivity.class, AppHost.awaitNext().getClass());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void guideSeenLeadsToMainWhenLoggedInElseToLogin() throws Exception {
        PreferenceUtils.putBoolean("NEXT", true);
        // "NEXT" alone is not enough for main: without "LOGIN" the splash opens login.
        assertEquals(LoginActivity.class, startFromSplash().getClass());
        PreferenceUtils.putBoolean("LOGIN", true);
        // With both flags set, a second launch of the splash opens MainActivity.
        assertEquals(MainActivity.class, startFromSplash().getClass());
    }

    @Test
    public void refusedPermissionsEndTheSplashWithItsToast() throws Exception {
        Activity splash = AppHost.launch(SplashScreenActivity.class, null);
        // Refusing leaves no next screen to wait for, so only the toast and the finishing splash
        // are checked.
        assertTrue(AppHost.answerPermissionScreen(splash, false));
        assertEquals("未授权相关权限", ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());
    }

    private static Activity startFromSplash() throws Exception {
        Activity splash = AppHost.launch(SplashScreenActivity.class, null);
        AppHost.answerPermissionScreen(splash, true);
        Activity next = AppHost.awaitNext();
        assertTrue(splash.isFinishing());
        return next;
    }
}
