/*
 * During ARouter injection, fills HelpContentActivity.content from the launching Intent's content
 * string extra. The field becomes null when that extra is absent.
 */
package com.belsavex.groupbuy.Activity.setup;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HelpContentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HelpContentActivity substitute = (HelpContentActivity)target;
    substitute.content = substitute.getIntent().getStringExtra("content");
  }
}
