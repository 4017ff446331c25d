/*
 * Drives `VideoPlayerActivity` through the same route the video lists use. Each video is taken
 * from the catalogue file the server answers with. `play` sends the video's JSON as an extra and
 * builds the activity from the resulting intent, keeping its controller in `mController` so a test
 * can tear it down. `waitPlaying` waits until the video view holds the expected stream and is
 * playing. Saved progress comes either from a teardown or from `save`, and is read back when the
 * same video is opened again. The tests cover details, episode and source choice, resume,
 * favourites, errors, speed, the full-screen lock and sharing.
 */
package com.torvivo.ivideoplayer.module.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvivo.ivideoplayer.R;
import com.torvivo.ivideoplayer.VideoAppTestBase;
import com.torvivo.ivideoplayer.common.PlayingVideo;
import com.torvivo.ivideoplayer.module.home.manager.VideoManager;
import com.torvivo.ivideoplayer.module.videoplayer.activity.VideoPlayerActivity;
import com.torvivo.ivideoplayer.network.response.VideoDetails;
import com.torvivo.ivideoplayer.utils.SharedPreUtil;

import org.dync.exo.media.IjkVideoView;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.FileReader;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/** The player: details, playing an episode (page URLs resolved by the server), progress, controls. */
public class VideoPlayerActivityTest extends VideoAppTestBase {
    /**
     * Stream base; episode N of video ID is expected at `MEDIA` + "ID-N" with the source's suffix.
     */
    private static final String MEDIA = "http://videoplayer.example:8999/media/";

    /**
     * Replaced by each `play` call, so it always drives the most recently opened player.
     */
    private ActivityController<VideoPlayerActivity> mController;

    @Test
    public void openingVideoShowsDetailsPlaysResolvedFirstEpisodeAndRecordsHistory() {
        // 202's first source holds page URLs (.../play/202-N.html) that the server resolves to streams
        VideoPlayerActivity player = play(video(202));
        assertEquals("山海之间", text(player, R.id.video_name_text));
        assertEquals("赵启明", text(player, R.id.director_text));
        assertEquals("林晓,张远", text(player, R.id.star_text));
        // Two sources, and three episodes in the first one.
        assertEquals(2, list(player, R.id.source_list).getAdapter().getItemCount());
        RecyclerView episodes = list(player, R.id.anthology_list);
        assertEquals(3, episodes.getAdapter().getItemCount());
        waitPlaying(player, MEDIA + "202-1.m3u8");
        // Only this video is in history once playback starts.
        assertEquals(List.of(202), VideoManager.getHistoryVideoList().stream()
                .map(VideoDetails::getVodId).collect(Collectors.toList()));

        // choosing episode 3 in the strip plays its resolved stream
        episodes.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.anthology_layout).performClick();
        waitPlaying(player, MEDIA + "202-3.m3u8");
    }

    @Test
    public void resumesSavedEpisodeAndPosition() {
        VideoPlayerActivity player = play(video(201));
        waitPlaying(player, MEDIA + "201-1.mp4");
        player.findViewById(R.id.next_anthology).performClick();
        waitPlaying(player, MEDIA + "201-2.mp4");
        videoView(player).seekTo(42_000); // the device has played 42 s of episode 2
        // The reopened player below relies on the episode and position held when this player is
        // torn down.
        mController.pause().stop().destroy();

        player = play(video(201));
        waitPlaying(player, MEDIA + "201-2.mp4");
        // Resumes at exactly 42 s, not at the start.
        assertEquals(42_000, videoView(player).getCurrentPosition());
    }

    @Test
    public void savedIndexOutOfRangeFallsBackToFirstEpisodeFromStart() {
        // `save` always stores a 9 s position, but the out-of-range episode index 5 and source
        // index 2 both fall back to index 0 at position 0.
        save(203, 0, 5);   // 203 has 3 episodes
        save(204, 2, 1);   // 204 has 2 sources
        VideoPlayerActivity player = play(video(203));
        waitPlaying(player, MEDIA + "203-1.mp4");
        assertEquals(0, videoView(player).getCurrentPosition());
        player = play(video(204));
        waitPlaying(player, MEDIA + "204-1.mp4");
        assertEquals(0, videoView(player).getCurrentPosition());
    }

    @Test
    public void nextEpisodePlaysFollowingOneAndDoesNothingPastTheLast() {
        VideoPlayerActivity player = play(video(303)); // 2 episodes
        waitPlaying(player, MEDIA + "303-1.mp4");
        View next = player.findViewById(R.id.next_anthology);
        next.performClick();
        waitPlaying(player, MEDIA + "303-2.mp4");
        // Two more taps past the last episode leave episode 2 playing.
        next.performClick();
        next.performClick();
        waitPlaying(player, MEDIA + "303-2.mp4");

        // leaving and coming back resumes the last episode, not the first
        mController.pause().stop().destroy();
        player = play(video(303));
        waitPlaying(player, MEDIA + "303-2.mp4");
    }

    @Test
    public void favouriteToggleAddsAndRemovesTheVideo() {
        VideoPlayerActivity player = play(video(403));
        View favourite = player.findViewById(R.id.collection_img);
        // The video is not yet a favourite.
        assertFalse(favourite.isSelected());
        favourite.performClick();
        assertTrue(favourite.isSelected());
        assertEquals(List.of(403), favouriteIds());

        // the player opened again knows it is a favourite; a tap removes it
        player = play(video(403));
        favourite = player.findViewById(R.id.collection_img);
        assertTrue(favourite.isSelected());
        favourite.performClick();
        assertFalse(favourite.isSelected());
        assertEquals(List.of(), favouriteIds());
    }

    @Test
    public void pageUnknownToServerShowsAnalysisErrorToast() {
        // A fresh copy from the catalogue, so changing its first episode here does not leak into
        // other tests.
        JsonObject video = video(402);
        String page = "http://videoplayer.example:8999/play/999-1.html";
        // Points the first episode of the first source at a page the server has no stream for.
        video.getAsJsonArray("vodSources").get(0).getAsJsonObject().getAsJsonArray("playerUrlList")
                .get(0).getAsJsonObject().addProperty("playerUrl", page);
        VideoPlayerActivity player = play(video);
        waitFor(() -> ("无法解析该视频地址：" + page).equals(ShadowToast.getTextOfLatestToast()));
        // Nothing plays after the failed resolution.
        assertFalse(videoView(player).isPlaying());
    }

    @Test
    public void speedChoiceSetsPlayerSpeedAndSelectsOnlyThatOption() throws Exception {
        VideoPlayerActivity player = play(video(106));
        waitPlaying(player, MEDIA + "106-1.mp4");
        View menu = player.findViewById(R.id.speed_choice_layout);
        player.findViewById(R.id.tv_play_speed).performClick();
        assertEquals(View.VISIBLE, menu.getVisibility());
        player.findViewById(R.id.speed4).performClick();
        assertEquals(View.GONE, menu.getVisibility());
        // Option 4 gives speed 1.5.
        assertEquals(1.5f, videoView(player).getSpeed(), 0f);
        int[] options = {R.id.speed1, R.id.speed2, R.id.speed3, R.id.speed4, R.id.speed5};
        for (int id : options) {
            // Only the chosen option is selected; the other four are cleared.
            assertEquals(id == R.id.speed4, player.findViewById(id).isSelected());
        }
    }

    @Test
    public void fullScreenLockHidesBarsAndIgnoresBackUntilUnlocked() {
        VideoPlayerActivity player = play(video(102));
        waitPlaying(player, MEDIA + "102-1.mp4");
        View lock = player.findViewById(R.id.lock_btn);
        // The lock button appears only after switching to full screen.
        assertEquals(View.GONE, lock.getVisibility());
        player.findViewById(R.id.img_change_screen).performClick();
        assertEquals(View.VISIBLE, lock.getVisibility());

        View bottom = player.findViewById(R.id.ll_bottom);
        View title = player.findViewById(R.id.player_title_bar);
        lock.performClick();
        assertTrue(lock.isSelected());
        assertEquals(View.GONE, bottom.getVisibility());
        assertEquals(View.GONE, title.getVisibility());
        // While locked, `onKeyDown` returns false for back; after unlocking it returns true.
        assertFalse(player.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));

        lock.performClick();
        assertFalse(lock.isSelected());
        assertEquals(View.VISIBLE, bottom.getVisibility());
        assertEquals(View.VISIBLE, title.getVisibility());
        assertTrue(player.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
    }

    /** A device error, then the replay icon: with ads on (no version info stored) the episode plays again. */
    @Test
    public void replayAfterAPlaybackErrorPlaysTheEpisodeAgain() throws Exception {
        VideoPlayerActivity player = play(video(102));
        waitPlaying(player, MEDIA + "102-1.mp4");
        IjkVideoView view = videoView(player);
        // Reads the private error listener by reflection and calls it directly, which stands for a
        // device playback error.
        Field error = IjkVideoView.class.getDeclaredField("mOnErrorListener");
        error.setAccessible(true);
        // the device reports an error
        ((IjkVideoView.OnErrorListener) error.get(view)).onError(view, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        assertEquals(View.VISIBLE, player.findViewById(R.id.app_video_replay).getVisibility());
        player.findViewById(R.id.app_video_replay_icon).performClick();
        waitPlaying(player, MEDIA + "102-1.mp4");
    }

    /** A second page episode is resolved once: its failure is one toast, and the first episode is not loaded again. */
    @Test
    public void secondPageEpisodeIsResolvedOnce() {
        JsonObject video = video(402);
        String page = "http://videoplayer.example:8999/play/999-2.html";
        // Only the second episode's page is replaced; the first still resolves to a stream.
        video.getAsJsonArray("vodSources").get(0).getAsJsonObject().getAsJsonArray("playerUrlList")
                .get(1).getAsJsonObject().addProperty("playerUrl", page);
        VideoPlayerActivity player = play(video);
        waitPlaying(player, MEDIA + "402-1.m3u8");
        // Seeking episode 1 to 42 s lets the position check below show it was not reloaded after
        // the failure.
        videoView(player).seekTo(42_000);
        list(player, R.id.anthology_list).findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.anthology_layout).performClick();
        waitFor(() -> ("无法解析该视频地址：" + page).equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one toast shows the page was resolved only once.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(42_000, videoView(player).getCurrentPosition());
    }

    /** A similar video opened in the player shows its own favourite state, and the button adds it. */
    @Test
    public void similarVideoHasItsOwnFavouriteState() {
        VideoPlayerActivity player = play(video(403));
        View favourite = player.findViewById(R.id.collection_img);
        favourite.performClick();
        RecyclerView similar = list(player, R.id.similar_video_list);
        // Waits until the similar list has bound its first row.
        waitFor(() -> similar.findViewHolderForAdapterPosition(0) != null);
        similar.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.video_img).performClick(); // 402
        waitPlaying(player, MEDIA + "402-1.m3u8");
        // The favourite state switches to the newly opened video, even though 403 was just added.
        assertFalse(favourite.isSelected());
        favourite.performClick();
        assertTrue(favourite.isSelected());
        // A set, because the order of the favourites list is not what this test checks.
        assertEquals(Set.of(402, 403), new HashSet<>(favouriteIds()));
    }

    /** Another source, chosen on a resumed later episode, starts at its first episode from 0, and next follows it. */
    @Test
    public void changedSourceStartsAtItsFirstEpisodeAndNextFollowsIt() {
        save(203, 0, 1); // episode 2 at 9 s
        VideoPlayerActivity player = play(video(203));
        waitPlaying(player, MEDIA + "203-2.mp4");
        list(player, R.id.source_list).findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.source_layout).performClick();
        // Choosing the second source plays its first episode, whose stream name ends in "-b".
        waitPlaying(player, MEDIA + "203-1-b.mp4");
        assertEquals(0, videoView(player).getCurrentPosition());
        player.findViewById(R.id.next_anthology).performClick();
        // Next follows the chosen source.
        waitPlaying(player, MEDIA + "203-2-b.mp4");
    }

    /** Sharing to WeChat on a device without it copies the link and keeps the player. */
    @Test
    public void shareToAnAppThatIsNotInstalledOnlyCopiesTheLink() {
        // `launch` stores the server data. `nextStarted` then takes Home's intent, so `play` sees
        // the player's intent next.
        launch();
        nextStarted();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        VideoPlayerActivity player = play(video(102));
        player.findViewById(R.id.share_img).performClick();
        // The share popup is found as the app's latest popup window.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.weixinghaoyou).performClick();
        ClipboardManager clipboard = (ClipboardManager) player.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://videoplayer.example:8999/share", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(player.isFinishing());
    }

    /** Opens the player the way the video lists do: the route with the video's JSON as the extra. */
    private VideoPlayerActivity play(JsonObject video) {
        // Routes the same way the video lists do, with the JSON in the "mVideoDetailStr" extra; no
        // activity is built yet.
        ARouter.getInstance().build("/iVideoPlayer/videoPlayer").withString("mVideoDetailStr", video.toString()).navigation();
        Intent intent = nextStarted();
        assertEquals(VideoPlayerActivity.class.getName(), intent.getComponent().getClassName());
        // `setup` runs the activity through create, start and resume.
        mController = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
        return mController.get();
    }

    /** A video of the server's catalogue, as the server sends it. */
    private static JsonObject video(int id) {
        // Parses the file on every call, so each test gets its own objects and changes made to one
        // are never seen by another.
        try (FileReader in = new FileReader("stubs/server/catalog.json")) {
            for (JsonElement v : JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("videos")) {
                if (v.getAsJsonObject().get("vodId").getAsInt() == id) {
                    return v.getAsJsonObject();
                }
            }
        } catch (java.io.IOException e) {
            // A missing or unreadable file fails the test as an assertion.
            throw new AssertionError(e);
        }
        // An id absent from the catalogue fails the test.
        throw new AssertionError("no video " + id);
    }

    private static void save(int videoId, int source, int episode) {
        PlayingVideo saved = new PlayingVideo();
        saved.setVideoId(videoId);
        saved.setSourceIndex(source);
        saved.setAnthologyIndex(episode);
        // Every saved state uses a 9 s position.
        saved.setPosition(9_000);
        // Stored under the video's id, as the player reads it when that video is opened.
        SharedPreUtil.savePlayingVideo(saved, videoId);
    }

    private static void waitPlaying(VideoPlayerActivity player, String stream) {
        IjkVideoView view = videoView(player);
        // Both must hold: the path alone could match before playback starts.
        waitFor(() -> stream.equals(view.getVideoPath()) && view.isPlaying());
    }

    private static IjkVideoView videoView(VideoPlayerActivity player) {
        return player.findViewById(R.id.video_view);
    }

    private static String text(VideoPlayerActivity player, int id) {
        return ((TextView) player.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(VideoPlayerActivity player, int id) {
        return player.findViewById(id);
    }

    private static List<Integer> favouriteIds() {
        // Ids in the order the collection list returns them.
        return VideoManager.getCollectionVideo().stream().map(VideoDetails::getVodId).collect(Collectors.toList());
    }
}
