/*
 * Shows shop categories as swipeable tabs, one FenLeiFragment per category, and opens on the tab
 * whose classifyId matches the ID the screen was started with. initView sets up the tab strip and
 * starts an OkGo request for the category list. On a "200" reply the callback replaces mlist, and
 * setChangelView rebuilds the titles, the fragments and the TabAdapter from it. No presenter is
 * created, so the network call and the page building happen directly in the activity.
 */
package com.galtavel.hhbshop.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.arm_lib.ui.BaseActivity;
import com.galtavel.hhbshop.arm_lib.ui.BaseViewPresenter;
import com.galtavel.hhbshop.arm_lib.utils.ToastUtils;
import com.galtavel.hhbshop.bean.ScflBean;
import com.galtavel.hhbshop.ui.fragment.FenLeiFragment;
import com.galtavel.hhbshop.ui.order.order_my.TabAdapter;
import com.galtavel.hhbshop.ui.weight.TabPagerIndicator;
import com.galtavel.hhbshop.utils.JSONUtil;
import com.galtavel.hhbshop.utils.LogUtils;
import com.galtavel.hhbshop.utils.SGUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FenLeiActivity extends BaseActivity{
    @BindView(R.id.pagerIndicator)
    TabPagerIndicator mPagerIndicator;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @Autowired(name = "ID")
    String ID;
    private TabAdapter mAdapter;
    private String tag = "FenLeiActivity";
    /**
     * Position of the tab to select. It starts at 0 and keeps its previous value when no category
     * matches ID, and if several categories match, the last one wins.
     */
    private int index;
    /**
     * Starts this screen through its ARouter path with id as the "ID" extra, which the generated
     * injector copies into ID.
     */
    public static void startActivity(Context context,String id) {
        ARouter.getInstance().build("/app/FenLeiActivity").withString("ID",id).navigation(context);
    }
    private List<ScflBean.DataBean.ClassifysBean> mlist = new ArrayList<>();

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    protected void setBundle(Bundle bundle) {

    }

    @Override
    protected void initView() {
        initview();
    }

    @Override
    protected BaseViewPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_fenlei;
    }
    private void initview() {
        SGUtils.Texts(getToolbarTitle() , "商城分类");
        mPagerIndicator.setTextSize(15);//tab字体大小
        mPagerIndicator.setTabPaddingLeftRight(29);//  设置所有的tab实际可见内容左右边距
        mViewPager.setOffscreenPageLimit(9);//ViewPager的预加载数量

        getTitleData();//联网获取分类资讯信息
    }

    private void setChangelView() {
        initColumnData();
        initFragment();
    }

    /**
     * 输出栏目数量日志
     */
    private void initColumnData() {
        LogUtils.i(tag, " mlist=" + mlist.size());
    }


    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * 初始化所有的Fragment
     */
    private void initFragment() {
        // Both lists are cleared first, so a repeated load rebuilds the tabs instead of appending
        // duplicates.
        titles.clear();
        fragments.clear();
        for(int i = 0; i < mlist.size(); i++){

            titles.add(mlist.get(i).title);

            int ids = mlist.get(i).classifyId;
            LogUtils.i(tag, "Id=" + ids);
            // Each fragment gets its tab position as "tag", the category id as "SpID" and the tab
            // title as "title".
            Bundle bundle = new Bundle();
            bundle.putInt("tag", i);

            bundle.putInt("SpID", ids);

            bundle.putString("title",titles.get(i));
            FenLeiFragment fragment = new FenLeiFragment();
            fragment.setArguments(bundle);
            fragments.add(fragment);
            //选中与传入ID一致的分类
            if (ID.equals(""+mlist.get(i).classifyId)) {
                index = i;
                LogUtils.e(tag,"index="+index);
            }
        }
        //创建adapter
        mAdapter = new TabAdapter(getSupportFragmentManager(), fragments, titles);

        // ViewPager ignores setCurrentItem while it has no adapter, so the adapter is attached
        // before the page is selected.
        mViewPager.setAdapter(mAdapter);
        //关联ViewPager
        mPagerIndicator.setViewPager(mViewPager);

        mViewPager.setCurrentItem(index); //设置选中页
        mAdapter.notifyDataSetChanged(); //提示adapter更新

        // The listener only logs the selected position.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                LogUtils.i(tag, " position2---" + position);
            }

        });
    }
    private void getTitleData() {
        OkGo.<String>get("http://shop.example/api/tbk/gcp")
                .params("classifyId", ID)
                .params("client", "android")
                .tag(tag)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject object = new JSONObject(response.body().toString());
                            LogUtils.e(tag, "S="+response.body().toString());
                            // Any status other than "200" is ignored without a message and leaves
                            // the tabs as they were.
                            if (object.optString("status").equals("200")) {
                                ScflBean bean = JSONUtil.fromJson(response.body().toString(), ScflBean.class);
                                mlist.clear();
                                // A null data or classifys throws here. That exception, and any
                                // thrown while building the tabs, is caught below and shows
                                // error_message.
                                mlist.addAll(bean.data.classifys);
                                setChangelView();
                            }
                        }catch (Exception e){
                            ToastUtils.showText(mContext, getString(R.string.error_message));
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network failure shows error_network and is not retried.
                        ToastUtils.showText(mContext, getString(R.string.error_network));
                    }
                });
    }
}
