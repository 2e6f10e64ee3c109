/*
 * Copies the "id" string extra of the activity's launching intent into its id field when
 * ARouter.inject runs, which the activity does in doWork; a missing extra leaves id null.
 */
package com.example.coollearning.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ClassShareMyScActivit$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ClassShareMyScActivit substitute = (ClassShareMyScActivit)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
