/*
 * ARouter injection helper that copies the launching Intent's "email" string extra into
 * SetEmailActivity.email; the field is left null when the extra is absent.
 */
package com.belsavex.groupbuy.Activity.setup;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SetEmailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SetEmailActivity substitute = (SetEmailActivity)target;
    substitute.email = substitute.getIntent().getStringExtra("email");
  }
}
