/*
 * Drives LoginActivity, launched fresh for each test, through its SMS code login, its input checks
 * and its agreement links. click and type act on the login screen's views by id, and
 * SMSSDK.lastCode reads the code sent to a number so the test can enter it. The successful path
 * checks the get-code button's countdown, the requests made on login, the stored "LOGIN" flag and
 * the current user. The failing paths check that each wrong input gives its own toast and opens
 * nothing.
 */
package com.galtavel.hhbshop.start;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.galtavel.hhbshop.HbAplication;
import com.galtavel.hhbshop.MainActivity;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.ui.YonghuXyActivity;
import com.galtavel.hhbshop.ui.YonghuYsxyActivity;
import com.galtavel.hhbshop.ui.activity.LoginActivity;
import com.galtavel.hhbshop.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import cn.smssdk.SMSSDK;
import host.AppHost;
import okhttp3.HttpUrl;

import static com.galtavel.hhbshop.Screens.requests;
import static com.galtavel.hhbshop.Screens.tap;
import static com.galtavel.hhbshop.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static java.util.stream.Collectors.toList;
import static org.robolectric.Shadows.shadowOf;

/** Login by SMS code, its checks, and the agreement pages it links to. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * The login screen of the current test, set in setUp and used by click and type.
     */
    private Activity login;

    @Before
    public void setUp() throws Exception {
        AppHost.prepare();
        // Launched directly rather than through the splash, so no permission screen has to be
        // answered.
        login = AppHost.launch(LoginActivity.class, null);
    }

    @Test
    public void smsCodeLogsInAndOpensMain() throws Exception {
        String phone = "13900060010";
        type(R.id.et_phone, phone);
        TextView getCode = login.findViewById(R.id.tv_yzm);
        click(R.id.tv_yzm);
        // The code may be sent after the click returns, so the test waits until one exists for
        // this number.
        AppHost.waitFor(() -> SMSSDK.lastCode(phone) != null);
        // While the countdown runs, the button is disabled and its text ends with the seconds-left
        // suffix.
        assertFalse(getCode.isEnabled());
        assertTrue(getCode.getText().toString().endsWith("秒后重新获取"));
        // Advancing the main looper by 60 seconds runs the whole countdown, after which the button
        // is enabled and shows its first label again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(getCode.isEnabled());
        assertEquals("获取验证码", getCode.getText().toString());

        type(R.id.et_code, SMSSDK.lastCode(phone));
        // The list is fetched before the click but read after MainActivity opens, so the assertion
        // relies on it taking in the requests the click causes.
        List<HttpUrl> sent = requests();
        click(R.id.tv_sj_login);
        assertEquals(MainActivity.class, AppHost.awaitNext().getClass());
        // Of the requests to the login2 and main paths, the first two must both use https;
        // limit(2) ignores any later ones, and the list's text serves as the failure message.
        assertEquals(sent.toString(), Arrays.asList("https", "https"), sent.stream() // login, then the user's data
                .filter(url -> url.encodedPath().matches("/api/user/(login2|main)")).limit(2).map(HttpUrl::scheme).collect(toList()));
        assertTrue(login.isFinishing());
        // "LOGIN" is the flag the splash checks to open MainActivity rather than LoginActivity.
        assertTrue(PreferenceUtils.getBoolean("LOGIN", false));
        assertEquals(phone, HbAplication.getInstance().getCurrentUser().mobile);
    }

    @Test
    public void phoneAndCodeChecksShowTheirMessages() throws Exception {
        String phone = "13900060011";
        // With no phone typed, asking for a code gives the wrong-number toast.
        click(R.id.tv_yzm);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // A number starting with 12 is refused the same way, and no code is sent to it.
        type(R.id.et_phone, "12900060011");
        click(R.id.tv_yzm);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertNull(SMSSDK.lastCode("12900060011"));

        // Whatever number is typed, logging in with the code field empty gives the
        // incomplete-fields toast.
        type(R.id.et_phone, "13000000000");
        click(R.id.tv_sj_login);
        assertEquals("请检查手机号和验证码是否填写完整", ShadowToast.getTextOfLatestToast());
        type(R.id.et_phone, phone);
        click(R.id.tv_sj_login);
        assertEquals("请检查手机号和验证码是否填写完整", ShadowToast.getTextOfLatestToast());
        // A code typed before any was requested for this number is refused with the get-code-first
        // toast.
        type(R.id.et_code, "1234");
        click(R.id.tv_sj_login);
        assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());

        click(R.id.tv_yzm);
        AppHost.waitFor(() -> SMSSDK.lastCode(phone) != null);
        // Whichever of "0000" or "1111" differs from the code sent is typed, so the entry is wrong
        // for any code.
        type(R.id.et_code, "0000".equals(SMSSDK.lastCode(phone)) ? "1111" : "0000");
        click(R.id.tv_sj_login);
        // The wrong-code toast can come after the click returns, so it is waited for; settle then
        // lets any later step run before the checks that no screen opened and "LOGIN" stayed
        // false.
        assertTrue(AppHost.waitFor(() -> "验证码输入错误".equals(ShadowToast.getTextOfLatestToast())));
        AppHost.settle();
        assertNull(AppHost.next());
        assertFalse(PreferenceUtils.getBoolean("LOGIN", false));
    }

    @Test
    public void agreementAndPrivacyPagesOpenFromLogin() throws Exception {
        // Each link opens its own screen, whose title is read from base_title_tv.
        click(R.id.tv_xy);
        Activity agreement = AppHost.awaitNext();
        assertEquals(YonghuXyActivity.class, agreement.getClass());
        assertEquals("用户协议", text(agreement, R.id.base_title_tv));
        click(R.id.tv_ys);
        Activity privacy = AppHost.awaitNext();
        assertEquals(YonghuYsxyActivity.class, privacy.getClass());
        assertEquals("隐私政策", text(privacy, R.id.base_title_tv));
        // The privacy page must also show non-empty text in tv_agreement.
        assertTrue(((TextView) privacy.findViewById(R.id.tv_agreement)).getText().length() > 0);
    }

    private void click(int id) {
        tap(login.findViewById(id));
    }

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }
}
