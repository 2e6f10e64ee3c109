/*
 * Copies the "id" string extra of the activity's launching intent into its id field when ARouter
 * calls inject on it, after first fetching the SerializationService from ARouter.
 */
package com.example.coollearning.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PreservationkJActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PreservationkJActivity substitute = (PreservationkJActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
