/*
 * Copies the oldPhone string extra from the launch intent into SetUpActivity.oldPhone when ARouter
 * injects into it; the field becomes null when the intent carries no such extra.
 */
package com.example.coollearning.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SetUpActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SetUpActivity substitute = (SetUpActivity)target;
    substitute.oldPhone = substitute.getIntent().getStringExtra("oldPhone");
  }
}
