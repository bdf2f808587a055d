/*
 * Copies the launching Intent's extras into the activity's ARouter-autowired fields. A missing
 * info extra leaves info null, while a missing iscart or activityType keeps the field's current
 * value. It looks up the router's SerializationService before reading the extras.
 */
package com.belsavex.groupbuy.Activity.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ConfirmOrderAnotherActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ConfirmOrderAnotherActivity substitute = (ConfirmOrderAnotherActivity)target;
    substitute.info = substitute.getIntent().getStringExtra("info");
    substitute.iscart = substitute.getIntent().getIntExtra("iscart", substitute.iscart);
    substitute.activityType = substitute.getIntent().getIntExtra("activityType", substitute.activityType);
  }
}
