/*
 * When ARouter injects a LogisticsOneActivity, this copies the "order" string extra of the
 * activity's launch intent into its order field. The field becomes null when the extra is absent.
 */
package com.belsavex.groupbuy.Activity.logistics;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LogisticsOneActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LogisticsOneActivity substitute = (LogisticsOneActivity)target;
    substitute.order = substitute.getIntent().getStringExtra("order");
  }
}
