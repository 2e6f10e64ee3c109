/*
 * Copies HorizontalvideoActivity's intent extras into its fields when ARouter.inject runs, using
 * the keys that HorizontalvideoActivity.start writes. Absent string extras become null; the long
 * and int extras fall back to the field's current value.
 */
package com.example.coollearning.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Fills HorizontalvideoActivity's route extras on ARouter.inject (written by hand in the shape of the injectors
 * ARouter generates; no annotation processor was run).
 */
public class HorizontalvideoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Throws ClassCastException when called for any other activity.
    HorizontalvideoActivity substitute = (HorizontalvideoActivity)target;
    substitute.title_name = substitute.getIntent().getStringExtra("title_name");
    substitute.url = substitute.getIntent().getStringExtra("url");
    // Passing the field as the default keeps its value when the extra is missing. That value is 0
    // unless it was set earlier.
    substitute.position = substitute.getIntent().getLongExtra("position", substitute.position);
    substitute.id = substitute.getIntent().getStringExtra("id");
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.text3_number = substitute.getIntent().getStringExtra("text3_number");
    substitute.text4_number = substitute.getIntent().getStringExtra("text4_number");
    substitute.text3_type = substitute.getIntent().getStringExtra("text3_type");
    substitute.text4_type = substitute.getIntent().getStringExtra("text4_type");
  }
}
