/*
 * Copies the int extra mtype from the target AddressListActivity's launch Intent into its mtype
 * field. If the extra is absent, the field keeps its current value.
 */
package com.galtavel.hhbshop.ui.address;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddressListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddressListActivity substitute = (AddressListActivity)target;
    substitute.mtype = substitute.getIntent().getIntExtra("mtype", substitute.mtype);
  }
}
