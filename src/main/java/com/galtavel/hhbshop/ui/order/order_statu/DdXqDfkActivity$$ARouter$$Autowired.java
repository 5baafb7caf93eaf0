/*
 * Copies the "mId" and "type" string extras from the target activity's launching Intent into its
 * fields of the same names. The target must be a DdXqDfkActivity, or the cast throws
 * ClassCastException; an absent extra leaves its field null.
 */
package com.galtavel.hhbshop.ui.order.order_statu;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DdXqDfkActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DdXqDfkActivity substitute = (DdXqDfkActivity)target;
    substitute.mId = substitute.getIntent().getStringExtra("mId");
    substitute.type = substitute.getIntent().getStringExtra("type");
  }
}
