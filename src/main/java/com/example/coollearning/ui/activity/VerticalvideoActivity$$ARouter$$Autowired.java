package com.example.coollearning.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Fills VerticalvideoActivity's route extras on ARouter.inject (written by hand in the shape of the injectors
 * ARouter generates; no annotation processor was run).
 */
public class VerticalvideoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VerticalvideoActivity substitute = (VerticalvideoActivity)target;
    substitute.libraryId = substitute.getIntent().getStringExtra("libraryId");
  }
}
