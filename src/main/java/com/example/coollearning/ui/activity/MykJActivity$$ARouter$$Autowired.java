/*
 * Copies the "step" int extra from MykJActivity's launching Intent into its step field. When the
 * extra is absent, the field keeps its current value. It also fetches ARouter's
 * SerializationService into a field before injecting.
 */
package com.example.coollearning.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MykJActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MykJActivity substitute = (MykJActivity)target;
    substitute.step = substitute.getIntent().getIntExtra("step", substitute.step);
  }
}
