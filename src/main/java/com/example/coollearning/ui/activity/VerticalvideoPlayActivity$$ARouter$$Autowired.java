/*
 * Copies the launch intent's extras into VerticalvideoPlayActivity's fields when ARouter injects
 * it. The keys match the ones VerticalvideoPlayActivity.start puts. The five string extras are
 * read as they are, so a missing key leaves the field null. position and the two booleans fall
 * back to the field's current value.
 */
package com.example.coollearning.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Fills VerticalvideoPlayActivity's route extras on ARouter.inject (written by hand in the shape of the injectors
 * ARouter generates; no annotation processor was run).
 */
public class VerticalvideoPlayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if this injector is handed an object of any other type.
    VerticalvideoPlayActivity substitute = (VerticalvideoPlayActivity)target;
    substitute.title_name = substitute.getIntent().getStringExtra("title_name");
    substitute.url = substitute.getIntent().getStringExtra("url");
    // Passing the current field as the default keeps its initial value when the extra is absent.
    // For example, a field preset to 0 stays 0.
    substitute.position = substitute.getIntent().getLongExtra("position", substitute.position);
    substitute.id = substitute.getIntent().getStringExtra("id");
    substitute.sc_number = substitute.getIntent().getStringExtra("sc_number");
    substitute.dz_number = substitute.getIntent().getStringExtra("dz_number");
    substitute.aboolean_sc = substitute.getIntent().getBooleanExtra("aboolean_sc", substitute.aboolean_sc);
    substitute.aboolean_dz = substitute.getIntent().getBooleanExtra("aboolean_dz", substitute.aboolean_dz);
  }
}
