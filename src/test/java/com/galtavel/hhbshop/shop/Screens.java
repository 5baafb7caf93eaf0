package com.galtavel.hhbshop.shop;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.Session;
import com.galtavel.hhbshop.ui.address.edit_address.EditAddressActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import host.AppHost;

import static com.galtavel.hhbshop.Screens.install;
import static com.galtavel.hhbshop.Screens.row;
import static com.galtavel.hhbshop.Screens.tap;
import static com.galtavel.hhbshop.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** What the shop tests do on screens as a user would: detail, cart, address and paying by WeChat. */
final class Screens {

    private Screens() {
    }

    /** Taps v and returns the toast it shows at once, or null. */
    static String toastAfter(View v) {
        ShadowToast.reset();
        tap(v);
        return ShadowToast.getTextOfLatestToast();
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

    /** Saves a new address on the address editor (as the address list's "add" opens it), region picked. */
    static void addAddress(String name, String phone, String street) throws InterruptedException {
        EditAddressActivity.startActivity(RuntimeEnvironment.getApplication(), "0");
        Activity edit = AppHost.next();
        ((EditText) edit.findViewById(R.id.et_sjr)).setText(name);
        ((EditText) edit.findViewById(R.id.et_sjhm)).setText(phone);
        ((EditText) edit.findViewById(R.id.et_xxdz)).setText(street);
        ShadowDialog.reset();
        assertTrue(AppHost.waitFor(() -> {
            tap(edit.findViewById(R.id.et_address_ll));
            return ShadowDialog.getLatestDialog() != null;
        }));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit));
        tap(edit.findViewById(R.id.tv_baocun));
        assertTrue(AppHost.waitFor(edit::isFinishing));
    }

    /** With WeChat installed, picks it and confirms; returns the number of the order it made. */
    static String payByWeChat(Activity pay) throws InterruptedException {
        install("com.tencent.mm");
        tap(pay.findViewById(R.id.rl_wx));
        assertTrue(pay.findViewById(R.id.iv_wx_cb).isSelected());
        tap(pay.findViewById(R.id.tv_save));
        assertTrue(AppHost.waitFor(pay::isFinishing));
        return AppHost.server().lastOrderNo();
    }
}
