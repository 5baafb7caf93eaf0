/*
 * Runs the screen that adds or edits a delivery address. The intent's TYPE selects the mode: in
 * edit mode the form is filled from intent extras, and the save, delete and cancel buttons go to
 * the presenter or close the screen. Region choices come from city_data.json, which initData asks
 * a main-thread Handler to parse on one background thread. The click that opens the three-level
 * picker is refused until that parse posts success. The presenter reports back through
 * saveAddressOk, editAddressOk or delAddressOk, which finish the activity, and through fin, which
 * closes the loading dialog opened before each request.
 */
package com.galtavel.hhbshop.ui.address.edit_address;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.arm_lib.ui.BaseActivity;
import com.galtavel.hhbshop.arm_lib.utils.ConstUtils;
import com.galtavel.hhbshop.arm_lib.utils.ToastUtils;
import com.galtavel.hhbshop.bean.city_json.JsonCityBean;
import com.galtavel.hhbshop.ui.weight.contrarywind.pickerview.builder.OptionsPickerBuilder;
import com.galtavel.hhbshop.ui.weight.contrarywind.pickerview.listener.CustomListener;
import com.galtavel.hhbshop.ui.weight.contrarywind.pickerview.listener.OnOptionsSelectListener;
import com.galtavel.hhbshop.ui.weight.contrarywind.pickerview.view.OptionsPickerView;
import com.galtavel.hhbshop.utils.GetJsonDataUtil;
import com.galtavel.hhbshop.utils.LogUtils;
import com.galtavel.hhbshop.utils.SGUtils;
import com.galtavel.hhbshop.utils.StringUtil;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * 地址编辑
 */
@Route(path = "/app/EditAddressActivity")
public class EditAddressActivity extends BaseActivity<EditAddressContact.View, EditAddRessPresenter> implements EditAddressContact.View {
    @BindView(R.id.iv_mr)
    ImageView ivMr;
    @BindView(R.id.tv_sc)
    TextView tvSc;
    @BindView(R.id.ll_bj)
    LinearLayout llBj;
    @BindView(R.id.tv_baocun)
    TextView tvBaocun;
    @BindView(R.id.tv_qx)
    TextView tvQx;
    @BindView(R.id.et_sjr)
    EditText etSjr;
    @BindView(R.id.et_sjhm)
    EditText etSjhm;
    @BindView(R.id.et_dqxx)
    TextView etDqxx;
    @BindView(R.id.et_dqs)
    TextView etDqs;
    @BindView(R.id.et_dqq)
    TextView etDqq;
    @BindView(R.id.et_xxdz)
    EditText etXxdz;
    @BindView(R.id.et_address_ll)
    LinearLayout et_address_ll;

    /**
     * Mode switch read from the intent. "0" means a new address. Any other value puts the screen
     * in edit mode and is also sent to the server as the address id for update and delete.
     */
    @Autowired
    String TYPE;
    @Autowired
    String mSjr;
    @Autowired
    String mSjhm;
    @Autowired
    String mDqxx;
    @Autowired
    String mDqxs;
    @Autowired
    String mDqq;
    @Autowired
    String mXxdz;
    @Autowired
    String mDefault;


    /**
     * Hold the last picker selection; they are only used to fill the three region text fields.
     */
    String provinceStr, cityStr, areaStr;
    String tag = EditAddressActivity.class.getSimpleName();

    /**
     * True once this screen's own parse has filled the lists below.
     */
    private boolean isLoaded = false;
    /**
     * Message codes for mHandler. LOAD_DATA starts the parse, LOAD_SUCCESS opens the picker gate,
     * and LOAD_FAILED is received but changes nothing.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * The background parse thread is kept in this field, so a repeated MSG_LOAD_DATA does not
     * start a second parse.
     */
    private Thread thread;
    OptionsPickerView pvOptions;

    /** 加载数据 **/
    private ArrayList<JsonCityBean> options1Items = new ArrayList<>();
    /**
     * Filled by initJsonData on the worker thread. For each province it holds the city entries,
     * and for each province and city the area entries. Each entry is the name with its code
     * appended, so name "X" and code "01" give "X01". The picker's select callback reads these
     * lists, not the *2 lists.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /** 绑定数据 **/
    private ArrayList<JsonCityBean> options1Items2 = new ArrayList<>();
    /**
     * Built by showPickerView from options1Items with names only; these are the rows the picker
     * wheels display.
     */
    private ArrayList<ArrayList<String>> options2Items2 = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items2 = new ArrayList<>();

    /**
     * 获取json数据
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // Runs on the main thread, so isLoaded is only written here. The lists are written by the
        // worker thread before it posts MSG_LOAD_SUCCESS.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                /** 解析数据 **/
                case MSG_LOAD_DATA:
                    if (thread == null) {
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;
                /** 解析成功 **/
                case MSG_LOAD_SUCCESS:
                    // Only this case lets the picker open. initJsonData posts it after its loops
                    // finish, even when parseData hit an error and returned a short or empty list;
                    // then the picker opens with fewer rows or none.
                    isLoaded = true;
                    break;
                /** 解析失败 **/
                case MSG_LOAD_FAILED:
                    break;

            }
        }
    };

    /**
     * Runs on the worker thread. It loads the asset text, converts it to beans, then walks
     * province, city and area to build the two nested name+code lists. The result is that
     * options2Items.get(p).get(c) and options3Items.get(p).get(c).get(a) line up with the bean
     * indices.
     */
    private void initJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(this, "city_data.json");//获取json文件数据

        ArrayList<JsonCityBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /** 添加省份数据 **/
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份

            ArrayList<String> CityList = new ArrayList<>();
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();

            for (int c = 0; c < jsonBean.get(i).getCity().size(); c++) {//遍历该省份的所有市
                String CityName = jsonBean.get(i).getCity().get(c).getName() + jsonBean.get(i).getCity().get(c).getCode();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                /** 添加地区**/
                for (int d = 0; d < jsonBean.get(i).getCity().get(c).getArea().size(); d++) {
                    String AreaName = jsonBean.get(i).getCity().get(c).getArea().get(d).getName() + jsonBean.get(i).getCity().get(c).getArea().get(d).getCode();

                    City_AreaList.add(AreaName);//添加该城市所有地区数据
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
        }
        // Posted only after all three loops complete, so isLoaded never turns true while the lists
        // are still being filled.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * 解析Json 对象
     */
    public ArrayList<JsonCityBean> parseData(String result) {//Gson 解析
        // Each array element is turned back into text and mapped to JsonCityBean by Gson. If any
        // step throws, the beans already added are kept, LOAD_FAILED is posted, and the partial
        // list is still returned.
        ArrayList<JsonCityBean> detail = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < array.length(); i++) {
                JsonCityBean entity = gson.fromJson(array.optJSONObject(i).toString(), JsonCityBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    /**
     * Only TYPE is passed, so every other injected field stays null. This form suits TYPE "0",
     * because for any other TYPE initView calls equals on mDefault.
     */
    public static void startActivity(Context context, String TYPE) {
        ARouter.getInstance().build("/app/EditAddressActivity").withString("TYPE",TYPE).navigation(context);
    }

    /**
     * Puts every form value under the same key the generated injector reads back into the matching
     * field.
     */
    public static void startActivity(Context context, String TYPE, String mSjr1, String mSjhm1, String mDqxx1, String mDqxs1, String mDqq1, String mXxdz1, String mDefault1) {
        ARouter.getInstance().build("/app/EditAddressActivity").withString("TYPE",TYPE)
        .withString("mSjr",mSjr1)
        .withString("mSjhm",mSjhm1)
        .withString("mDqxx",mDqxx1)
        .withString("mDqxs",mDqxs1)
        .withString("mDqq",mDqq1)
        .withString("mXxdz",mXxdz1)
        .withString("mDefault",mDefault1).navigation(context);
    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_edit;
    }

    @Override
    public void initEvent() {

    }

    @Override
    protected void setBundle(Bundle bundle) {

    }

    @Override
    protected void initView() {
        // Add mode starts with mDefault "1" and hides the edit-only llBj row. Edit mode copies the
        // intent values into the form.
        if (TYPE.equals("0")){
            mDefault="1";
            SGUtils.Texts(getToolbarTitle(),"新增地址");
            llBj.setVisibility(View.GONE);
        }else {
            SGUtils.Texts(getToolbarTitle(),"编辑地址");
            etSjr.setText(mSjr);
            etSjhm.setText(mSjhm);
            etDqxx.setText(mDqxx);
            etDqs.setText(mDqxs);
            etDqq.setText(mDqq);
            etXxdz.setText(mXxdz);
    LogUtils.e("eeeeeeee",mDefault);
            // "0" shows the butuis image and any other value shows the tuis image, the same
            // pairing the iv_mr toggle uses.
            if (mDefault.equals("0")){
                ivMr.setImageResource(R.drawable.butuis);
            }else {
                ivMr.setImageResource(R.drawable.tuis);
            }
        }
    }

    /**
     * Only queues the parse; the picker stays locked until MSG_LOAD_SUCCESS arrives.
     */
    @Override
    public void initData() {
        /**
         * 解析需要一点时间，解析完成之前无法弹出地址选择器
         * */
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);//开始解析数据


    }
    @Override
    protected EditAddRessPresenter createPresenter() {
        return new EditAddRessPresenter(this);
    }

    /**
     * Called from the presenter's constructor, so mPresente is set as soon as createPresenter
     * runs.
     */
    @Override
    public void setPresenter(EditAddressContact.Presenter presenter) {
        mPresente= (EditAddRessPresenter) presenter;
    }

    @OnClick({R.id.iv_mr, R.id.tv_sc, R.id.tv_baocun, R.id.tv_qx,R.id.et_address_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_mr:
                // Flips mDefault between "0" and "1" and swaps the image to match. The value is
                // sent as the status parameter when saving.
                if (mDefault.equals("0")){
                    mDefault="1";
                    ivMr.setImageResource(R.drawable.tuis);
                }else {
                    mDefault="0";
                    ivMr.setImageResource(R.drawable.butuis);
                }
                break;
            case R.id.tv_sc:
                showLoading();
                // Sends TYPE as the address id. The loading dialog is closed by fin when the
                // request ends.
                mPresente.delAddress(TYPE);
                break;
            case R.id.tv_baocun:
                // The field values are copied back into the intent-backed fields, so the same
                // names feed validation and the request.
                mSjr=etSjr.getText().toString();
                mSjhm=etSjhm.getText().toString();
                mDqxx=etDqxx.getText().toString();
                mDqxs=etDqs.getText().toString();
                mDqq=etDqq.getText().toString();
                mXxdz=etXxdz.getText().toString();


                // Rejected only when all three region fields still read 省, 市 and 区. If even one
                // differs, the empty check below decides.
                if ("省".equals(mDqxx)&&"市".equals(mDqxs)&&"区".equals(mDqq)){
                    ToastUtils.showText(this,"请选择所在地信息");
                    return;
                }

                // Any empty field stops the save before the phone check and before any request is
                // sent.
                if (TextUtils.isEmpty(mSjr)||TextUtils.isEmpty(mSjhm)||TextUtils.isEmpty(mDqxx)||TextUtils.isEmpty(mXxdz)||TextUtils.isEmpty(mDqxs)||TextUtils.isEmpty(mDqq)){
                    ToastUtils.showText(this,"请填写完整的信息!");
                    return;
                }
                // ConstUtils.isPhoneLegal decides whether the number is accepted. A failure shows
                // a toast and sends nothing.
                if (!(ConstUtils.isPhoneLegal(mSjhm))) {
                    ToastUtils.showText(this, "请填写正确的手机号码!");
                    return;
                }

                 showLoading();
                // TYPE "0" creates a new address. Otherwise the update request carries TYPE as
                // addressId and mDefault as status.
                if (TYPE.equals("0")){
                    mPresente.saveAddress(mSjr,mSjhm,mDqxx,mDqxs,mDqq,mXxdz,mDefault);
                }else {
                    LogUtils.e("dddddddddd",mDefault);
                    LogUtils.e("dddddddd2222dd",mDefault);
                    mPresente.editAddress(mSjr,mSjhm,mDqxx,mDqxs,mDqq,mXxdz,mDefault,TYPE);
                }
                break;
            case R.id.tv_qx:
                finish();
                break;
            case R.id.et_address_ll:
                // Before MSG_LOAD_SUCCESS a toast is shown instead. Exceptions from building or
                // showing the picker are logged and caught here, so this click does not end the
                // activity.
                if (isLoaded) {
                    try {
                        hideSoftKeyboard(this);
                        showPickerView();
                    }catch (Exception e){
                        LogUtils.e("spv",e.toString());
                    }

                } else {
                    ToastUtils.showText(this, "Please waiting until the data is parsed");
                }
                break;
        }
    }

    /**
     * Does nothing when no view holds focus, because the window token comes from the focused view.
     */
    public void hideSoftKeyboard(Activity activity) {
        View currentFocus = activity.getCurrentFocus();
        // 有获取焦点的view时才隐藏软键盘
        if (currentFocus != null) {
            // 拿到InputMethodManager
            InputMethodManager imm = (InputMethodManager)
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(currentFocus.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void saveAddressOk() {
        finish();
    }

    @Override
    public void editAddressOk() {
        finish();
    }

    @Override
    public void delAddressOk() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued messages, so a late LOAD_SUCCESS is not handled after destroy. The parse
        // thread itself is not stopped.
        if (null != mHandler) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void fin() {
        // Called from each request's onFinish. dismissLoading runs only when the base class's
        // dialog is non-null.
        if (dialog!=null){
            dismissLoading();
        }
    }

    @Override
    public boolean isActive() {
        return false;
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

    /**
     * 弹出选择器
     */
    private void showPickerView() {// 弹出选择器

        //---------------把数据绑定在 PickerView 中---------------//

        options1Items2 = options1Items;//数据源 -- 省份

        // Builds the display lists the same way initJsonData does, but with names only, so the
        // wheels show names without codes. options1Items2 is the same list object as
        // options1Items, not a copy.
        for (int i = 0; i < options1Items2.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//城市列表
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//省级地区列表

            for (int j = 0; j < options1Items2.get(i).getCity().size(); j++) {//遍历该省份的所有城市
                String CityName = options1Items2.get(i).getCity().get(j).getName();//所有城市
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//城市地区列表
                /**添加该城市所有地区数据**/
                for (int k = 0; k < options1Items2.get(i).getCity().get(j).getArea().size(); k++) {
                    String AreaName = options1Items2.get(i).getCity().get(j).getArea().get(k).getName();
                    City_AreaList.add(AreaName);
                }
                Province_AreaList.add(City_AreaList);
            }

            options2Items2.add(CityList);

            /**添加该省所有地区数据**/
            options3Items2.add(Province_AreaList);
        }


        pvOptions = new OptionsPickerBuilder(EditAddressActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The three indices select from options1Items, options2Items and options3Items.
                // The size checks give "" when a province has no cities or a city has no areas.
                // Because those lists hold name+code, the city and area fields receive the name
                // with its code appended.
                provinceStr = StringUtil.getString(options1Items.size() > 0 ?
                        options1Items.get(options1).getPickerViewText() : "");
                cityStr = StringUtil.getString(options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?//返回的分类表选项个数
                        options2Items.get(options1).get(option2)//从该省的所有市中选择一个市
                        : "");
                areaStr = StringUtil.getString(options2Items.size() > 0//有无城市
                        && options3Items.get(options1).size() > 0//有无该城市的地区数据
                        && options3Items.get(options1).get(option2).size() > 0 ? options3Items.get(options1).get(option2).get(options3)
                        : "");

                etDqxx.setText(provinceStr);
                etDqs.setText(cityStr);
                etDqq.setText(areaStr);
            }
        }).setLayoutRes(R.layout.pickerview_options, new CustomListener() {

            @Override
            public void customLayout(View v) {

                // The pickerview_options layout must contain btnSubmit, since the findViewById
                // result is used without a null check.
                Button btnSubmit  = v.findViewById (R.id.btnSubmit);
                btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            pvOptions.returnData();
                            pvOptions.dismiss();
                    }
                });
            }
        }).isCenterLabel(false)
                .setDividerColor(getResources().getColor(R.color.main_color))
                .setTextColorCenter(getResources().getColor(R.color.main_color))
                .setContentTextSize(20)
                .build();

        // Sets three-level wheels: city rows are indexed by province, and area rows by province
        // and city.
        pvOptions.setPicker(options1Items2, options2Items2, options3Items2);//三级选择器
        pvOptions.show();
    }
}
