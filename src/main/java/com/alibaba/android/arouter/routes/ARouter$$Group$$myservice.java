/*
 * Registers eight activity routes of the myservice group in the caller's map. Five of them pass
 * null for the parameter map, while add_address, add_address_list and video each declare one
 * extra. As in the other groups, the key, the path argument and the group name agree, and put
 * replaces any earlier entry under the same key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.belsavex.groupbuy.Activity.myservice.AddAddressActivity;
import com.belsavex.groupbuy.Activity.myservice.AddAddressListActivity;
import com.belsavex.groupbuy.Activity.myservice.MFootPrintActivity;
import com.belsavex.groupbuy.Activity.myservice.MyCollectActivity;
import com.belsavex.groupbuy.Activity.myservice.MyCollectRecycleViewActivity;
import com.belsavex.groupbuy.Activity.myservice.ShareSuCaiActivity;
import com.belsavex.groupbuy.Activity.myservice.SuCaiActivity;
import com.belsavex.groupbuy.Activity.myservice.VideoDeatilActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Routes of the "myservice" group; each parameter map holds an extra's name and type code.
 */
public class ARouter$$Group$$myservice implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The "add" extra uses code 9, the same code given to "good" and "bean" in other groups.
    atlas.put("/myservice/add_address", RouteMeta.build(RouteType.ACTIVITY, AddAddressActivity.class, "/myservice/add_address", "myservice", new HashMap<String, Integer>() {{put("add", 9); }}, -1, Integer.MIN_VALUE));
    // Code 0 for "type" here differs from the 3 that "type" gets in the order and personal groups.
    // The code belongs to this route's declaration only.
    atlas.put("/myservice/add_address_list", RouteMeta.build(RouteType.ACTIVITY, AddAddressListActivity.class, "/myservice/add_address_list", "myservice", new HashMap<String, Integer>() {{put("type", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/myservice/collect", RouteMeta.build(RouteType.ACTIVITY, MyCollectActivity.class, "/myservice/collect", "myservice", null, -1, Integer.MIN_VALUE));
    // collect and collect_one lead to two different classes, MyCollectActivity and
    // MyCollectRecycleViewActivity, and neither declares extras.
    atlas.put("/myservice/collect_one", RouteMeta.build(RouteType.ACTIVITY, MyCollectRecycleViewActivity.class, "/myservice/collect_one", "myservice", null, -1, Integer.MIN_VALUE));
    atlas.put("/myservice/footprint", RouteMeta.build(RouteType.ACTIVITY, MFootPrintActivity.class, "/myservice/footprint", "myservice", null, -1, Integer.MIN_VALUE));
    atlas.put("/myservice/share_su_cai", RouteMeta.build(RouteType.ACTIVITY, ShareSuCaiActivity.class, "/myservice/share_su_cai", "myservice", null, -1, Integer.MIN_VALUE));
    atlas.put("/myservice/su_cai", RouteMeta.build(RouteType.ACTIVITY, SuCaiActivity.class, "/myservice/su_cai", "myservice", null, -1, Integer.MIN_VALUE));
    // Takes a "url" extra with code 8, the same name and code used by two invoice routes.
    atlas.put("/myservice/video", RouteMeta.build(RouteType.ACTIVITY, VideoDeatilActivity.class, "/myservice/video", "myservice", new HashMap<String, Integer>() {{put("url", 8); }}, -1, Integer.MIN_VALUE));
  }
}
