/*
 * Router field injector for UserLxListActivity: inject copies the "mId" string extra from the
 * target activity's intent into its mId field, and the target must be that activity type.
 */
package com.galtavel.hhbshop.ui.user.user_laxin;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserLxListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserLxListActivity substitute = (UserLxListActivity)target;
    // mId becomes null if the intent carries no "mId" extra.
    substitute.mId = substitute.getIntent().getStringExtra("mId");
  }
}
