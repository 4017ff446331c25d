/*
 * Keeps app settings and cached server data in one SharedPreferences file named after the app's
 * package and opened in private mode. initialize must run before any other call, because every
 * read and write goes through the static handle it sets. Each setter writes one key and applies
 * the change asynchronously, and each getter falls back to a default when the key is absent.
 * Object values are stored as Gson JSON strings and parsed back, with most readers returning a
 * freshly built object or an empty list when nothing is stored. Playing-video entries use a
 * separate key for each video id.
 */
package com.torvivo.ivideoplayer.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torvivo.ivideoplayer.common.PlayingVideo;
import com.torvivo.ivideoplayer.network.response.GradeVideoListResponse;
import com.torvivo.ivideoplayer.network.response.NoticeInfoResponse;
import com.torvivo.ivideoplayer.network.response.VersionInfoResponse;
import com.torvivo.ivideoplayer.network.response.VideoCategoryResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * SharedPreUtil
 */

public class SharedPreUtil {
    private static final String KEY_NAVI_BAR_INFO = "navigation_bar_key";
    private static final String KEY_DOWNLOAD_ID = "download_id";
    private static final String IS_FIRST_ENTER_APP = "is_first_enter_app";
    private static final String VIDEO_LIST_KEY = "video_list_key";
    private static final String KEY_APK_VERSION_CODE = "apk_version_code";
    private static final String VERSION_INFO = "version_info";
    private static final String NOTICE_INFO = "notice_info";
    private static final String VIDEO_FIRST_CATE_TV_VIDEO_LIST = "first_cate_tv_video";


    private static final String VIDEO_COLLECT = "video_collect";
    private static final String VIDEO_HISTORY = "video_history";
    private static final String VIDEO_HOT_WORDS = "video_hot_words";

    private static final String KEY_SEARCH_HISTORY = "search_history_key";

    private static final String VIDEO_PLAYING_VIDEO = "playing_video";

    /**
     * Stays null until initialize runs, so any getter or setter called earlier throws
     * NullPointerException inside get() or edit().
     */
    private static SharedPreferences mSharedPreferences;
    public static void initialize(Context context) {
        //指定参数：文件名称 和 模式，采用 私有 模式
        String packageName = context.getPackageName();
        // The file name is the package name, so all keys below share one file, and MODE_PRIVATE
        // limits access to this app.
        mSharedPreferences = context.getSharedPreferences(packageName, Context.MODE_PRIVATE);
    }

    private static SharedPreferences get() {
        return mSharedPreferences;
    }

    private static SharedPreferences.Editor edit() {
        // Returns a new editor on each call, so each put helper below changes and applies exactly
        // one key.
        return get().edit();
    }

    private static void putString(String key, String value) {
        SharedPreferences.Editor edit = edit();
        edit.putString(key, value);
        //这里没有做 edit.commit() 而是用edit.apply() 是因为:apply没有返回值而commit返回boolean表明修改是否提交成功
        edit.apply();
    }

    private static void removeValueByKey(String key) {
        // After removal, getString returns its empty-string default for this key.
        edit().remove(key).apply();
    }

    private static void putInt(String key, int value) {
        SharedPreferences.Editor edit = edit();
        edit.putInt(key, value);
        edit.apply();
    }

    private static void putBoolean(String key, boolean value) {
        SharedPreferences.Editor edit = edit();
        edit.putBoolean(key, value);
        edit.apply();
    }

    private static void putFloat(String key, float value) {
        SharedPreferences.Editor edit = edit();
        edit.putFloat(key, value);
        edit.apply();
    }

    private static void putLong(String key, long value) {
        SharedPreferences.Editor edit = edit();
        edit.putLong(key, value);
        edit.apply();
    }

    private static String getString(String key) {
        // An absent string key reads as the empty string, which the readers below treat as
        // "nothing saved".
        return getString(key, "");
    }

    private static String getString(String key, String defaultValue) {
        return get().getString(key, defaultValue);
    }

    private static int getInt(String key, int defaultValue) {
        return get().getInt(key, defaultValue);
    }

    public static int getInt(String key) {
        // Public entry point, where an absent int key reads as 0.
        return getInt(key, 0);
    }

    private static boolean getBoolean(String key, boolean defaultValue) {
        return get().getBoolean(key, defaultValue);
    }

    private static float getFloat(String key) {
        return getFloat(key, 0.0f);
    }

    private static float getFloat(String key, float defaultValue) {
        return get().getFloat(key, defaultValue);
    }

    private static long getLong(String key) {
        // An absent long key reads as 0, so getDownloadId returns 0 before any id has been saved.
        return getLong(key, 0);
    }

    private static long getLong(String key, long defaultValue) {
        return get().getLong(key, defaultValue);
    }


    public static void putDownloadId(long downloadId) {
        putLong(KEY_DOWNLOAD_ID, downloadId);
    }

    public static long getDownloadId() {
        return getLong(KEY_DOWNLOAD_ID);
    }


    /**
     * 保存第一次进入 App
     */
    public static void saveFirstEnterApp() {
        // Stores false because an absent key means "first entry": isFirstEnterApp returns true
        // until this has run once.
        putBoolean(IS_FIRST_ENTER_APP, false);
    }

    /**
     * 读取是否是第一次进入 APP
     */
    public static boolean isFirstEnterApp() {
        // Defaults to true when saveFirstEnterApp has never been called.
        return getBoolean(IS_FIRST_ENTER_APP, true);
    }

    /**
     * 设置导航栏标签信息
     */
    public static void setNaviBarInfo(VideoCategoryResponse response) {
        Gson gson = new Gson();
        // The whole response is stored as a single JSON string under one key.
        putString(KEY_NAVI_BAR_INFO, gson.toJson(response));
    }

    /**
     * 获取导航栏信息
     */
    public static VideoCategoryResponse getNaviBarInfo() {
        VideoCategoryResponse response = new VideoCategoryResponse();
        Gson gson = new Gson();
        String naviInfo = getString(KEY_NAVI_BAR_INFO);
        if (naviInfo != null) {
            response = gson.fromJson(naviInfo, new TypeToken<VideoCategoryResponse>() {
            }.getType());
        }
        return response;
    }

    /**
     * 设置版本信息
     */
    public static void setVersionInfo(VersionInfoResponse versionInfo) {
        Gson gson = new Gson();
        putString(VERSION_INFO, gson.toJson(versionInfo));
    }

    /**
     * 获取版本信息
     */
    public static VersionInfoResponse getVersionInfo() {
        VersionInfoResponse response = new VersionInfoResponse();
        String versionInfo = getString(VERSION_INFO);
        // An empty string means nothing was saved, so the default-constructed object is returned
        // and no parsing takes place.
        if (!versionInfo.isEmpty()) {
            response = new Gson().fromJson(versionInfo, new TypeToken<VersionInfoResponse>() {
            }.getType());
        }
        return response;
    }

    //公告信息接口
    public static void setNoticeInfo(NoticeInfoResponse noticeInfo) {
        Gson gson = new Gson();
        putString(NOTICE_INFO, gson.toJson(noticeInfo));
    }

    /**
     * 获取公告
     */
    public static NoticeInfoResponse getNoticeInfo() {
        NoticeInfoResponse response = new NoticeInfoResponse();
        String noticeInfo = getString(NOTICE_INFO);
        if (!noticeInfo.isEmpty()) {
            response = new Gson().fromJson(noticeInfo, new TypeToken<NoticeInfoResponse>() {
            }.getType());
        }
        return response;
    }

    /**
     * 保存第一类型的视频列表
     * */
    public static void putFirstVideoList(GradeVideoListResponse.DataBean videoList){
        // Written under VIDEO_LIST_KEY, which getFirstCateVideoList reads, and separate from the
        // raw string kept under VIDEO_FIRST_CATE_TV_VIDEO_LIST.
        String videoListStr = new Gson().toJson(videoList);
        putString(VIDEO_LIST_KEY,videoListStr);
    }

    public static GradeVideoListResponse.DataBean getFirstCateVideoList(){
        GradeVideoListResponse.DataBean videoList = new GradeVideoListResponse.DataBean();
        String json = getString(VIDEO_LIST_KEY);
        // Only a non-empty stored string is parsed, so nothing saved gives an empty DataBean.
        if (!json.isEmpty()) {
            videoList = new Gson().fromJson(json, new TypeToken<GradeVideoListResponse.DataBean>() {
            }.getType());
        }
        return videoList;
    }


    /**
     * 保存APK的版本号
     * @param versionCode 版本号
     */
    public static void putAPKVersionCode(String versionCode) {
        putString(KEY_APK_VERSION_CODE, versionCode);
    }

    public static String getAPKVersionCode() {
        return getString(KEY_APK_VERSION_CODE);
    }

    /**
     * 获取收藏的视频列表
     */
    public static String getCollectVideoList() {
        // Returned raw and not parsed here, so callers define its format; it is "" when nothing
        // has been saved.
        return getString(VIDEO_COLLECT);
    }

    /**
     * 保存此用户收藏的视频记录
     * @param collectVideoList 收藏的视频列表
     */
    public static void putCollectVideoList(String collectVideoList) {
        // Replaces any previously saved collection string as a whole.
        putString(VIDEO_COLLECT, collectVideoList);
    }

    /**
     * 保存此用户的历史视频记录
     */
    public static void putHistoryVideoList(String historyVideoList) {
        putString(VIDEO_HISTORY, historyVideoList);
    }

    /**
     * 读取此用户的历史视频记录
     */
    public static String getHistoryVideoList() {
        return getString(VIDEO_HISTORY);
    }

    /**
     * 存放下载的软件热词
     */
    public static void putHotWords(List<String> hotWord) {
        // The list is stored as a JSON array string, for example ["a","b"].
        String jsonHotWord = new Gson().toJson(hotWord);
        putString(VIDEO_HOT_WORDS, jsonHotWord);
    }

    /**
     * 获取软件热词信息
     */
    public static List<String> getHotWords() {
        List<String> result;
        Gson gson = new Gson();
        String json = getString(VIDEO_HOT_WORDS);
        if (json.isEmpty()) {
            // Returns a new mutable list when nothing has been saved, so callers can add to it.
            result = new ArrayList<>();
        } else {
            result = gson.fromJson(json, new TypeToken<List<String>>() {
            }.getType());
        }
        return result;
    }

    /**
     * 保存搜索过的记录
     */
    public static void putSearchHistoryWords(String searchWord) {
        // Read-modify-write: the saved list is loaded, the word is appended, and the whole list is
        // written back. Duplicates are kept, so searching "cat" twice stores ["cat","cat"].
        List<String> history = getSearchHistoryWords();
        if (searchWord != null && !searchWord.isEmpty()) {
            history.add(searchWord);
        }
        // The list is rewritten even when a null or empty word added nothing.
        putString(KEY_SEARCH_HISTORY, new Gson().toJson(history));
    }

    /**
     * 获取搜过索的历史记录
     */
    public static List<String> getSearchHistoryWords() {
        List<String> result;
        Gson gson = new Gson();
        String json = getString(KEY_SEARCH_HISTORY);
        if (json.isEmpty()) {
            result = new ArrayList<>();
        } else {
            // For List<String>, Gson builds an ArrayList, which putSearchHistoryWords then appends
            // to.
            result = gson.fromJson(json, new TypeToken<List<String>>() {
            }.getType());
        }
        return result;
    }

    /**
     * 删除搜索历史
     */
    public static void removeSearchHistory(){
        // The next getSearchHistoryWords call returns an empty list.
        removeValueByKey(KEY_SEARCH_HISTORY);
    }

    /**
     * 保存播放过的视频
     */
    public static void savePlayingVideo(PlayingVideo playingVideo,int videoId) {
        String jsonPlayingVideo = new Gson().toJson(playingVideo);
        // The key is the prefix followed by the id, so id 42 gives "playing_video42" and each
        // video keeps its own entry.
        putString(VIDEO_PLAYING_VIDEO+videoId, jsonPlayingVideo);
    }

    /**
     * 获取播放过视频的信息
     */
    public static PlayingVideo getPlayingVideo(int videoId) {

        PlayingVideo result;
        Gson gson = new Gson();
        String json = getString(VIDEO_PLAYING_VIDEO+videoId);
        if (json.isEmpty()) {
            // A video with no saved entry yields a new PlayingVideo with default field values.
            result = new PlayingVideo();
        } else {
            result = gson.fromJson(json, new TypeToken<PlayingVideo>() {
            }.getType());
        }
        return result;
    }

    public static void saveFirstCateTVVideoList(String videoList){
        // Stored as given, without Gson encoding, and read back raw by getFirstCateTvVideoList.
        putString(VIDEO_FIRST_CATE_TV_VIDEO_LIST,videoList);
    }

    public static String getFirstCateTvVideoList(){
        return getString(VIDEO_FIRST_CATE_TV_VIDEO_LIST);
    }

}
