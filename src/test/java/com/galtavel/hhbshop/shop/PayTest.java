/*
 * Exercises the pay-method screen from the shop buy path through the order call, the simulated
 * WeChat reply and PaySuccessActivity. payForShopProduct yields a pay screen for a logged-in user
 * with an address. payByWeChat installs the WeChat package, picks it and confirms. weChatAnswers
 * feeds a PayResp through WeChatApp and returns the result screen. Comparing
 * AppHost.server().lastOrderNo() before and after a confirm tells whether an order was made.
 * unpaidOrders queries the same server's status-1 list.
 */
package com.galtavel.hhbshop.shop;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.Session;
import com.galtavel.hhbshop.WeChatApp;
import com.galtavel.hhbshop.ui.order.OrderListActivity;
import com.galtavel.hhbshop.ui.pay.PayActivity;
import com.galtavel.hhbshop.ui.pay.PaySuccessActivity;
import com.galtavel.hhbshop.wxapi.WXPayEntryActivity;
import com.lzy.okgo.OkGo;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import host.AppHost;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

import static com.galtavel.hhbshop.Screens.idle;
import static com.galtavel.hhbshop.Screens.install;
import static com.galtavel.hhbshop.Screens.requests;
import static com.galtavel.hhbshop.Screens.tap;
import static com.galtavel.hhbshop.Screens.text;
import static com.galtavel.hhbshop.shop.Screens.addAddress;
import static com.galtavel.hhbshop.shop.Screens.detail;
import static com.galtavel.hhbshop.shop.Screens.payByWeChat;
import static com.galtavel.hhbshop.shop.Screens.toastAfter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Pay: the pay-method screen's order and pay calls, the WeChat reply and the result screen. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    @Before
    public void setUp() throws Exception {
        AppHost.prepare();
    }

    /** A user with a default address buys a shop product now: the confirm screen, then pay. */
    private static Activity payForShopProduct(String phone, String productId) throws Exception {
        Session.login(phone);
        // Saving the address first makes the confirm screen show it, which the wait on rl_youdi
        // checks; without one, confirming is refused with a toast.
        addAddress("李四", phone, "人民路2号");
        tap(detail(productId).findViewById(R.id.tv_ljgm));
        Activity confirm = AppHost.next();
        assertTrue(AppHost.waitFor(() -> confirm.findViewById(R.id.rl_youdi).getVisibility() == View.VISIBLE));
        tap(confirm.findViewById(R.id.tv_qrdd));
        return AppHost.next();
    }

    /** The WeChat app answers the payment (WeChatApp); returns the screen the pay entry activity opens. */
    private static Activity weChatAnswers(int errCode) throws InterruptedException {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Activity entry = WeChatApp.answer(resp);
        // The entry activity finishes itself and opens PaySuccessActivity whether errCode is
        // success or cancel, as the tests below rely on.
        assertEquals(WXPayEntryActivity.class, entry.getClass());
        assertTrue(entry.isFinishing());
        Activity result = AppHost.next();
        assertEquals(PaySuccessActivity.class, result.getClass());
        return result;
    }

    /** The user's orders of type 0 with status 1 (unpaid), as the server lists them. */
    private static String unpaidOrders() throws Exception {
        // Sent through the app's own OkGo client, so the query reaches the same server under
        // whatever that client adds to the app's calls.
        Request request = new Request.Builder()
                .url("http://api.shop.example/api/order/get?page=1&pageSize=10&status=1&type=0").build();
        // try-with-resources closes the response once the body has been read into a string.
        try (Response response = OkGo.getInstance().getOkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    @Test
    public void weChatPaymentMakesAnUnpaidOrderAndShowsThePaidResult() throws Exception {
        Activity pay = payForShopProduct("13900080031", "201");
        String before = AppHost.server().lastOrderNo();
        String orderNo = payByWeChat(pay);
        // A differing number shows that confirming made a new order.
        assertNotEquals(before, orderNo);

        Activity result = weChatAnswers(BaseResp.ErrCode.ERR_OK);
        assertEquals("支付成功", text(result, R.id.tv_type));
        assertEquals(View.VISIBLE, result.findViewById(R.id.tv_find_order).getVisibility());
        // Even after a successful reply the order is still in the status-1 list: the reply alone
        // does not change the server's status.
        assertTrue(unpaidOrders().contains(orderNo));
        tap(result.findViewById(R.id.tv_find_order));
        Activity orders = AppHost.next();
        assertEquals(OrderListActivity.class, orders.getClass());
        assertEquals("普通订单", orders.getIntent().getStringExtra("order_type"));
    }

    @Test
    public void aSecondTapOnPayWhileTheOrderIsMadeMakesNoSecondOrder() throws Exception {
        Activity pay = payForShopProduct("13900080036", "201");
        // The package must be installed before tapping rl_wx, or the tap is refused with a toast.
        install("com.tencent.mm");
        tap(pay.findViewById(R.id.rl_wx));
        // Taken before the taps; at the end its paths are counted for /api/order/maskPay.
        List<HttpUrl> sent = requests();
        for (int i = 0; i < 2; i++) { // a finger's taps: touch events, which a disabled button ignores
            long now = SystemClock.uptimeMillis();
            for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                // Down and up at the same instant at (1,1) inside the button, with no meta state,
                // make one tap.
                pay.findViewById(R.id.tv_save).dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
            }
            // Idling between taps lets the first tap's effects run before the second touch
            // arrives.
            idle();
        }
        assertTrue(AppHost.waitFor(pay::isFinishing));
        AppHost.settle();
        // sent.toString() lists every request if the count is not exactly one.
        assertEquals(sent.toString(), 1, sent.stream().filter(url -> url.encodedPath().equals("/api/order/maskPay")).count());
    }

    @Test
    public void withoutWeChatOrAlipayNeitherCanBeChosenAndNoOrderIsMade() throws Exception {
        Activity pay = payForShopProduct("13900080032", "202");
        String before = AppHost.server().lastOrderNo();
        assertEquals("请安装微信客户端", toastAfter(pay.findViewById(R.id.rl_wx)));
        assertEquals("请安装支付宝客户端", toastAfter(pay.findViewById(R.id.rl_alipay)));
        // Confirming with neither option chosen only asks for a pay method, so no order is made
        // and the screen stays open, as checked below.
        assertEquals("选择支付方式", toastAfter(pay.findViewById(R.id.tv_save)));
        AppHost.settle();
        assertFalse(pay.isFinishing());
        assertEquals(before, AppHost.server().lastOrderNo());
    }

    @Test
    public void anUnpaidOrderIsPaidAgainFromTheOrderListUntilTheBackOfficePaysIt() throws Exception {
        String orderNo = payByWeChat(payForShopProduct("13900080033", "204"));
        // A cancelled payment leaves the order unpaid, so it can be paid again below.
        weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);

        // Reopens the pay screen for the existing order through the route, with go_type "2".
        ARouter.getInstance().build("/app/PayActivity").withString("order_mid", orderNo)
                .withString("order_type", "0").withString("go_type", "2").navigation();
        payByWeChat(AppHost.next());
        // The number is unchanged: paying an existing order made no new one.
        assertEquals(orderNo, AppHost.server().lastOrderNo());
        Activity result = weChatAnswers(BaseResp.ErrCode.ERR_OK);
        assertEquals("支付成功", text(result, R.id.tv_type));
        // With go_type "2" the find-order button is GONE, unlike the go_type "0" case above, where
        // it is VISIBLE.
        assertEquals(View.GONE, result.findViewById(R.id.tv_find_order).getVisibility());

        // Changes the order's status on the server so that it leaves the unpaid list, as the next
        // assertion checks.
        AppHost.server().backOffice(orderNo, 2);
        assertFalse(unpaidOrders().contains(orderNo));
        ARouter.getInstance().build("/app/PayActivity").withString("order_mid", orderNo)
                .withString("order_type", "0").withString("go_type", "2").navigation();
        Activity again = AppHost.next();
        tap(again.findViewById(R.id.rl_wx));
        tap(again.findViewById(R.id.tv_save));
        // Paying again is refused by the server's reply, which shows as this toast.
        assertTrue(AppHost.waitFor(() -> "该订单不是待付款状态".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void aFailedPaymentOfARedemptionShowsFailureAndLeadsToTheFreeOrders() throws Exception {
        Session.login("13900080034");
        addAddress("王五", "13900080034", "解放路3号");
        // A redemption opens with type "免送商品" and is bought with tv_ljgm_1 rather than tv_ljgm.
        ARouter.getInstance().build("/app/GoodsDetailActivity").withString("id", "101").withString("type", "免送商品")
                .navigation();
        Activity detail = AppHost.next();
        assertTrue(AppHost.waitFor(() -> text(detail, R.id.tv_title).length() > 0));
        tap(detail.findViewById(R.id.tv_ljgm_1));
        Activity confirm = AppHost.next();
        assertTrue(AppHost.waitFor(() -> confirm.findViewById(R.id.rl_youdi).getVisibility() == View.VISIBLE));
        tap(confirm.findViewById(R.id.tv_qrdd));
        // Confirming a redemption shows a dialog; its tv_qx button leads on to pay with go_type
        // "1".
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_qx));
        Activity pay = AppHost.next();
        assertEquals(PayActivity.class, pay.getClass());
        assertEquals("1", pay.getIntent().getStringExtra("go_type"));
        payByWeChat(pay);

        Activity result = weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals("支付失败", text(result, R.id.tv_type));
        tap(result.findViewById(R.id.tv_find_order));
        // The failure result leads to the order list with order_type "白送订单", where the shop path
        // gives "普通订单".
        assertEquals("白送订单", AppHost.next().getIntent().getStringExtra("order_type"));
    }

    @Test
    public void alipayMakesTheOrderAndTheSdksAnswerWithoutAWorkingAlipayShowsFailure() throws Exception {
        Activity pay = payForShopProduct("13900080035", "202");
        // The package behind rl_alipay is installed so that the option can be chosen; the payment
        // then fails without a working app.
        install("com.eg.android.AlipayGphone");
        tap(pay.findViewById(R.id.rl_alipay));
        assertTrue(pay.findViewById(R.id.iv_alipay_cb).isSelected());
        String before = AppHost.server().lastOrderNo();
        tap(pay.findViewById(R.id.tv_save));
        // awaitNext is used because the result screen opens only after the order call and the
        // SDK's answer arrive.
        Activity result = AppHost.awaitNext();
        assertEquals(PaySuccessActivity.class, result.getClass());
        assertNotEquals(before, AppHost.server().lastOrderNo());
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals("支付失败", text(result, R.id.tv_type));
        // A new order is still made, the failure shows both as a toast and on the result screen,
        // and go_type "0" is passed on.
        assertEquals("0", result.getIntent().getStringExtra("go_type"));
    }
}
