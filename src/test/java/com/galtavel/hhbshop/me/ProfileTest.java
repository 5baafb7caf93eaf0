/*
 * Tests the profile screen opened from the Me tab's user row. It covers saving a nickname and
 * replacing the avatar from the gallery or the camera. It also covers binding a phone by SMS code
 * for a WeChat-created user, and binding WeChat for a phone user. Photo and bind results are
 * answered by hand through receiveResult. The avatar check waits for the cached avatarUrl to
 * change, then downloads the image from the test server and reads its size. Native graphics mode
 * gives real bitmap decoding, so those sizes can be asserted.
 */
package com.galtavel.hhbshop.me;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import com.galtavel.hhbshop.HbAplication;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.Session;
import com.galtavel.hhbshop.WeChatApp;
import com.galtavel.hhbshop.ui.activity.BinPhActivity;
import com.galtavel.hhbshop.ui.activity.LoginActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import javax.imageio.ImageIO;

import cn.smssdk.SMSSDK;
import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile: nickname, avatar through the photo picker, binding a phone and WeChat. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest {

    @Before
    public void setUp() throws Exception {
        AppHost.prepare();
    }

    /**
     * Returns the screen started by the user row, which the tests use as the profile.
     */
    private static Activity openProfile(Activity main) throws Exception {
        MeTabTest.openMeTab(main);
        main.findViewById(R.id.fm_user_rl).performClick();
        return AppHost.next();
    }

    /** Taps the avatar, picks the dialog's item, and returns the screen the photo picker asked for. */
    private static ShadowActivity.IntentForResult pickPhoto(Activity profile, int item) {
        // In the dialog, item 0 is the gallery and item 1 the camera; callers check this through
        // the action of the returned intent.
        profile.findViewById(R.id.iv_head).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        return shadowOf(profile).getNextStartedActivityForResult();
    }

    private static void writeImage(OutputStream out) throws Exception {
        // The stream handed in is closed here, including the content-resolver stream used for
        // camera output.
        try (OutputStream o = out) {
            // The source is a non-square 160x100 PNG, so the 80x80 image the server ends up
            // holding shows that the app resized it before upload.
            ImageIO.write(new BufferedImage(160, 100, BufferedImage.TYPE_INT_RGB), "png", o);
        }
    }

    /** Waits until the cached avatar changes from before; returns the size of the image the server serves there. */
    private static int[] uploadedAvatar(String before) throws Exception {
        // This wait's result is not checked; the startsWith assertion below fails if the URL never
        // became a server file.
        AppHost.waitFor(() -> {
            String now = HbAplication.getInstance().getCurrentUser().avatarUrl;
            // Requiring a value different from before keeps the second upload from passing on the
            // first upload's URL. before may be null for a user without an avatar, and
            // equals(null) is false.
            return now != null && !now.equals(before);
        });
        String url = HbAplication.getInstance().getCurrentUser().avatarUrl;
        assertTrue(url, url.startsWith(AppHost.server().baseUrl() + "/files/"));
        try (InputStream in = new URL(url).openStream()) {
            BufferedImage image = ImageIO.read(in);
            return new int[]{image.getWidth(), image.getHeight()};
        }
    }

    @Test
    public void nicknameIsSavedAndAnEmptyOneIsNotSent() throws Exception {
        Activity profile = openProfile(Session.login("13900100021"));
        EditText name = profile.findViewById(R.id.et_name);
        assertEquals("用户0021", name.getText().toString());
        // An empty name is saved first. The final toast count of 1 shows it produced no toast of
        // its own, and only the second save closes the profile.
        name.setText("");
        profile.findViewById(R.id.base_right_tv).performClick();
        name.setText("小明");
        profile.findViewById(R.id.base_right_tv).performClick();
        // The profile finishes itself after a successful save.
        assertTrue(AppHost.waitFor(profile::isFinishing));
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("已修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("小明", HbAplication.getInstance().getCurrentUser().nickname);
    }

    @Test
    public void avatarFromGalleryOrCameraIsCroppedAndUploaded() throws Exception {
        Activity profile = openProfile(Session.login("13900100022"));
        String none = HbAplication.getInstance().getCurrentUser().avatarUrl;
        ShadowActivity.IntentForResult gallery = pickPhoto(profile, 0);
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        File picked = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "picked.png");
        writeImage(new java.io.FileOutputStream(picked));
        shadowOf(profile).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        int[] size = uploadedAvatar(none);
        // 160x100 in, 80x80 out.
        assertEquals(80, size[0]);
        assertEquals(80, size[1]);

        Application app = RuntimeEnvironment.getApplication();
        // CAMERA is granted before the camera item is picked; the test then expects an
        // ACTION_IMAGE_CAPTURE request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        String first = HbAplication.getInstance().getCurrentUser().avatarUrl;
        ShadowActivity.IntentForResult camera = pickPhoto(profile, 1);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The image is written to the EXTRA_OUTPUT URI the app put into its capture intent, as a
        // camera would. The result therefore carries no data intent.
        writeImage(app.getContentResolver().openOutputStream(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)));
        shadowOf(profile).receiveResult(camera.intent, Activity.RESULT_OK, null);
        size = uploadedAvatar(first);
        // The second upload is checked by width only.
        assertEquals(80, size[0]);
    }

    @Test
    public void weChatUserBindsAPhoneBySmsCode() throws Exception {
        AppHost.launch(LoginActivity.class, null);
        // The server issues a code for the account key "me-wx-phone". auth delivers it as a
        // successful WeChat answer, which logs in and leads to the main screen awaited next.
        WeChatApp.auth(BaseResp.ErrCode.ERR_OK, AppHost.server().issueWeChatCode("me-wx-phone"));
        Activity main = AppHost.awaitNext();
        Activity profile = openProfile(main);
        TextView phone = profile.findViewById(R.id.tv_ph);
        assertEquals("点击绑定手机号", phone.getText().toString());
        phone.performClick();
        // Robolectric only records a for-result start. The test therefore launches BinPhActivity
        // itself with the same intent and passes its result back below.
        ShadowActivity.IntentForResult request = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(1, request.requestCode);
        Activity bind = AppHost.launch(BinPhActivity.class, request.intent);
        ((EditText) bind.findViewById(R.id.et_phone)).setText("13900100031");
        bind.findViewById(R.id.tv_yzm).performClick();
        // The code is read from SMSSDK once tapping tv_yzm has produced one for this number.
        AppHost.waitFor(() -> SMSSDK.lastCode("13900100031") != null);
        ((EditText) bind.findViewById(R.id.et_code)).setText(SMSSDK.lastCode("13900100031"));
        bind.findViewById(R.id.tv_sj_login).performClick();
        assertTrue(AppHost.waitFor(bind::isFinishing));
        // The bind screen's result code and intent go to the profile as the answer to request 1,
        // which updates tv_ph.
        shadowOf(profile).receiveResult(request.intent, shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
        assertEquals("13900100031", phone.getText().toString());
        phone.performClick();
        assertEquals("该手机号已被绑定", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bindWeChatWithoutTheAppSaysSoAndTheWeChatAnswerBindsIt() throws Exception {
        Activity profile = openProfile(Session.login("13900100041"));
        TextView wx = profile.findViewById(R.id.tv_wx);
        assertEquals("点击绑定微信", wx.getText().toString());
        // Toasts are reset so that the count below covers only this tap.
        ShadowToast.reset();
        wx.performClick();
        assertEquals("未安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
        // Without the app, no screen is started.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // The WeChat answer arrives without any launch and binds the account to the logged-in
        // phone user.
        WeChatApp.auth(BaseResp.ErrCode.ERR_OK, AppHost.server().issueWeChatCode("me-wx-bind"));
        assertTrue(AppHost.waitFor(() -> "已绑定".contentEquals(wx.getText())));
        ShadowToast.reset();
        wx.performClick();
        assertEquals("已绑定微信", ShadowToast.getTextOfLatestToast());
        // Signing in again with the same key "me-wx-bind" must reach the phone user bound above,
        // which shows the binding was kept by the server.
        AppHost.launch(LoginActivity.class, null); // signing in with that WeChat account finds this user
        WeChatApp.auth(BaseResp.ErrCode.ERR_OK, AppHost.server().issueWeChatCode("me-wx-bind"));
        AppHost.awaitNext();
        assertEquals("13900100041", HbAplication.getInstance().getCurrentUser().mobile);
    }
}
