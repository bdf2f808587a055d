/*
 * Lists the seven route group names with the classes that fill them. The map receives classes, not
 * instances, so no group's routes are registered until a caller instantiates that class and
 * invokes its loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Maps each route group name to the class that registers its routes.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("aftersale", ARouter$$Group$$aftersale.class);
    routes.put("invoice", ARouter$$Group$$invoice.class);
    routes.put("logistics", ARouter$$Group$$logistics.class);
    routes.put("myservice", ARouter$$Group$$myservice.class);
    routes.put("order", ARouter$$Group$$order.class);
    routes.put("personal", ARouter$$Group$$personal.class);
    routes.put("setup", ARouter$$Group$$setup.class);
  }
}
