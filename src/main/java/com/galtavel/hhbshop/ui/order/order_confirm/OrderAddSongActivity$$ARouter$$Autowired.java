/*
 * Copies the "mId" string extra from the launching Intent into the activity's mId field when
 * ARouter injection runs, so the key must match the one used by
 * OrderAddSongActivity.startActivity; it also looks up the SerializationService.
 */
package com.galtavel.hhbshop.ui.order.order_confirm;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderAddSongActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderAddSongActivity substitute = (OrderAddSongActivity)target;
    substitute.mId = substitute.getIntent().getStringExtra("mId");
  }
}
