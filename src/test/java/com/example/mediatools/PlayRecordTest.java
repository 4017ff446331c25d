/*
 * Robolectric tests of the history and favourites screens over ToolsAppUtil's stored lists. The
 * first seeds one entry into each list through the store and checks that each screen's row starts
 * VideoActivity with that path; the second plays videos through VideoActivity and checks the
 * history order and that a replay adds no entry.
 */
package com.example.mediatools;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.example.mediatools.home.CollectionVideoActivity;
import com.example.mediatools.home.HistoryActivity;
import com.example.mediatools.home.Video;
import com.example.mediatools.home.VideoActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Play history and favourites, and the history's order and one entry per video. */
public class PlayRecordTest extends MediaToolsTestBase {

    @Test
    public void historyAndFavouritesListVideosAndOpenPlayer() throws Exception {
        ToolsAppUtil store = ToolsAppUtil.getInstance(RuntimeEnvironment.getApplication());
        store.saveHistoryVideo(new Video(1, "/sdcard/a.mp4", "a.mp4", "640x360", 1024, 0, 3_000));
        store.collectVideo(new Video(2, "/sdcard/b.mp4", "b.mp4", "640x360", 2048, 0, 4_000));

        assertOpensPlayer(open(HistoryActivity.class), "a.mp4", "/sdcard/a.mp4");
        assertOpensPlayer(open(CollectionVideoActivity.class), "b.mp4", "/sdcard/b.mp4");
    }

    /**
     * Used for both screens, which share the list id and row layout; exactly one row is expected.
     */
    private static void assertOpensPlayer(Activity screen, String name, String path) {
        RecyclerView list = screen.findViewById(R.id.video_list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(name, text(row(list, 0), R.id.video_name_text));
        row(list, 0).performClick();
        Intent started = nextStarted();
        assertEquals(VideoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(path, new Gson().fromJson(started.getStringExtra("video"), Video.class).getPath());
    }

    @Test
    public void historyIsNewestFirstWithOneEntryPerVideo() throws Exception {
        // second.mp4 is played twice, and all three share id 1, yet two entries remain, so videos
        // with the same id but different paths are kept apart.
        for (String name : new String[]{"first.mp4", "second.mp4", "second.mp4"}) {
            open(new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class)
                    .putExtra("video", new Gson().toJson(new Video(1, "/sdcard/" + name, name, "", 1, 0, 1))));
        }
        RecyclerView list = open(HistoryActivity.class).findViewById(R.id.video_list);
        // Three plays give two entries, the most recent play first.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("second.mp4", text(row(list, 0), R.id.video_name_text));
        assertEquals("first.mp4", text(row(list, 1), R.id.video_name_text));
    }
}
