package com.galtavel.hhbshop.shop;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.Session;

import org.robolectric.shadows.ShadowToast;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the shop tests do on screens as a user would: taps, reading texts, rows, detail and cart. */
final class Screens {

    private Screens() {
    }

    /** A tap, then the frame after it (taps bound by ButterKnife ignore a second tap in the same frame). */
    static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps v and returns the toast it shows at once, or null. */
    static String toastAfter(View v) {
        ShadowToast.reset();
        tap(v);
        return ShadowToast.getTextOfLatestToast();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The row at position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the detail of a shop product as the shop grid and the cart do, once it has loaded. */
    static Activity detail(String id) throws InterruptedException {
        ARouter.getInstance().build("/app/GoodsDetailActivity").withString("id", id).withString("type", "商品")
                .navigation();
        Activity detail = AppHost.next();
        assertTrue(AppHost.waitFor(() -> text(detail, R.id.tv_title).length() > 0));
        return detail;
    }

    /** Taps "加入购物车" and waits for the code's toast. */
    static String addToCart(Activity detail) throws InterruptedException {
        ShadowToast.reset();
        tap(detail.findViewById(R.id.tv_jrgwc));
        assertTrue(AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        return ShadowToast.getTextOfLatestToast();
    }

    /** Logs phone in and puts each product in the cart from its detail screen. */
    static void cartOf(String phone, String... productIds) throws Exception {
        Session.login(phone);
        for (String id : productIds) {
            assertEquals("已添加到购物车", addToCart(detail(id)));
        }
    }

    /** Opens the cart as the shop page's cart icon does, once its lines have loaded. */
    static Activity openCart(int lines) throws InterruptedException {
        ARouter.getInstance().build("/app/ShopCartActivity").navigation();
        Activity cart = AppHost.next();
        RecyclerView list = cart.findViewById(R.id.recyclerView);
        assertTrue(AppHost.waitFor(() -> list.getChildCount() == lines));
        return cart;
    }

    static View line(Activity cart, int position) {
        return row(cart.findViewById(R.id.recyclerView), position);
    }
}
