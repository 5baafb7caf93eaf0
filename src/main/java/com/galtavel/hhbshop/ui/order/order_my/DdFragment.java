/*
 * Shows one tab of a paged order list, filtered by a status taken from the tab model, and turns
 * row taps and row buttons into detail screens, routes or presenter calls. Loading runs through
 * DdPresenter: onRefresh asks for page 1, onLoadMoreRequested asks for the next page, and the
 * presenter answers through setData or setErrorData and then setFinish. The shared state is mpage
 * and refreshing. The reply handlers read mpage to choose between replacing and appending rows.
 * refreshing blocks paging while a page-1 request is out. Each order action reloads page 1 once
 * the server answers with status 200.
 */
package com.galtavel.hhbshop.ui.order.order_my;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.arm_lib.ui.BaseLazyFragment3;
import com.galtavel.hhbshop.arm_lib.utils.ToastUtils;
import com.galtavel.hhbshop.bean.DdBean;
import com.galtavel.hhbshop.bean.OrderListTabModel;
import com.galtavel.hhbshop.bean.WuLiuBean;
import com.galtavel.hhbshop.ui.order.OrderListActivity;
import com.galtavel.hhbshop.ui.order.order_statu.DdXqDfhActivity;
import com.galtavel.hhbshop.ui.order.order_statu.DdXqDfkActivity;
import com.galtavel.hhbshop.ui.order.order_statu.DdXqDshActivity;
import com.galtavel.hhbshop.ui.order.order_statu.DdXqGbActivity;
import com.galtavel.hhbshop.ui.order.order_statu.DdXqJywcActivity;
import com.galtavel.hhbshop.ui.order.order_statu.DdXqTkActivity;
import com.galtavel.hhbshop.ui.order.order_statu.DdXqTkOkActivity;
import com.galtavel.hhbshop.ui.webview.WebActivity;
import com.galtavel.hhbshop.ui.weight.AutoSwipeRefreshLayout;
import com.galtavel.hhbshop.utils.JSONUtil;
import com.galtavel.hhbshop.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DdFragment extends BaseLazyFragment3<DdContact.View, DdPresenter> implements DdContact.View, SwipeRefreshLayout.OnRefreshListener
        , BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Replaced in bindView with "DdFragment" plus the tab type, so log lines from different tabs
     * can be told apart.
     */
    private String tag = "DdSFragment";

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    AutoSwipeRefreshLayout swipeLayout;
    /**
     * Set only by newInstance and read in bindView, so a fragment made any other way reaches
     * bindView with null here and fails there.
     */
    OrderListTabModel listTabModels;
    private LinearLayoutManager mLayoutManager;
    private DdAdapter mAdapter;
    private List<DdBean.DataBean> mList;
    private DdBean Bean;
    /**
     * Page last requested, starting at 1. onRefresh resets it and onLoadMoreRequested raises it,
     * unless the previous page failed.
     */
    private int mpage = 1;
    /**
     * Set when a request for a later page fails, so the next load-more asks for the same page
     * again instead of skipping it.
     */
    private boolean isLoadErr = false;
    /** A page-1 request is out: the footer asks for no next page until its reply is in. */
    private boolean refreshing = false;
    private OrderListActivity mActivity;
    private int type;
    /**
     * Status filter sent with every list request. It stays the empty string for tab type 0 and for
     * any type outside 1 to 3.
     */
    private String mStatus = "";
    /**
     * True while a logistics query is out. Taps on the logistics button are ignored until
     * selectLogis_finish clears it.
     */
    private boolean isWl = false;
    private TextView textView;
    private ImageView imageView;
    /**
     * Empty-state view, inflated once in bindView and shown when page 1 comes back with no rows.
     */
    private View view;
    private String order_type;

    public DdFragment() {

    }

    private final boolean isf = true;


    @Override
    public void initClick() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the host to be an OrderListActivity, or it throws ClassCastException.
        // Handing over mHandler lets the activity post messages here, and a message with what == 1
        // starts a refresh.
        mActivity = (OrderListActivity) activity;
        mActivity.setHandler(mHandler);
    }

    @Override
    public void lazyInit(View v, Bundle savedInstanceState) {
        // The first load goes through onRefresh, the same path as pull-to-refresh, so mpage and
        // refreshing start out consistent.
        onRefresh();
    }

    @Override
    protected DdPresenter createPresenter() {
        return new DdPresenter(this);
    }

    @Override
    public void setPresenter(DdContact.Presenter presenter) {
        // DdPresenter's constructor calls this, so mPresente is set as soon as createPresenter
        // runs. Until then, onRefresh and onLoadMoreRequested send no request.
        mPresente = (DdPresenter) presenter;
    }

    /**
     * The tab model must come in here before bindView runs, because bindView reads its type and
     * order type straight from the field.
     */
    public static DdFragment newInstance(OrderListTabModel listTabModel) {
        DdFragment fragment = new DdFragment();
        fragment.listTabModels = listTabModel;
        return fragment;
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_fahuo_minedd;
    }

    @Override
    public void showTip(String msg) {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void bindView(LayoutInflater inflater, View v, Bundle savedInstanceState) {
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorScheme(R.color.main_color, R.color.main_color, R.color.main_color, R.color.main_color);

        type = listTabModels.getType();
        order_type = listTabModels.getOrder_type();
        tag = "DdFragment" + type;
        LogUtils.e(tag, "type=" + type);
        // Maps the tab type to the status filter, for example type 2 gives "2". Type 0, or a type
        // such as 7, keeps the empty initial value.
        if (type == 0) {
            mStatus = "";
        } else if (type == 1) {
            mStatus = "1";
        } else if (type == 2) {
            mStatus = "2";
        } else if (type == 3) {
            mStatus = "3";
        }

        mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mList = new ArrayList<>();
        // mList is only the starting list. Later updates go through the adapter's replaceData,
        // setNewData and addData.
        mAdapter = new DdAdapter(R.layout.item_fragment_dd2, mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        // Bound to the recycler view, so the adapter calls onLoadMoreRequested when the list is
        // scrolled to its footer.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        // Inflated against the recycler's parent without being attached, so setEmptyView can place
        // it later with the right layout params.
        view = inflater.inflate(R.layout.empty, (ViewGroup) mRecyclerView.getParent(), false);
        imageView = view.findViewById(R.id.e_iv);
        textView = view.findViewById(R.id.e_tv);
        imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_dhdd));
        textView.setText("暂无订单");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume posts what == 1 to mHandler, which asks the swipe layout to start a
        // refresh, so coming back to the tab reloads the list.
        Message message = new Message();
        message.what = 1;
        message.obj = mStatus;
        mHandler.sendMessage(message);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Only what == 1 is acted on. Both onResume and the host activity post here.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                swipeLayout.autoRefresh();
            }
        }
    };

    @Override
    public void onRefresh() {
        // Reset before the request goes out, because setData, setErrorData and setFinish read
        // mpage to decide between replacing and appending rows and whether to stop the spinner.
        mpage = 1;
        if (mPresente != null) {
            // Raised only when a request is actually sent, and cleared in setFinish. While it is
            // set, onLoadMoreRequested returns at once.
            refreshing = true;
            if (mStatus.equals("0")) {
                mPresente.getData(mpage, "", order_type);
            } else {
                mPresente.getData(mpage, mStatus, order_type);
            }


        }

    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The status picks the detail screen. Statuses 1 to 5 and 0 each have their own screen, -1
        // and -2 share DdXqGbActivity, and any other status opens nothing. Each screen gets the
        // row's orderId and its type as a string.
        LogUtils.e(tag, "status????????" + mAdapter.getData().get(position).status);
        if (mAdapter.getData().get(position).status == 1) {
            LogUtils.e(tag, "id=" + mAdapter.getData().get(position).orderId);
            DdXqDfkActivity.startActivity(getActivity(), mAdapter.getData().get(position).orderId, mAdapter.getData().get(position).type + "");
        } else if (mAdapter.getData().get(position).status == 2) {
            DdXqDfhActivity.startActivity(getActivity(), mAdapter.getData().get(position).orderId, mAdapter.getData().get(position).type + "");
        } else if (mAdapter.getData().get(position).status == 3) {
            DdXqDshActivity.startActivity(getActivity(), mAdapter.getData().get(position).orderId, mAdapter.getData().get(position).type + "");
        } else if (mAdapter.getData().get(position).status == 4) {
            DdXqTkActivity.startActivity(getActivity(), mAdapter.getData().get(position).orderId, mAdapter.getData().get(position).type + "");
        } else if (mAdapter.getData().get(position).status == 5) {
            DdXqTkOkActivity.startActivity(getActivity(), mAdapter.getData().get(position).orderId, mAdapter.getData().get(position).type + "");
        } else if (mAdapter.getData().get(position).status == 0) {
            DdXqJywcActivity.startActivity(getActivity(), mAdapter.getData().get(position).orderId, mAdapter.getData().get(position).type + "");
        } else if (mAdapter.getData().get(position).status == -1) {
            DdXqGbActivity.startActivity(getActivity(), mAdapter.getData().get(position).orderId, mAdapter.getData().get(position).type + "");
        }else if (mAdapter.getData().get(position).status == -2) {
            DdXqGbActivity.startActivity(getActivity(), mAdapter.getData().get(position).orderId, mAdapter.getData().get(position).type + "");
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // Row buttons are told apart by view id. Server actions send the row's orderNo, and the
        // matching *_ok callback reloads page 1 on success.
        switch (view.getId()) {
            case R.id.tv_qrsh:
                mPresente.confirmRece(mAdapter.getData().get(position).orderNo);
                break;
            case R.id.tv_qxdd:
                mPresente.cancelOrder(mAdapter.getData().get(position).orderNo);
                break;
            case R.id.tv_dldd:
            // Both delete buttons lead to the same delete call.
            case R.id.tv_dldd2:
                mPresente.delOrder(mAdapter.getData().get(position).orderNo);
                break;
            case R.id.tv_sqtk:
                mPresente.sqtk(mAdapter.getData().get(position).orderNo);
                break;
            case R.id.tv_ljfk:
                DdBean.DataBean bean2 = mAdapter.getData().get(position);
                // Opens the pay screen by route with request code 102, passing the order number,
                // the type as a string and go_type "2".
                ARouter.getInstance()
                        .build("/app/PayActivity")
                        .withString("order_mid", bean2.orderNo)
                        .withString("order_type", bean2.type+"")
                        .withString("go_type", "2")
                        .navigation(getActivity(), 102);
                break;
            case R.id.tv_ckpc2:
                ARouter.getInstance()
                        .build("/app/CommentListActivity")
                        .withString("codeNo", mAdapter.getData().get(position).orderNo)
                        .navigation();
                break;
            case R.id.tv_ckwl:
                // The flag goes up before the query. The presenter's onFinish calls
                // selectLogis_finish after success or failure, which lowers it again.
                if (!isWl) {
                    isWl = true;
                    mPresente.selectLogis(mAdapter.getData().get(position).orderNo);
                }
                break;
            case R.id.tv_lxkf:
                ARouter.getInstance()
                        .build("/app/UserKefuActivity")
                        .navigation();
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        LogUtils.i(tag, "12");
        // While a page-1 reply is pending, paging is refused, so page numbers do not advance
        // against a list that is about to be replaced.
        if (refreshing) {
            return;
        }
        // For example, if page 3 fails, isLoadErr is true and mpage stays 3, so the next request
        // retries page 3. A successful reply clears the flag, and the request after that asks for
        // page 4.
        if (!isLoadErr) {
            mpage++;
        }

        if (mPresente != null)
            mPresente.getData(mpage, mStatus, order_type);
    }

    @Override
    public void setData(String b) {
        try {
            // optString turns both a numeric and a string 200 into "200". A non-200 reply on page
            // 1 leaves the screen unchanged. On a later page it marks the load as failed.
            if (new JSONObject(b).optString("status").equals("200")) {
                Bean = JSONUtil.fromJson(b, DdBean.class);
                if (mpage == 1) {
                    // A page 1 with rows replaces the whole list. An empty page 1 clears the list
                    // and shows the empty-state view.
                    if (Bean.data.size() > 0) {
                        mAdapter.replaceData(Bean.data);
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.setNewData(null);
                        mAdapter.setEmptyView(view);
                    }

                } else {
                    // A later page is appended. An empty one means there is no more data, so
                    // loadMoreEnd stops further load-more requests.
                    mAdapter.addData(Bean.data);
                    if (Bean.data.size() > 0) {
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                }
                // Any 200 reply clears the error, so the next load-more moves on to a new page.
                isLoadErr = false;
            } else {
                if (mpage != 1) {
                    isLoadErr = true;
                    mAdapter.loadMoreFail();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A body that is not valid JSON is handled the same way as a network error.
            setErrorData();
        }
    }

    @Override
    public void setErrorData() {
        // A failure on a later page goes to the footer so the user can retry it. A failure on page
        // 1 only shows a toast and keeps the rows already shown.
        if (mpage != 1) {
            isLoadErr = true;
            mAdapter.loadMoreFail();
        } else {
            ToastUtils.showText(getActivity(), getString(R.string.error_message));
        }
    }

    @Override
    public void setFinish() {
        // Lowering the flag and re-enabling the footer lets paging resume once the request has
        // finished, whatever its result.
        refreshing = false;
        mAdapter.setEnableLoadMore(true);
        // Only page-1 requests show the spinner. The null check covers replies that arrive after
        // the view fields have been unbound, and the post runs setRefreshing on the layout's
        // message queue.
        if (mpage == 1 && swipeLayout != null)
            swipeLayout.post(new Runnable() {
                @Override
                public void run() {
                    swipeLayout.setRefreshing(false);
                }
            });
    }

    @Override
    public void cancelOrder_ok(String s) {
        // On status 200 the list reloads from page 1 so the row shows its new state. Otherwise the
        // server's msg is shown, and a body that cannot be parsed gives the generic error toast.
        LogUtils.e(tag, "s=" + s.toString());
        try {
            JSONObject jsonObject = new JSONObject(s.toString());
            if (jsonObject.optString("status").equals("200")) {
                onRefresh();
            } else {
                ToastUtils.showText(getActivity(), jsonObject.optString("msg"));
            }
        } catch (Exception e) {
            ToastUtils.showText(getActivity(), getString(R.string.error_message));
        }

    }

    @Override
    public void delOrder_ok(String s) {
        // Handled the same way as cancelOrder_ok: reload on 200, the server message otherwise.
        try {
            JSONObject jsonObject = new JSONObject(s.toString());
            if (jsonObject.optString("status").equals("200")) {
                onRefresh();
            } else {
                ToastUtils.showText(getActivity(), jsonObject.optString("msg"));
            }
        } catch (Exception e) {
            ToastUtils.showText(getActivity(), getString(R.string.error_message));
        }
    }

    @Override
    public void selectLogis_ok(String s) {
        LogUtils.e(tag, "s=" + s.toString());
        try {
            JSONObject jsonObject = new JSONObject(s.toString());
            if (jsonObject.optString("status").equals("200")) {
                // The expressageNo from the reply is appended to a web search address and opened
                // in WebActivity. A non-200 reply and a parse failure both show the same failure
                // toast.
                WuLiuBean bean = JSONUtil.fromJson(s.toString(), WuLiuBean.class);
                WebActivity.startActivityA(getActivity(), "https://m.baidu.com/s?wd=" + bean.data.expressageNo, "快递100");
            } else {
                ToastUtils.showText(getActivity(), "物流信息查询失败");
            }
        } catch (Exception e) {
            ToastUtils.showText(getActivity(), "物流信息查询失败");
        }
    }

    @Override
    public void selectLogis_finish() {
        // Called from the presenter's onFinish for every logistics query, so the next tap can
        // query again.
        isWl = false;
    }

    @Override
    public void confirmRece_ok(String s) {
        // Handled the same way as cancelOrder_ok: reload on 200, the server message otherwise.
        try {
            JSONObject jsonObject = new JSONObject(s.toString());
            if (jsonObject.optString("status").equals("200")) {
                onRefresh();
            } else {
                ToastUtils.showText(getActivity(), jsonObject.optString("msg"));
            }
        } catch (Exception e) {
            ToastUtils.showText(getActivity(), getString(R.string.error_message));
        }
    }

    @Override
    public void sqtkOk(String s) {
        // Handled the same way as cancelOrder_ok: reload on 200, the server message otherwise.
        try {
            JSONObject jsonObject = new JSONObject(s.toString());
            if (jsonObject.optString("status").equals("200")) {
                onRefresh();
            } else {
                ToastUtils.showText(getActivity(), jsonObject.optString("msg"));
            }
        } catch (Exception e) {
            ToastUtils.showText(getActivity(), getString(R.string.error_message));
        }
    }

    /**
     * 正在加载
     */
    @Override
    public void showProgress() {

    }

    /**
     * view是否显示在ui上
     */
    @Override
    public boolean isActive() {
        return false;
    }
}
