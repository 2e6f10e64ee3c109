/*
 * Fills TitleTwoActivity.id from the launching Intent's "id" string extra when ARouter injects the
 * activity. The target is cast without a check, so only a TitleTwoActivity may be passed.
 */
package com.example.coollearning.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TitleTwoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TitleTwoActivity substitute = (TitleTwoActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
