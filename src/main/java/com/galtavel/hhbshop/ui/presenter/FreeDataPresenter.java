/*
 * Fetches a paged product list and a set of product categories for the free-goods screen. getData
 * forwards the raw list response to the view and signals the end with setFin(). getCateGoryData
 * parses the category response into an IndexTopBean and ends with setCateFin(). The two requests
 * have separate error and finish callbacks, so the view can track them independently.
 */
package com.galtavel.hhbshop.ui.presenter;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galtavel.hhbshop.arm_lib.ui.BaseViewPresenter;
import com.galtavel.hhbshop.bean.IndexTopBean;
import com.galtavel.hhbshop.ui.contact.FreeDataContract;
import com.galtavel.hhbshop.utils.JSONUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class FreeDataPresenter extends BaseViewPresenter<FreeDataContract.View> implements FreeDataContract.Presenter {


    private FreeDataContract.View view;

    public FreeDataPresenter(FreeDataContract.View view) {
        this.view = view;

        view.setPresenter(this);
    }

    @Override
    public void getData(int page, int pageSize, String vrId, String classifyId, String title) {
        // The page number, page size and the vrId, classifyId and title filters go as query
        // parameters. Null values are passed through as given.
        OkGo.<String>get("http://api.store.example/api/product/gmpta")
                .params("page", page)
                .params("pageSize", pageSize)
                .params("vrId", vrId)
                .params("classifyId", classifyId)
                .params("title", title)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is forwarded unparsed, so the view decodes the list itself.
                        view.setData(response.body());

                    }


                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        view.setError();
                    }



                    @Override
                    public void onFinish() {
                        super.onFinish();
                        view.setFin();
                    }
                });
    }

    @Override
    public void getCateGoryData() {
        // Requests the category data with no parameters.
        OkGo.<String>get("http://api.store.example/api/product/v3/getBCTA")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // The body is parsed twice: once here to read the status, then again
                            // by JSONUtil into the bean.
                            JSONObject jsonObject=new JSONObject(response.body().toString());
                            String sta=jsonObject.optString("status");
                            // Only the exact string "200" counts as success. optString returns ""
                            // when the field is missing, so any other status delivers nothing to
                            // setCateGoryData, and only setCateFin() follows.
                            if (sta.equals("200")){
                               view.setCateGoryData(JSONUtil.fromJson(response.body().toString(),IndexTopBean.class));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A body that is not valid JSON reaches the view as null, the same as
                            // a network error.
                            view.setCateGoryData(null);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Null tells the view that no categories arrived.
                        view.setCateGoryData(null);
                    }




                    // Runs on both success and error, after the handlers above.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        view.setCateFin();
                    }
                });
    }
}
