/*
 * Exercises the support chat reached from the Me tab. Sending with empty input is refused. A text
 * message comes back as the user's own bubble followed by an agent reply. A photo picked from the
 * gallery is uploaded and shown as an image row. The photo check reads the uploaded file's URL
 * from the adapter data and downloads it from the test server to compare bytes.
 */
package com.galtavel.hhbshop.me;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.Session;
import com.galtavel.hhbshop.ui.adapter.KfAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import host.AppHost;

import static com.galtavel.hhbshop.Screens.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Support chat: the conversation, sending text (not an empty one) and a photo. */
@RunWith(RobolectricTestRunner.class)
public class KefuTest {

    @Before
    public void setUp() throws Exception {
        AppHost.prepare();
    }

    @Test
    public void chatShowsTheConversationAndSendsTextAndPhotos() throws Exception {
        Activity main = Session.login("13900100071");
        MeTabTest.openMeTab(main);
        main.findViewById(R.id.fm_kefu_tv).performClick();
        Activity chat = AppHost.next();
        RecyclerView rv = chat.findViewById(R.id.ak_rv);
        EditText input = chat.findViewById(R.id.ak_et);
        View send = chat.findViewById(R.id.tv_fabiao);
        // The send button starts hidden. performClick still runs its listener, which is how the
        // empty-input toast is reached.
        assertEquals(View.GONE, send.getVisibility());
        send.performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        AppHost.waitFor(() -> true);

        input.setText("你好，快递到哪了");
        // Typing text is what makes send visible.
        assertEquals(View.VISIBLE, send.getVisibility());
        send.performClick();
        // One send gives two rows: the user's message in the right-hand layout, then a reply that
        // names the user. The input is cleared after sending.
        assertTrue(AppHost.waitFor(() -> rv.getChildCount() == 2));
        assertEquals("", input.getText().toString());
        assertEquals("你好，快递到哪了", text(rv.getChildAt(0), R.id.kf_c));
        assertEquals(View.VISIBLE, rv.getChildAt(0).findViewById(R.id.al_rl_right).getVisibility());
        assertEquals("客服小美", text(rv.getChildAt(1), R.id.kf_name_left));
        assertEquals("您好，用户0071，客服已收到您的消息，会尽快回复您。", text(rv.getChildAt(1), R.id.kf_c_left));

        chat.findViewById(R.id.ak_ic).performClick();
        // Item 0 of the chooser dialog is the gallery, which the next assertions check as an
        // ACTION_PICK request.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowActivity.IntentForResult gallery = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        // The picked file holds known bytes that are compared with the download, so any change
        // made to the content on upload fails the test.
        File photo = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "photo.jpg");
        byte[] bytes = "a photo's bytes".getBytes("UTF-8");
        Files.write(photo.toPath(), bytes);
        // The gallery's answer is delivered by hand, as a file URI in the result data.
        shadowOf(chat).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertTrue(AppHost.waitFor(() -> rv.getChildCount() == 3));
        View row = rv.getChildAt(2);
        // Row 2 is the photo: its kf_v view is shown and the text view kf_c is hidden.
        assertEquals(View.VISIBLE, row.findViewById(R.id.kf_v).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.kf_c).getVisibility());
        // The URL is read from adapter data item 2, then its feedbacks entry 2. It must point
        // under the test server's /files/ path before it is opened.
        String url = ((KfAdapter) rv.getAdapter()).getData().get(2).feedbacks.get(2).content;
        assertTrue(url, url.startsWith(AppHost.server().baseUrl() + "/files/"));
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }
}
