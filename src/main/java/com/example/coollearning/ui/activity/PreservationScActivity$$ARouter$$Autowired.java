/*
 * Copies PreservationScActivity's launch Intent extras into its fields when ARouter injects the
 * activity. The int extras type and ty fall back to the field's current value when absent, while
 * the list and id extras are read by key and cast, so a missing key leaves the field null.
 */
package com.example.coollearning.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class PreservationScActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PreservationScActivity substitute = (PreservationScActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.ty = substitute.getIntent().getIntExtra("ty", substitute.ty);
    substitute.localMedia = (java.util.ArrayList<com.luck.picture.lib.entity.LocalMedia>)substitute.getIntent().getSerializableExtra("localMedia");
    substitute.List = (ArrayList<String>)substitute.getIntent().getSerializableExtra("List");
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
