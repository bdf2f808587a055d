/*
 * Copies the routed "id" int extra and "url" string extra into the detail screen's id and headurl
 * fields when ARouter injects it.
 */
package com.belsavex.groupbuy.Activity.invoice;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class InvoiceDetailStartActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InvoiceDetailStartActivity substitute = (InvoiceDetailStartActivity)target;
    // A missing "id" extra leaves id at its current value, which is 0 unless set earlier.
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
    substitute.headurl = substitute.getIntent().getStringExtra("url");
  }
}
