/*
 * Copies the "ID" string extra of the launching intent into IndexFlActivity.ID, the same key that
 * IndexFlActivity.startActivity writes. If the extra is absent, ID is set to null.
 */
package com.galtavel.hhbshop.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class IndexFlActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    IndexFlActivity substitute = (IndexFlActivity)target;
    substitute.ID = substitute.getIntent().getStringExtra("ID");
  }
}
