/*
 * Copies the intent extras named name, url, id, number and aBoolean into the matching fields of
 * ExperimentDetailsActivity when ARouter inject is called on it. Strings missing from the intent
 * become null, and aBoolean keeps its current value as the default.
 */
package com.example.coollearning.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ExperimentDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ExperimentDetailsActivity substitute = (ExperimentDetailsActivity)target;
    substitute.name = substitute.getIntent().getStringExtra("name");
    substitute.url = substitute.getIntent().getStringExtra("url");
    substitute.id = substitute.getIntent().getStringExtra("id");
    substitute.number = substitute.getIntent().getStringExtra("number");
    substitute.aBoolean = substitute.getIntent().getBooleanExtra("aBoolean", substitute.aBoolean);
  }
}
