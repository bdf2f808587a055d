/*
 * Registers the sixteen activity routes of the setup group in the caller's map. Only four routes
 * declare an extra, one each: help_content, helplist, set_email and set_login_password. Most keys
 * match the path argument exactly; the two with capitals do not, as noted on their lines. All keys
 * begin with "/setup/" to match the group name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.belsavex.groupbuy.Activity.SettingActivity;
import com.belsavex.groupbuy.Activity.setup.AgreementsAndPoliciesActivity;
import com.belsavex.groupbuy.Activity.setup.BindMyInviteActivity;
import com.belsavex.groupbuy.Activity.setup.CancelAccountActivity;
import com.belsavex.groupbuy.Activity.setup.FeedBackActivity;
import com.belsavex.groupbuy.Activity.setup.FeedBackListActivity;
import com.belsavex.groupbuy.Activity.setup.HelpClassListActivity;
import com.belsavex.groupbuy.Activity.setup.HelpContentActivity;
import com.belsavex.groupbuy.Activity.setup.HelpListActivity;
import com.belsavex.groupbuy.Activity.setup.ModifyLoginPasswordActivity;
import com.belsavex.groupbuy.Activity.setup.ModifyPhoneActivity;
import com.belsavex.groupbuy.Activity.setup.MyInviteActivity;
import com.belsavex.groupbuy.Activity.setup.PersonalInformationListActivity;
import com.belsavex.groupbuy.Activity.setup.SDKSharingListActivity;
import com.belsavex.groupbuy.Activity.setup.SetEmailActivity;
import com.belsavex.groupbuy.Activity.setup.SetPayPasswordActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Routes of the "setup" group; each parameter map holds an extra's name and type code.
 */
public class ARouter$$Group$$setup implements IRouteGroup {
  /**
   * Within this call a repeated key would let the later put win, but all sixteen keys here are
   * distinct.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps capitals, "PersonalInformationList", while the path given to RouteMeta.build
    // is all lower case. The atlas entry is stored under the mixed-case key, while the RouteMeta
    // itself holds the lower-case path.
    atlas.put("/setup/PersonalInformationList", RouteMeta.build(RouteType.ACTIVITY, PersonalInformationListActivity.class, "/setup/personalinformationlist", "setup", null, -1, Integer.MIN_VALUE));
    // Same split as above: the key is "/setup/SDKSharingList" and the stored path is
    // "/setup/sdksharinglist".
    atlas.put("/setup/SDKSharingList", RouteMeta.build(RouteType.ACTIVITY, SDKSharingListActivity.class, "/setup/sdksharinglist", "setup", null, -1, Integer.MIN_VALUE));
    atlas.put("/setup/bind_my_invite", RouteMeta.build(RouteType.ACTIVITY, BindMyInviteActivity.class, "/setup/bind_my_invite", "setup", null, -1, Integer.MIN_VALUE));
    atlas.put("/setup/cancel_account", RouteMeta.build(RouteType.ACTIVITY, CancelAccountActivity.class, "/setup/cancel_account", "setup", null, -1, Integer.MIN_VALUE));
    atlas.put("/setup/feed_back", RouteMeta.build(RouteType.ACTIVITY, FeedBackActivity.class, "/setup/feed_back", "setup", null, -1, Integer.MIN_VALUE));
    atlas.put("/setup/feed_back_list", RouteMeta.build(RouteType.ACTIVITY, FeedBackListActivity.class, "/setup/feed_back_list", "setup", null, -1, Integer.MIN_VALUE));
    // The key /setup/help opens HelpClassListActivity, while /setup/helplist below opens
    // HelpListActivity with an "id" extra of code 3.
    atlas.put("/setup/help", RouteMeta.build(RouteType.ACTIVITY, HelpClassListActivity.class, "/setup/help", "setup", null, -1, Integer.MIN_VALUE));
    atlas.put("/setup/help_content", RouteMeta.build(RouteType.ACTIVITY, HelpContentActivity.class, "/setup/help_content", "setup", new HashMap<String, Integer>() {{put("content", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/setup/helplist", RouteMeta.build(RouteType.ACTIVITY, HelpListActivity.class, "/setup/helplist", "setup", new HashMap<String, Integer>() {{put("id", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/setup/set_agreements_policies", RouteMeta.build(RouteType.ACTIVITY, AgreementsAndPoliciesActivity.class, "/setup/set_agreements_policies", "setup", null, -1, Integer.MIN_VALUE));
    atlas.put("/setup/set_email", RouteMeta.build(RouteType.ACTIVITY, SetEmailActivity.class, "/setup/set_email", "setup", new HashMap<String, Integer>() {{put("email", 8); }}, -1, Integer.MIN_VALUE));
    // The set_login_password route opens ModifyLoginPasswordActivity and takes a "phone" extra of
    // code 8; set_pay_password below declares none.
    atlas.put("/setup/set_login_password", RouteMeta.build(RouteType.ACTIVITY, ModifyLoginPasswordActivity.class, "/setup/set_login_password", "setup", new HashMap<String, Integer>() {{put("phone", 8); }}, -1, Integer.MIN_VALUE));
    // Several keys begin with "set_" while their classes begin with Modify or My, so class names
    // cannot be derived from keys.
    atlas.put("/setup/set_modify_phone", RouteMeta.build(RouteType.ACTIVITY, ModifyPhoneActivity.class, "/setup/set_modify_phone", "setup", null, -1, Integer.MIN_VALUE));
    atlas.put("/setup/set_my_invite", RouteMeta.build(RouteType.ACTIVITY, MyInviteActivity.class, "/setup/set_my_invite", "setup", null, -1, Integer.MIN_VALUE));
    atlas.put("/setup/set_pay_password", RouteMeta.build(RouteType.ACTIVITY, SetPayPasswordActivity.class, "/setup/set_pay_password", "setup", null, -1, Integer.MIN_VALUE));
    // The target class is imported from com.belsavex.groupbuy.Activity rather than the setup package.
    // Its key still begins with "/setup/" so that it stays in this group.
    atlas.put("/setup/setting", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/setup/setting", "setup", null, -1, Integer.MIN_VALUE));
  }
}
