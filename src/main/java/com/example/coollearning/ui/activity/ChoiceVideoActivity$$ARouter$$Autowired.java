package com.example.coollearning.ui.activity;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Written by hand in the shape of ARouter's generated injectors: fills ChoiceVideoActivity's path
 * from its extras.
 */
public class ChoiceVideoActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    ChoiceVideoActivity substitute = (ChoiceVideoActivity)target;
    substitute.path = substitute.getIntent().getStringExtra("path");
  }
}
