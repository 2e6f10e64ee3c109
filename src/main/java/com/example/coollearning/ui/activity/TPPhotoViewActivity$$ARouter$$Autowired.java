/*
 * Copies the "phth" string extra from the activity's launching intent into its phth field when
 * doWork calls ARouter inject. start writes that same key.
 */
package com.example.coollearning.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TPPhotoViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TPPhotoViewActivity substitute = (TPPhotoViewActivity)target;
    substitute.phth = substitute.getIntent().getStringExtra("phth");
  }
}
