/*
 * Fills BinDingPhoneActivity's token field from the launching Intent's string extra named token,
 * the key that start() writes. This happens when ARouter.inject is called on the activity.
 */
package com.example.coollearning.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BinDingPhoneActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BinDingPhoneActivity substitute = (BinDingPhoneActivity)target;
    substitute.token = substitute.getIntent().getStringExtra("token");
  }
}
