/*
 * Registers the two logistics-group activity routes in the caller's map, under keys that also
 * serve as their paths.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.belsavex.groupbuy.Activity.logistics.LogisticsOneActivity;
import com.belsavex.groupbuy.Activity.logistics.LogisticsTwoActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Routes of the "logistics" group; each parameter map holds an extra's name and type code.
 */
public class ARouter$$Group$$logistics implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Only this route declares parameters, a single "order" extra with code 8. /logistics/two
    // passes null, so it declares no extras.
    atlas.put("/logistics/one", RouteMeta.build(RouteType.ACTIVITY, LogisticsOneActivity.class, "/logistics/one", "logistics", new HashMap<String, Integer>() {{put("order", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/logistics/two", RouteMeta.build(RouteType.ACTIVITY, LogisticsTwoActivity.class, "/logistics/two", "logistics", null, -1, Integer.MIN_VALUE));
  }
}
