/*
 * Checks the search screen against the served catalogue: searches started by the button, the
 * keyboard action, a hot word or a history tag, result paging on pull-up, and the stored history
 * tags. openSearch first runs launch, which stores the hot words, and drops the intent it started
 * before opening SearchActivity. The helpers results, loaded and tags read the screen only after
 * frame has pumped the main looper, so each assertion waits for the adapter and layout to catch
 * up. The tall-screen qualifier gives the RecyclerViews room to lay out every row that results and
 * the hot-word check count as children.
 */
package com.torvivo.ivideoplayer.module.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.torvivo.ivideoplayer.R;
import com.torvivo.ivideoplayer.VideoAppTestBase;
import com.torvivo.ivideoplayer.module.home.viewmodel.SearchViewModel;
import com.torvivo.ivideoplayer.module.videoplayer.activity.VideoPlayerActivity;
import com.torvivo.ivideoplayer.utils.SharedPreUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Search: hot words, history tags, search by text against the server's catalogue, results opening the player. */
@org.robolectric.annotation.Config(qualifiers = "h1000dp")
public class SearchActivityTest extends VideoAppTestBase {
    /**
     * Set by openSearch, which every test calls before it touches the screen.
     */
    private SearchActivity mSearch;

    @Test
    public void searchListsMatchesOpensPlayerAndRecordsWord() {
        openSearch();
        EditText edit = mSearch.findViewById(R.id.search_edit);
        edit.setText("张远");
        mSearch.findViewById(R.id.search_btn).performClick();
        assertEquals(List.of("钢铁边境", "笑出新天地", "山海之间", "古城千年"), results(4));
        // While results are shown, the hot-word panel is hidden.
        assertEquals(View.GONE, mSearch.findViewById(R.id.hot_word_view).getVisibility());

        RecyclerView list = mSearch.findViewById(R.id.search_video_list);
        // The third result row opens the player, and its JSON extra holds that video.
        list.getChildAt(2).findViewById(R.id.item_layout).performClick();
        Intent player = nextStarted();
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertTrue(player.getStringExtra("mVideoDetailStr").contains("山海之间"));

        // Clearing the search brings back the hot words and history, with the searched text now
        // stored as a tag.
        mSearch.findViewById(R.id.delete_img).performClick();
        assertEquals(View.VISIBLE, mSearch.findViewById(R.id.hot_word_view).getVisibility());
        assertEquals(List.of("张远"), tags());
    }

    @Test
    public void hotWordHistoryTagAndImeActionEachSearch() {
        // Stored before the screen opens, so it is one of the history tags the screen reads.
        SharedPreUtil.putSearchHistoryWords("灵剑");
        openSearch();
        RecyclerView hotWords = mSearch.findViewById(R.id.hot_word_list);
        // Five hot words must be laid out as children before the first one can be clicked.
        waitFor(() -> frame() && hotWords.getChildCount() == 5);
        // A hot word fills the search box and runs the search at once.
        hotWords.getChildAt(0).findViewById(R.id.item_layout).performClick();
        assertEquals("星海尽头", ((EditText) mSearch.findViewById(R.id.search_edit)).getText().toString());
        assertEquals(List.of("星海尽头"), results(1));

        mSearch.findViewById(R.id.delete_img).performClick();
        // The hot word just searched sits in front of the older stored word: newest first.
        assertEquals(List.of("星海尽头", "灵剑"), tags());
        ((ViewGroup) mSearch.findViewById(R.id.history_list)).getChildAt(1).performClick();
        assertEquals(List.of("灵剑传说"), results(1));

        mSearch.findViewById(R.id.delete_img).performClick();
        EditText edit = mSearch.findViewById(R.id.search_edit);
        edit.setText("李澄");
        // IME_ACTION_SEARCH runs the same search as the button.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(List.of("钢铁边境", "夜行快递", "歌声之夜"), results(3));
    }

    @Test
    public void historyTagsNewestFirstWithoutRepeatsTenAtMostAndClearAll() {
        SharedPreUtil.putSearchHistoryWords("甲");
        SharedPreUtil.putSearchHistoryWords("乙");
        for (int i = 1; i <= 9; i++) {
            SharedPreUtil.putSearchHistoryWords("词" + i);
        }
        // Eleven distinct words are stored before this one. Putting this word again moves it to
        // the front instead of adding a copy, and the cap of ten then drops the oldest word: the
        // front is this word, then 词9 down to 词1, and 乙 falls off.
        SharedPreUtil.putSearchHistoryWords("甲");
        openSearch();
        assertEquals(List.of("甲", "词9", "词8", "词7", "词6", "词5", "词4", "词3", "词2", "词1"), tags());

        // Clear-all empties the tags, hides the history title and removes the stored words.
        mSearch.findViewById(R.id.delete_history).performClick();
        assertEquals(View.GONE, mSearch.findViewById(R.id.search_history_title).getVisibility());
        assertEquals(List.of(), tags());
        assertTrue(SharedPreUtil.getSearchHistoryWords().isEmpty());
    }

    @Test
    public void noMatchListsNothingAndEndsPaging() {
        openSearch();
        // The provider hands back the activity's own SearchViewModel, so the test can watch its
        // result LiveData.
        SearchViewModel model = ViewModelProviders.of(mSearch).get(SearchViewModel.class);
        EditText edit = mSearch.findViewById(R.id.search_edit);
        edit.setText("没有这部片");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Without this wait, results(0) could pass before the response arrives, since an empty
        // list already holds 0 items.
        waitFor(() -> model.getVideoLists().getValue() != null);
        assertEquals(List.of(), results(0));
        SmartRefreshLayout refresh = mSearch.findViewById(R.id.refresh_layout);
        assertEquals(View.VISIBLE, refresh.getVisibility());
        // the short (here empty) page was the last: pulling up loads nothing more
        assertFalse(refresh.autoLoadMore());
    }

    /** 27 matches page as 24, then 27 on pull-up; a new search after a list that reached its end pages again. */
    @Test
    public void matchesPastOnePageLoadOnPullUpAlsoAfterAShortSearch() throws Exception {
        // These copies make 27 matches: a full page of 24, then 3 more.
        serve(d -> addCopies(d, 0, 27, "合集"));
        openSearch();
        SmartRefreshLayout refresh = mSearch.findViewById(R.id.refresh_layout);
        search("合集", 24);
        refresh.autoLoadMore();
        loaded(27);

        mSearch.findViewById(R.id.delete_img).performClick();
        // The two matches here make a short page that ends paging; the next search must reset that
        // end, or pull-up would load nothing.
        search("陈家明", 2);
        mSearch.findViewById(R.id.delete_img).performClick();
        search("合集", 24);
        refresh.autoLoadMore();
        loaded(27);
    }

    /** A failed load-more shows the error and ends the footer. */
    @Test
    public void loadMoreFailureEndsTheFooter() throws Exception {
        serve(d -> addCopies(d, 0, 27, "合集"));
        openSearch();
        search("合集", 24);
        SmartRefreshLayout refresh = mSearch.findViewById(R.id.refresh_layout);
        withServerDown(() -> {
            refresh.autoLoadMore();
            waitFor(() -> frame() && "无网络连接，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        });
        // After the failure, the footer rests and the list keeps its first 24 results.
        loaded(24);
    }

    private void search(String word, int count) {
        ((EditText) mSearch.findViewById(R.id.search_edit)).setText(word);
        mSearch.findViewById(R.id.search_btn).performClick();
        // Waits for the new result count, so a test cannot read the old list.
        loaded(count);
    }

    /** Waits until the result list holds the given count and the refresh layout is at rest. */
    private void loaded(int count) {
        RecyclerView list = mSearch.findViewById(R.id.search_video_list);
        SmartRefreshLayout refresh = mSearch.findViewById(R.id.refresh_layout);
        // Requiring RefreshState.None leaves out the loading states, so the next pull-up starts
        // from rest.
        waitFor(() -> frame() && list.getAdapter().getItemCount() == count && refresh.getState() == RefreshState.None);
    }

    /** Launch (stores the hot words), then the search screen. */
    private void openSearch() {
        launch();
        // Drops the intent the launch started, so a later nextStarted in a test returns the intent
        // a click on this screen starts.
        nextStarted();
        mSearch = open(new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
    }

    /** The names in the result rows once the list holds the given count. */
    private List<String> results(int count) {
        RecyclerView list = mSearch.findViewById(R.id.search_video_list);
        // The child count is checked too, because the names are read from laid-out rows, not from
        // the adapter.
        waitFor(() -> frame() && list.getAdapter().getItemCount() == count && list.getChildCount() == count);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.video_name_text)).getText().toString());
        }
        return names;
    }

    private List<String> tags() {
        ViewGroup history = mSearch.findViewById(R.id.history_list);
        List<String> words = new ArrayList<>();
        for (int i = 0; i < history.getChildCount(); i++) {
            // When the history list is hidden, no tags are read, so a hidden list gives an empty
            // result whatever children it keeps.
            if (history.getVisibility() == View.VISIBLE) {
                words.add(((TextView) history.getChildAt(i)).getText().toString());
            }
        }
        return words;
    }

    /**
     * Returns true so it can sit before the real condition in a && chain.
     */
    private static boolean frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return true;
    }
}
