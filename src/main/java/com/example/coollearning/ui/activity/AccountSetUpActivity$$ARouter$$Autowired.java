/*
 * ARouter.inject hands the activity to this injector, which copies the "oldPhone" string extra
 * into AccountSetUpActivity.oldPhone; when the extra is absent the field becomes null, which the
 * activity then shows as an empty phone number.
 */
package com.example.coollearning.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Injector for AccountSetUpActivity, written by hand in the shape of the generated ones.
 */
public class AccountSetUpActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AccountSetUpActivity substitute = (AccountSetUpActivity)target;
    substitute.oldPhone = substitute.getIntent().getStringExtra("oldPhone");
  }
}
