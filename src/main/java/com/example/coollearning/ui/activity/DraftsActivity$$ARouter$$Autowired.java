/*
 * Copies the "pos" int extra from DraftsActivity's launching Intent into its pos field (written by
 * hand in the shape of the generated injectors).
 */
package com.example.coollearning.ui.activity;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class DraftsActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    DraftsActivity substitute = (DraftsActivity)target;
    substitute.pos = substitute.getIntent().getIntExtra("pos", substitute.pos);
  }
}
