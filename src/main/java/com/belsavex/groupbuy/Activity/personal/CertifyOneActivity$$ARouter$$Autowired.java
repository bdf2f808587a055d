/*
 * Copies the boolean extra "isSecend" from the activity's launch intent into its isSecend field.
 * When the extra is absent, the field keeps the value it already had. The activity reads the field
 * only after calling inject.
 */
package com.belsavex.groupbuy.Activity.personal;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CertifyOneActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CertifyOneActivity substitute = (CertifyOneActivity)target;
    substitute.isSecend = substitute.getIntent().getBooleanExtra("isSecend", substitute.isSecend);
  }
}
