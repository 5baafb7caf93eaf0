/*
 * Fills OrderListActivity.order_type from the launching intent's "order_type" string extra when
 * ARouter calls inject with that activity; the field stays null if the extra is absent.
 */
package com.galtavel.hhbshop.ui.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderListActivity substitute = (OrderListActivity)target;
    substitute.order_type = substitute.getIntent().getStringExtra("order_type");
  }
}
