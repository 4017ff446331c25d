/*
 * Checks what launching the app leaves behind, using the base class helpers `launch`,
 * `nextStarted`, `withServerDown` and `open`. With the server answering, the test reads each
 * stored value back through `SharedPreUtil`: navigation categories, version code, notice text and
 * hot words. It also checks that the last intent started targets `HomeActivity`. With the server
 * down, it checks the toasts, the empty stored state, and a Home screen built with no category
 * tabs.
 */
package com.torvivo.ivideoplayer.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.google.android.material.tabs.TabLayout;
import com.torvivo.ivideoplayer.R;
import com.torvivo.ivideoplayer.VideoAppTestBase;
import com.torvivo.ivideoplayer.module.discover.manager.DiscoverManager;
import com.torvivo.ivideoplayer.module.home.activity.HomeActivity;
import com.torvivo.ivideoplayer.utils.SharedPreUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;


/** The launcher fetches and stores the server's data, then opens Home. */
public class LaunchTest extends VideoAppTestBase {

    @Test
    public void launchStoresServerDataAndOpensHome() {
        launch();
        List<String> categories = new ArrayList<>();
        // Keeps the stored category order, because the `assertEquals` below compares the lists
        // element by element.
        SharedPreUtil.getNaviBarInfo().getData().getCategory().forEach(c -> categories.add(c.getTypeName()));
        assertEquals(List.of("电影", "电视剧", "综艺", "动漫", "纪录片"), categories);
        assertEquals("1", SharedPreUtil.getVersionInfo().getData().getVersionCode());
        assertEquals("欢迎使用视频播放器，片库每周更新", SharedPreUtil.getNoticeInfo().getData().getContent().get(0));
        assertEquals(List.of("星海尽头", "长街往事", "张远", "灵剑传说", "周末大厨房"), SharedPreUtil.getHotWords());
        // `nextStarted` gives the intent the launcher started, so only its target class is
        // compared.
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Each of the four failed requests shows its message, and Home opens anyway (with no categories). */
    @Test
    public void serverDownShowsErrorsAndStillOpensHome() throws Exception {
        withServerDown(VideoAppTestBase::launch);
        // The count is checked, but only the latest toast's text is compared.
        assertEquals(4, ShadowToast.shownToastCount());
        assertEquals("无网络连接，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertNull(SharedPreUtil.getNaviBarInfo());
        // With no navigation info stored, the second categories of first category 1 come back as
        // an empty list, not null.
        assertEquals(List.of(), DiscoverManager.getSecondCategoryByFirst(1));
        assertNotNull(SharedPreUtil.getFirstCateVideoList());
        // Home is built from the launcher's own intent, so its tab strip reflects the empty stored
        // state.
        HomeActivity home = open(nextStarted());
        assertEquals(0, ((TabLayout) home.findViewById(R.id.video_type_tab)).getTabCount());
    }
}
