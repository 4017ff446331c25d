/*
 * Robolectric tests of the local-video path, using the temporary files and media store from
 * MediaToolsTestBase. One test checks the start screen's sorted video list and that a row starts
 * VideoActivity with the video as Gson JSON. Another opens VideoActivity directly and checks
 * playback, the history entry and the favourite toggle across two openings. The last checks that
 * MediaHelper leaves out a video whose file has been deleted.
 */
package com.example.mediatools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.mediatools.home.MediaHelper;
import com.example.mediatools.home.ToolsMainActivity;
import com.example.mediatools.home.Video;
import com.example.mediatools.home.VideoActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

/** The phone's videos on the start screen, and playing one. */
public class LocalVideoTest extends MediaToolsTestBase {

    @Test
    public void startScreenListsLocalVideosAndRowOpensPlayer() throws Exception {
        // 819,200 bytes is 800 × 1024, which the row shows as 800.00KB.
        mStore.addVideo(file("Movies", "city_walk.mp4", 819_200), 8_000, "1280x720");
        // 3,145,728 bytes is 3 × 1024 × 1024, hence 3.00MB, and 61,500 ms shows as 61 S because
        // the half second is dropped.
        File beach = file("Movies", "beach_sunset.mp4", 3_145_728);
        mStore.addVideo(beach, 61_500, "1920x1080");

        ToolsMainActivity home = home();
        RecyclerView list = home.findViewById(R.id.tools_video_list);
        // beach_sunset sorts before city_walk, so it is row 0 even though it was added second.
        assertEquals(2, list.getAdapter().getItemCount());
        // sorted by title; name, size and whole seconds
        assertEquals("beach_sunset.mp4", text(row(list, 0), R.id.video_name_text));
        assertEquals("3.00MB", text(row(list, 0), R.id.video_area_text));
        assertEquals("61 S", text(row(list, 0), R.id.video_director_text));
        assertEquals("city_walk.mp4", text(row(list, 1), R.id.video_name_text));
        assertEquals("800.00KB", text(row(list, 1), R.id.video_area_text));

        // The click is not followed into the player here; only the intent it started is checked.
        row(list, 0).performClick();
        Intent started = nextStarted();
        assertEquals(VideoActivity.class.getName(), started.getComponent().getClassName());
        // The extra holds the Video as JSON, so it is decoded back to compare path and duration.
        Video video = new Gson().fromJson(started.getStringExtra("video"), Video.class);
        assertEquals(beach.getAbsolutePath(), video.getPath());
        assertEquals(61_500, video.getDuration());
    }

    @Test
    public void playerPlaysVideoRecordsHistoryAndTogglesFavourite() throws Exception {
        String path = file("DCIM", "holiday.mp4", 2048).getAbsolutePath();
        // Hand-written JSON for the video extra, with id 7 and a duration of 5,000 ms, matching
        // the file created above.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class)
                .putExtra("video", "{\"id\":7,\"path\":\"" + path + "\",\"name\":\"holiday.mp4\",\"size\":2048,\"duration\":5000}");
        VideoActivity player = open(intent);

        assertEquals("holiday.mp4", text(player.getWindow().getDecorView(), R.id.title_name_text));
        VideoView view = player.findViewById(R.id.tools_video_view);
        assertEquals(path, shadowOf(view).getVideoPath());
        assertTrue(view.isPlaying());
        ToolsAppUtil store = ToolsAppUtil.getInstance(player);
        // Opening the player is enough to put the video at the head of the history.
        assertEquals(path, store.getHistoryVideoList().get(0).getPath());

        TextView collect = player.findViewById(R.id.tools_collect_btn);
        // Before any click the button shows its unselected label; the click switches it to the
        // selected label and stores the video.
        assertEquals("收藏", collect.getText().toString());
        collect.performClick();
        assertEquals("已收藏", collect.getText().toString());
        assertEquals(path, store.getCollectionVideoList().get(0).getPath());

        // opened again, it shows as a favourite; a click takes it off the list
        collect = open(intent).findViewById(R.id.tools_collect_btn);
        // A second VideoActivity opened on the same intent already shows the stored favourite as
        // selected.
        assertTrue(collect.isSelected());
        collect.performClick();
        assertEquals("收藏", collect.getText().toString());
        assertTrue(store.getCollectionVideoList().isEmpty());
        // Opening the same path twice still leaves a single history entry.
        assertEquals(1, store.getHistoryVideoList().size());
    }

    @Test
    public void videoWhoseFileIsGoneIsSkipped() throws Exception {
        File kept = file("Movies", "kept.mp4", 1024);
        File gone = file("Movies", "gone.mp4", 1024);
        mStore.addVideo(kept, 1_000, "640x360");
        mStore.addVideo(gone, 1_000, "640x360");
        // The file is deleted after both videos are registered, so the listing must drop a video
        // whose file is missing; only kept.mp4 is expected.
        assertTrue(gone.delete());

        List<Video> videos = MediaHelper.getInstance(RuntimeEnvironment.getApplication()).getVideos();
        assertEquals(1, videos.size());
        assertEquals(kept.getAbsolutePath(), videos.get(0).getPath());
    }
}
