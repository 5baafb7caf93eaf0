/*
 * Submits a product review as a multipart POST carrying the score, the text, the product and order
 * ids, and the picked image files. The view receives the raw response body on success. A failure
 * shows a network-failure toast rather than a view call, and setFin() tells the view the request
 * has ended.
 */
package com.galtavel.hhbshop.ui.presenter;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.arm_lib.ui.BaseViewPresenter;
import com.galtavel.hhbshop.arm_lib.utils.ToastUtils;
import com.galtavel.hhbshop.arm_lib.utils.Utils;
import com.galtavel.hhbshop.ui.contact.CommentContrat;
import com.galtavel.hhbshop.utils.LogUtils;

import java.io.File;
import java.util.List;

public class CommentPresenter extends BaseViewPresenter<CommentContrat.View> implements CommentContrat.Presenter{


    private CommentContrat.View view;

    public CommentPresenter(CommentContrat.View view) {
        this.view = view;

        view.setPresenter(this);
    }

    @Override
    public void getData(int score, String con, int productId, List<File> file,String orderId) {
        // Logs the file list before upload.
        LogUtils.e("CommentImg-------------->","file="+file);
        OkGo.<String>post("http://api.store.example/api/comment/pro/save")
                .params("score", score)
                .params("content",con)
                .params("productId",productId)
                .params("orderId",orderId)
                .addFileParams("imgFile", file)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                         view.setData(response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The error is shown through the application context instead of being
                        // reported to the view. The view only learns the request ended through
                        // setFin().
                        ToastUtils.showText(Utils.getContext(), Utils.getContext().getString(R.string.net_connect_fail));
                    }



                    @Override
                    public void onFinish() {
                        super.onFinish();
                        view.setFin();
                    }
                } );

    }
}
