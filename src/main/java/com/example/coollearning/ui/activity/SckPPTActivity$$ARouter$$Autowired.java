package com.example.coollearning.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Fills SckPPTActivity's route extras on ARouter.inject (written by hand in the shape of the injectors
 * ARouter generates; no annotation processor was run).
 */
public class SckPPTActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SckPPTActivity substitute = (SckPPTActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
