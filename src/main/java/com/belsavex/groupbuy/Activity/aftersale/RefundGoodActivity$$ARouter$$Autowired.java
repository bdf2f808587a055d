/*
 * When ARouter injects a RefundGoodActivity, fills its order, type and good fields from the intent
 * that launched it. The two strings are read as string extras and the good as a serializable extra
 * cast to OrderBean.GoodsListBean, so a missing extra leaves that field null.
 */
package com.belsavex.groupbuy.Activity.aftersale;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belsavex.groupbuy.Model.OrderBean;

public class RefundGoodActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RefundGoodActivity substitute = (RefundGoodActivity)target;
    substitute.order = substitute.getIntent().getStringExtra("order");
    substitute.type = substitute.getIntent().getStringExtra("type");
    substitute.bean = (OrderBean.GoodsListBean) substitute.getIntent().getSerializableExtra("good");
  }
}
