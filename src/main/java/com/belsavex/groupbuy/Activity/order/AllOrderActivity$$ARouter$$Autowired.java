/*
 * Copies the launching Intent's int extra "type" into AllOrderActivity.type, and keeps the field's
 * current value when the extra is missing.
 */
package com.belsavex.groupbuy.Activity.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AllOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AllOrderActivity substitute = (AllOrderActivity)target;
    // The cast assumes the target is an AllOrderActivity; any other object throws
    // ClassCastException.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
