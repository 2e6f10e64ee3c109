/*
 * Copies the "oldPhone" string extra from the launching intent into ReplacePhoneActivity.oldPhone
 * when ARouter injects the activity. The field is null if the activity was started without that
 * extra.
 */
package com.example.coollearning.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReplacePhoneActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReplacePhoneActivity substitute = (ReplacePhoneActivity)target;
    substitute.oldPhone = substitute.getIntent().getStringExtra("oldPhone");
  }
}
