/*
 * Fills a CommentListActivity's codeNo field from the "codeNo" string extra of the Intent that
 * launched it, when ARouter injection runs on that activity. The target passed to inject must be a
 * CommentListActivity, or the cast throws ClassCastException.
 */
package com.galtavel.hhbshop.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommentListActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        CommentListActivity substitute = (CommentListActivity)target;
        substitute.codeNo = substitute.getIntent().getStringExtra("codeNo");
    }
}
