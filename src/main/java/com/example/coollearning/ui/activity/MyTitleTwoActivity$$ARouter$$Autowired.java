/*
 * Copies the route extras into a MyTitleTwoActivity when ARouter injects it. The four string
 * fields become null when their extra is missing.
 */
package com.example.coollearning.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyTitleTwoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyTitleTwoActivity substitute = (MyTitleTwoActivity)target;
    // The field's current value is the default, so a launch without "type" leaves it at 0.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.ids = substitute.getIntent().getStringExtra("ids");
    substitute.iqd = substitute.getIntent().getStringExtra("iqd");
    substitute.title_name = substitute.getIntent().getStringExtra("title_name");
    substitute.lessonId = substitute.getIntent().getStringExtra("lessonId");
  }
}
