/*
 * Shows one product's reviews in a list and opens an image dialog when part of a review row is
 * tapped. bindView reads the product id from the fragment arguments, builds the adapter over
 * dataBeanList and prepares an empty-state view. initData fetches the comments with OkGo and
 * either fills that adapter or attaches the empty view, so it relies on what bindView created.
 * onItemChildClick reads the tapped review from dataBeanList, so that list and the adapter must
 * hold the same items.
 */
package com.galtavel.hhbshop.ui.goods.goods_shop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.arm_lib.ui.BaseFragment;
import com.galtavel.hhbshop.bean.Com;
import com.galtavel.hhbshop.ui.dialog.SrcDialog;
import com.galtavel.hhbshop.utils.JSONUtil;
import com.galtavel.hhbshop.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsCommentFragment extends BaseFragment<GoodsCommentContact.View, GoodsCommentPresenter>
        implements GoodsCommentContact.View, BaseQuickAdapter.OnItemChildClickListener {

    TextView textView;
    ImageView imageView;
    @BindView(R.id.recyclerView2)
    RecyclerView mRecyclerView;
    SPProductDetailCommentAdapter mAdapter;
    /**
     * Image viewer dialog built once in bindView and reused for every tapped review.
     */
    private SrcDialog dialog;
    private View emptyView;
    LinearLayout empty_ll;
    String productId;

    private List<Com.DataBean> dataBeanList;
    private String tag = "DdSFragment";

    @Override
    protected GoodsCommentPresenter createPresenter() {
        return new GoodsCommentPresenter(this);
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_goods_com;
    }

    @Override
    public void setPresenter(GoodsCommentContact.Presenter presenter) {
        mPresente = (GoodsCommentPresenter) presenter;
    }

    private LinearLayoutManager mLayoutManager;


    @Override
    public void bindView(LayoutInflater inflater, View view, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments productId stays null.
        productId = bundle != null ? bundle.getString("id") : null;
        dialog = new SrcDialog.Builder().setDialogData(this).create();
        mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        dataBeanList = new ArrayList<>();
        // The adapter starts on the empty dataBeanList; initData later hands it the fetched
        // reviews.
        mAdapter = new SPProductDetailCommentAdapter(R.layout.product_details_comment_list_item, dataBeanList);
        mRecyclerView.setAdapter(mAdapter);
        // The parent is passed only for layout params and the view is not attached; setEmptyView
        // attaches it when no comments come back.
        emptyView = inflater.inflate(R.layout.empty, (ViewGroup) mRecyclerView.getParent(), false);
        textView = emptyView.findViewById(R.id.e_tv);
        imageView = emptyView.findViewById(R.id.e_iv);
        empty_ll = emptyView.findViewById(R.id.empty_ll);
        // Sets the empty-state caption and image shown when a product has no reviews.
        textView.setText("快来抢沙发吧");
        imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.bg_ssf));
    }

    @Override
    public void initData() {
        OkGo.<String>get("https://api.shop.example/api/comment/gpc").params("productId", productId).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.e("GoodsCommentFragment-------->", "s=" + response.body().toString());
                try {
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    // Only a status string equal to 200 is handled; any other status leaves the
                    // list as it was.
                    if (jsonObject.optString("status").equals("200")) {
                        Com com = JSONUtil.fromJson(response.body().toString(), Com.class);
                        if (com.data != null && com.data.size() != 0) {
                            // Keeps dataBeanList pointing at the items given to the adapter, so
                            // click positions in onItemChildClick index the same reviews.
                            dataBeanList = com.data;
                            mAdapter.setNewData(com.data);
                        } else {
                            // Null or empty data clears the rows and shows the prepared
                            // empty-state view.
                            mAdapter.setNewData(null);
                            mAdapter.setEmptyView(emptyView);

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
    public boolean isActive() {
        return false;
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }

    @Override
    public void initClick() {
        mAdapter.setOnItemChildClickListener(this);
    }

    /**
     * Toggles the dialog: when it is already added it is removed through a child fragment
     * transaction, so a second call while it is open closes it instead of showing it twice.
     */
    public void showDialog(SrcDialog dialog) {
        if (dialog.isAdded()) {
            getChildFragmentManager().beginTransaction().remove(dialog).commit();
        } else {
            dialog.show(getChildFragmentManager(), "tag");
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // All three child views open the same image dialog.
        switch (view.getId()) {
            case R.id.pd_grl:
            case R.id.pd_ll:
            case R.id.user_ll:

                // Opens the dialog only when the list is non-empty and the tapped review has at
                // least one image; a review whose imgs is null or empty does nothing.
                if (dataBeanList != null && dataBeanList.size() > 0 && (dataBeanList.get(position).imgs != null) && (dataBeanList.get(position).imgs.size() > 0)) {
                    dialog.setData(dataBeanList.get(position).imgs);
                    showDialog(dialog);
                }

                break;
        }
    }
}
