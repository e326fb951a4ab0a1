/*
 * Fills a route table for the "activity" group, mapping each path string to a RouteMeta that
 * describes an Android activity screen in the login, main, order or user flows. The caller
 * supplies the map and later reads routes back from it by path. The class keeps no state of its
 * own; every entry lives in the passed map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.belnofen.efaimaly.login.activity.ForgetPwdActivity;
import com.belnofen.efaimaly.login.activity.LoadingActivity;
import com.belnofen.efaimaly.login.activity.LoginActivity;
import com.belnofen.efaimaly.login.activity.RegisterActivity;
import com.belnofen.efaimaly.main.ui.activity.MainActivity;
import com.belnofen.efaimaly.main.ui.activity.SelectCityActivity;
import com.belnofen.efaimaly.order.ui.AddMActivity;
import com.belnofen.efaimaly.order.ui.ConfirmMaterialActivity;
import com.belnofen.efaimaly.order.ui.OrderDetailActivity;
import com.belnofen.efaimaly.order.ui.SelectMaterialActivity;
import com.belnofen.efaimaly.user.AboutActivity;
import com.belnofen.efaimaly.user.FeedBackActivity;
import com.belnofen.efaimaly.user.SettingActivity;
import com.belnofen.efaimaly.user.UserInfoActivity;

import java.util.Map;

/**
 * Holds no fields, so one instance can fill any number of maps.
 */
public class ARouter$$Group$$activity implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps camel case while the path stored in RouteMeta is lower-cased, e.g.
    // "/activity/login/forgetPwd" versus "/activity/login/forgetpwd", so a lookup in this map
    // matches only the key spelling. Every entry passes null for parameter types, -1 and
    // Integer.MIN_VALUE for the last two arguments.
    atlas.put("/activity/login/forgetPwd", RouteMeta.build(RouteType.ACTIVITY, ForgetPwdActivity.class, "/activity/login/forgetpwd", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/login/loading", RouteMeta.build(RouteType.ACTIVITY, LoadingActivity.class, "/activity/login/loading", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/login/loginPage", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/activity/login/loginpage", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/login/register", RouteMeta.build(RouteType.ACTIVITY, RegisterActivity.class, "/activity/login/register", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/main/mainPage", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/activity/main/mainpage", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/main/selectCity", RouteMeta.build(RouteType.ACTIVITY, SelectCityActivity.class, "/activity/main/selectcity", "activity", null, -1, Integer.MIN_VALUE));
    // The path says "addMaterial" while the class is AddMActivity; callers reach it by the path.
    atlas.put("/activity/order/addMaterial", RouteMeta.build(RouteType.ACTIVITY, AddMActivity.class, "/activity/order/addmaterial", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/order/confirmMaterial", RouteMeta.build(RouteType.ACTIVITY, ConfirmMaterialActivity.class, "/activity/order/confirmmaterial", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/order/orderDetail", RouteMeta.build(RouteType.ACTIVITY, OrderDetailActivity.class, "/activity/order/orderdetail", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/order/selectMaterial", RouteMeta.build(RouteType.ACTIVITY, SelectMaterialActivity.class, "/activity/order/selectmaterial", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/user/about", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/activity/user/about", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/user/feedback", RouteMeta.build(RouteType.ACTIVITY, FeedBackActivity.class, "/activity/user/feedback", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/user/setting", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/activity/user/setting", "activity", null, -1, Integer.MIN_VALUE));
    // A new screen in this group needs its own put with an unused key, or it replaces an earlier
    // entry.
    atlas.put("/activity/user/userInfo", RouteMeta.build(RouteType.ACTIVITY, UserInfoActivity.class, "/activity/user/userinfo", "activity", null, -1, Integer.MIN_VALUE));
  }
}
