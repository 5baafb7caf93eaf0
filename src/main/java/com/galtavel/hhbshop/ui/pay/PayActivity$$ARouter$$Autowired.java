/*
 * Copies string extras from the launching Intent into PayActivity's fields, one extra per field,
 * each read under the field's own name. ARouter calls inject with the activity as target, so the
 * Intent must already be set and the fields are only filled after this runs.
 */
package com.galtavel.hhbshop.ui.pay;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if the target is anything other than a PayActivity.
    PayActivity substitute = (PayActivity)target;
    substitute.mId = substitute.getIntent().getStringExtra("mId");
    substitute.mprovince = substitute.getIntent().getStringExtra("mprovince");
    substitute.mcity = substitute.getIntent().getStringExtra("mcity");
    substitute.marea = substitute.getIntent().getStringExtra("marea");
    substitute.mstreet = substitute.getIntent().getStringExtra("mstreet");
    substitute.mmobile = substitute.getIntent().getStringExtra("mmobile");
    substitute.maddressId = substitute.getIntent().getStringExtra("maddressId");
    substitute.musername = substitute.getIntent().getStringExtra("musername");
    // getStringExtra yields null for an absent key, so this overwrites moId's empty-string
    // initializer in that case.
    substitute.moId = substitute.getIntent().getStringExtra("moId");
    substitute.TYPE = substitute.getIntent().getStringExtra("TYPE");
    substitute.go_type = substitute.getIntent().getStringExtra("go_type");
    substitute.order_mid = substitute.getIntent().getStringExtra("order_mid");
    substitute.order_type = substitute.getIntent().getStringExtra("order_type");
  }
}
