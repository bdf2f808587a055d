/*
 * ARouter injector: when inject is called with an OrderDetailStateActivity, it copies the
 * launching intent's "ordernum" string extra into ordernum and the "isSpellGroupOrder" extra into
 * isSpellGroupOrder1, and also looks up the SerializationService.
 */
package com.belsavex.groupbuy.Activity.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderDetailStateActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderDetailStateActivity substitute = (OrderDetailStateActivity)target;
    substitute.ordernum = substitute.getIntent().getStringExtra("ordernum");
    substitute.isSpellGroupOrder1 = substitute.getIntent().getStringExtra("isSpellGroupOrder");
  }
}
