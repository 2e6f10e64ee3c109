/*
 * Copies the string extra "id" from the launching intent into TextBookDetailsActivity's id field
 * when ARouter injects it; the cast assumes the target is that activity.
 */
package com.example.coollearning.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Injector for TextBookDetailsActivity, written by hand in the shape of the generated ones.
 */
public class TextBookDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TextBookDetailsActivity substitute = (TextBookDetailsActivity)target;
    // getStringExtra returns null when no "id" extra was put, so id stays null in that case.
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
