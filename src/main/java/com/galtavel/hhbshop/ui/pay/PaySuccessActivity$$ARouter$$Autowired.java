/*
 * Copies PaySuccessActivity's launch extras into its fields. type keeps its current value when the
 * intent has no "type" extra, and go_type becomes null when "go_type" is absent. initView sees
 * these values only if this injection runs before it.
 */
package com.galtavel.hhbshop.ui.pay;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PaySuccessActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PaySuccessActivity substitute = (PaySuccessActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.go_type = substitute.getIntent().getStringExtra("go_type");
  }
}
