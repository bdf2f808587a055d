/*
 * Copies the extras named id, num and company from the activity's launch Intent into its fields
 * when ARouter injection runs, so the activity can read them afterwards.
 */
package com.belsavex.groupbuy.Activity.aftersale;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WriteRefundNumActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WriteRefundNumActivity substitute = (WriteRefundNumActivity)target;
    // If the Intent has no "id" extra, the field keeps its current value, which starts at 0.
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
    substitute.num = substitute.getIntent().getStringExtra("num");
    substitute.company = substitute.getIntent().getStringExtra("company");
  }
}
