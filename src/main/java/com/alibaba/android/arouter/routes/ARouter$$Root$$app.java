/*
 * Registers the app's route groups: loadInto maps the group name iVideoPlayer to its group class
 * rather than an instance, so that group's routes are filled in separately.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("iVideoPlayer", ARouter$$Group$$iVideoPlayer.class);
  }
}
