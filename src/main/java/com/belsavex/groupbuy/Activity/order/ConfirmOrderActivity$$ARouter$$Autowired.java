/*
 * Fills ConfirmOrderActivity's route extras: the target is cast, "info" is copied as a string, and
 * "iscart" and "activityType" are copied as ints that keep the field's current value when absent.
 * A SerializationService is also looked up through ARouter.
 */
package com.belsavex.groupbuy.Activity.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ConfirmOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ConfirmOrderActivity substitute = (ConfirmOrderActivity)target;
    substitute.info = substitute.getIntent().getStringExtra("info");
    substitute.iscart = substitute.getIntent().getIntExtra("iscart", substitute.iscart);
    substitute.activityType = substitute.getIntent().getIntExtra("activityType", substitute.activityType);
  }
}
