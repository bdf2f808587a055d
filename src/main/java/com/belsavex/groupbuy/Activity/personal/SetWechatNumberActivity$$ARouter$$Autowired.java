/*
 * Copies the launch intent's "wechat" string extra into SetWechatNumberActivity.num during ARouter
 * injection. A missing extra leaves num null, so the input field starts empty.
 */
package com.belsavex.groupbuy.Activity.personal;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SetWechatNumberActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SetWechatNumberActivity substitute = (SetWechatNumberActivity)target;
    substitute.num = substitute.getIntent().getStringExtra("wechat");
  }
}
