/*
 * Sends the order-list and order-action requests with OkGo and hands each reply body to the view
 * as a raw string. getData fetches the list 10 rows per page. Its callbacks are guarded by the
 * refreshes counter, so only replies that belong to the newest page-1 request reach setData,
 * setErrorData and setFinish. The five action methods each post an orderNo and forward a
 * successful body to the matching view callback, and show their network errors as a toast from
 * here. Every request carries the same tag, so cancelling that tag in OkGo stops all of them.
 */
package com.galtavel.hhbshop.ui.order.order_my;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mob.tools.utils.Strings;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.arm_lib.ui.BaseViewPresenter;
import com.galtavel.hhbshop.arm_lib.utils.ToastUtils;
import com.galtavel.hhbshop.arm_lib.utils.Utils;
import com.galtavel.hhbshop.utils.LogUtils;

public class DdPresenter extends BaseViewPresenter<DdContact.View> implements DdContact.Presenter {

    /**
     * Set in the constructor, which also calls view.setPresenter(this), so the fragment holds this
     * presenter before any request is made.
     */
    private DdContact.View view;
    /**
     * Static, so requests from every instance share one OkGo tag.
     */
    private static String tag = "我的订单----->";
    /** Page-1 requests so far: a list reply to a request made before the latest one is dropped, and does not finish. */
    private int refreshes;

    public DdPresenter(DdContact.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }


    @Override
    public void getData(int page, String status, String type) {
        // An order type equal to the literal in the check sends 0, and any other value sends 1.
        // type must not be null, because equals is called on it.
        int myType = 0;
        if (!type.equals("普通订单")) {
            myType = 1;
        }
        if (page == 1) {
            // Only page-1 requests raise the counter. Load-more requests reuse the current value,
            // so they pass the check unless a newer refresh starts after them.
            refreshes++;
        }
        // For example, a refresh captures 1, the user pulls again and the counter becomes 2. The
        // first reply then sees 1 != 2, so its onSuccess, onError and onFinish all do nothing. A
        // page-2 request sent after the second refresh captures 2 and is delivered.
        final int refresh = refreshes;
        OkGo.<String>get("https://api.shop.example/api/order/get")
                .params("page", page)
                .params("pageSize", 10)
                .params("status", status)
                .params("type", myType)
                .tag(tag)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (refresh == refreshes) {
                            // The body is passed on unparsed. setData checks its status field.
                            view.setData(response.body());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (refresh == refreshes) {
                            view.setErrorData();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish is filtered as well, so a stale reply cannot clear the
                        // fragment's refreshing flag or stop the spinner while the newest request
                        // is still out.
                        if (refresh == refreshes) {
                            view.setFinish();
                        }
                    }
                });
    }

    @Override
    public void cancelOrder(String orderno) {
        OkGo.<String>post("https://api.shop.example/api/order/cancel")
                .tag(tag)
                .params("orderNo", orderno)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The fragment checks the status in the body and reloads the list on 200.
                        view.cancelOrder_ok(response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The toast uses the context from Utils, not the fragment's activity, so
                        // it does not depend on the fragment still being attached.
                        ToastUtils.showText(Utils.getContext(), Utils.getContext().getString(R.string.error_network));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    @Override
    public void delOrder(String orderno) {
        OkGo.<String>post("https://api.shop.example/api/order/del")
                .tag(tag)
                .params("orderNo", orderno)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "s=" + response.body().toString());
                        view.delOrder_ok(response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showText(Utils.getContext(), Strings.getString(R.string.error_network));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * 查询物流信息
     */
    @Override
    public void selectLogis(String orderNo) {
        OkGo.<String>post("https://api.shop.example/api/order/gsi")
                .tag(tag)
                .params("orderNo", orderNo)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "s=" + response.body().toString());
                        view.selectLogis_ok(response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showText(Utils.getContext(), Strings.getString(R.string.error_network));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Only the logistics query reports its finish, after success or failure,
                        // which clears the fragment's isWl guard.
                        view.selectLogis_finish();
                    }
                });
    }

    /**
     * 确认收货
     */
    @Override
    public void confirmRece(String orderNo) {
        OkGo.<String>post("https://api.shop.example/api/order/cg")
                .tag(tag)
                .params("orderNo", orderNo)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "s=" + response.body().toString());
                        // Forwarded to confirmRece_ok, which reloads page 1 on status 200.
                        view.confirmRece_ok(response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showText(Utils.getContext(), Utils.getContext().getString(R.string.error_network));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * 申请退款
     */
    @Override
    public void sqtk(String orderNo) {
        OkGo.<String>post("https://api.shop.example/api/order/retreat")
                .tag(tag)
                .params("orderNo", orderNo)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "s=" + response.body().toString());
                        // Forwarded to sqtkOk, which reloads page 1 on status 200 and otherwise
                        // shows the server's message.
                        view.sqtkOk(response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showText(Utils.getContext(), Utils.getContext().getString(R.string.error_network));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }
}
