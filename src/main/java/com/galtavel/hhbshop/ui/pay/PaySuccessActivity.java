/*
 * Shows the outcome of a payment based on two launch extras. type chooses between the success and
 * the failure title, text and image. go_type decides whether the order-list button is shown and
 * which order_type label a tap on it sends. The fields are filled by
 * PaySuccessActivity$$ARouter$$Autowired and the views by PaySuccessActivity_ViewBinding, and both
 * must run before initView reads them.
 */
package com.galtavel.hhbshop.ui.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.arm_lib.ui.BaseActivity;
import com.galtavel.hhbshop.arm_lib.ui.BaseViewPresenter;
import com.galtavel.hhbshop.utils.LogUtils;
import com.galtavel.hhbshop.utils.SGUtils;

public class PaySuccessActivity extends BaseActivity {

    /**
     * Only 2 counts as success; any other value, including the int default 0, shows the failure
     * screen.
     */
    int type;
    String go_type;

    @BindView(R.id.iv_pay)
    ImageView ivPay;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_find_order)
    TextView tvFindOrder;
    @BindView(R.id.tv_back_t)
    TextView tv_back_t;

    @Override
    protected int getActivityLayoutID() {
        return R.layout.pay_statu;
    }

    @Override
    protected BaseViewPresenter createPresenter() {
        // No presenter is created for this screen.
        return null;
    }


    @Override
    protected void setBundle(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        LogUtils.e("aaaaaa3333",go_type);
        if (type == 2) {
            SGUtils.Texts(getToolbarTitle(), "支付成功");
            tvType.setText("支付成功");
            Glide.with(PaySuccessActivity.this).load(R.drawable.zfcg).into(ivPay);
        } else {
            SGUtils.Texts(getToolbarTitle(), "支付失败");
            tvType.setText("支付失败");
            Glide.with(PaySuccessActivity.this).load(R.drawable.pay_fail).into(ivPay);
        }
        // A null go_type fails this equals check, so the button stays visible.
        if ("2".equals(go_type)) {
            tvFindOrder.setVisibility(View.GONE);
        }else {
            tvFindOrder.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @OnClick({R.id.tv_back_t, R.id.tv_find_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_t:
                finish();
                break;
            case R.id.tv_find_order:

                // Example: go_type "1" sends the first label, while null or "3" sends the second.
                // With "2" the button is gone, so a tap cannot reach this branch.
                if ("1".equals(go_type)){
                    ARouter.getInstance().build("/app/OrderListActivity").withString("order_type", "白送订单").navigation();
                }else {
                    ARouter.getInstance().build("/app/OrderListActivity").withString("order_type", "普通订单").navigation();
                }
                // Finishing after navigating removes this screen from the back stack.
                finish();
                break;
        }
    }
}
