/*
 * Shows the order confirmation screen for the ids and type it was launched with. initData asks
 * OaPresenter for the order, and setData lists the returned cart items, sums their vipPrice times
 * num, adds postage and fills in the server's delivery address. The address list screen can
 * replace that address through onActivityResult; both paths write the same m-prefixed fields.
 * Confirming sends those fields, with ids, type and moId, to the payment screen, but only once an
 * addressId is known.
 */
package com.galtavel.hhbshop.ui.order.order_confirm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.arm_lib.ui.BaseActivity;
import com.galtavel.hhbshop.arm_lib.utils.StringUtils;
import com.galtavel.hhbshop.arm_lib.utils.ToastUtils;
import com.galtavel.hhbshop.bean.ShopDDTxBean;
import com.galtavel.hhbshop.utils.LogUtils;
import com.galtavel.hhbshop.utils.SGUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/OrderAddActivity")
public class OrderAddActivity extends BaseActivity<OaContrat.View, OaPresenter> implements OaContrat.View {
    /**
     * Used by both presenters as their OkGo request tag and log tag, and by this screen for its
     * own log lines.
     */
    protected static String tag="ShpQueRenDdActivity";
    @BindView(R.id.tv_xzdz)
    TextView tvXzdz;
    @BindView(R.id.iv_dz)
    ImageView ivDz;
    @BindView(R.id.tv_xx)
    TextView tvXx;
    @BindView(R.id.tv_dz)
    TextView tvDz;
    @BindView(R.id.iv_jt)
    ImageView ivJt;
    @BindView(R.id.rl_youdi)
    RelativeLayout rlYoudi;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_spjg)
    TextView tvSpjg;
    @BindView(R.id.tv_kdfy)
    TextView tvKdfy;
    @BindView(R.id.tv_ddzj)
    TextView tvDdzj;
    @BindView(R.id.tv_qrdd)
    TextView tvQrdd;
    private LinearLayoutManager mLayoutManager;//布局管理器
    /**
     * Holds the cart items shown by mAdapter; the adapter is built around this same list, so
     * adding to it and notifying updates the display.
     */
    private List<ShopDDTxBean.DataBean.CarBean> mList;
    private ShopDdTxAdapter mAdapter;

    /**
     * Sent unchanged to the payment screen under the same key.
     */
    @Autowired(name = "moId")
    String moId="";

    /**
     * Current delivery address, set from the server response or from the address list result, and
     * read when opening the payment screen.
     */
    private String mprovince,mcity,marea,mstreet,mmobile,maddressId,musername;

    @Override
    protected void setBundle(Bundle savedInstanceState) {

    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_oa;
    }

    @Override
    public void initEvent() {

    }

    @Override
    protected void initView() {

       // The list is set up here, before initData, so setData has a list and adapter to fill when
       // the response arrives.
       SGUtils.Texts(getToolbarTitle(),"确认订单");
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mList = new ArrayList<>();
        mAdapter = new ShopDdTxAdapter(this, mList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setFocusable(false);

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
    /**
     * Sent to the server by initData and to the payment screen as "mId".
     */
    @Autowired(name = "ids")
    String ids;
    /**
     * Sent to the server as an int, but to the payment screen as a string under "TYPE".
     */
    @Autowired(name = "type")
    int type;

    /**
     * Relies on mPresente having been set through setPresenter, which OaPresenter's constructor
     * calls from createPresenter.
     */
    @Override
    public void initData() {
        showLoading();
        mPresente.getData(ids,type);
    }


    /**
     * Opens this screen by route. ids becomes the "ids" extra and type becomes the "type" extra,
     * which injection reads back.
     */
    public static void startActivity(Context context, String ids,int type) {

        ARouter.getInstance().build("/app/OrderAddActivity").withString("ids",ids).withInt("type",type).navigation();
    }

    @Override
    protected OaPresenter createPresenter() {
        // Building the presenter also assigns mPresente, through the setPresenter callback in
        // OaPresenter's constructor.
        return new OaPresenter(this);
    }

    @Override
    public void setPresenter(OaContrat.Presenter presenter) {
        mPresente = (OaPresenter) presenter;
    }

    /**
     * Items are appended and mList is never cleared, so a second call would add its cart to the
     * first and total both.
     */
    @Override
    public void setData(ShopDDTxBean bean) {

        Log.e("ddddddd","dddddddd");
        // An empty car list leaves the list and all three price labels unchanged. Example: items
        // (num 2, vipPrice 10.5) and (num 1, vipPrice 3) give 24.00 for goods, and postage 5 gives
        // a total of 29.00.
        if(bean.data.car.size()>0) {
            mList.addAll(bean.data.car);
            mAdapter.notifyDataSetChanged();
            double shangpin=0;
            for(int i=0;i<mList.size();i++){
                shangpin= shangpin+(mList.get(i).num*mList.get(i).vipPrice);
            }
            tvSpjg.setText("￥"+new DecimalFormat("0.00").format(shangpin));
            tvKdfy.setText("￥"+new DecimalFormat("0.00").format(bean.data.postage));
            tvDdzj.setText("￥"+new DecimalFormat("0.00").format(shangpin+bean.data.postage));
        }


        // A server-side address fills the fields and the address block; without one, the screen
        // shows the prompt to pick an address.
        if(bean.data.address!=null){
            dizhi(true);

            mprovince=bean.data.address.province;
            mcity=bean.data.address.city;
            marea=bean.data.address.area;
            mstreet=bean.data.address.street;
            mmobile=bean.data.address.mobile;
            maddressId=bean.data.address.addressId;
            musername=bean.data.address.username;

            tvXx.setText(musername+"  "+mmobile);
            tvDz.setText(mprovince+mcity+marea+mstreet);

        }else{
            dizhi(false);
        }

    }
    @OnClick({R.id.tv_xzdz, R.id.tv_qrdd, R.id.rl_youdi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_xzdz:
                // Request code 1 is the one onActivityResult checks for when the address list
                // returns.
                ARouter.getInstance().build("/app/AddRessListActivity").withInt("mtype",1).navigation(mContext,1);
                break;
            case R.id.tv_qrdd:
                // The payment screen opens only after an addressId is known; until then, tapping
                // confirm just shows a toast.
                if(!TextUtils.isEmpty(maddressId)) {
                    ARouter.getInstance().build("/app/PayActivity")//支付方式
                    .withString("mprovince", mprovince)
                    .withString("mcity", mcity)
                    .withString("marea", marea)
                    .withString("mstreet", mstreet)
                    .withString("mmobile", mmobile)
                    .withString("maddressId", maddressId)
                    .withString("musername", musername)
                    .withString("mId", ids)
                    .withString("TYPE", "" + type)
                            .withString("go_type", "0")
                            .withString("moId", moId)
                    .navigation(mContext, 102);
                    // This screen closes as soon as the payment screen is launched.
                    finish();
                }else{
                    ToastUtils.showText(this,"收货信息不能为空");
                }
                break;
            case R.id.rl_youdi:
                // Tapping the shown address opens the same address list as the prompt does.
                ARouter.getInstance().build("/app/AddRessListActivity").withInt("mtype",1).navigation(mContext,1);
                break;
        }
    }
    /**
     * false shows tv_xzdz, hides rl_youdi and gives tv_qrdd the text_color_80 and color_e6
     * colours; true reverses the visibility and uses white on main_color.
     */
    private void dizhi(boolean b) {
        if(!b){
            tvXzdz.setVisibility(View.VISIBLE);
            rlYoudi.setVisibility(View.GONE);
            tvQrdd.setTextColor(getResources().getColor(R.color.text_color_80));
            tvQrdd.setBackgroundResource(R.color.color_e6);
        }else{
            tvXzdz.setVisibility(View.GONE);
            rlYoudi.setVisibility(View.VISIBLE);
            tvQrdd.setTextColor(getResources().getColor(R.color.white));
            tvQrdd.setBackgroundResource(R.color.main_color);
        }
    }




    @Override
    public void setDataFin() {
        // Ends the loading started in initData, whether the request succeeded or failed.
        dismissLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e(tag, "requestCode=" + requestCode + "----resultCode=" + resultCode+"___data="+data);
        // 选择地址页面返回
        if (requestCode == 1 && resultCode == 10011) {
            // Every address field is overwritten from the extras, so any key the address list
            // leaves out becomes null.
            mprovince=data.getStringExtra("province");
            mcity=data.getStringExtra("city");
            marea=data.getStringExtra("area");
            mstreet=data.getStringExtra("street");
            mmobile=data.getStringExtra("mobile");
            maddressId=data.getStringExtra("addressId");
            musername=data.getStringExtra("username");
            // The state shown depends only on whether the returned addressId is empty, which
            // matches the check before opening the payment screen.
            if (!StringUtils.isEmpty(maddressId)) {
                dizhi(true);
            } else {
                dizhi(false);
            }
            tvXx.setText(musername+"  "+mmobile);
            tvDz.setText(mprovince+mcity+marea+mstreet);

            LogUtils.e(tag, "mprovince="+mprovince+mcity+marea+mstreet+mmobile+maddressId+musername);

        }


    }
}
