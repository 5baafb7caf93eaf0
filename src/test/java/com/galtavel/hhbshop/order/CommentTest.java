/*
 * Tests rating a product of a finished order and then seeing the rating on the goods detail.
 * commentScreen places an order, moves it through back-office statuses and opens it from the order
 * list's first tab. It then reaches the comment screen through the products screen, which it keeps
 * in the products field. addPhoto answers the gallery by hand. stars touches the rating bar at a
 * computed point. goodsComments opens the goods detail on its comments tab, whose adapter data
 * comments reads. The first test returns to the kept products screen, so commentScreen must run
 * before that step.
 */
package com.galtavel.hhbshop.order;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.Session;
import com.galtavel.hhbshop.bean.Com;
import com.galtavel.hhbshop.ui.activity.CommentActivity;
import com.galtavel.hhbshop.ui.activity.CommentListActivity;
import com.galtavel.hhbshop.ui.dialog.SrcDialog;
import com.galtavel.hhbshop.ui.goods.GoodsDetailActivity;
import com.galtavel.hhbshop.ui.goods.goods_shop.GoodsCommentFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import host.AppHost;

import static com.galtavel.hhbshop.Screens.idle;
import static com.galtavel.hhbshop.Screens.tap;
import static com.galtavel.hhbshop.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Commenting a finished order's products, and the comments on the goods detail. */
@RunWith(RobolectricTestRunner.class)
public class CommentTest {

    @Before
    public void setUp() throws Exception {
        AppHost.prepare();
    }

    /** The order's products screen ("评价晒单") that commentScreen went through. */
    private Activity products;

    /** From a done order of productId in the list, "评价" then "去评价": the comment screen. */
    private Activity commentScreen(String phone, String productId) throws Exception {
        Activity main = Session.login(phone);
        // The returned order number is what the back-office updates and the list lookup below both
        // key on.
        String no = Orders.order(productId, "0");
        // Statuses 2, 3 and 0 are applied in that order before the list opens. The order is then
        // expected on the first tab, with its tv_ckpc2 button.
        for (int status : new int[]{2, 3, 0}) {
            AppHost.server().backOffice(no, status);
        }
        Activity list = Orders.openList(main, false);
        tap(Orders.row(Orders.tab(list, 0), no).findViewById(R.id.tv_ckpc2));
        products = AppHost.awaitNext();
        assertEquals(CommentListActivity.class, products.getClass());
        RecyclerView rv = products.findViewById(R.id.acl_rv);
        AppHost.waitFor(() -> rv.getChildCount() > 0);
        // The first product must still be uncommented, or the screen reached would not be the
        // comment form.
        assertEquals("去评价", text(rv.getChildAt(0), R.id.acli_p_tv));
        tap(rv.getChildAt(0).findViewById(R.id.acli_p_tv));
        Activity comment = AppHost.awaitNext();
        assertEquals(CommentActivity.class, comment.getClass());
        return comment;
    }

    /** The user adds a photo: the add cell, "from the gallery", and the gallery answers with an image. */
    private static void addPhoto(Activity comment) throws Exception {
        RecyclerView photos = comment.findViewById(R.id.ac_rv);
        // idle lets the photo list lay out first; the add cell is its last child, after any photos
        // already added.
        idle();
        tap(photos.getChildAt(photos.getChildCount() - 1).findViewById(R.id.iv_add));
        AlertDialog choose = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(choose).clickOnItem(0);
        idle();
        ShadowActivity.IntentForResult pick = shadowOf(comment).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // A 16x16 JPEG is written to the external cache directory under a name built from
        // uptimeMillis, then returned as the gallery's file URI.
        File image = new File(comment.getExternalCacheDir(), "photo" + SystemClock.uptimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(comment).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        idle();
    }

    /** The user touches the rating bar on star n (1 to 5). */
    private static void stars(View bar, int n) {
        // A star's size is the smaller of the bar height and a sixth of its width, and each star
        // is taken to sit 1.25 sizes after the previous one. The touch lands at the centre of star
        // n. For a bar 300 wide and 40 high: size = min(40, 50) = 40, and star 4 gives x = 3 × 40
        // × 1.25 + 20 = 170, y = 20.
        float size = Math.min(bar.getHeight(), bar.getWidth() / 6f);
        float x = (n - 1) * size * 1.25f + size / 2;
        // A down then an up at the same point makes one tap.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, size / 2, 0));
        }
    }

    /** The goods detail of productId with its "用户评价" page shown, its comments loaded. */
    private static Activity goodsComments(String productId) throws Exception {
        // The detail is opened through its ARouter path with id and type extras, here always "商品".
        ARouter.getInstance().build("/app/GoodsDetailActivity").withString("id", productId)
                .withString("type", "商品").navigation();
        Activity goods = AppHost.awaitNext();
        assertEquals(GoodsDetailActivity.class, goods.getClass());
        ((com.google.android.material.tabs.TabLayout) goods.findViewById(R.id.tabs)).getTabAt(1).select();
        // The wait is on adapter data, not rows; callers that need views wait for children
        // separately.
        AppHost.waitFor(() -> !comments(goods).isEmpty());
        return goods;
    }

    @SuppressWarnings("unchecked")
    private static List<Com.DataBean> comments(Activity goods) {
        RecyclerView rv = goods.findViewById(R.id.recyclerView2);
        // The cast assumes that recyclerView2 holds a BaseQuickAdapter of Com.DataBean.
        return ((BaseQuickAdapter<Com.DataBean, ?>) rv.getAdapter()).getData();
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp") // a phone's screen: the goods detail leaves its pages room there
    public void doneOrderIsRatedWithTextAndPhotoAndTheGoodsShowIt() throws Exception {
        Activity comment = commentScreen("13900090021", "204");
        assertEquals("保温杯 500ml", text(comment, R.id.ac_name_tv));
        assertEquals("原价128.0", text(comment, R.id.ac_yp_tv));
        // Star 4 is expected to come back from the server as score "4".
        stars(comment.findViewById(R.id.ac_rb), 4);
        ((EditText) comment.findViewById(R.id.ac_et)).setText("保温效果很好");
        addPhoto(comment);
        // Two items: the one photo plus the add cell.
        assertEquals(2, ((RecyclerView) comment.findViewById(R.id.ac_rv)).getAdapter().getItemCount());
        tap(comment.findViewById(R.id.ac_ok));
        AppHost.waitFor(comment::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        // Back on the products screen, the row should now read done, and tapping it only toasts.
        Orders.returnTo(products);
        RecyclerView rows = products.findViewById(R.id.acl_rv);
        AppHost.waitFor(() -> "已评价完成".equals(text(rows.getChildAt(0), R.id.acli_p_tv)));
        tap(rows.getChildAt(0).findViewById(R.id.acli_p_tv));
        assertEquals("该订单已评价过了！", ShadowToast.getTextOfLatestToast());

        // The comment just sent is expected first in the goods' list.
        GoodsDetailActivity goods = (GoodsDetailActivity) goodsComments("204");
        Com.DataBean c = comments(goods).get(0);
        assertEquals("保温效果很好", c.content);
        assertEquals("4", c.score);
        assertEquals(1, c.imgs.size());
        RecyclerView rv = goods.findViewById(R.id.recyclerView2);
        AppHost.waitFor(() -> rv.getChildCount() > 0);
        View row = rv.getChildAt(0);
        assertEquals("保温效果很好", text(row, R.id.comment_content_txtv));
        tap(row.findViewById(R.id.pd_grl));
        // The comments page is fragment 1 of the detail's support fragment manager. Tapping pd_grl
        // adds the preview to that page's child manager under the tag "tag".
        Fragment page = goods.getSupportFragmentManager().getFragments().get(1);
        assertTrue(page instanceof GoodsCommentFragment);
        DialogFragment preview = (DialogFragment) page.getChildFragmentManager().findFragmentByTag("tag");
        assertTrue(preview instanceof SrcDialog);
        RecyclerView pictures = preview.getDialog().findViewById(R.id.pd_rv);
        assertEquals(1, pictures.getAdapter().getItemCount());
    }

    /** Empty text is refused before sending; photos stop at six and can be removed; no stars send 0. */
    @Test
    public void commentChecks() throws Exception {
        Activity comment = commentScreen("13900090022", "202");
        tap(comment.findViewById(R.id.ac_ok));
        assertEquals("正文不能为空！", ShadowToast.getTextOfLatestToast());
        // After settling, the refused comment must still be on screen.
        AppHost.settle();
        assertFalse(comment.isFinishing());

        RecyclerView photos = comment.findViewById(R.id.ac_rv);
        // Seven adds against a limit of six: the seventh is refused with a toast. 7 items means
        // six photos plus the add cell.
        for (int i = 0; i < 7; i++) {
            addPhoto(comment);
        }
        assertEquals("最多允许上传6张哦", ShadowToast.getTextOfLatestToast());
        assertEquals(7, photos.getAdapter().getItemCount());
        // Deleting the first photo leaves 6 items, that is five photos plus the add cell, which
        // matches the five images the server later holds.
        tap(photos.getChildAt(0).findViewById(R.id.iv_shan));
        assertEquals(6, photos.getAdapter().getItemCount());

        ((EditText) comment.findViewById(R.id.ac_et)).setText("还行");
        // No star was touched, so the comment is expected to carry score "0".
        tap(comment.findViewById(R.id.ac_ok));
        AppHost.waitFor(comment::isFinishing);
        Com.DataBean c = comments(goodsComments("202")).get(0);
        assertEquals("还行", c.content);
        assertEquals("0", c.score);
        assertEquals(5, c.imgs.size());
    }
}
