/*
 * Registers the nine activity routes of the order group in the caller's map. The checkout routes
 * carry the most extras: confirm_pay declares eight, pay_state five and confirm_order three.
 * Several of them share names such as "activityType", "type" and "money". Keys, path arguments and
 * the group name "order" agree on every line.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.belsavex.groupbuy.Activity.order.AllOrderActivity;
import com.belsavex.groupbuy.Activity.order.ConfirmOrderActivity;
import com.belsavex.groupbuy.Activity.order.ConfirmPayActivity;
import com.belsavex.groupbuy.Activity.order.OrderDetailStateActivity;
import com.belsavex.groupbuy.Activity.order.OtherOrderActivity;
import com.belsavex.groupbuy.Activity.order.OtherOrderAnotherActivity;
import com.belsavex.groupbuy.Activity.order.PayStateActivity;
import com.belsavex.groupbuy.Activity.order.SerachOrderActivity;
import com.belsavex.groupbuy.Activity.order.ShopCartActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Routes of the "order" group; each parameter map holds an extra's name and type code.
 */
public class ARouter$$Group$$order implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/order/all_order", RouteMeta.build(RouteType.ACTIVITY, AllOrderActivity.class, "/order/all_order", "order", new HashMap<String, Integer>() {{put("type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/order/confirm_order", RouteMeta.build(RouteType.ACTIVITY, ConfirmOrderActivity.class, "/order/confirm_order", "order", new HashMap<String, Integer>() {{put("iscart", 3); put("activityType", 3); put("info", 8); }}, -1, Integer.MIN_VALUE));
    // Puts eight extras in one map. HashMap keeps no insertion order, so the order of these put
    // calls carries no meaning.
    atlas.put("/order/confirm_pay", RouteMeta.build(RouteType.ACTIVITY, ConfirmPayActivity.class, "/order/confirm_pay", "order", new HashMap<String, Integer>() {{put("goodsPropertyImage", 8); put("orderNo", 8); put("money", 8); put("goodsId", 3); put("type", 3); put("activityType", 3); put("allmoney", 8); put("order", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/order/detail_state", RouteMeta.build(RouteType.ACTIVITY, OrderDetailStateActivity.class, "/order/detail_state", "order", new HashMap<String, Integer>() {{put("isSpellGroupOrder", 8); put("ordernum", 8); }}, -1, Integer.MIN_VALUE));
    // This key opens OtherOrderAnotherActivity, while the key with the _another suffix below opens
    // OtherOrderActivity. The pairing is set only here, so each class is reached through the key
    // shown on its line.
    atlas.put("/order/other_order", RouteMeta.build(RouteType.ACTIVITY, OtherOrderAnotherActivity.class, "/order/other_order", "order", new HashMap<String, Integer>() {{put("type", 3); put("platform", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/order/other_order_another", RouteMeta.build(RouteType.ACTIVITY, OtherOrderActivity.class, "/order/other_order_another", "order", null, -1, Integer.MIN_VALUE));
    // Shares "money", "activityType" and "type" with confirm_pay, with the same codes: 8, 3 and 3.
    atlas.put("/order/pay_state", RouteMeta.build(RouteType.ACTIVITY, PayStateActivity.class, "/order/pay_state", "order", new HashMap<String, Integer>() {{put("payNo", 8); put("money", 8); put("state", 8); put("activityType", 3); put("type", 3); }}, -1, Integer.MIN_VALUE));
    // SerachOrderActivity is reached through the key search_order, which is spelled differently
    // from the class.
    atlas.put("/order/search_order", RouteMeta.build(RouteType.ACTIVITY, SerachOrderActivity.class, "/order/search_order", "order", null, -1, Integer.MIN_VALUE));
    atlas.put("/order/shop_cart", RouteMeta.build(RouteType.ACTIVITY, ShopCartActivity.class, "/order/shop_cart", "order", null, -1, Integer.MIN_VALUE));
  }
}
