/*
 * Lets the user review a purchased product. It shows the product's image, name, price and sold
 * count from route extras, records a whole-star score, and takes a text plus up to six photos. It
 * submits them through CommentPresenter. Photos come from TakePhoto: onActivityResult forwards
 * results to it, and they arrive in takeSuccess, which appends them to mFelilist. That same list
 * feeds the adapter and is sent with the review. The presenter answers through setData with the
 * server reply, and through setFin when the request ends.
 */
package com.galtavel.hhbshop.ui.activity;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.bumptech.glide.Glide;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.arm_lib.ui.BaseActivity;
import com.galtavel.hhbshop.arm_lib.utils.ToastUtils;
import com.galtavel.hhbshop.bean.ApiResult;
import com.galtavel.hhbshop.ui.adapter.FatieImgAdapter;
import com.galtavel.hhbshop.ui.contact.CommentContrat;
import com.galtavel.hhbshop.ui.presenter.CommentPresenter;
import com.galtavel.hhbshop.ui.weight.RatingBar;
import com.galtavel.hhbshop.utils.JSONUtil;
import com.galtavel.hhbshop.utils.LogUtils;
import com.galtavel.hhbshop.utils.SGUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CommentActivity extends BaseActivity<CommentContrat.View, CommentPresenter> implements CommentContrat.View, FatieImgAdapter.OnItemClickListener, TakePhoto.TakeResultListener, InvokeListener {
    @BindView(R.id.ac_rv)
    RecyclerView mRecyclerview;
    @BindView(R.id.ac_ok)
    TextView ac_ok;
    @BindView(R.id.ac_yp_tv)
    TextView ac_yp_tv;//原价
    @BindView(R.id.ac_yq_tv)
    TextView ac_yq_tv;//已抢
    @BindView(R.id.ac_head_iv)
    ImageView ac_head_iv;
    @BindView(R.id.ac_et)
    EditText edtZhenwen;
    @BindView(R.id.ac_rb)
    RatingBar ac_rb;
    @BindView(R.id.ac_name_tv)
    TextView ac_name_tv;

    private String tag = "CommentActivity--->";
    private String mZhenwen = "";
    /**
     * Shared with FatieImgAdapter, so each add or remove here must be followed by a notify call
     * for the photo row to update.
     */
    private List<File> mFelilist;
    /**
     * Stays 0 until a whole star is picked, and 0 is what gets sent if the bar is never touched.
     */
    int score = 0;
    private TakePhoto takePhoto;
    private FatieImgAdapter mAdapter;

    /**
     * Holds a TakePhoto call waiting on a permission answer, as stored by invoke.
     */
    private InvokeParam invokeParam;

    @Autowired(name = "pid")
    int pid;
    @Autowired(name = "name")
    String name;
    @Autowired(name = "src")
    String src;
    @Autowired(name = "yp")
    String yp;
    @Autowired(name = "num")
    String num;
    @Autowired(name = "orderId")
    String orderId;

    @Override
    protected int getActivityLayoutID() {
        return R.layout.acitivity_comment;
    }

    @Override
    protected void initView() {
        SGUtils.Texts(getToolbarTitle(), "商品评价");
        // The list has to exist before the adapter is built from it.
        mFelilist = new ArrayList<>();
        ac_rb.setIntegerMark(true);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerview.setLayoutManager(mLinearLayoutManager);
        mAdapter = new FatieImgAdapter(mFelilist, this);
        mRecyclerview.setAdapter(mAdapter);
        mAdapter.setmOnItemClickListener(this);

    }

    @Override
    protected void setBundle(Bundle bundle) {
    }

    @Override
    public void initData() {

        Glide.with(this).load(src).into(ac_head_iv);
        ac_name_tv.setText(name);
        // yp and num are shown after fixed prefix labels.
        ac_yp_tv.setText("原价" + yp);
        ac_yq_tv.setText("已抢" + num);


    }

    @Override
    public void initEvent() {
        ac_rb.setOnStarChangeListener(new RatingBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {
                // Only marks of exactly 1 to 5 change score; a mark like 2.5 matches no branch and
                // the previous score is kept.
                if (1 == mark) {
                    score = 1;
                } else if (2 == mark) {
                    score = 2;
                } else if (3 == mark) {
                    score = 3;
                } else if (4 == mark) {
                    score = 4;

                } else if (5 == mark) {
                    score = 5;
                }
            }
        });
    }

    @Override
    protected CommentPresenter createPresenter() {
        return new CommentPresenter(this);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void showTip(String tip) {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void setPresenter(CommentContrat.Presenter presenter) {
        // Kept as the concrete CommentPresenter so getData can be called on it.
        mPresente = (CommentPresenter) presenter;
    }

    @Override
    public void setData(String s) {
        ApiResult apiResult = JSONUtil.fromJson(s.toString(), ApiResult.class);
        LogUtils.e(tag, "s=" + s.toString());
        // Status "200" means the review was posted: a toast and the screen closes. Any other
        // status shows the failure string and keeps the input for another try.
        if (apiResult.getStatus().equals("200")) {
            ToastUtils.showText(this, "发布成功");
            finish();
        } else {
            ToastUtils.showText(this, getString(R.string.modify_photo_fail1));
        }
    }

    @Override
    public void setFin() {
        // Ends the loading dialog started by the submit tap, if the inherited dialog exists.
        if (dialog != null) {
            dismissLoading();
        }
    }

    @OnClick({R.id.ac_ok})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.ac_ok:
                mZhenwen = edtZhenwen.getText().toString();
                // Only empty text blocks submission. A review with no stars goes out with score 0,
                // and one without photos with an empty list.
                if (!TextUtils.isEmpty(mZhenwen)) {
                    showLoading();
                    mPresente.getData(score,mZhenwen,pid,mFelilist,orderId);
                } else {
                    ToastUtils.showText(this, "正文不能为空！");
                }
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.iv_add:
                LogUtils.e(tag, "增加相片");

                // Index 0 opens the gallery and index 1 the camera, matching the which values
                // below.
                String array[] = {getString(R.string.select_photo), getString(R.string.take_photo)};
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setItems(array, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Options are set before each pick so every TakePhoto call uses image
                        // correction.
                        initTakePhotoConfig();
                        // A fresh file under the external storage temp folder, named by the
                        // current milliseconds, with its folder created when absent. FileProvider
                        // turns it into a content Uri that only the camera choice uses.
                        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis()+ ".jpg");
                        if (!file.getParentFile().exists()) {
                            file.getParentFile().mkdirs();
                        }
                        Uri imageUri = FileProvider.getUriForFile(CommentActivity.this, "com.galtavel.hhbshop.fileprovider",
                                file);
                        LogUtils.e(tag, imageUri + "");
                        switch (which) {
                            case 0:
                                getTakePhoto().onPickFromGallery();//相册
                                break;
                            case 1:
                                getTakePhoto().onPickFromCapture(imageUri);//拍照
                                break;
                        }
                        dialog.dismiss();
                    }
                });
                builder.create().show();

                break;
            case R.id.iv_shan:
                // position is the adapter index of the tapped delete icon; the whole list is
                // redrawn after removal.
                mFelilist.remove(position);
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Asks TakePhoto's PermissionManager whether the call may run now; on WAIT the call is
        // kept in invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Built once, on first use, through TakePhotoInvocationHandler with this activity as
            // the InvokeListener that answers permission checks.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        LogUtils.i(tag, "takeSuccess：" + result.getImage().getOriginalPath());
        File file = new File(result.getImage().getOriginalPath());
        LogUtils.e("哒哒哒哒哒哒", mFelilist.size() + "");
            // Caps the list at six: with five photos, 5 <= 5 adds a sixth; with six the toast is
            // shown instead.
            if(mFelilist.size()<=5){
                mFelilist.add(file);
                mAdapter.notifyDataSetChanged();
            }else {
                ToastUtils.showText(mContext,"最多允许上传6张哦");
            }
    }

    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }

    private void initTakePhotoConfig() {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setCorrectImage(true);
        getTakePhoto().setTakePhotoOptions(builder.create());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto gets the result first so it can call takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e(tag, "requestCode=" + requestCode + "----resultCode=" + resultCode + "___data=" + data);
    }
}
