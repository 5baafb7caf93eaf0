/*
 * Copies the route's intent extras into CommentActivity's fields by key. A missing "pid" keeps the
 * field's current value (0 unless set before), while a missing string extra leaves that field
 * null.
 */
package com.galtavel.hhbshop.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a CommentActivity; any other object fails this cast.
    CommentActivity substitute = (CommentActivity)target;
    substitute.pid = substitute.getIntent().getIntExtra("pid", substitute.pid);
    substitute.name = substitute.getIntent().getStringExtra("name");
    substitute.src = substitute.getIntent().getStringExtra("src");
    substitute.yp = substitute.getIntent().getStringExtra("yp");
    substitute.num = substitute.getIntent().getStringExtra("num");
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
  }
}
