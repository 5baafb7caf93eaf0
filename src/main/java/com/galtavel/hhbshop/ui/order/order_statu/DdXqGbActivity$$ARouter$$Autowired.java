/*
 * Fills a DdXqGbActivity's mId and type fields from the launching intent's string extras, read
 * under the same keys startActivity writes, after first fetching ARouter's SerializationService
 * into a field.
 */
package com.galtavel.hhbshop.ui.order.order_statu;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DdXqGbActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DdXqGbActivity substitute = (DdXqGbActivity)target;
    substitute.mId = substitute.getIntent().getStringExtra("mId");
    substitute.type = substitute.getIntent().getStringExtra("type");
  }
}
