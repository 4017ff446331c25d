/*
 * Registers the route table for the iVideoPlayer group: when ARouter asks this group to load,
 * loadInto writes one RouteMeta per activity into the shared atlas map, keyed by route path. Each
 * entry records the target activity class, a lowercase copy of the path, the group name and, for
 * routes that take extras, a map from each extra's name to an integer type code. The root class in
 * this package maps the group name to this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torvivo.ivideoplayer.module.home.activity.HomeActivity;
import com.torvivo.ivideoplayer.module.home.activity.MoreVideoActivity;
import com.torvivo.ivideoplayer.module.home.activity.SearchActivity;
import com.torvivo.ivideoplayer.module.login.activity.LauncherActivity;
import com.torvivo.ivideoplayer.module.mine.activity.CollectionListActivity;
import com.torvivo.ivideoplayer.module.mine.activity.PrivacyUserActivity;
import com.torvivo.ivideoplayer.module.mine.activity.SettingActivity;
import com.torvivo.ivideoplayer.module.videoplayer.activity.TXPlayerActivity;
import com.torvivo.ivideoplayer.module.videoplayer.activity.VideoPlayerActivity;

import java.util.Map;

public class ARouter$$Group$$iVideoPlayer implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Routes without extras pass null instead of a map. Here the double-brace initializer builds
    // an anonymous HashMap subclass holding one entry, titleName, and a new one is built on every
    // call to loadInto.
    atlas.put("/iVideoPlayer/collectionList", RouteMeta.build(RouteType.ACTIVITY, CollectionListActivity.class, "/ivideoplayer/collectionlist", "ivideoplayer", new java.util.HashMap<String, Integer>(){{put("titleName", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/iVideoPlayer/home", RouteMeta.build(RouteType.ACTIVITY, HomeActivity.class, "/ivideoplayer/home", "ivideoplayer", null, -1, Integer.MIN_VALUE));
    atlas.put("/iVideoPlayer/launcher", RouteMeta.build(RouteType.ACTIVITY, LauncherActivity.class, "/ivideoplayer/launcher", "ivideoplayer", null, -1, Integer.MIN_VALUE));
    // This map holds two entries, each extra name paired with its own type code, and because it is
    // a HashMap the put order is not kept.
    atlas.put("/iVideoPlayer/moreView", RouteMeta.build(RouteType.ACTIVITY, MoreVideoActivity.class, "/ivideoplayer/moreview", "ivideoplayer", new java.util.HashMap<String, Integer>(){{put("secondCategoryName", 8); put("secondCategoryId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/iVideoPlayer/privacy", RouteMeta.build(RouteType.ACTIVITY, PrivacyUserActivity.class, "/ivideoplayer/privacy", "ivideoplayer", new java.util.HashMap<String, Integer>(){{put("mTitleName", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/iVideoPlayer/searchVideo", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/ivideoplayer/searchvideo", "ivideoplayer", null, -1, Integer.MIN_VALUE));
    atlas.put("/iVideoPlayer/setting", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/ivideoplayer/setting", "ivideoplayer", null, -1, Integer.MIN_VALUE));
    // Both player routes declare the same extra, mVideoDetailStr, with the same type code, so one
    // set of extras fits either activity.
    atlas.put("/iVideoPlayer/tx_videoPlayer", RouteMeta.build(RouteType.ACTIVITY, TXPlayerActivity.class, "/ivideoplayer/tx_videoplayer", "ivideoplayer", new java.util.HashMap<String, Integer>(){{put("mVideoDetailStr", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/iVideoPlayer/videoPlayer", RouteMeta.build(RouteType.ACTIVITY, VideoPlayerActivity.class, "/ivideoplayer/videoplayer", "ivideoplayer", new java.util.HashMap<String, Integer>(){{put("mVideoDetailStr", 8); }}, -1, Integer.MIN_VALUE));
  }
}
