/*
 * Fills the order-detail screen's mId and type fields from the launching intent's string extras
 * with the same keys, the ones its startActivity puts there. A missing extra leaves the field
 * null.
 */
package com.galtavel.hhbshop.ui.order.order_statu;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DdXqDfhActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DdXqDfhActivity substitute = (DdXqDfhActivity)target;
    // Field
    substitute.mId = substitute.getIntent().getStringExtra("mId");
    substitute.type = substitute.getIntent().getStringExtra("type");
  }
}
