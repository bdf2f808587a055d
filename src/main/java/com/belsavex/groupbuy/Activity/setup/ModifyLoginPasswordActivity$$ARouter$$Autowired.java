/*
 * Fills ModifyLoginPasswordActivity's phone field from the launching intent's "phone" string
 * extra, leaving it null when that extra is absent. A SerializationService is looked up on each
 * inject, but only this string is read.
 */
package com.belsavex.groupbuy.Activity.setup;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ModifyLoginPasswordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ModifyLoginPasswordActivity substitute = (ModifyLoginPasswordActivity)target;
    substitute.phone = substitute.getIntent().getStringExtra("phone");
  }
}
