/*
 * Fills OtherOrderAnotherActivity's platfrom and type from the int extras "platform" and "type" of
 * its launching intent. Each field keeps its current value when its extra is absent, and the
 * activity triggers this through ARouter's inject call.
 */
package com.belsavex.groupbuy.Activity.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OtherOrderAnotherActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OtherOrderAnotherActivity substitute = (OtherOrderAnotherActivity)target;
    substitute.platfrom = substitute.getIntent().getIntExtra("platform", substitute.platfrom);
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
