/*
 * Static helpers keep the user's favorite videos and watch history as JSON strings through
 * SharedPreUtil, using Gson to turn the stored text into a List<VideoDetails> and back. Each write
 * reads the whole stored list, changes it in memory and writes the whole list back. Adding a video
 * whose vodId is already stored leaves storage untouched. The readers return a new list in reverse
 * storage order, so the most recently added video comes first. A separate helper maps a
 * first-level category id to a display name taken from a string array resource.
 */
package com.torvivo.ivideoplayer.module.home.manager;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torvivo.ivideoplayer.R;
import com.torvivo.ivideoplayer.network.response.VideoDetails;
import com.torvivo.ivideoplayer.utils.SharedPreUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class VideoManager {

    private List<String> mHotWords = new ArrayList<>();

    private static VideoManager mVideoManager;

    public static VideoManager getInstance() {
        return mVideoManager == null ? new VideoManager() : mVideoManager;
    }

    /**
     * 获取一级分类名称
     *
     * @param context 上下文
     * @param fType   一级分类ID
     */
    public static String getFirstCategoryName(Context context, int fType) {
        String[] category = context.getResources().getStringArray(R.array.first_category);
        // The array needs at least seven entries: ids 1 to 4 map to indexes 0 to 3, 26 to index 4,
        // 39 to index 5, and any other id, such as 5 or 0, falls back to index 6.
        switch (fType) {
            case 1:
                return category[0];
            case 2:
                return category[1];
            case 3:
                return category[2];
            case 4:
                return category[3];
            case 26:
                return category[4];
            case 39:
                return category[5];
            default:
                return category[6];
        }
    }

    /**
     * 视频收藏
     */
    public static void collectVideo(VideoDetails video) {
        if (video == null) {
            return;
        }
        Gson gson = new Gson();
        List<VideoDetails> videos;
        // Gson gives null when the stored string is empty, so the next check starts from a new
        // list.
        videos = gson.fromJson(SharedPreUtil.getCollectVideoList(), new TypeToken<List<VideoDetails>>() {
        }.getType());
        if (videos == null) {
            videos = new ArrayList<>();
        }

        boolean isExist = false;
        // Entries match by vodId only, so saving vodId "7" a second time keeps the old stored copy
        // and returns without writing, even if other fields changed.
        for (VideoDetails v : videos) {
            if (v.getVodId().equals(video.getVodId())) {
                isExist = true;
            }
        }

        if (isExist) return;

        // New favorites go to the end, which getCollectionVideo reverses to show newest first.
        videos.add(video);
        SharedPreUtil.putCollectVideoList(gson.toJson(videos));
    }

    /**
     * 取消视频收藏
     */
    public static void cancelCollectVideoList(VideoDetails video) {
        if (video == null) {
            return;
        }
        Gson gson = new Gson();
        List<VideoDetails> videos;
        videos = gson.fromJson(SharedPreUtil.getCollectVideoList(), new TypeToken<List<VideoDetails>>() {
        }.getType());

        if (videos == null) {
            videos = new ArrayList<>();
        }

        // Iterator.remove avoids the ConcurrentModificationException a for-each removal would
        // throw, and every entry with a matching vodId is dropped.
        for (Iterator<VideoDetails> iterator = videos.iterator(); iterator.hasNext(); ) {
            VideoDetails v = iterator.next();
            if (v.getVodId().equals(video.getVodId())) {
                iterator.remove();
            }
        }

        // The list is written back even when nothing matched; an empty list is stored as "[]".
        SharedPreUtil.putCollectVideoList(gson.toJson(videos));
    }

    /**
     * 获取收藏视频列表
     */
    public static List<VideoDetails> getCollectionVideo() {
        List<VideoDetails> videos = new ArrayList<>();
        Gson gson = new Gson();
        String videoList = SharedPreUtil.getCollectVideoList();
        // An empty stored string means nothing was saved; otherwise the whole JSON array is parsed
        // and copied in.
        if (videoList.isEmpty()) {
            videos = new ArrayList<>();
        } else {
            videos.addAll(gson.fromJson(videoList, new TypeToken<List<VideoDetails>>() {
            }.getType()));
        }
        // Reversing turns storage order into newest-first, e.g. stored [A, B, C] is returned as
        // [C, B, A].
        Collections.reverse(videos);
        return videos;
    }

    /**
     * 保存历史视频信息
     */
    public static void saveHistoryVideo(VideoDetails video) {
        if (video == null) {
            return;
        }
        Gson gson = new Gson();
        List<VideoDetails> videos;
        videos = gson.fromJson(SharedPreUtil.getHistoryVideoList(), new TypeToken<List<VideoDetails>>() {
        }.getType());
        if (videos == null) {
            videos = new ArrayList<>();
        }

        boolean isExist = false;
        // Same vodId rule as favorites: a video already in history is not moved or re-added, so
        // its position reflects its first viewing.
        for (VideoDetails v : videos) {
            if (v.getVodId().equals(video.getVodId())) {
                isExist = true;
            }
        }

        if (isExist) return;

        videos.add(video);
        SharedPreUtil.putHistoryVideoList(gson.toJson(videos));
    }

    /**
     * 获取历史视频列表
     */
    public static List<VideoDetails> getHistoryVideoList() {
        List<VideoDetails> videos = new ArrayList<>();
        Gson gson = new Gson();
        String videoList = SharedPreUtil.getHistoryVideoList();
        // As with favorites, an empty string yields an empty list and the result is reversed to
        // newest-first.
        if (videoList.isEmpty()) {
            videos = new ArrayList<>();
        } else {
            videos.addAll(gson.fromJson(videoList, new TypeToken<List<VideoDetails>>() {
            }.getType()));
        }
        Collections.reverse(videos);
        return videos;
    }
}
