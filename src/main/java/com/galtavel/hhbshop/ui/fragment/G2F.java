/*
 * Collects an invitation code or lets the user skip it. Confirming with a non-empty code posts it
 * in a request. When that request finishes, success or not, the text in the field is checked: a
 * match stores the code, sets the NEXT preference, opens the main screen and finishes
 * FlashActivity, and a mismatch shows a toast. Skipping sets NEXT and navigates the same way but
 * stores no code.
 */
package com.galtavel.hhbshop.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.arm_lib.ui.BaseFragment;
import com.galtavel.hhbshop.arm_lib.ui.BaseViewPresenter;
import com.galtavel.hhbshop.arm_lib.utils.ToastUtils;
import com.galtavel.hhbshop.ui.activity.FlashActivity;
import com.galtavel.hhbshop.utils.PreferenceUtils;

public class G2F extends BaseFragment {
    @BindView(R.id.g2_et)
    EditText editText;
    @BindView(R.id.g2_quren)
    TextView textView;
    @BindView(R.id.g2_tg)
    TextView textViewtg;
    /**
     * Field text captured when confirm is tapped; it is the value sent in the request.
     */
    private String edit;

    @Override
    public int getContentLayout() {
        return R.layout.g2;
    }

    @Override
    protected BaseViewPresenter createPresenter() {
        return null;
    }

    @Override
    public void bindView(LayoutInflater inflater, View view, Bundle savedInstanceState) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }

    @Override
    public void initClick() {
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit = editText.getText().toString();
                // An empty field only shows a toast and sends no request.
                if (!TextUtils.isEmpty(edit)) {
                    saveInvitationCode(edit);
                } else {
                    ToastUtils.showText(getContext(), "请输入邀请码信息");
                }
            }
        });
        textViewtg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The skip path navigates like an accepted code but stores no Code preference.
                PreferenceUtils.putBoolean("NEXT", true);
                ARouter.getInstance().build("/app/MainActivity").navigation();
                FlashActivity.getInstance().finish();
            }
        });

    }


    private void saveInvitationCode(final String code) {
        // The loading indicator stays up until onFinish dismisses it.
        showLoading();
        OkGo.<String>post("http://shop.example/api/invitation/save")
                .params("code", code)
                .tag("G2F------->")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (dialog != null)
                            dismissLoading();
                        // The text is read from the field again here, not from code. For example,
                        // "FR123GD" passes both checks. "F" is shorter than 2, so s1 becomes ""
                        // and the check fails without calling substring on text that is too short.
                        String s = editText.getText().toString();
                        String s1 = s.length() >= 2 ? s.substring(s.length() - 2, s.length()) : "";
                        // a valid code starts with "FR" and ends with "GD"
                        if (s.length() >= 2 && "FR".equals(s.substring(0, 2)) && "GD".equals(s1)) {
                            // The stored value is the code parameter that was sent, which can
                            // differ from the text checked above if the field was edited
                            // meanwhile.
                            PreferenceUtils.put("Code", code);
                            PreferenceUtils.putBoolean("NEXT", true);
                            ARouter.getInstance().build("/app/MainActivity").navigation();
                            FlashActivity.getInstance().finish();
                        } else {
                            ToastUtils.showText(mContext, "邀请码信息填写错误!");
                        }

                    }
                });

    }
}
