/*
 * Fills AddAddressListActivity's type flag from the launching intent's boolean extra "type",
 * keeping the field's current value when the extra is absent; it also looks up ARouter's
 * SerializationService.
 */
package com.belsavex.groupbuy.Activity.myservice;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddAddressListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddAddressListActivity substitute = (AddAddressListActivity)target;
    substitute.type = substitute.getIntent().getBooleanExtra("type", substitute.type);
  }
}
