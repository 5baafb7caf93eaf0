/*
 * Fills a FenLeiActivity's ID field from the "ID" string extra of the Intent that launched it,
 * when ARouter injection runs. The target passed in must be a FenLeiActivity, or the cast fails.
 */
package com.galtavel.hhbshop.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FenLeiActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        FenLeiActivity substitute = (FenLeiActivity)target;
        substitute.ID = substitute.getIntent().getStringExtra("ID");
    }
}
