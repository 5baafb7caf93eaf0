/*
 * Logs a user in through Session.login before each test and checks the MainActivity it returns.
 * One test reads the TabHost's three tab indicators, their titles and icon colours, then selects
 * the tabs from last to first and checks which fragment fills the content area. The other test
 * sends back key-down events straight to onKeyDown and checks the toast, the finishing and the
 * "exit" log entry. iconColour reads the colour of the icon's background drawable in its current
 * state.
 */
package com.galtavel.hhbshop.start;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.Session;
import com.galtavel.hhbshop.ui.fragment.BuyFragment;
import com.galtavel.hhbshop.ui.fragment.FreeFragment2;
import com.galtavel.hhbshop.ui.fragment.MineFragment;

import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Main: its three tabs, and leaving the app by pressing back twice. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {

    private Activity main;

    @Before
    public void setUp() throws Exception {
        AppHost.prepare();
        // Session.login returns the screen the login ends on, which the tests use as MainActivity.
        main = Session.login("13900060020");
    }

    @Test
    public void threeTabsWithTitlesAndIconsTheFirstSelected() throws Exception {
        TabHost tabs = main.findViewById(android.R.id.tabhost);
        // settle lets the tabs and the first fragment finish setting up before they are counted.
        AppHost.settle();
        assertEquals(3, tabs.getTabWidget().getTabCount());
        assertEquals(0, tabs.getCurrentTab());
        String[] titles = {"白送", "商城", "我的"};
        Class<?>[] fragments = {FreeFragment2.class, BuyFragment.class, MineFragment.class};
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], ((TextView) tabs.getTabWidget().getChildTabViewAt(i)
                    .findViewById(R.id.txt_indicator)).getText().toString());
            // Only the first tab, selected at start, has the first colour; the other two share the
            // second.
            assertEquals(i == 0 ? 0xFFFF4D4D : 0xFFB0B0B0, iconColour(tabs, i));
        }
        // Going from the last tab down to the first makes every click change the tab, including
        // the final return to tab 0.
        for (int i = 2; i >= 0; i--) {
            tabs.getTabWidget().getChildTabViewAt(i).performClick();
            AppHost.settle();
            // The fragment now in realtabcontent must be the one for the tab just clicked.
            assertEquals(fragments[i], ((FragmentActivity) main).getSupportFragmentManager()
                    .findFragmentById(R.id.realtabcontent).getClass());
        }
    }

    @Test
    public void backOnceShowsTheToastTwiceWithinTwoSecondsExits() throws Exception {
        // The first press only shows the toast; the activity stays open.
        back();
        assertEquals("\u518d\u6309\u4e00\u6b21\u9000\u51fa\u7a0b\u5e8f", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // The second press comes at once, inside the window, so the activity finishes and logs
        // "exit" under the tag "Tracking".
        back();
        assertTrue(main.isFinishing());
        assertTrue(ShadowLog.getLogsForTag("Tracking").stream().anyMatch(l -> l.msg.equals("exit")));
    }

    private void back() {
        // The event goes straight to onKeyDown, without passing through the window's key dispatch.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    private static int iconColour(TabHost tabs, int i) {
        ImageView icon = tabs.getTabWidget().getChildTabViewAt(i).findViewById(R.id.icon_tab);
        // getCurrent picks the drawable for the icon's current state, a GradientDrawable here, and
        // the default colour of its colour list is returned as an ARGB int.
        return ((GradientDrawable) icon.getBackground().getCurrent()).getColor().getDefaultColor();
    }
}
