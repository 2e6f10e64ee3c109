package com.example.coollearning.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Fills MyVerticalvideoPlayActivity's route extras on ARouter.inject (written by hand in the shape of the injectors
 * ARouter generates; no annotation processor was run).
 */
public class MyVerticalvideoPlayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyVerticalvideoPlayActivity substitute = (MyVerticalvideoPlayActivity)target;
    substitute.title_name = substitute.getIntent().getStringExtra("title_name");
    substitute.url = substitute.getIntent().getStringExtra("url");
    substitute.position = substitute.getIntent().getLongExtra("position", substitute.position);
  }
}
