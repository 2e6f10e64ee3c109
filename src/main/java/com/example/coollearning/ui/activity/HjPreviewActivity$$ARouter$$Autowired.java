/*
 * Reads the int extra "ty" from the activity's launching Intent into its ty field, keeping the
 * field's current value when the extra is absent, and fetches ARouter's SerializationService.
 */
package com.example.coollearning.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HjPreviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HjPreviewActivity substitute = (HjPreviewActivity)target;
    substitute.ty = substitute.getIntent().getIntExtra("ty", substitute.ty);
  }
}
