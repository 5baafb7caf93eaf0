/*
 * Account screen where the signed-in user's nickname, phone binding, WeChat binding and avatar are
 * shown and changed. initView fills the views from the user cached by the application, and each
 * action ends in a server call whose "200" reply is written back to that cache through putUser.
 * The toolbar's right title saves the nickname. The head image runs a TakePhoto pick-and-crop
 * whose result is uploaded. The phone row starts a binding screen for request code 1. The WeChat
 * row starts a WeChat login whose answer comes back as a WxDataBean event, received only between
 * onStart and onStop.
 */
package com.galtavel.hhbshop.ui.user.user_message;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galtavel.hhbshop.HbAplication;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.arm_lib.ui.BaseActivity;
import com.galtavel.hhbshop.arm_lib.utils.ToastUtils;
import com.galtavel.hhbshop.arm_lib.utils.Utils;
import com.galtavel.hhbshop.bean.BaseBean;
import com.galtavel.hhbshop.bean.User;
import com.galtavel.hhbshop.bean.WxDataBean;
import com.galtavel.hhbshop.ui.weight.GlideCircleTransform;
import com.galtavel.hhbshop.utils.JSONUtil;
import com.galtavel.hhbshop.utils.LogUtils;
import com.galtavel.hhbshop.utils.SGUtils;
import com.galtavel.hhbshop.utils.WxShareAndLoginUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own MVP view and as TakePhoto's result and permission listener, so the photo library
 * calls back into takeSuccess and invoke.
 */
public class UserMessageActivity extends BaseActivity<UserMessageContact.View, UserMessagePresenter> implements
        UserMessageContact.View, TakePhoto.TakeResultListener, InvokeListener {
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_ph)
    TextView tvPh;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    private String tag = "PersonActivity";
    private TakePhoto takePhoto;
    /**
     * Holds the TakePhoto request that was waiting on a permission grant when invoke last returned
     * WAIT.
     */
    private InvokeParam invokeParam;
    /**
     * Cached current user: read in initView, reloaded after phone binding, and changed in place
     * before being saved again after a successful nickname or WeChat request.
     */
    User user;

    @Override
    protected UserMessagePresenter createPresenter() {
        // Returns null, so this screen runs with no presenter and does all its work in the
        // activity.
        return null;
    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_m;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void setPresenter(UserMessageContact.Presenter mPresenter) {

    }

    @Override
    public void showTip(String msg) {

    }

    @Override
    protected void setBundle(Bundle bundle) {

    }

    /**
     * Sets the toolbar title and a right-hand save label, then mirrors the cached user. Phone and
     * WeChat rows show either the bound value or a prompt to bind. The avatar is requested only
     * when a URL exists, so otherwise the layout's own image stays.
     */
    @Override
    protected void initView() {
        SGUtils.Texts(getToolbarTitle(), "账号信息");
        SGUtils.Show(true, getToolbarRightTitle());
        SGUtils.Texts(getToolbarRightTitle(), "保存");
        user = HbAplication.getInstance().getCurrentUser();
        if (!TextUtils.isEmpty(user.mobile)) {
            tvPh.setText(user.mobile);
        } else {
            tvPh.setText("点击绑定手机号");
        }
        if (!TextUtils.isEmpty(user.nickname)) {
            etName.setText(user.nickname);
        }
        if (!user.bindWechat) {
            tvWx.setText("点击绑定微信");
        } else {
            tvWx.setText("已绑定");
        }
        if (!TextUtils.isEmpty(user.avatarUrl)) {
            Glide.with(this).load(user.avatarUrl).transform(new GlideCircleTransform(this)).into(ivHead);
        }
    }

    @Override
    public void initEvent() {
        // An empty nickname is ignored without any message or request.
        getToolbarRightTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(etName.getText().toString())) {
                    username(etName.getText().toString());
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * Posts the new nickname. With a "200" status it toasts, stores the nickname on the cached
     * user, saves it and closes the screen. Any other status toasts the server's msg. A parse
     * failure shows the generic error string. onError only logs.
     */
    public void username(String username) {
        OkGo.<String>post("https://api.shop.example/api/user/eu")
                .params("nickname", username)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "response=" + response.body().toString());
                        try {
                            BaseBean stateBean;
                            stateBean = JSONUtil.fromJson(response.body().toString(), BaseBean.class);
                            if (stateBean.status.equals("200")) {
                                ToastUtils.showText(UserMessageActivity.this, "已修改成功");
                                user.nickname = username;
                                HbAplication.getInstance().putUser(user);
                                finish();
                            } else {
                                ToastUtils.showText(HbAplication.getContext(), stateBean.msg);
                            }
                        } catch (Exception e) {
                            ToastUtils.showText(UserMessageActivity.this, getString(R.string.error_message));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.e(tag, "登陆失败response=");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // dialog is the base activity's loading dialog. It is dismissed only if
                        // one was created, since this request does not show it.
                        if (dialog != null) {
                            dismissLoading();
                        }
                    }
                });
    }

    @OnClick({R.id.iv_head, R.id.tv_ph, R.id.tv_wx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head://设置头像
                LogUtils.e(tag, "换头像");
                // The item order fixes the meaning of which below: index 0 picks from the gallery,
                // index 1 uses the camera.
                final String[] items = {getString(R.string.select_photo), getString(R.string.take_photo)};
                // 创建对话框构建器
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // 设置参数
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 配置拍照参数
                        initTakePhotoConfig();
                        // Each pick gets a new file named by the current time in milliseconds
                        // under a temp folder in external storage. The folder is created first
                        // when missing.
                        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                        if (!file.getParentFile().exists())
                            file.getParentFile().mkdirs();
                        // The authority string must equal that of a FileProvider declared for the
                        // app, or getUriForFile throws.
                        Uri imageUri = FileProvider.getUriForFile(UserMessageActivity.this, "com.galtavel.hhbshop.fileprovider", file);
                        LogUtils.e(tag,imageUri+"");
                        switch (which) {
                            case 0: // 从图库选择
                                getTakePhoto().onPickFromGalleryWithCrop(imageUri, getCropOptions());
                                break;
                            case 1: // 拍摄获取
                                getTakePhoto().onPickFromCaptureWithCrop(imageUri, getCropOptions());
                                break;
                        }
                        dialog.dismiss();
                    }
                });
                // 创建对话框并显示
                AlertDialog dialog = builder.create();
                dialog.show();
                break;
            case R.id.tv_ph://手机号
                // An already bound number only toasts. Otherwise the binding screen is started for
                // request code 1, which onActivityResult checks.
                if (!TextUtils.isEmpty(user.mobile)) {
                    ToastUtils.showText(UserMessageActivity.this, "该手机号已被绑定");
                } else {
                    ARouter.getInstance()
                            .build("/app/BinPhActivity")
                            .navigation(mContext, 1);
                }
                break;
            case R.id.tv_wx://微信
                // A login is started only when the WeChat client check passes. The binding itself
                // happens later, in the event handler.
                if (!user.bindWechat) {
                    if (WxShareAndLoginUtils.judgeCanGo(UserMessageActivity.this)) {
                        WxShareAndLoginUtils.WxLogin(UserMessageActivity.this);
                    } else {
                        ToastUtils.showText(UserMessageActivity.this, "未安装微信客户端");
                    }
                } else {
                    ToastUtils.showText(UserMessageActivity.this, "已绑定微信");
                }

                break;
        }
    }

    /**
     * Registration lasts from onStart to onStop, so a WxDataBean posted while the screen is
     * stopped is not delivered here.
     */
    @Override
    protected void onStart() {
        super.onStart();
        //注册订阅者
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        //注销订阅者
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on whichever thread posts the event. It shows the loading dialog, then sends the
     * event's unionid to the bind request.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onGetStickyEvent(WxDataBean event) {
        LogUtils.e("1111", "33333333333");
        showLoading();
        thirdLoginRequest(event.getUnionid());
    }

    /**
     * 三方登入绑定
     */
    private void thirdLoginRequest(String openId) {
        // The received id is sent as the openid parameter. Only a "200" status changes anything:
        // the label, the bindWechat flag and the saved user. onFinish closes the loading dialog
        // opened in the event handler.
        OkGo.<String>post("https://api.shop.example/api/user/bind")
                .params("openid", openId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "response=" + response.body().toString());
                        try {
                            BaseBean stateBean;
                            stateBean = JSONUtil.fromJson(response.body().toString(), BaseBean.class);
                            if (stateBean.status.equals("200")) {
                                tvWx.setText("已绑定");
                                user.bindWechat = true;
                                HbAplication.getInstance().putUser(user);
                            }

                        } catch (Exception e) {
                            ToastUtils.showText(UserMessageActivity.this, getString(R.string.error_message));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.e(tag, "登陆失败response=" + response.body());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (dialog != null) {
                            dismissLoading();
                        }
                    }
                });
    }

    /**
     * 刷新照片
     */
    private void updateUersPic(File image) {
        LogUtils.e(tag, "file=" + image);
        // Uploads the picked file as the images parameter. On "200" the reply's data becomes the
        // avatar URL of a freshly fetched current user, not the user field. Any other status or a
        // network error shows a failure toast.
        OkGo.<String>post("https://api.shop.example/api/user/ui")
                .params("images", image)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean stateBean;
                        stateBean = JSONUtil.fromJson(response.body().toString(), BaseBean.class);
                        LogUtils.e(tag, "s=" + response.body().toString());
                        if (stateBean.status.equals("200")) {
                            User user = HbAplication.getInstance().getCurrentUser();
                            user.avatarUrl = stateBean.data;
                            HbAplication.getInstance().putUser(user);
                        } else {
                            ToastUtils.showText(Utils.getContext(), getString(R.string.modify_photo_fail));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showText(Utils.getContext(), getString(R.string.net_connect_fail));
                    }
                });
        // Shows the local file right away, before the upload answers, so the new head appears even
        // if the upload later fails.
        Glide.with(this).load(image).transform(new GlideCircleTransform(this)).into(ivHead);
    }

    /**
     * Asks TakePhoto's permission manager about the method about to run. WAIT means a permission
     * request is still open, so the call's parameters are kept.
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * Created on first use and then reused. The invocation handler wraps the implementation so
     * each TakePhoto call goes through invoke before it runs.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * 拍照的参数
     */
    private void initTakePhotoConfig() {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setCorrectImage(true);
        getTakePhoto().setTakePhotoOptions(builder.create());
    }

    private CropOptions getCropOptions() {
        // Square crop at 80 by 80 pixels, done with the library's own crop screen.
        return new CropOptions.Builder().setAspectX(1).setAspectY(1)
                .setOutputX(80).setOutputY(80).setWithOwnCrop(true).create();
    }

    @Override
    public void takeSuccess(TResult result) {
        LogUtils.i(tag, "takeSuccess：" + result.getImage().getOriginalPath());
        // The original path of the returned image is what gets uploaded and displayed.
        updateUersPic(new File(result.getImage().getOriginalPath()));
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto sees every result first so it can finish a camera, gallery or crop step. The
        // phone-binding result is then handled below.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e(tag, "requestCode=" + requestCode + "----resultCode=" + resultCode + "___data=" + data);
        // Request code 1 comes from the phone row's navigation. Only result code 10011 causes the
        // user to be reloaded and a now-present number shown.
        if (requestCode == 1 && resultCode == 10011) {
            user = HbAplication.getInstance().getCurrentUser();
            if (!TextUtils.isEmpty(user.mobile)) {
                tvPh.setText(user.mobile);
            }
        }

    }
}
