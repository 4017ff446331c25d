/*
 * Stores a play history and a favourites list of Video objects, each as one Gson JSON string under
 * its own key in a private SharedPreferences file. Every public call reads the whole list, changes
 * it and writes it back. An instance holds only the preferences handle, so a fresh one per call
 * sees the same data. Entries match by path alone, and adding a path already stored is ignored;
 * getPrintSize is a separate static formatter.
 */
package com.example.mediatools;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.mediatools.home.Video;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * <p>播放历史和收藏</p>
 * Both lists are kept as JSON arrays in SharedPreferences, oldest first; the getters return them
 * newest first. A video is known by its file path.
 */
public class ToolsAppUtil {

    private static final String PREF_NAME = "media_tools";
    private static final String KEY_HISTORY = "history_video_list";
    private static final String KEY_COLLECT = "collect_video_list";

    private final SharedPreferences mPreferences;

    private ToolsAppUtil(Context context) {
        mPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Builds a new object on each call; nothing is cached, so callers can create one wherever they
     * need it.
     */
    public static ToolsAppUtil getInstance(Context context) {
        return new ToolsAppUtil(context);
    }

    /**
     * 保存播放记录：已有的记录不再重复添加
     */
    public void saveHistoryVideo(Video video) {
        List<Video> videos = read(KEY_HISTORY);
        // A replayed video keeps its first position rather than moving to the newest end.
        if (contains(videos, video)) return;
        videos.add(video);
        write(KEY_HISTORY, videos);
    }

    public List<Video> getHistoryVideoList() {
        return newestFirst(KEY_HISTORY);
    }

    /**
     * 收藏视频
     */
    public void collectVideo(Video video) {
        List<Video> videos = read(KEY_COLLECT);
        if (contains(videos, video)) return;
        videos.add(video);
        write(KEY_COLLECT, videos);
    }

    /**
     * 取消收藏
     */
    public void cancelCollectVideo(Video video) {
        List<Video> videos = read(KEY_COLLECT);
        for (Iterator<Video> iterator = videos.iterator(); iterator.hasNext(); ) {
            // Removes every entry with this path, not only the first; the list is written back
            // even when nothing matched.
            if (iterator.next().getPath().equals(video.getPath())) {
                iterator.remove();
            }
        }
        write(KEY_COLLECT, videos);
    }

    public boolean isCollected(Video video) {
        return contains(read(KEY_COLLECT), video);
    }

    public List<Video> getCollectionVideoList() {
        return newestFirst(KEY_COLLECT);
    }

    /**
     * 字节数转成 B / KB / MB / GB，保留两位小数
     */
    public static String getPrintSize(long size) {
        // Values under 1024, negatives included, print as whole bytes, e.g. 500 gives "500B".
        if (size < 1024) return size + "B";
        String[] units = {"KB", "MB", "GB"};
        double value = size / 1024.0;
        int unit = 0;
        // Divides until the value is under 1024 or the unit is GB: 5000000 gives 4882.8 then 4.77,
        // so "4.77MB"; 2048 GB stays "2048.00GB".
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f%s", value, units[unit]);
    }

    private List<Video> newestFirst(String key) {
        List<Video> videos = read(key);
        // The list is parsed afresh on each read, so reversing it changes only the returned list;
        // storage stays oldest first.
        Collections.reverse(videos);
        return videos;
    }

    private List<Video> read(String key) {
        List<Video> videos = new Gson().fromJson(mPreferences.getString(key, ""), new TypeToken<List<Video>>() {
        }.getType());
        // A null parse result becomes an empty list, so callers can add to or loop over the result
        // without a null check.
        return videos == null ? new ArrayList<>() : videos;
    }

    private void write(String key, List<Video> videos) {
        mPreferences.edit().putString(key, new Gson().toJson(videos)).apply();
    }

    private static boolean contains(List<Video> videos, Video video) {
        for (Video v : videos) {
            if (v.getPath().equals(video.getPath())) return true;
        }
        return false;
    }
}
