/*
 * Copies launch-intent extras into the target screen's fields under the keys order, money, intype,
 * invoceid, headid and url. The three int fields keep their current values when an extra is
 * absent, while the three string fields are overwritten and become null when missing.
 */
package com.belsavex.groupbuy.Activity.invoice;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ApplydInvoiceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ApplydInvoiceActivity substitute = (ApplydInvoiceActivity)target;
    substitute.order = substitute.getIntent().getStringExtra("order");
      substitute.money = substitute.getIntent().getStringExtra("money");
    substitute.intype = substitute.getIntent().getIntExtra("intype", substitute.intype);
    // The key read here is "invoceid", as named in the field's annotation, not the field name.
    substitute.invoiceid = substitute.getIntent().getIntExtra("invoceid", substitute.invoiceid);
    substitute.headid = substitute.getIntent().getIntExtra("headid", substitute.headid);
    substitute.headurl = substitute.getIntent().getStringExtra("url");
  }
}
