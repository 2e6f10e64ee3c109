/*
 * Reads the "oldPhone" string extra from the target activity's launch intent and stores it in its
 * oldPhone field when ARouter.inject is called.
 */
package com.example.coollearning.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VerificationPhoneActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VerificationPhoneActivity substitute = (VerificationPhoneActivity)target;
    // Casting the target throws ClassCastException for any object that is not this activity; a
    // missing extra leaves oldPhone null.
    substitute.oldPhone = substitute.getIntent().getStringExtra("oldPhone");
  }
}
