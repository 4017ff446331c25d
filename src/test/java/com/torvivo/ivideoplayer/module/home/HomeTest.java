/*
 * Drives Home, its home page, the category tabs and the "more" screen under Robolectric, with
 * canned server data that each test can change through serve. A test that changes data calls serve
 * before the request it wants to affect, whether that is opening a screen, a refresh or a
 * load-more, and withServerDown makes the requests inside its lambda fail. Clicks that open
 * another screen are checked through nextStarted, which hands back the started Intent;
 * startedClass reads its target class, and the test reads its extras. The helpers are built on
 * until, which pumps the main looper between checks, and texts, which turns a view tree into the
 * strings a person would see.
 */
package com.torvivo.ivideoplayer.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.torvivo.ivideoplayer.R;
import com.torvivo.ivideoplayer.VideoAppTestBase;
import com.torvivo.ivideoplayer.helper.VideoHelper;
import com.torvivo.ivideoplayer.module.home.activity.HomeActivity;
import com.torvivo.ivideoplayer.module.home.activity.MoreVideoActivity;
import com.torvivo.ivideoplayer.module.home.activity.SearchActivity;
import com.torvivo.ivideoplayer.module.home.fragment.ComicFragment;
import com.torvivo.ivideoplayer.module.home.fragment.HomeFragment;
import com.torvivo.ivideoplayer.module.home.fragment.MovieFragment;
import com.torvivo.ivideoplayer.module.home.fragment.TVFragment;
import com.torvivo.ivideoplayer.module.mine.activity.CollectionListActivity;
import com.torvivo.ivideoplayer.module.videoplayer.activity.VideoPlayerActivity;
import com.torvivo.ivideoplayer.network.response.GradeVideoListResponse;
import com.torvivo.ivideoplayer.network.response.VideoDetails;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Home, its home page, a category tab and the "more" screen, with the rules they rest on. */
public class HomeTest extends VideoAppTestBase {


    /** Like waitFor, but lets the main looper's clock run too (animations, layout passes). */
    private static void until(BooleanSupplier condition) {
        // Each time waitFor checks the condition, the main looper's clock first moves on by 100
        // ms, so posted callbacks, layout passes and animations run before the condition is read
        // again.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** The texts a person can see under a view, in layout order. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // isShown is false if this view or any ancestor is not visible, so text inside a GONE or
        // INVISIBLE parent is left out.
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        // The recursion is depth-first in child index order, so the list follows child order
        // rather than screen position; the instanceof test in the condition stops at leaf views.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    private static String startedClass(Intent intent) {
        // Only used on intents that name a class; for an intent without a component, getComponent
        // returns null.
        return intent.getComponent().getClassName();
    }

    private static Fragment homePage(HomeActivity home) {
        // HomeActivity's own fragment manager holds the bottom bar's pages, and the first
        // HomeFragment found is returned.
        for (Fragment page : home.getSupportFragmentManager().getFragments()) {
            if (page instanceof HomeFragment) {
                return page;
            }
        }
        throw new AssertionError("no home page");
    }

    /** The home page's tab of one first category. */
    private static View tab(HomeActivity home, int typeId) {
        for (Fragment tab : homePage(home).getChildFragmentManager().getFragments()) {
            // Tabs are matched on the int argument under this key, the same key addTab sets;
            // requireArguments throws if a child fragment has no arguments.
            if (tab.requireArguments().getInt("video_play_categoryBean") == typeId) {
                return tab.requireView();
            }
        }
        throw new AssertionError("no tab " + typeId);
    }

    /**
     * Opens MoreVideoActivity directly, with the same two extras that a category's more button
     * puts on its intent.
     */
    private static MoreVideoActivity more(int secondCategoryId, String name) {
        return open(new Intent(RuntimeEnvironment.getApplication(), MoreVideoActivity.class)
                .putExtra("secondCategoryId", secondCategoryId).putExtra("secondCategoryName", name));
    }

    @Test
    public void homeBottomBarSwitchesPagesAndFirstBackOnlyWarns() {
        HomeActivity home = openHome();
        // With the default version data, no update dialog comes up on launch.
        assertNull(ShadowDialog.getLatestDialog());
        ViewGroup bar = home.findViewById(R.id.bbl);
        ViewPager pager = home.findViewById(R.id.vp_content);
        assertEquals(List.of("首页", "发现", "分享", "我的"), texts(bar));
        bar.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(bar.getChildAt(2).isSelected());
        assertFalse(bar.getChildAt(0).isSelected());
        // A horizontal drag from x 300 to x 10 over 150 ms, ending with ACTION_UP; the pager must
        // still be on page 2 afterwards.
        long t = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 200, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 150, 200, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 10, 200, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 10, 200, 0));
        // One second is enough for any settle or snap animation to finish before the page is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, pager.getCurrentItem()); // a swipe does not turn the page

        // The first back press only shows the exit hint toast and does not finish the activity.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the exit window closes again
    }

    /** VideoHelper.updateVersion: a newer version code shows the dialog; updateModel 1 cannot be cancelled. */
    @Test
    public void newerVersionShowsUpdateDialog() throws Exception {
        // versionCode 2 makes the served version newer, and updateModel 1 is the forced case,
        // which gives a dialog that cannot be cancelled.
        serve(d -> {
            d.getAsJsonObject("version").addProperty("versionCode", "2");
            d.getAsJsonObject("version").addProperty("updateModel", 1);
        });
        openHome();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("1. 新增发现页筛选\n2. 修复已知问题", ((TextView) dialog.findViewById(R.id.update_msg)).getText().toString());
        // The update button dismisses the dialog and starts an ACTION_VIEW intent for the served
        // download address.
        dialog.findViewById(R.id.update_btn).performClick();
        assertFalse(dialog.isShowing());
        Intent download = nextStarted();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://videoplayer.example:8999/download/ivideoplayer.apk", download.getDataString());

        // This edit sets only versionCode, leaving updateModel at its served value, so the dialog
        // shown on this launch is cancelable.
        serve(d -> d.getAsJsonObject("version").addProperty("versionCode", "2"));
        openHome();
        assertTrue(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());
    }

    @Test
    public void homePageShowsCategoriesHotWordsNoticeAndOpensSearchAndHistory() {
        HomeActivity home = openHome();
        View page = homePage(home).requireView();
        // The tab labels are the five first categories, in server order.
        assertEquals(List.of("电影", "电视剧", "综艺", "动漫", "纪录片"), texts(page.findViewById(R.id.video_type_tab)));
        ViewFlipper hotWords = page.findViewById(R.id.search_marqueeView);
        assertEquals(List.of("星海尽头"), texts(hotWords));
        assertEquals(List.of("欢迎使用视频播放器，片库每周更新"), texts(page.findViewById(R.id.notice_marqueeView)));

        // Clicking the flipper's current hot word opens SearchActivity.
        hotWords.getCurrentView().performClick();
        assertEquals(SearchActivity.class.getName(), startedClass(nextStarted()));
        page.findViewById(R.id.history_btn).performClick();
        // The history button opens the collection list screen, and the title extra tells that
        // screen to act as watch history.
        Intent history = nextStarted();
        assertEquals(CollectionListActivity.class.getName(), startedClass(history));
        assertEquals("观看历史", history.getStringExtra("titleName"));
    }

    @Test
    public void noticeOffHidesTheNoticeBar() throws Exception {
        // A notice whose state is false hides the whole notice bar, not just its text.
        serve(d -> d.getAsJsonObject("notice").addProperty("state", false));
        assertEquals(View.GONE, openHome().findViewById(R.id.notice_layout).getVisibility());
    }

    @Test
    public void categoryTabGroupsBySecondCategoryAndOpensMoreAndPlayer() {
        // Type id 1 picks the tab whose argument is 1; its list groups videos under
        // second-category headers.
        ViewGroup list = tab(openHome(), 1).findViewById(R.id.recommend_video_list);
        // The second category's name shows up only once the tab's data has loaded and been laid
        // out.
        until(() -> texts(list).contains("科幻片"));
        // The first group's more button passes its second category's id and name, here 6 and its
        // name, to MoreVideoActivity.
        list.getChildAt(0).findViewById(R.id.btn_more).performClick();
        Intent more = nextStarted();
        assertEquals(MoreVideoActivity.class.getName(), startedClass(more));
        assertEquals(6, more.getIntExtra("secondCategoryId", 0));
        assertEquals("动作片", more.getStringExtra("secondCategoryName"));

        list.getChildAt(1).findViewById(R.id.video_img).performClick();
        Intent player = nextStarted();
        assertEquals(VideoPlayerActivity.class.getName(), startedClass(player));
        // The player gets the whole video as a JSON string extra, which Gson parses back to check
        // the name.
        assertEquals("钢铁边境", new Gson().fromJson(player.getStringExtra("mVideoDetailStr"), VideoDetails.class).getVodName());
    }

    /** Pull to refresh reloads the tab from the server; a failed refresh shows the error and ends the pull. */
    @Test
    public void pullToRefreshReloadsTheTabOrReportsTheFailure() throws Exception {
        View tab = tab(openHome(), 1);
        View list = tab.findViewById(R.id.recommend_video_list);
        SmartRefreshLayout refresh = tab.findViewById(R.id.refresh_layout);
        until(() -> texts(list).contains("外星房客"));
        // Renaming the fourth served video after the first load shows whether a refresh really
        // goes back to the server.
        serve(d -> d.getAsJsonArray("videos").get(3).getAsJsonObject().addProperty("vodName", "外星房客2"));
        refresh.autoRefresh();
        until(() -> texts(list).contains("外星房客2") && refresh.getState() == RefreshState.None);

        // While the server is down the refresh fails; it must still reach RefreshState.None, and
        // the list keeps the data it had.
        withServerDown(() -> {
            refresh.autoRefresh();
            until(() -> "无网络连接，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        });
        until(() -> refresh.getState() == RefreshState.None);
        assertTrue(texts(list).contains("外星房客2"));
    }

    @Test
    public void moreShowsTheSecondCategorysVideos() {
        MoreVideoActivity more = more(13, "国产剧");
        RecyclerView grid = more.findViewById(R.id.video_second_category_list);
        until(() -> texts(grid).contains("山海之间"));
        assertEquals("国产剧", ((TextView) more.findViewById(R.id.title_name_text)).getText().toString());
        // Each grid item gives two texts, its name and then its episode label.
        assertEquals(List.of("长街往事", "全4集", "山海之间", "更新至3集"), texts(grid));
    }

    /** Load more appends the next page until a page comes back shorter than 24; refresh goes back to page 1. */
    @Test
    public void moreLoadsPagesUntilAShortPage() throws Exception {
        // With these copies the second category holds 30 videos, so paging gives a full page of 24
        // and then a short page of 6.
        serve(d -> addCopies(d, 6, 28, "第"));
        MoreVideoActivity more = more(13, "国产剧");
        RecyclerView grid = more.findViewById(R.id.video_second_category_list);
        SmartRefreshLayout refresh = more.findViewById(R.id.refresh_layout);
        until(() -> grid.getAdapter().getItemCount() == 24 && refresh.getState() == RefreshState.None);
        // The footer's no-more-data text must not appear after a full first page.
        assertFalse(texts(refresh).contains("No More Data"));
        refresh.autoLoadMore();
        until(() -> grid.getAdapter().getItemCount() == 30 && refresh.getState() == RefreshState.None);
        assertTrue(texts(refresh).contains("No More Data"));
        // A refresh goes back to page 1, so the grid drops back from 30 to 24 items.
        refresh.autoRefresh();
        until(() -> grid.getAdapter().getItemCount() == 24);
    }

    /** A failed load-more shows the error and ends the footer, so the list can be pulled up again. */
    @Test
    public void moreLoadMoreFailureEndsTheFooter() throws Exception {
        serve(d -> addCopies(d, 6, 28, "第"));
        MoreVideoActivity more = more(13, "国产剧");
        RecyclerView grid = more.findViewById(R.id.video_second_category_list);
        SmartRefreshLayout refresh = more.findViewById(R.id.refresh_layout);
        until(() -> grid.getAdapter().getItemCount() == 24 && refresh.getState() == RefreshState.None);
        withServerDown(() -> {
            refresh.autoLoadMore();
            until(() -> "无网络连接，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        });
        // The footer must return to rest after the failure, or pull-up would stay stuck; the grid
        // keeps its first 24 items.
        until(() -> refresh.getState() == RefreshState.None);
        assertEquals(24, grid.getAdapter().getItemCount());
    }

    /** The unhosted tabs: the TV tab loads its own category although a list is cached; a failed pull ends on the others. */
    @Test
    public void unhostedTabsLoadTheirOwnCategoryAndEndAFailedPull() throws Exception {
        // Caches a recommend list holding only category 6 before any tab exists; the TV tab must
        // load its own category over the network and never show this one.
        VideoHelper.saveRecommendFirstCateVideoList(new Gson().fromJson("[{secondCategoryId:6,secondCategoryName:'动作片',videoList:[]}]",
                new TypeToken<List<GradeVideoListResponse.DataBean.FirstVideoListBean>>() { }.getType()));
        // A bare FragmentActivity hosts the tab fragments outside HomeFragment, which is why
        // addTab sets their arguments itself.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        View tv = addTab(host, new TVFragment(), 2);
        until(() -> texts(tv).contains("国产剧"));
        assertFalse(texts(tv).contains("动作片"));

        // The movie tab gets type 1 and the comic tab type 4; both load before the server goes
        // down.
        View movie = addTab(host, new MovieFragment(), 1);
        View comic = addTab(host, new ComicFragment(), 4);
        until(() -> texts(movie).contains("动作片") && texts(comic).contains("国产动漫"));
        List<SmartRefreshLayout> pulls = List.of(movie.findViewById(R.id.refresh_layout), comic.findViewById(R.id.refresh_layout));
        withServerDown(() -> {
            pulls.forEach(SmartRefreshLayout::autoRefresh);
            // Each tab's failed pull shows its own toast, so two toasts mean both requests failed.
            until(() -> ShadowToast.shownToastCount() == 2);
        });
        until(() -> pulls.stream().allMatch(pull -> pull.getState() == RefreshState.None));
    }

    /** Adds a category tab for the first category to the host, as HomeFragment passes it. */
    private static View addTab(FragmentActivity host, Fragment tab, int typeId) {
        Bundle arguments = new Bundle();
        arguments.putInt("video_play_categoryBean", typeId);
        tab.setArguments(arguments);
        // commitNow runs the fragment's view creation at once, so requireView has a view to
        // return.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab.requireView();
    }
}
