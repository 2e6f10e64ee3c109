/*
 * ARouter.inject hands the activity to this injector, which copies the "getType" int extra into
 * ClassActivity.getType; when the extra is missing, the field keeps its current value of 0.
 */
package com.example.coollearning.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Injector for ClassActivity, written by hand in the shape of the generated ones.
 */
public class ClassActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ClassActivity substitute = (ClassActivity)target;
    substitute.getType = substitute.getIntent().getIntExtra("getType", substitute.getType);
  }
}
