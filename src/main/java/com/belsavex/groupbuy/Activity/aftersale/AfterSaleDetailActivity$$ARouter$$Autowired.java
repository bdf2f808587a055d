/*
 * Copies the routed int extra "id" into AfterSaleDetailActivity.id during ARouter injection. If
 * the launching Intent has no such extra, the field keeps its current value.
 */
package com.belsavex.groupbuy.Activity.aftersale;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AfterSaleDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AfterSaleDetailActivity substitute = (AfterSaleDetailActivity)target;
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
  }
}
