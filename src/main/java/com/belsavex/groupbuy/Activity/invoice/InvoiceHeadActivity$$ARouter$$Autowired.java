/*
 * Sets the head-edit screen's bean from the Serializable "bean" extra and its type from the "type"
 * int extra when ARouter injects it.
 */
package com.belsavex.groupbuy.Activity.invoice;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belsavex.groupbuy.Model.InvoiceHead;

public class InvoiceHeadActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InvoiceHeadActivity substitute = (InvoiceHeadActivity)target;
    substitute.bean = (InvoiceHead) substitute.getIntent().getSerializableExtra("bean");
    // A missing "type" extra keeps the field's value, which is 0 unless set and selects the
    // single-field form.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
