/*
 * Drives the Mine tab fragment on Home by tapping its rows and its share popup. The tests check
 * the intents those taps start and the screens those intents open. Favourites and history are
 * filled through `VideoManager` before the tab is opened, so the list screens show what was
 * stored. One test calls `VideoManager` directly to pin down how its lists order and replace
 * entries. `clipboard` is public so that `ShareTabTest` can read copied links the same way.
 */
package com.torvivo.ivideoplayer.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.torvivo.ivideoplayer.R;
import com.torvivo.ivideoplayer.VideoAppTestBase;
import com.torvivo.ivideoplayer.module.home.manager.VideoManager;
import com.torvivo.ivideoplayer.network.response.VersionInfoResponse;
import com.torvivo.ivideoplayer.network.response.VideoDetails;
import com.torvivo.ivideoplayer.utils.SharedPreUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;


/** The Mine tab and the screens its rows open; VideoManager's lists. */
public class MineTabTest extends VideoAppTestBase {

    /**
     * Returns the text of the first item of the primary clip, or null when nothing has been
     * copied.
     */
    public static String clipboard(Fragment fragment) {
        ClipboardManager cm = (ClipboardManager) fragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.hasPrimaryClip() ? cm.getPrimaryClip().getItemAt(0).getText().toString() : null;
    }

    /** Taps a row of the Mine tab and gives the screen it asked the router for. */
    private static Intent tap(Fragment mine, int rowId) {
        mine.getView().findViewById(rowId).performClick();
        // A one-element array lets the lambda hand the intent out. `waitFor` repeats the check
        // until a started intent appears, since the click may start it later.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = nextStarted()) != null);
        return started[0];
    }

    private static VideoDetails video(int id, String name) {
        // Gson's lenient parsing accepts unquoted names and single quotes. For example,
        // `video(101, "钢铁边境")` parses `{vodId:101,typeId1:1,vodName:'钢铁边境'}`. A name containing a
        // single quote would break this text.
        return new Gson().fromJson("{vodId:" + id + ",typeId1:1,vodName:'" + name + "'}", VideoDetails.class);
    }

    private static List<String> names(List<VideoDetails> videos) {
        List<String> names = new ArrayList<>();
        videos.forEach(v -> names.add(v.getVodName()));
        return names;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void rowsOpenTheirScreensWithTheirTitles() throws Exception {
        MineFragment mine = homeTab(MineFragment.class);
        // Each row holds the activity name suffix, the extra's key and the expected title.
        // Settings expects null, meaning it gets no title extra.
        String[][] rows = {{"collectionList", "titleName", "我的收藏"}, {"collectionList", "titleName", "观看历史"},
                {"Setting", "titleName", null}, {"PrivacyUser", "mTitleName", "隐私政策"}, {"PrivacyUser", "mTitleName", "用户协议"}};
        // Parallel to `rows`: index `i` pairs a Mine tab row with its expected screen.
        int[] ids = {R.id.collection_layout, R.id.history_layout, R.id.setting_layout, R.id.privacy_layout, R.id.user_agree_layout};
        for (int i = 0; i < ids.length; i++) {
            Intent intent = tap(mine, ids[i]);
            // Compares lower-cased names. For example, "collectionList" must end the class name as
            // "collectionlistactivity".
            assertTrue(intent.getComponent().getClassName().toLowerCase().endsWith(rows[i][0].toLowerCase() + "activity"));
            assertEquals(rows[i][2], intent.getStringExtra(rows[i][1]));
        }
    }

    @Test
    public void favouritesAndHistoryListShowWhatWasStored() throws Exception {
        // Stored before the tab is opened, so the list screens read them on creation.
        VideoManager.collectVideo(video(101, "钢铁边境"));
        VideoManager.collectVideo(video(102, "夜行快递"));
        VideoManager.saveHistoryVideo(video(103, "笑出新天地"));
        MineFragment mine = homeTab(MineFragment.class);

        Activity favourites = open(tap(mine, R.id.collection_layout));
        assertEquals("我的收藏", text(favourites, R.id.title_name_text));
        // Collected 101 then 102, shown 102 first.
        assertEquals(List.of("夜行快递", "钢铁边境"), shownNames(favourites));
        Activity history = open(tap(mine, R.id.history_layout));
        assertEquals("观看历史", text(history, R.id.title_name_text));
        assertEquals(List.of("笑出新天地"), shownNames(history));
    }

    private static List<String> shownNames(Activity list) {
        RecyclerView rows = list.findViewById(R.id.search_video_list);
        // Lets the main looper run pending work so the RecyclerView has laid out its rows. Only
        // the child views it has attached are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            names.add(((TextView) rows.getChildAt(i).findViewById(R.id.video_name_text)).getText().toString());
        }
        return names;
    }

    @Test
    public void videoManagerKeepsOneEntryPerVideoNewestFirst() {
        // Each name's first character is used as the id, so "a" is video 97. The expected order
        // means a repeat keeps its place: a gives [a], b gives [b, a], the second a leaves [b, a],
        // and c gives [c, b, a].
        for (String name : new String[]{"a", "b", "a", "c"}) {
            VideoManager.collectVideo(video(name.charAt(0), name));
            VideoManager.saveHistoryVideo(video(name.charAt(0), name));
        }
        assertEquals(List.of("c", "b", "a"), names(VideoManager.getCollectionVideo()));
        assertEquals(List.of("c", "b", "a"), names(VideoManager.getHistoryVideoList()));
        // A newly built object with the same id and name removes the stored entry.
        VideoManager.cancelCollectVideoList(video('b', "b"));
        assertEquals(List.of("c", "a"), names(VideoManager.getCollectionVideo()));
    }

    @Test
    public void settingsShowVersionAndClearTheCache() throws Exception {
        MineFragment mine = homeTab(MineFragment.class);
        // 4096 bytes are written to the cache folder before Settings opens, so there is a non-zero
        // size to report and a file to delete.
        File cached = new File(mine.getActivity().getCacheDir(), "cached.bin");
        Files.write(cached.toPath(), new byte[4096]);
        Activity settings = open(tap(mine, R.id.setting_layout));
        assertEquals("1.0.0", text(settings, R.id.version_detail_text));
        // Only the unit is checked, as the shown figure may include other cached files.
        assertTrue(text(settings, R.id.cache_detail_text).endsWith("KB"));

        settings.findViewById(R.id.cache_layout).performClick();
        assertFalse(cached.exists());
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
        // After clearing, the size label is emptied rather than set to zero.
        assertEquals("", text(settings, R.id.cache_detail_text));
        // the server's version code (1) is the app's own
        settings.findViewById(R.id.version_layout).performClick();
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void privacyLoadsTheAssetPageAndAgreementShowsItsText() throws Exception {
        MineFragment mine = homeTab(MineFragment.class);
        Activity privacy = open(tap(mine, R.id.privacy_layout));
        WebView page = privacy.findViewById(R.id.service_view);
        assertEquals("隐私政策", text(privacy, R.id.title_name_text));
        // The privacy screen shows the WebView loading the bundled asset page; the agreement
        // screen below hides it and shows its text instead.
        assertEquals(View.VISIBLE, page.getVisibility());
        assertEquals("file:///android_asset/privacy_protection.html", shadowOf(page).getLastLoadedUrl());

        Activity agreement = open(tap(mine, R.id.user_agree_layout));
        assertEquals("用户协议", text(agreement, R.id.title_name_text));
        assertEquals(View.GONE, agreement.findViewById(R.id.service_view).getVisibility());
        assertTrue(text(agreement, R.id.privacy_msg).contains("欢迎使用本应用。使用本应用即表示您同意遵守本协议。"));
    }

    @Test
    public void sharePopupCopiesTheLinkAndOpensWeChat() throws Exception {
        MineFragment mine = homeTab(MineFragment.class);
        mine.getView().findViewById(R.id.share_btn).performClick();
        // The popup field is read directly, because the test shares the fragment's package.
        assertTrue(mine.mSharePopupWindow.isShowing());
        mine.mSharePopupWindow.getContentView().findViewById(R.id.weixinghaoyou).performClick();

        assertFalse(mine.mSharePopupWindow.isShowing());
        // The link is copied before WeChat is started.
        assertEquals("http://videoplayer.example:8999/share", clipboard(mine));
        assertEquals("com.tencent.mm", nextStarted().getComponent().getPackageName());
    }

    /** On a device without WeChat, its item copies the link and the app stays. */
    @Test
    public void weChatNotInstalledOnlyCopiesTheLink() {
        MineFragment mine = homeTab(MineFragment.class);
        // With `checkActivities(true)`, Robolectric throws `ActivityNotFoundException` for an
        // intent no installed activity resolves. This is how a device without WeChat is modelled.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        mine.getView().findViewById(R.id.share_btn).performClick();
        mine.mSharePopupWindow.getContentView().findViewById(R.id.weixinghaoyou).performClick();
        assertEquals("http://videoplayer.example:8999/share", clipboard(mine));
        // The failed start leaves Home running.
        assertFalse(mine.getActivity().isFinishing());
    }

    @Test
    public void sharePopupWithoutVersionInfoOnlyCloses() throws Exception {
        MineFragment mine = homeTab(MineFragment.class);
        // Replaces the stored version info after the tab is open. The copy item then copies
        // nothing and only closes the popup.
        SharedPreUtil.setVersionInfo(new VersionInfoResponse());
        mine.getView().findViewById(R.id.share_btn).performClick();
        mine.mSharePopupWindow.getContentView().findViewById(R.id.fuzhi_lianjie).performClick();

        assertFalse(mine.mSharePopupWindow.isShowing());
        assertNull(clipboard(mine));
        assertNull(nextStarted());
    }
}
