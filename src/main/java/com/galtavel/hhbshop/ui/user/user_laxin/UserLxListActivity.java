/*
 * Shows the invitation record: how many people the user invited and a list of them. initView sets
 * up a pull-to-refresh RecyclerView and prepares an empty-state view. initData fetches the record
 * with an OkGo GET and fills the count and the list. Each pull-to-refresh calls initData again,
 * and onFinish stops the spinner after both success and error. The share text sends the same
 * invite link that UserLxActivity shares.
 */
package com.galtavel.hhbshop.ui.user.user_laxin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galtavel.hhbshop.HbAplication;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.arm_lib.ui.BaseActivity;
import com.galtavel.hhbshop.arm_lib.ui.BaseViewPresenter;
import com.galtavel.hhbshop.arm_lib.utils.ToastUtils;
import com.galtavel.hhbshop.bean.YqJlXqBean;
import com.galtavel.hhbshop.utils.ImageUtil;
import com.galtavel.hhbshop.utils.JSONUtil;
import com.galtavel.hhbshop.utils.LogUtils;
import com.galtavel.hhbshop.utils.SGUtils;
import com.galtavel.hhbshop.utils.WxShareUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UserLxListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    /**
     * Filled from the "mId" intent extra by the router injector.
     */
    String mId;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    private YqJlXqAdapter mAdapter;
    /**
     * Starts empty for the adapter; each setNewData call replaces the adapter's data with the
     * response list.
     */
    private List<YqJlXqBean.DataBean.UserListBean> mList;
    YqJlXqBean mineJfBean;
    @BindView(R.id.tv_rs)
    TextView tvRs;
    @BindView(R.id.tv_yqhy)
    TextView tvYqhy;
    @BindView(R.id.tv_yqm)
    TextView tvYqm;

    private View view;
    private LinearLayout empty_ll;
    ImageView e_iv;
    TextView e_tv;

    /**
     * Used both as the OkGo request tag and as the log tag.
     */
    private String tag = "YaoQinJlActivity";

    /**
     * Opens this screen through its router path, with mId carried as an extra.
     */
    public static void startActivity(Context context, String mId) {
        ARouter.getInstance().build("/app/UserLxListActivity").withString("mId", mId).navigation(context);
    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_yq_jl_xq;
    }

    @Override
    protected void initView() {
        SGUtils.Texts(getToolbarTitle(), "邀请记录");
        mSwipeLayout.setColorScheme(R.color.main_color, R.color.main_color, R.color.main_color, R.color.main_color);
        mSwipeLayout.setOnRefreshListener(this);
        // The spinner's end offset is 24 dp converted to pixels, for example 72 px at density 3.
        mSwipeLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mList = new ArrayList<>();
        mAdapter = new YqJlXqAdapter(R.layout.item_activity_yq_jl, mList);
        // Load-more is off because one response carries the whole list.
        mAdapter.setEnableLoadMore(false);
        mRecyclerView.setAdapter(mAdapter);
        // Expects a current user to be present; its invitation code is shown at the top.
        tvYqm.setText(HbAplication.getInstance().getCurrentUser().invitationCode);

        // The view is inflated against the list's parent for layout params but not attached
        // (false); it is shown only when the adapter receives it as its empty view.
        view = LayoutInflater.from(mContext).inflate(R.layout.empty, (ViewGroup) mRecyclerView.getParent(), false);
        empty_ll = view.findViewById(R.id.empty_ll);
        empty_ll.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        e_iv = view.findViewById(R.id.e_iv);
        e_tv = view.findViewById(R.id.e_tv);
        e_iv.setImageDrawable(mContext.getResources().getDrawable(R.drawable.wusshangpin));
        e_tv.setText("暂无邀请记录");

    }

    @Override
    public void initData() {
        // Runs at startup and again on every refresh, and each run replaces the shown data.
        OkGo.<String>get("https://api.shop.example/api/invitation/get")
                .tag(tag)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "s=" + response.body().toString());
                        try {
                            // The body is parsed once as raw JSON just to check status before
                            // mapping it to YqJlXqBean.
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            // status is compared as the string "200"; any other status leaves the
                            // screen unchanged and shows no message.
                            if (jsonObject.optString("status").equals("200")) {

                                mineJfBean = JSONUtil.fromJson(response.body().toString(), YqJlXqBean.class);
                                // The count gets the suffix 人, so 3 becomes "3人".
                                tvRs.setText(mineJfBean.data.invitationNum + "人");
                                // An empty user list clears the adapter and shows the "no records"
                                // view instead of the previous rows.
                                if (mineJfBean.data.userList.size() > 0) {
                                    mAdapter.setNewData(mineJfBean.data.userList);
                                    mAdapter.loadMoreComplete();
                                } else {
                                    mAdapter.setNewData(null);
                                    mAdapter.setEmptyView(view);
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network or server failures show a generic error toast.
                        ToastUtils.showText(UserLxListActivity.this, getString(R.string.error_message));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Stops the refresh spinner whether the request succeeded or failed.
                        mSwipeLayout.setRefreshing(false);
                    }
                });
    }

    @Override
    public void initEvent() {
        tvYqhy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share payload matches UserLxActivity: a launcher-icon thumbnail on white and
                // a link carrying the invitation code.
                Bitmap bitmap = ((BitmapDrawable) getResources().getDrawable(R.mipmap.ic_launcher)).getBitmap();
                WxShareUtils.shareWeb(mContext, "YOUR_WX_APP_ID", "http://share.shop.example/fx/yqy.html?yqm=" + HbAplication.getInstance().getCurrentUser().invitationCode, "好货白送啦！动动手指拿回家~", "邀请好友解锁更多好货惊喜!", ImageUtil.drawableBitmapOnWhiteBg(mContext, bitmap));

            }
        });
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh simply repeats the full fetch.
        initData();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected BaseViewPresenter createPresenter() {
        // This screen has no presenter; it makes its request directly in initData.
        return null;
    }

    @Override
    protected void setBundle(Bundle bundle) {

    }
}
