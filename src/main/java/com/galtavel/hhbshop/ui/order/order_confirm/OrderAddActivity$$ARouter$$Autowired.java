/*
 * Copies the "moId", "ids" and "type" extras of the launching Intent into OrderAddActivity's
 * fields when ARouter injects the activity.
 */
package com.galtavel.hhbshop.ui.order.order_confirm;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderAddActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderAddActivity substitute = (OrderAddActivity)target;
    // getStringExtra returns null for a missing extra, so an absent "moId" replaces the field's
    // empty-string default with null.
    substitute.moId = substitute.getIntent().getStringExtra("moId");
    substitute.ids = substitute.getIntent().getStringExtra("ids");
    // If there is no "type" extra, the field keeps its current value.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
