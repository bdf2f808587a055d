/*
 * When ARouter injects a RefundActivity, copies the "order" int extra and the "money" string extra
 * from its launching intent into that activity's fields.
 */
package com.belsavex.groupbuy.Activity.aftersale;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RefundActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RefundActivity substitute = (RefundActivity)target;
    // A missing "order" extra leaves the field at its current value.
    substitute.order = substitute.getIntent().getIntExtra("order", substitute.order);
    substitute.money = substitute.getIntent().getStringExtra("money");
  }
}
