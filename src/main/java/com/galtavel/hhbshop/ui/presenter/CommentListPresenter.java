/*
 * Loads the comments for one order with a GET that carries orderNo. On success it passes the raw
 * response body to the view. On failure it calls the view's setDataError().
 */
package com.galtavel.hhbshop.ui.presenter;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galtavel.hhbshop.arm_lib.ui.BaseViewPresenter;
import com.galtavel.hhbshop.ui.contact.CommentListContrat;
import com.galtavel.hhbshop.utils.LogUtils;

public class CommentListPresenter extends BaseViewPresenter<CommentListContrat.View> implements CommentListContrat.Presenter{


    private CommentListContrat.View view;

    public CommentListPresenter(CommentListContrat.View view) {
        this.view = view;

        view.setPresenter(this);
    }

    @Override
    public void getData(String orderNo) {
        // The request runs asynchronously, and the callbacks below deliver its result to the view.
        OkGo.<String>get("http://api.store.example/api/comment/gopi")
                .params("orderNo", orderNo)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Logs the raw body before the view receives it unparsed. Any parsing
                        // happens in the view.
                        LogUtils.e("Co-------->","s="+response.body().toString());
                        view.setData(response.body());
                    }






                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        view.setDataError();
                    }





                    // Adds nothing beyond the base behaviour, so the view gets no separate finish
                    // signal on this request.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }
}
