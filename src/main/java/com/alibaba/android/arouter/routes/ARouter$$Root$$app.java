package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The root table that ARouter loads first: the app's one route group, "activity".
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Maps the group name to its group class. The key must equal the group used in the route paths
    // of that group.
    routes.put("activity", ARouter$$Group$$activity.class);
  }
}
