/*
 * Fills SetSignActivity.sign from the launch intent's "signature" string extra when ARouter
 * injects the activity. If the extra is absent, sign becomes null.
 */
package com.belsavex.groupbuy.Activity.personal;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SetSignActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SetSignActivity substitute = (SetSignActivity)target;
    substitute.sign = substitute.getIntent().getStringExtra("signature");
  }
}
