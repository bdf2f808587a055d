/*
 * Registers the eight activity routes of the aftersale group in the map the caller passes to
 * loadInto. Each key is also passed to RouteMeta.build as the route path. Every key begins with
 * "/aftersale/", matching the group name in the fourth argument. ARouter$$Root$$app ties the name
 * "aftersale" to this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.belsavex.groupbuy.Activity.aftersale.AfterSaleActivity;
import com.belsavex.groupbuy.Activity.aftersale.AfterSaleDetailActivity;
import com.belsavex.groupbuy.Activity.aftersale.ApplyRefundGoodActivity;
import com.belsavex.groupbuy.Activity.aftersale.RefundActivity;
import com.belsavex.groupbuy.Activity.aftersale.RefundGoodActivity;
import com.belsavex.groupbuy.Activity.aftersale.SeeRefundGoodActivity;
import com.belsavex.groupbuy.Activity.aftersale.TestActivity;
import com.belsavex.groupbuy.Activity.aftersale.WriteRefundNumActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Routes of the "aftersale" group; each parameter map holds an extra's name and type code.
 */
public class ARouter$$Group$$aftersale implements IRouteGroup {
  /**
   * Writes into the caller's map with put, so any entry already held under one of these keys is
   * replaced. Calling it twice leaves the same eight entries.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/aftersale/after_sale", RouteMeta.build(RouteType.ACTIVITY, AfterSaleActivity.class, "/aftersale/after_sale", "aftersale", null, -1, Integer.MIN_VALUE));
    // Declares one parameter, "id", with code 3. Routes that pass null instead, such as after_sale
    // above, declare none.
    atlas.put("/aftersale/after_sale_detail", RouteMeta.build(RouteType.ACTIVITY, AfterSaleDetailActivity.class, "/aftersale/after_sale_detail", "aftersale", new HashMap<String, Integer>() {{put("id", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/aftersale/apply_refund_good", RouteMeta.build(RouteType.ACTIVITY, ApplyRefundGoodActivity.class, "/aftersale/apply_refund_good", "aftersale", null, -1, Integer.MIN_VALUE));
    atlas.put("/aftersale/refund", RouteMeta.build(RouteType.ACTIVITY, RefundActivity.class, "/aftersale/refund", "aftersale", new HashMap<String, Integer>() {{put("money", 8); put("order", 3); }}, -1, Integer.MIN_VALUE));
    // The name "order" carries code 8 here but 3 on the refund route above, so codes are kept per
    // route, not per name.
    atlas.put("/aftersale/refund_good", RouteMeta.build(RouteType.ACTIVITY, RefundGoodActivity.class, "/aftersale/refund_good", "aftersale", new HashMap<String, Integer>() {{put("type", 8); put("good", 9); put("order", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/aftersale/refund_test", RouteMeta.build(RouteType.ACTIVITY, TestActivity.class, "/aftersale/refund_test", "aftersale", null, -1, Integer.MIN_VALUE));
    atlas.put("/aftersale/see_refund_good", RouteMeta.build(RouteType.ACTIVITY, SeeRefundGoodActivity.class, "/aftersale/see_refund_good", "aftersale", new HashMap<String, Integer>() {{put("orderid", 3); }}, -1, Integer.MIN_VALUE));
    // The key spells "writ" while the class is WriteRefundNumActivity; the entry is stored under
    // the key string exactly as written here.
    atlas.put("/aftersale/writ_refund_num", RouteMeta.build(RouteType.ACTIVITY, WriteRefundNumActivity.class, "/aftersale/writ_refund_num", "aftersale", new HashMap<String, Integer>() {{put("num", 8); put("company", 8); put("id", 3); }}, -1, Integer.MIN_VALUE));
  }
}
