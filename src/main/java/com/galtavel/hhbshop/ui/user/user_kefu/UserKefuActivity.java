/*
 * Runs a feedback screen that fetches a list of entries over HTTP and shows them in a RecyclerView
 * with pull-to-refresh. The user can post typed text or a photo picked from the gallery or camera.
 * A photo comes back through onActivityResult and the TakePhoto callbacks into save. Any
 * successful post calls reload("2"), which refetches the list and scrolls to the last item. The
 * pieces share the page counter, the list handed to the adapter, and the typed text in mPLnerong,
 * which the text watcher keeps in sync.
 */
package com.galtavel.hhbshop.ui.user.user_kefu;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.arm_lib.ui.BaseActivity;
import com.galtavel.hhbshop.arm_lib.utils.ToastUtils;
import com.galtavel.hhbshop.bean.KfBean;
import com.galtavel.hhbshop.ui.adapter.KfAdapter;
import com.galtavel.hhbshop.utils.JSONUtil;
import com.galtavel.hhbshop.utils.LogUtils;
import com.galtavel.hhbshop.utils.SGUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UserKefuActivity extends BaseActivity<UserKefuContact.View, UserKefuPresenter>
        implements TakePhoto.TakeResultListener, InvokeListener, SwipeRefreshLayout.OnRefreshListener, UserKefuContact.View {

    @BindView(R.id.ak_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.ak_ic)
    ImageView ak_ic;
    @BindView(R.id.ak_et)
    EditText ak_et;
    @BindView(R.id.tv_fabiao)
    TextView tv_fabiao;
    private View view;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;

    /**
     * Page number sent with each fetch; every assignment in this class sets it to 1, so the
     * refresh spinner is always stopped in onFinish.
     */
    private int mpage = 1;
    /**
     * Backing list, created in initView and passed both to the adapter constructor and to
     * setNewData after each fetch.
     */
    private List<KfBean.DataBean> dataBeans;
    private LinearLayoutManager mLayoutManager;// 线性布局管理器
    private KfAdapter mAdapter;
    /**
     * Set while the list is dragging or settling, so the idle state resumes Glide only after it
     * was actually paused.
     */
    boolean sIsScrolling;

    @Override
    protected void setBundle(Bundle extras) {


    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_kf;
    }

    @Override
    protected UserKefuPresenter createPresenter() {
        return null;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    protected void initView() {
        // Sets the shared toolbar title through the utility, so this screen needs no toolbar of
        // its own.
        SGUtils.Texts(getToolbarTitle(), "客服");
        // 设置下拉刷新控件颜色
        mSwipeLayout.setOnRefreshListener(this);
        // All four resources are the same color, so the refresh spinner never changes color as it
        // cycles.
        mSwipeLayout.setColorScheme(R.color.main_color, R.color.main_color, R.color.main_color,
                R.color.main_color);// 设置颜色
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        // Keeps up to 600 off-screen item views without rebinding, which fits the single large
        // page of up to 500 entries fetched below.
        mRecyclerView.setItemViewCacheSize(600);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(viewPool);
        dataBeans = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new KfAdapter(R.layout.ac_kef, dataBeans);
        mRecyclerView.setAdapter(mAdapter);
        // The watcher hides the send button whenever the field is empty, so clicks normally arrive
        // only with text present.
        ak_et.addTextChangedListener(watcher);
    }

    @OnClick({R.id.tv_fabiao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_fabiao:
                // Reads the field again rather than trusting mPLnerong, and rejects empty input
                // with a toast before any request is made.
                mPLnerong = ak_et.getText().toString();
                if (TextUtils.isEmpty(mPLnerong)) {
                    ToastUtils.showText(this, "请输入内容");
                } else {
                    // Passes the text-only type literal, so save posts just the content field, and
                    // the image argument is null.
                    save(mPLnerong, null, "内容");
                }
                break;
        }
    }

    @Override
    public void initData() {
        // Type "1" refills the list without scrolling, which suits the first load and
        // pull-to-refresh.
        getD("1");
    }

    /**
     * Fetches the list. For type "2" it scrolls to the last item after a successful load, as after
     * a new post. For any other type it only refills the list.
     */
    public void getD(final String type) {
        // Requests the current page with a page size of 500, so a single call is meant to load the
        // whole history.
        OkGo.<String>get("https://api.shop.example/api/feedback/get")
                .params("page", mpage)
                .params("pageSize", 500)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e("Kefu-------->" , "s=" + response.body().toString());
                        try {
                            JSONObject object=new JSONObject(response.body().toString());
                            String status=object.optString("status");
                            // The status is read as a string. A missing status becomes an empty
                            // string, and any value other than "200" leaves the list unchanged.
                            if (status.equals("200")) {
                                    KfBean bean = JSONUtil.fromJson(response.body().toString(), KfBean.class);
                                    // When data is null the old list stays on screen. When it is
                                    // present, the list is cleared first so a reload does not
                                    // append duplicates.
                                    if (bean.data != null) {
                                        dataBeans.clear();
                                        int size = bean.data.feedbacks.size();
                                        for (int i = 0; i < size; i++) {
                                            dataBeans.add(i, bean.data);
                                        }
                                        mAdapter.setNewData(dataBeans);
                                        if (type.equals("2")) {
                                            // The index is the item count minus one. With 5 items
                                            // it scrolls to position 4.
                                            mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                                        }
                                    }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Stops the spinner in onFinish, which runs after both success and error,
                        // so a failed refresh also ends the animation.
                        if (mpage == 1) {
                            if (null != mSwipeLayout) {
                                mSwipeLayout.setRefreshing(false);
                            }
                        }
                    }
                });

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void showTip(String msg) {

    }

    @Override
    public void setPresenter(UserKefuContact.Presenter presenter) {

    }

    @Override
    public void initEvent() {
        ak_ic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item order matters: index 0 is gallery and index 1 is camera, and this
                // matches the switch on which.
                String[] items = {getString(R.string.select_photo), getString(R.string.take_photo)};
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Options are applied before each pick, which also creates the TakePhoto
                        // instance lazily.
                        initTakePhotoConfig();
                        // Builds a unique camera output path from the current time in
                        // milliseconds, for example a path ending in /temp/1700000000000.jpg under
                        // external storage.
                        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                        // Creates the temp directory the first time, so the camera has a place to
                        // write the file.
                        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                        // The authority string must match the FileProvider declared for the app.
                        // Otherwise getUriForFile throws before the dialog is dismissed.
                        Uri imageUri = FileProvider.getUriForFile(UserKefuActivity.this, "com.galtavel.hhbshop.fileprovider", file);//通过FileProvider创建一个content类型的Uri，进行封装
                        switch (which) {
                            case 0:
                                getTakePhoto().onPickFromGallery();
                                break;
                            case 1:
                                getTakePhoto().onPickFromCapture(imageUri);
                                break;
                        }
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        });
        // Pauses Glide image loading during scrolling to reduce work while items move, and resumes
        // it once scrolling stops.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    //当RecyclerView 滑动时
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    // Dragging falls through to settling, so both states pause requests.
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        sIsScrolling = true;
                        Glide.with(mContext).pauseRequests();
                        break;
                    //当RecyclerView 停止滑动时
                    case RecyclerView.SCROLL_STATE_IDLE:
                        if (sIsScrolling) {
                            //从 pauseRequests 中恢复
                            Glide.with(mContext).resumeRequests();
                        }
                        sIsScrolling = false;
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Posts to the same save endpoint in one of two forms, chosen by comparing type with the
     * text-only literal. A match sends the content field, and anything else sends the image file.
     */
    public void save(String content, File image, final String type) {
        if (type.equals("内容")) {
            OkGo.<String>post("https://api.shop.example/api/feedback/save")
                    .params("content", content)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            LogUtils.e("Co-------->" , "s=" + response.body().toString());
                            try {
                                JSONObject object=new JSONObject(response.body().toString());
                                String status=object.optString("status");
                                if (status.equals("200")) {
                                    // Clears the field, which through the watcher also hides the
                                    // send button, then hides the keyboard before reloading.
                                    ak_et.setText("");
                                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                                    if (imm != null) {
                                        imm.hideSoftInputFromWindow(ak_et.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                                    }
                                    // Type "2" makes getD scroll to the newest entry once the list
                                    // is refetched.
                                    reload("2");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // A body that is not valid JSON shows the generic error toast. A
                                // non-"200" status shows nothing.
                                ToastUtils.showText(UserKefuActivity.this, getString(R.string.error_message));
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            ToastUtils.showText(UserKefuActivity.this, getString(R.string.error_network));
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                        }
                    });

        }else {
            // Reached from takeSuccess, whose type literal differs from the text one. Only the
            // image is sent here, not any typed text.
            OkGo.<String>post("https://api.shop.example/api/feedback/save")
                    .params("images", image)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            LogUtils.e("Co-------->" , "s=" + response.body().toString());
                            try {
                                JSONObject object=new JSONObject(response.body().toString());
                                String status=object.optString("status");
                                if (status.equals("200")) {
                                    reload("2");

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastUtils.showText(UserKefuActivity.this, getString(R.string.error_message));
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            ToastUtils.showText(UserKefuActivity.this, getString(R.string.error_network));
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                        }
                    });
        }
    }

    @Override
    public void onRefresh() {
        // Resets to the first page and reuses initData, so a pull-to-refresh reloads without
        // scrolling.
        mpage = 1;
        initData();
    }

    /**
     * Resets the page, then fetches with the given type. Callers pass "2" after posting, so the
     * list scrolls to the end.
     */
    public void reload(String type) {
        mpage = 1;
        getD(type);
    }

    private InvokeParam invokeParam;

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Called through the TakePhoto proxy before a pick runs, and returns whether the needed
        // permission is granted, denied or still pending.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // Keeps the parameters only while the permission is pending, that is in the WAIT state.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    private TakePhoto takePhoto;

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Creates the instance once and wraps it in the invocation handler, so TakePhoto calls
            // are checked through invoke on this activity.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    private void initTakePhotoConfig() {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        // Turns off TakePhoto's image rotation correction for picked and captured photos.
        builder.setCorrectImage(false);
        getTakePhoto().setTakePhotoOptions(builder.create());
    }

    /**
     * Latest text in the input field, updated by the watcher and by the send click, and passed
     * along with photo posts.
     */
    private String mPLnerong;

    @Override
    public void takeSuccess(TResult result) {
        LogUtils.i("zzzzzzzzzzzzzzz", "takeSuccess：" + result.getImage().getOriginalPath());
        // Wraps the original path of the picked or captured image so it can be uploaded as the
        // images parameter.
        File mHead = new File(result.getImage().getOriginalPath());
        // Uses a type literal that does not match the text-only one, so save takes the image
        // branch.
        save(mPLnerong, mHead, "内容1");
    }

    @Override
    public void takeFail(TResult result, String msg) {
        LogUtils.i("sssssssssss", "takeSuccess：" + result.toString());

    }

    @Override
    public void takeCancel() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards the result to TakePhoto first, so it can deliver takeSuccess, takeFail or
        // takeCancel for its own requests.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mPLnerong = ak_et.getText().toString();
            // The send button is visible only while the field holds at least one character.
            if (mPLnerong.length() > 0) {
                tv_fabiao.setVisibility(View.VISIBLE);
            } else {
                tv_fabiao.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
}
