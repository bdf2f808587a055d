/*
 * Registers the seven activity routes of the personal group in the caller's map. Every route
 * except personal_info declares exactly one extra. The key, path argument and group name agree on
 * each line.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.belsavex.groupbuy.Activity.personal.CertifyOneActivity;
import com.belsavex.groupbuy.Activity.personal.CertifyTwoActivity;
import com.belsavex.groupbuy.Activity.personal.ModifyNickActivity;
import com.belsavex.groupbuy.Activity.personal.PersonalInfoActivity;
import com.belsavex.groupbuy.Activity.personal.SetSignActivity;
import com.belsavex.groupbuy.Activity.personal.SetWechatNumberActivity;
import com.belsavex.groupbuy.Activity.personal.UploadQrcActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Routes of the "personal" group; each parameter map holds an extra's name and type code.
 */
public class ARouter$$Group$$personal implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Code 0 appears here and on one myservice route only. certify_two below declares "type" with
    // code 3 instead.
    atlas.put("/personal/certify_one", RouteMeta.build(RouteType.ACTIVITY, CertifyOneActivity.class, "/personal/certify_one", "personal", new HashMap<String, Integer>() {{put("isSecend", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/personal/certify_two", RouteMeta.build(RouteType.ACTIVITY, CertifyTwoActivity.class, "/personal/certify_two", "personal", new HashMap<String, Integer>() {{put("type", 3); }}, -1, Integer.MIN_VALUE));
    // modify_nick, set_sign and set_wechat each take one extra of code 8, named "name",
    // "signature" and "wechat".
    atlas.put("/personal/modify_nick", RouteMeta.build(RouteType.ACTIVITY, ModifyNickActivity.class, "/personal/modify_nick", "personal", new HashMap<String, Integer>() {{put("name", 8); }}, -1, Integer.MIN_VALUE));
    // personal_info passes null, so no extras are declared for it.
    atlas.put("/personal/personal_info", RouteMeta.build(RouteType.ACTIVITY, PersonalInfoActivity.class, "/personal/personal_info", "personal", null, -1, Integer.MIN_VALUE));
    atlas.put("/personal/set_sign", RouteMeta.build(RouteType.ACTIVITY, SetSignActivity.class, "/personal/set_sign", "personal", new HashMap<String, Integer>() {{put("signature", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/personal/set_wechat", RouteMeta.build(RouteType.ACTIVITY, SetWechatNumberActivity.class, "/personal/set_wechat", "personal", new HashMap<String, Integer>() {{put("wechat", 8); }}, -1, Integer.MIN_VALUE));
    // Shares the extra "type" and its code 3 with certify_two.
    atlas.put("/personal/upload_qrc", RouteMeta.build(RouteType.ACTIVITY, UploadQrcActivity.class, "/personal/upload_qrc", "personal", new HashMap<String, Integer>() {{put("type", 3); }}, -1, Integer.MIN_VALUE));
  }
}
