/*
 * Copies the "path" string extra from the launching Intent into PreservationChoiceActivity.path
 * when ARouter injection runs for that activity.
 */
package com.example.coollearning.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PreservationChoiceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PreservationChoiceActivity substitute = (PreservationChoiceActivity)target;
    // The result is null when the Intent carries no "path" extra.
    substitute.path = substitute.getIntent().getStringExtra("path");
  }
}
