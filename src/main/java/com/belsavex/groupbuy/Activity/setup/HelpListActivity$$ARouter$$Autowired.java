/*
 * During ARouter injection, copies the id int extra from the launching Intent into
 * HelpListActivity.id. The current field value is the default, so a missing extra leaves id at 0
 * for a new activity.
 */
package com.belsavex.groupbuy.Activity.setup;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HelpListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HelpListActivity substitute = (HelpListActivity)target;
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
  }
}
