/*
 * Copies the launching intent's int extra named "type" into UploadQrcActivity's type field when
 * ARouter injects into the activity, keeping the field's current value if the extra is absent.
 */
package com.belsavex.groupbuy.Activity.personal;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UploadQrcActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UploadQrcActivity substitute = (UploadQrcActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
