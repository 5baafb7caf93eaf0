/*
 * Copies the "mId" and "type" string extras from the launching intent into the payment activity's
 * fields when ARouter calls inject. The target must be a LijiPayActivity, or the cast throws a
 * ClassCastException.
 */
package com.galtavel.hhbshop.ui.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LijiPayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LijiPayActivity substitute = (LijiPayActivity)target;
    substitute.mId = substitute.getIntent().getStringExtra("mId");
    substitute.type = substitute.getIntent().getStringExtra("type");
  }
}
