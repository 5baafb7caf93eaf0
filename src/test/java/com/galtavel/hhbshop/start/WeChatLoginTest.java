/*
 * Tests LoginActivity's WeChat login from both ends. The first test taps the WeChat button on the
 * login screen and expects only the not-installed toast. The other tests skip the button and call
 * WeChatApp.auth, which returns the WXEntryActivity that received a reply with the given error
 * code and auth code. A code issued by AppHost's server logs in the user it was issued for, while
 * cancelled, denied or unknown codes each show their own toast and leave "LOGIN" false.
 */
package com.galtavel.hhbshop.start;

import android.app.Activity;

import com.galtavel.hhbshop.HbAplication;
import com.galtavel.hhbshop.MainActivity;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.WeChatApp;
import com.galtavel.hhbshop.ui.activity.LoginActivity;
import com.galtavel.hhbshop.utils.PreferenceUtils;
import com.galtavel.hhbshop.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import host.AppHost;

import static com.galtavel.hhbshop.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Login by WeChat. No WeChat app is installed here; where the WeChat app would answer, WeChatApp
 * hands WXEntryActivity its auth reply through the SDK's message channel, as WeChat does.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {

    private Activity login;

    @Before
    public void setUp() throws Exception {
        AppHost.prepare();
        // The login screen exists before each test, so the button tap and the auth replies below
        // act with it already open.
        login = AppHost.launch(LoginActivity.class, null);
    }

    @Test
    public void withoutTheWeChatAppTheLoginSaysItIsNotInstalled() throws Exception {
        // Cleared first so that the count below includes only toasts raised by this tap.
        ShadowToast.reset();
        tap(login.findViewById(R.id.tv_login));
        assertEquals("未安装微信客户端", ShadowToast.getTextOfLatestToast());
        // Exactly one toast appears: the tap raises no second message and opens no screen.
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(AppHost.next());
    }

    @Test
    public void weChatAuthReplyLogsInAndOpensMain() throws Exception {
        // The server issues a code tied to this nickname, which the current user must carry after
        // the login.
        String code = AppHost.server().issueWeChatCode("微信start1");
        assertEquals(WXEntryActivity.class, WeChatApp.auth(BaseResp.ErrCode.ERR_OK, code).getClass());
        assertEquals(MainActivity.class, AppHost.awaitNext().getClass());
        assertTrue(PreferenceUtils.getBoolean("LOGIN", false));
        assertEquals("微信start1", HbAplication.getInstance().getCurrentUser().nickname);
    }

    @Test
    public void cancelledDeniedOrBadCodeRepliesShowTheirMessages() throws Exception {
        WeChatApp.auth(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        assertEquals("已取消微信登录", ShadowToast.getTextOfLatestToast());
        WeChatApp.auth(BaseResp.ErrCode.ERR_AUTH_DENIED, null);
        assertEquals("微信授权失败", ShadowToast.getTextOfLatestToast());
        // A code the server never issued still reaches WXEntryActivity, which finishes; the
        // failure toast comes afterwards, so it is waited for.
        Activity entry = WeChatApp.auth(BaseResp.ErrCode.ERR_OK, "not-issued");
        assertTrue(entry.isFinishing());
        assertTrue(AppHost.waitFor(() -> "微信登录失败".equals(ShadowToast.getTextOfLatestToast())));
        AppHost.settle();
        assertNull(AppHost.next());
        assertFalse(PreferenceUtils.getBoolean("LOGIN", false));
    }
}
