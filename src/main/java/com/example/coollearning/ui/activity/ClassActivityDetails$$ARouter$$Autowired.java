/*
 * Copies the "id" extra from the launching intent into ClassActivityDetails.id when ARouter
 * injects the activity, matching the key that start writes.
 */
package com.example.coollearning.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ClassActivityDetails$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ClassActivityDetails substitute = (ClassActivityDetails)target;
        substitute.id = substitute.getIntent().getStringExtra("id");
    }
}
