/*
 * Registers the four invoice-group activity routes in the caller's map. Each key doubles as the
 * path argument and starts with "/invoice/", matching the group name passed alongside it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.belsavex.groupbuy.Activity.invoice.ApplydInvoiceActivity;
import com.belsavex.groupbuy.Activity.invoice.InvoiceDetailEndActivity;
import com.belsavex.groupbuy.Activity.invoice.InvoiceDetailStartActivity;
import com.belsavex.groupbuy.Activity.invoice.InvoiceHeadActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Routes of the "invoice" group; each parameter map holds an extra's name and type code.
 */
public class ARouter$$Group$$invoice implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Has the largest parameter list in this group: six names, mixing codes 3 and 8. The map is an
    // anonymous HashMap subclass filled in its initializer block, and it is built afresh on each
    // loadInto call.
    atlas.put("/invoice/applyd_invoice", RouteMeta.build(RouteType.ACTIVITY, ApplydInvoiceActivity.class, "/invoice/applyd_invoice", "invoice", new HashMap<String, Integer>() {{put("money", 8); put("invoceid", 3); put("intype", 3); put("url", 8); put("order", 8); put("headid", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/invoice/invoice_detail_end", RouteMeta.build(RouteType.ACTIVITY, InvoiceDetailEndActivity.class, "/invoice/invoice_detail_end", "invoice", new HashMap<String, Integer>() {{put("id", 3); put("order", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/invoice/invoice_detail_start", RouteMeta.build(RouteType.ACTIVITY, InvoiceDetailStartActivity.class, "/invoice/invoice_detail_start", "invoice", new HashMap<String, Integer>() {{put("id", 3); put("url", 8); }}, -1, Integer.MIN_VALUE));
    // This is the only route in the group whose map holds code 9, for the "bean" extra.
    atlas.put("/invoice/invoice_head", RouteMeta.build(RouteType.ACTIVITY, InvoiceHeadActivity.class, "/invoice/invoice_head", "invoice", new HashMap<String, Integer>() {{put("type", 3); put("bean", 9); }}, -1, Integer.MIN_VALUE));
  }
}
