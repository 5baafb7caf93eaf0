/*
 * Copies the "mId" and "type" string extras of the launching intent into DdXqTkActivity's fields
 * when ARouter injects it. The keys must match the ones DdXqTkActivity.startActivity writes.
 */
package com.galtavel.hhbshop.ui.order.order_statu;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DdXqTkActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DdXqTkActivity substitute = (DdXqTkActivity)target;
    // An absent extra leaves the field null.
    substitute.mId = substitute.getIntent().getStringExtra("mId");
    substitute.type = substitute.getIntent().getStringExtra("type");
  }
}
