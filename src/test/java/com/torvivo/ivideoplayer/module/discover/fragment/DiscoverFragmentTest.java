package com.torvivo.ivideoplayer.module.discover.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.torvivo.ivideoplayer.R;
import com.torvivo.ivideoplayer.VideoAppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Discover as Home hosts it: category tabs, filter rows over the grid, the collapsed bar's summary. */
public class DiscoverFragmentTest extends VideoAppTestBase {
    /**
     * The first category tab's fragment and its view, kept by openDiscover for the helpers below.
     */
    private Fragment mTab;
    private View mPage;

    @Test
    public void filterNarrowsGridAndCollapsedTitleNamesIt() {
        TabLayout tabs = openDiscover(6);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_top_item)).getText().toString());
        }
        assertEquals(List.of("电影", "电视剧", "综艺", "动漫", "纪录片"), titles);
        assertEquals(List.of("钢铁边境", "夜行快递", "笑出新天地", "外星房客", "星海尽头", "第七号轨道"), grid());

        // Row 1 is the year row. With 2021 only two of the six films remain.
        tap(1, "2021", 2);
        assertEquals(List.of("钢铁边境", "第七号轨道"), grid());
        // The summary shows only on the collapsed bar, so each title check is preceded by a drag
        // up.
        drag(500);
        assertEquals("2021", title());
    }

    @Test
    public void filtersCombineJoinedByDotAndAllClearsOne() {
        openDiscover(6);
        tap(0, "动作片", 2);
        tap(2, "大陆", 1);
        assertEquals(List.of("钢铁边境"), grid());
        drag(500);
        assertEquals("动作片 · 大陆", title());

        // Expanded, the bar shows no summary. The next drag up shows what remains after "全部"
        // clears one row.
        drag(-500);
        assertEquals("", title());
        // "全部" in row 0 clears the type, and the region 大陆 still applies, so three films remain.
        tap(0, "全部", 3);
        assertEquals(List.of("钢铁边境", "笑出新天地", "第七号轨道"), grid());
        drag(500);
        assertEquals("大陆", title());

        drag(-500);
        tap(2, "全部", 6);
        drag(500);
        // With no filter left, the summary falls back to the tab's own category name.
        assertEquals("电影", title());
    }

    /** 28 films page as 24 then 28; a new filter after that end (27 from 2021) pages as 24, then 27 on pull-up. */
    @Test
    public void newFilterAfterTheEndOfAListStillLoadsItsNextPage() throws Exception {
        serve(d -> {
            addCopies(d, 0, 22, "钢铁边境");
            for (int i = 2; i < 6; i++) {
                d.getAsJsonArray("videos").get(i).getAsJsonObject().addProperty("vodYear", "2021");
            }
        });
        // 24 is one page. With the 22 added there are 28 films, so the last 4 come on pull-up.
        openDiscover(24);
        SmartRefreshLayout refresh = mPage.findViewById(R.id.refresh_layout);
        refresh.autoLoadMore();
        shows(28);

        // The list above has reached its end. The filter must start a new list whose full first
        // page of 24 lets pull-up load again.
        tap(1, "2021", 24);
        refresh.autoLoadMore();
        shows(27);
    }

    /** Left after two pages and shown again, the tab is back on its first page, which pages again. */
    @Test
    public void hiddenTabResetsToItsFirstPage() throws Exception {
        serve(d -> addCopies(d, 0, 22, "钢铁边境"));
        openDiscover(24);
        SmartRefreshLayout refresh = mPage.findViewById(R.id.refresh_layout);
        refresh.autoLoadMore();
        shows(28);
        // commitNow applies hide and show at once, so the tab goes through a real hidden and shown
        // pass before the count is checked.
        mTab.getParentFragmentManager().beginTransaction().hide(mTab).commitNow();
        mTab.getParentFragmentManager().beginTransaction().show(mTab).commitNow();
        shows(24);
        refresh.autoLoadMore();
        shows(28);
    }

    /** A failed load-more shows the error and ends the footer. */
    @Test
    public void loadMoreFailureEndsTheFooter() throws Exception {
        serve(d -> addCopies(d, 0, 22, "钢铁边境"));
        openDiscover(24);
        SmartRefreshLayout refresh = mPage.findViewById(R.id.refresh_layout);
        withServerDown(() -> {
            refresh.autoLoadMore();
            waitFor(() -> frame() && "无网络连接，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        });
        // The count is still 24 and the layout is back at rest, so the failed load-more did not
        // leave the footer loading.
        shows(24);
    }

    /** Launches, turns Home to its Discover page and keeps the first tab's page once its grid holds the given count. */
    private TabLayout openDiscover(int count) {
        FragmentActivity home = openHome();
        ((ViewGroup) home.findViewById(R.id.bbl)).getChildAt(1).performClick();
        Fragment main = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof DiscoverMainFragment) {
                main = f;
            }
        }
        // The first child fragment is the first category tab (电影).
        mTab = main.getChildFragmentManager().getFragments().get(0);
        mPage = mTab.getView();
        shows(count);
        // The category tabs belong to the Discover page, not to the tab's own page.
        return main.getView().findViewById(R.id.video_type_tab);
    }

    /** Taps the named tag of a filter row and waits for the grid to hold the given count. */
    private void tap(int row, String name, int count) {
        RecyclerView filters = mPage.findViewById(R.id.filter_sort_list);
        // The row index is a child index. It matches the filter row only while all rows are laid
        // out from the top.
        ViewGroup tags = filters.getChildAt(row).findViewById(R.id.rv_item_right);
        for (int i = 0; i < tags.getChildCount(); i++) {
            View tag = tags.getChildAt(i);
            if (name.equals(((TextView) tag.findViewById(R.id.tv_right_scroll)).getText().toString())) {
                tag.performClick();
            }
        }
        shows(count);
    }

    /** A finger drag on the grid as the coordinator hands it to the app bar: up (dy > 0) collapses, down expands. */
    private void drag(int dy) {
        AppBarLayout bar = mPage.findViewById(R.id.appBarLayout);
        CoordinatorLayout parent = (CoordinatorLayout) bar.getParent();
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) bar.getLayoutParams()).getBehavior();
        View grid = mPage.findViewById(R.id.load_result_view);
        // Upward scroll goes through pre-scroll, where the bar consumes it before the grid.
        // Downward scroll is handed over as unconsumed scroll after the grid.
        if (dy > 0) {
            behavior.onNestedPreScroll(parent, bar, grid, 0, dy, new int[2], ViewCompat.TYPE_TOUCH);
        } else {
            behavior.onNestedScroll(parent, bar, grid, 0, 0, 0, dy, ViewCompat.TYPE_TOUCH, new int[2]);
        }
        // Lets the bar settle and the summary title update.
        frame();
    }

    private String title() {
        return ((TextView) mPage.findViewById(R.id.sortToolbar_title)).getText().toString();
    }

    /** Waits until the grid holds the given count, has laid it out and the refresh layout is at rest. */
    private void shows(int count) {
        RecyclerView grid = mPage.findViewById(R.id.load_result_view);
        SmartRefreshLayout refresh = mPage.findViewById(R.id.refresh_layout);
        // frame() comes first so the looper runs on every poll, even while the rest is false.
        // Checking for no pending adapter updates keeps the grid's children in step with the
        // count.
        waitFor(() -> frame() && grid.getAdapter().getItemCount() == count && !grid.hasPendingAdapterUpdates()
                && refresh.getState() == RefreshState.None);
    }

    private List<String> grid() {
        // Reads laid-out children only, not every adapter item.
        ViewGroup grid = mPage.findViewById(R.id.load_result_view);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.video_name)).getText().toString());
        }
        return names;
    }

    /** Lets a couple of frames pass (layout, and the app bar settling after it). */
    private static boolean frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Returns true so it can lead a && chain inside waitFor.
        return true;
    }
}
