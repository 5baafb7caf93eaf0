/*
 * A category browsing screen. It first asks the presenter for categories and banners (getFl),
 * shows the categories in a horizontal list, and pre-selects the one whose id equals the routed
 * ID. It then loads a paged product list for the selected category. Paging and filter state live
 * in shared fields: mpage, vrId, sort and classId. Every category tap, sort-header tap or
 * member-level checkbox change resets mpage to 1 and calls getData, and the presenter answers
 * through setData or setError. Page 1 replaces the list and later pages append to it, while
 * load-more requests advance mpage only when the previous page did not fail.
 */
package com.galtavel.hhbshop.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.arm_lib.ui.BaseActivity;
import com.galtavel.hhbshop.arm_lib.utils.StringUtils;
import com.galtavel.hhbshop.arm_lib.utils.ToastUtils;
import com.galtavel.hhbshop.bean.IndexDB;
import com.galtavel.hhbshop.bean.IndexFlBean;
import com.galtavel.hhbshop.ui.adapter.FragmentFreeAdapter;
import com.galtavel.hhbshop.ui.adapter.index.IndexTopAdapter;
import com.galtavel.hhbshop.ui.contact.IndexFlC;
import com.galtavel.hhbshop.ui.presenter.IndexFlP;
import com.galtavel.hhbshop.ui.weight.RoundImageView;
import com.galtavel.hhbshop.utils.IndexDia;
import com.galtavel.hhbshop.utils.JSONUtil;
import com.galtavel.hhbshop.utils.SGUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/app/IndexFlActivity")
public class IndexFlActivity extends BaseActivity<IndexFlC.View,IndexFlP> implements IndexFlC.View, View.OnClickListener,
        IndexTopAdapter.ItemClick, BGABanner.Delegate, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener
        , CompoundButton.OnCheckedChangeListener{
    /**
     * Category id from the route extra, filled in before the screen uses it. setFl compares it
     * with each category id; if it is null, that comparison throws and the catch in setFl shows
     * the error toast and skips the banners.
     */
    String ID;
    @BindView(R.id.ii_rv_c1)
    RecyclerView recyclerView;
    @BindView(R.id.banner_guide_content)
    BGABanner banner;
    @BindView(R.id.mrecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ii_rv_c2)
    LinearLayout ii_rv_c2;
    @BindView(R.id.ii_tv1)
    TextView textView1;
    @BindView(R.id.ii_tv2)
    TextView textView2;
    @BindView(R.id.ii_tv3)
    TextView textView3;
    @BindView(R.id.ii_ll)
    LinearLayout ii_ll;
    @BindView(R.id.ff_rb0)
    CheckBox ff_rb0;
    @BindView(R.id.ff_rb1)
    CheckBox ff_rb1;
    @BindView(R.id.ff_rb2)
    CheckBox ff_rb2;
    @BindView(R.id.ff_rb3)
    CheckBox ff_rb3;

    @BindView(R.id.tv_ss)
    TextView tv_ss;
    @BindView(R.id.iv_xx)
    ImageView iv_xx;

    private IndexTopAdapter topAdapter;
    private List<IndexFlBean.ClassifysBean> classifysBeans;
    private List<IndexFlBean.BannersBean> bannersBeans;
    private LinearLayoutManager linearLayoutManager;

    private LinearLayoutManager mLayoutManager;
    private FragmentFreeAdapter mAdapter;
    /**
     * 1-based page number. A value of 1 makes setData replace the list and any higher value makes
     * it append.
     */
    private int mpage = 1;
    private IndexDB mineJfBean;
    private View view;
    /**
     * Member-level filter sent to getData: "" for none, "0", "1" or "2" for the ff_rb1, ff_rb2 or
     * ff_rb3 checkbox.
     */
    private String vrId;
    /**
     * Set when a page after the first fails, so that onLoadMoreRequested re-requests the same page
     * number instead of skipping it.
     */
    private boolean isLoadErr = false;
    /**
     * Price order sent to getData: "" for default, or "ASC" / "DESC" toggled by the second header.
     */
    private String sort="";
    /**
     * Stays null until setFl or a category tap picks a category; getData sends nothing while it is
     * empty.
     */
    private String classId;
    /**
     * Direction toggle for the second header: false means the next tap sorts ASC. It is not reset
     * by the other headers, so returning to the second header continues the alternation.
     */
    private boolean isflag = false;
    /**
     * Starts at -1 so the first tap on any category goes through. The pre-selection in setFl does
     * not update it, so tapping the pre-selected item still reloads page 1.
     */
    private int mCurrentPosition = -1;

    /**
     * Puts the id under the "ID" key, which the route injector copies into the ID field.
     */
    public static void startActivity(Context context, String id) {
        ARouter.getInstance().build("/app/IndexFlActivity")
                .withString("ID",id)
                .navigation(context);
    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.index_header_fl;
    }

    @Override
    protected void setBundle(Bundle bundle) {

    }

    @Override
    public void setFin() {

    }

    public void showProgress() {

    }

    @Override
    public void showTip(String tipMessage) {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void dismissProgress() {

    }

    /**
     * Sets up both lists and the banner, but sends no product request; the product list stays
     * empty until setFl chooses a category.
     */
    @Override
    protected void initView() {
        SGUtils.Show(false, getToolbar());
        SGUtils.Texts(getToolbarTitle(),"分类");

        // Inflated once and reused by setData whenever page 1 comes back with no items.
        view = LayoutInflater.from(mContext).inflate(R.layout.empty, null);
        classifysBeans = new ArrayList<>();
        bannersBeans = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter is given the classifysBeans list object, and setFl refills that same object
        // in place instead of replacing it.
        topAdapter = new IndexTopAdapter(this, classifysBeans);
        recyclerView.setAdapter(topAdapter);

        banner.setAutoPlayAble(true);
        banner.setDelegate(this);
        banner.setAdapter(new BGABanner.Adapter() {
            @Override
            public void fillBannerItem(BGABanner banner, View view, Object model, int position) {
                // The cast holds because setFl passes bannersBeans to banner.setData.
                IndexFlBean.BannersBean bean = (IndexFlBean.BannersBean) model;
                RoundImageView imageView = view.findViewById(R.id.item_iv);
                Glide.with(mContext)
                        .load(bean.getImgUrl())
                        .centerCrop()
                        .dontAnimate()
                        .into(imageView);
            }
        });

        mLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new FragmentFreeAdapter(R.layout.fragment_free_data_item, null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);

        mAdapter.setEnableLoadMore(true);
        // Keeps load-more from firing when the first page does not fill the screen.
        mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        ff_rb0.setText("   全部   ");
        ff_rb1.setText("普通用户");
        ff_rb2.setText("VIP用户");
        ff_rb3.setText("SVIP用户");
        ff_rb0.setBackground(mContext.getResources().getDrawable(R.drawable.check_all_main));
        ff_rb1.setBackground(mContext.getResources().getDrawable(R.drawable.check_one_main));
        ff_rb2.setBackground(mContext.getResources().getDrawable(R.drawable.check_two_main));
        ff_rb3.setBackground(mContext.getResources().getDrawable(R.drawable.check_three_main));
    }

    @Override
    public void initData() {
        // Only the category and banner request is made here; the first product request comes from
        // setFl once a category matches ID.
        mPresente.getFl();
    }

    /**
     * Requests page mpage with a fixed page size of 10, using the current member filter, sort and
     * category. Nothing is sent while the presenter is null or no category is chosen.
     */
    public void getData() {
        if (mPresente != null) {
            if (!StringUtils.isEmpty(classId)){
                mPresente.getData(mpage, 10, vrId, sort, "" + classId, "");
            }
        }
    }

    @Override
    public void initEvent() {
        iv_xx.setOnClickListener(this);
        tv_ss.setOnClickListener(this);
        textView1.setOnClickListener(this);
        textView2.setOnClickListener(this);
        textView3.setOnClickListener(this);
        ff_rb0.setOnCheckedChangeListener(this);
        ff_rb1.setOnCheckedChangeListener(this);
        ff_rb2.setOnCheckedChangeListener(this);
        ff_rb3.setOnCheckedChangeListener(this);

        topAdapter.setOnClick(this);
        mAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected IndexFlP createPresenter() {
        return new IndexFlP(this);
    }

    @Override
    public void setPresenter(IndexFlC.Presenter presenter) {
        mPresente = (IndexFlP) presenter;
    }

    /**
     * A failure on a later page marks isLoadErr so the next load-more retries that page. A failure
     * on page 1 only shows a toast and leaves the current list on screen.
     */
    @Override
    public void setError() {
        if (mpage != 1) {
            isLoadErr = true;
            mAdapter.loadMoreFail();
        } else {
            ToastUtils.showText(mContext, getString(R.string.error_message));
        }
    }

    /**
     * Only a "status" of exactly the string "200" is applied. Any other status on page 1 leaves
     * the current list as it is. A reply that is not JSON counts as a failed request (setError).
     */
    @Override
    public void setData(String s) {
        JSONObject object = null;
        try {
            object = new JSONObject(s.toString());
            String status=object.optString("status");
            if(status.equals("200")) {
                // The whole reply is mapped into IndexDB; its data list holds the product rows
                // shown by mAdapter.
                mineJfBean = JSONUtil.fromJson(s.toString(), IndexDB.class);
                // Page 1 replaces whatever a previous category, sort or filter had loaded.
                if (mpage == 1) {
                    if (mineJfBean.data != null && mineJfBean.data.size() > 0) {
                        Log.e("cccccc", "ccccccc");
                        mAdapter.setNewData(mineJfBean.data);
                        mAdapter.loadMoreComplete();
                    } else {
                        // An empty first page clears the list and shows the shared empty view.
                        mAdapter.setNewData(null);
                        mAdapter.setEmptyView(view);
                    }
                } else {
                    if (mineJfBean.data == null) { // a page past the last comes without a list
                        mineJfBean.data = new ArrayList<>();
                    }
                    mAdapter.addData(mineJfBean.data);
                    // An empty later page ends paging. For example, if page 3 returns 0 rows,
                    // loadMoreEnd stops further load-more calls.
                    int mpageSize = mineJfBean.data.size();
                    if (mpageSize > 0) {
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.loadMoreEnd();
                    }

                }
                // Clearing the flag lets the next load-more advance to the following page.
                isLoadErr = false;
            } else {
                // A non-200 reply on a later page is handled like a failed request. On page 1 it
                // is ignored.
                if (mpage != 1) {
                    isLoadErr = true;
                    mAdapter.loadMoreFail();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            setError();
        }

    }

    /**
     * Refills the categories and selects the one whose id equals ID: it marks that item checked,
     * scrolls it to the left edge, sets classId and loads page 1. For example, with ID "12" and
     * category ids 5, 12, 30, index 1 is checked and the request goes out with classId "12". The
     * banners are refilled after the categories. Any exception in either part, including a null
     * banner list reaching addAll, ends in the error toast, and a failure in the category part
     * skips the banners.
     */
    @Override
    public void setFl(IndexFlBean bean) {
        if(bean!=null) {
         //分类
            try {
            if (bean.getClassifys() != null) {
                classifysBeans.clear();
                classifysBeans.addAll(bean.getClassifys());
                if(classifysBeans==null||classifysBeans.size()==0){
                }else {
                    for (int i = 0; i < classifysBeans.size(); i++) {
                        // Both sides are compared as strings, so the category id is turned into
                        // text with "" + before comparing.
                        if (ID.equals("" + classifysBeans.get(i).getClassifyId())) {
                            topAdapter.setItemChecked(i);
                            linearLayoutManager.scrollToPositionWithOffset(i, 0);//第一个参数是position，第二个参数是偏移量
                            linearLayoutManager.setStackFromEnd(false);
                            classId=""+ classifysBeans.get(i).getClassifyId();
                            getData();
                        }
                    }
                }
            }

                //banner
                bannersBeans.clear();
                bannersBeans.addAll(bean.getBanners());
                banner.setData(R.layout.item, bannersBeans, null);
        } catch (Exception e) {
            ToastUtils.showText(mContext, getString(R.string.error_message));
        }

      }

    }

    /**
     * The back icon closes the screen and the search field opens the search route. The three
     * headers switch the highlighted colour: the first two reset to page 1 and reload with a new
     * sort.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_xx:
                finish();
                break;
            case R.id.tv_ss:
                ARouter.getInstance().build("/app/SearchActivity")
                        .withString("type", "免送")
                        .navigation();
                break;


            case R.id.ii_tv1:
                textView1.setTextColor(mContext.getResources().getColor(R.color.main_color));
                textView2.setTextColor(mContext.getResources().getColor(R.color.text_color_7f7f7f));
                textView2.setCompoundDrawables(null,null,null,null);
                textView3.setTextColor(mContext.getResources().getColor(R.color.text_color_7f7f7f));
                ii_ll.setVisibility(View.GONE);
                sort="";
                mpage = 1;
                // The default order clears sort and removes the arrow from the second header
                // before reloading.
                getData();
                break;

            case R.id.ii_tv2:
                textView1.setTextColor(mContext.getResources().getColor(R.color.text_color_7f7f7f));
                textView2.setTextColor(mContext.getResources().getColor(R.color.main_color));
                textView3.setTextColor(mContext.getResources().getColor(R.color.text_color_7f7f7f));
                ii_ll.setVisibility(View.GONE);
                // The taps alternate starting from ASC: the first tap gives ASC with the up arrow,
                // the second DESC with the down arrow, the third ASC again.
                if (isflag == false) {
                    sort="ASC";
                    isflag = true;
                    textView2.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.shang), null);
                    textView2.setCompoundDrawablePadding(7);
                } else {
                    sort="DESC";
                    isflag = false;
                    textView2.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.xia), null);
                    textView2.setCompoundDrawablePadding(7);
                }
                mpage = 1;
                getData();
                break;
            case R.id.ii_tv3:
                textView1.setTextColor(mContext.getResources().getColor(R.color.text_color_7f7f7f));
                textView2.setTextColor(mContext.getResources().getColor(R.color.text_color_7f7f7f));
                textView2.setCompoundDrawables(null,null,null,null);
                textView3.setTextColor(mContext.getResources().getColor(R.color.main_color));
                // The third header only reveals ii_ll; sort, page and list are left unchanged and
                // no request is sent.
                ii_ll.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
    }

    /**
     * A tap on the already selected category is ignored. Any other tap resets to page 1 and
     * reloads, unless the category list is empty, in which case only the highlight changes.
     */
    @Override
    public void onflItemClick(View view, int position) {
        if (mCurrentPosition == position) {
            return;
        }
        mpage = 1;
        mCurrentPosition = position;
        topAdapter.setItemChecked(position);
        if(classifysBeans==null||classifysBeans.size()==0) {
        } else {
            classId=""+classifysBeans.get(position).getClassifyId();
            getData();
        }
    }

    @Override
    public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
        if(bannersBeans==null||bannersBeans.size()==0){
        }else {
            // Opens the goods detail for the tapped banner's id, with the same type label used for
            // list items.
            ARouter.getInstance().build("/app/GoodsDetailActivity")
                    .withString("id", "" + bannersBeans.get(position).getId())
                    .withString("type", "免送商品")
                    .navigation();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            // For vrId 0, 1 or 2 the handling is the same: a row with lock false shows its explain
            // text in a dialog, and a row with lock true opens the goods detail. Rows with any
            // other vrId do nothing on this child.
            case R.id.ffi_ok_rl:
                if (mAdapter.getData().get(position).vrId == 0) {
                    if (!mAdapter.getData().get(position).lock){
                        IndexDia.showDialog(mAdapter.getData().get(position).explain,mContext);
                    }else {
                        ARouter.getInstance().build("/app/GoodsDetailActivity")
                                .withString("id", "" + mAdapter.getData().get(position).productId)
                                .withString("type", "免送商品")
                                .navigation();
                    }

                } else if (mAdapter.getData().get(position).vrId == 1) {
                    if (!mAdapter.getData().get(position).lock){
                        IndexDia.showDialog(mAdapter.getData().get(position).explain,mContext);
                    }else {
                        ARouter.getInstance().build("/app/GoodsDetailActivity")
                                .withString("id", "" + mAdapter.getData().get(position).productId)
                                .withString("type", "免送商品")
                                .navigation();
                    }

                } else if (mAdapter.getData().get(position).vrId == 2) {
                    if (!mAdapter.getData().get(position).lock){
                        IndexDia.showDialog(mAdapter.getData().get(position).explain,mContext);
                    }else {
                        ARouter.getInstance().build("/app/GoodsDetailActivity")
                                .withString("id", "" + mAdapter.getData().get(position).productId)
                                .withString("type", "免送商品")
                                .navigation();
                    }

                }
                break;
            case R.id.ffi_ll:
                // Tapping the row body opens the goods detail whatever the row's lock or vrId.
                ARouter.getInstance().build("/app/GoodsDetailActivity")
                        .withString("id", "" + mAdapter.getData().get(position).productId)
                        .withString("type", "免送商品")
                        .navigation();
                break;
            default:
                break;
        }

    }

    /**
     * The page number advances only after a successful page. For example, if page 2 fails,
     * isLoadErr is true, mpage stays 2 and the next call asks for page 2 again; after it succeeds
     * the following call asks for page 3.
     */
    @Override
    public void onLoadMoreRequested() {
        if (!isLoadErr) {
            mpage++;
        }
        getData();
    }

    /**
     * The checkboxes act as a single-choice member filter that can also be cleared. Checking one
     * unchecks the others and sets vrId (ff_rb1 to "0", ff_rb2 to "1", ff_rb3 to "2", ff_rb0 to
     * ""). Unchecking any of them sets vrId to "". Each pressed change resets to page 1 and
     * reloads.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean ischeck) {
        switch (compoundButton.getId()) {
            case R.id.ff_rb0:
                // The setChecked(false) calls on the other boxes also reach this listener. Those
                // boxes are not pressed, so the guard returns and no extra request is sent.
                if (!compoundButton.isPressed()) {
                    return;
                }
                mpage = 1;
                if (ischeck) {
                    ff_rb1.setChecked(false);
                    ff_rb2.setChecked(false);
                    ff_rb3.setChecked(false);
                    vrId = "";
                } else {
                    vrId = "";
                }
                getData();
                break;
            case R.id.ff_rb1:
                if (!compoundButton.isPressed()) {
                    return;
                }
                mpage = 1;
                if (ischeck) {
                    ff_rb0.setChecked(false);
                    ff_rb2.setChecked(false);
                    ff_rb3.setChecked(false);
                    vrId = "0";
                } else {
                    vrId = "";
                }
                getData();
                break;
            case R.id.ff_rb2:
                if (!compoundButton.isPressed()) {
                    return;
                }
                mpage = 1;
                if (ischeck) {
                    ff_rb0.setChecked(false);
                    ff_rb1.setChecked(false);
                    ff_rb3.setChecked(false);
                    vrId = "1";
                } else {
                    vrId = "";
                }
                getData();
                break;
            case R.id.ff_rb3:
                if (!compoundButton.isPressed()) {
                    return;
                }
                mpage = 1;
                if (ischeck) {
                    ff_rb0.setChecked(false);
                    ff_rb1.setChecked(false);
                    ff_rb2.setChecked(false);
                    vrId = "2";
                } else {
                    vrId = "";
                }
                getData();
                break;
            default:
                break;
        }

    }


}
