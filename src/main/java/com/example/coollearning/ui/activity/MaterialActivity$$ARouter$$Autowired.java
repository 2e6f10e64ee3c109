package com.example.coollearning.ui.activity;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Written by hand in the shape of ARouter's generated injectors: fills MaterialActivity's pos
 * from its extras.
 */
public class MaterialActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    MaterialActivity substitute = (MaterialActivity)target;
    substitute.pos = substitute.getIntent().getIntExtra("pos", substitute.pos);
  }
}
