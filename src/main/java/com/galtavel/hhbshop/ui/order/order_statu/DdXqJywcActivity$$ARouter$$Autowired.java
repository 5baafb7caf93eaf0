/*
 * Copies the "mId" and "type" string extras from the launching intent into the matching fields of
 * a DdXqJywcActivity. The target arrives as an Object, so any other type fails with
 * ClassCastException.
 */
package com.galtavel.hhbshop.ui.order.order_statu;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DdXqJywcActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DdXqJywcActivity substitute = (DdXqJywcActivity)target;
    substitute.mId = substitute.getIntent().getStringExtra("mId");
    substitute.type = substitute.getIntent().getStringExtra("type");
  }
}
