/*
 * Copies the eight string extras that the startActivity helpers put on the intent into the
 * matching package-private fields of EditAddressActivity. Each extra is read under the field's own
 * name.
 */
package com.galtavel.hhbshop.ui.address.edit_address;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EditAddressActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditAddressActivity substitute = (EditAddressActivity)target;
    // A missing extra leaves its field null. initView calls equals on TYPE, and in edit mode on
    // mDefault.
    substitute.TYPE = substitute.getIntent().getStringExtra("TYPE");
    substitute.mSjr = substitute.getIntent().getStringExtra("mSjr");
    substitute.mSjhm = substitute.getIntent().getStringExtra("mSjhm");
    substitute.mDqxx = substitute.getIntent().getStringExtra("mDqxx");
    substitute.mDqxs = substitute.getIntent().getStringExtra("mDqxs");
    substitute.mDqq = substitute.getIntent().getStringExtra("mDqq");
    substitute.mXxdz = substitute.getIntent().getStringExtra("mXxdz");
    substitute.mDefault = substitute.getIntent().getStringExtra("mDefault");
  }
}
