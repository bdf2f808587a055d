/*
 * Copies the name extra from the launching intent into ModifyNickActivity.name when ARouter
 * injects it, and looks up the serialization service on each call.
 */
package com.belsavex.groupbuy.Activity.personal;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ModifyNickActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ModifyNickActivity substitute = (ModifyNickActivity)target;
    // getStringExtra returns null when the extra is absent, so name can be null here.
    substitute.name = substitute.getIntent().getStringExtra("name");
  }
}
