package com.galtavel.hhbshop.wxapi;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives WeChat's payment reply (taken from the intent as in WXEntryActivity) and opens the
 * result screen: type 2 when paid, else 0, with the go_type that PayActivity left as a sticky
 * String event.
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Taken off the bus so a later payment does not see this one's go_type.
            String goType = EventBus.getDefault().removeStickyEvent(String.class);
            ARouter.getInstance().build("/app/PaySuccessActivity")
                    .withInt("type", resp.errCode == BaseResp.ErrCode.ERR_OK ? 2 : 0)
                    .withString("go_type", goType)
                    .navigation();
        }
        finish();
    }
}
