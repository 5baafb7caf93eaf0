/*
 * Sends the address form to the shop API to create, update or delete an address, and reports the
 * outcome to the bound view. Each of the three requests is an OkGo POST with form parameters. Its
 * callback parses the body as JSON: a status of "200" calls the matching view success method, any
 * other status toasts the server's msg, and a parse failure or network error toasts a fixed
 * resource string. Every request ends by calling view.fin, after either success or error.
 */
package com.galtavel.hhbshop.ui.address.edit_address;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mob.tools.utils.Strings;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.arm_lib.ui.BaseViewPresenter;
import com.galtavel.hhbshop.arm_lib.utils.ToastUtils;
import com.galtavel.hhbshop.arm_lib.utils.Utils;

import org.json.JSONObject;

public class EditAddRessPresenter extends BaseViewPresenter<EditAddressContact.View> implements EditAddressContact.Presenter {

    private EditAddressContact.View view;

    /**
     * Keeps the view for all callbacks and hands itself to view.setPresenter, so building the
     * presenter wires both directions at once.
     */
    public EditAddRessPresenter(EditAddressContact.View view) {
        this.view=view;
        view.setPresenter(this);
    }

    @Override
    public void saveAddress(String sjr, String sjhm, String dqxx, String dqxs, String dqq, String xxdz, String is_mr) {
        // The form fields map one to one: recipient to username, phone to mobile, the three region
        // fields to province, city and area, the detail line to street, and the default flag to
        // status.
        OkGo.<String>post("https://api.shop.example/api/address/save")
                .params("username",sjr)
                .params("mobile",sjhm)
                .params("province",dqxx)
                .params("city",dqxs)
                .params("area",dqq)
                .params("street",xxdz)
                .params("status",is_mr)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject object=new JSONObject(response.body().toString());
                            // optString returns the status as text whether the server sends a
                            // number or a string, so 200 and "200" both match. A missing status
                            // gives "" and falls through to the msg toast.
                            if (object.optString("status").equals("200")){
                                view.saveAddressOk();
                            }else {
                                ToastUtils.showText(Utils.getContext(),object.optString("msg"));
                            }
                        }catch (Exception e){
                            // Catches a null or non-JSON body here, so a bad reply gives the
                            // generic error toast instead of escaping the callback.
                            ToastUtils.showText(Utils.getContext(), Strings.getString(R.string.error_message));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showText(Utils.getContext(), Strings.getString(R.string.error_network));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs once the request ends, whether it succeeded or failed, so the
                        // view's loading dialog is closed in every outcome.
                        view.fin();
                    }
                });
    }

    @Override
    public void editAddress(String sjr, String sjhm, String dqxx, String dqxs, String dqq, String xxdz, String mDefault, String addressId) {
        // Sends the same form as saveAddress plus addressId to the update endpoint. On status
        // "200" it calls editAddressOk instead of saveAddressOk.
        OkGo.<String>post("https://api.shop.example/api/address/update")
                .params("username",sjr)
                .params("mobile",sjhm)
                .params("province",dqxx)
                .params("city",dqxs)
                .params("area",dqq)
                .params("street",xxdz)
                .params("status",mDefault)
                .params("addressId",addressId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject object=new JSONObject(response.body().toString());
                            if (object.optString("status").equals("200")){
                                view.editAddressOk();
                            }else {
                                ToastUtils.showText(Utils.getContext(),object.optString("msg"));
                            }
                        }catch (Exception e){
                            ToastUtils.showText(Utils.getContext(), Strings.getString(R.string.error_message));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showText(Utils.getContext(), Strings.getString(R.string.error_network));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        view.fin();
                    }
                });
    }

    @Override
    public void delAddress(String addressId) {
        // The tag lets OkGo cancel this request by that tag. Only addressId is sent.
        OkGo.<String>post("https://api.shop.example/api/address/del").tag("del_address--->")
                .params("addressId",addressId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject object=new JSONObject(response.body().toString());
                            if (object.optString("status").equals("200")){
                                view.delAddressOk();
                            }else {
                                ToastUtils.showText(Utils.getContext(),object.optString("msg"));
                            }
                        }catch (Exception e){
                            ToastUtils.showText(Utils.getContext(), Strings.getString(R.string.error_message));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showText(Utils.getContext(), Strings.getString(R.string.error_network));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        view.fin();
                    }
                });
    }
}
