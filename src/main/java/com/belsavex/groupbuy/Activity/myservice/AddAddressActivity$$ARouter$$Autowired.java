/*
 * Copies the intent extra keyed "add" into the bean field of an AddAddressActivity when ARouter's
 * inject is called with that activity.
 */
package com.belsavex.groupbuy.Activity.myservice;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belsavex.groupbuy.Model.AddressBean;

public class AddAddressActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddAddressActivity substitute = (AddAddressActivity)target;
    // A missing extra leaves bean null, which the activity treats as add mode.
    substitute.bean = (AddressBean) substitute.getIntent().getSerializableExtra("add");
  }
}
