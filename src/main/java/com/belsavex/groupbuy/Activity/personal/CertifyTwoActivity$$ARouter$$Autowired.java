/*
 * Fills CertifyTwoActivity's type field from its launching intent when ARouter injects it, and
 * looks up the serialization service on each call.
 */
package com.belsavex.groupbuy.Activity.personal;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CertifyTwoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CertifyTwoActivity substitute = (CertifyTwoActivity)target;
    // The current field value is the fallback, so a missing extra leaves type at 0 and init
    // matches none of its cases.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
