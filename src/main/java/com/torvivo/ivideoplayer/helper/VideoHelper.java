/*
 * Static helpers that work on values kept in SharedPreUtil. One pair caches and restores the
 * home-page video list as Gson JSON. Another builds a short list of distinct search-history words.
 * updateVersion compares the stored version info with the installed version code and, when the
 * stored one is newer, shows an UpdateDialog whose button opens the download link.
 */
package com.torvivo.ivideoplayer.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torvivo.ivideoplayer.network.response.GradeVideoListResponse;
import com.torvivo.ivideoplayer.network.response.VersionInfoResponse;
import com.torvivo.ivideoplayer.utils.AppUtil;
import com.torvivo.ivideoplayer.utils.SharedPreUtil;
import com.torvivo.ivideoplayer.widget.UpdateDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class VideoHelper {

    // 首页推荐分类 热播电视剧视频列表 缓存、
    public static void saveRecommendFirstCateVideoList(List<GradeVideoListResponse.DataBean.FirstVideoListBean>
                                                               videoList) {
        
        String videoListJson = new Gson().toJson(videoList);
        // An empty list returns before anything is saved, so the previously cached JSON stays in
        // place.
        if(videoList.isEmpty()){
            return;
        }
        SharedPreUtil.saveFirstCateTVVideoList(videoListJson);
    }

    // 得到 首页推荐分类 缓存的视频列表数据、
    public static List<GradeVideoListResponse.DataBean.FirstVideoListBean> getRecommendFirstCateVideoList() {

        Gson mGson = new Gson();
        String videoListJson = SharedPreUtil.getFirstCateTvVideoList();
        // An empty stored string yields a new empty list instead of being parsed.
        if (videoListJson.isEmpty()) {
            return new ArrayList<>();
        }
        // The anonymous TypeToken subclass carries the generic element type, so Gson builds
        // FirstVideoListBean objects and not generic maps.
        return mGson.fromJson(videoListJson,
                new TypeToken<List<GradeVideoListResponse.DataBean.FirstVideoListBean>>() {
                }.getType());


    }

    /**
     * 得到搜索的历史记录 并且根据原字符串顺序去除重复数据、
     */
    public static List<String> getSearchHistoryWords() {
        List<String> listWithoutDuplicates = new ArrayList<>();

        List<String> listOfStrings = SharedPreUtil.getSearchHistoryWords();
        // The list is reversed so the scan starts from the end of the stored list. For repeated
        // words, the last-stored copy wins, and at most 10 distinct words are kept. For example,
        // [a, b, a, c] reverses to [c, a, b, a], and the second a fails set.add, giving [c, a, b].
        Collections.reverse(listOfStrings);
        Set<String> set = new HashSet<>();
        for (String item : listOfStrings) {
            if (set.add(item) && listWithoutDuplicates.size() < 10) {
                listWithoutDuplicates.add(item);
            }
        }
        return listWithoutDuplicates;
    }

    /**
     * Returns true only when the update dialog is shown. Missing info or data, or an installed
     * version that is the same or newer, returns false.
     */
    public static boolean updateVersion(Context context) {
        VersionInfoResponse info = SharedPreUtil.getVersionInfo();
        if (info == null || info.getData() == null) {
            return false;
        }
        String vCode = info.getData().getVersionCode();
        // An update model of 1 means a forced update, so the dialog can be dismissed neither by
        // back press nor by touching outside it.
        boolean isForcedUpdate = info.getData().getUpdateModel() == 1;
        // vCode must be a decimal integer string, or Integer.parseInt throws
        // NumberFormatException. For example, installed 5 and stored "6" shows the dialog.
        if (AppUtil.getVersionCode(context) < Integer.parseInt(vCode)) {
            UpdateDialog updateDialog = new UpdateDialog(context);
            //强制更新 1
            updateDialog.setCancelable(!isForcedUpdate);
            updateDialog.setCanceledOnTouchOutside(!isForcedUpdate);
            updateDialog.show();
            updateDialog.mUpdateMsg.setText(info.getData().getUpdateContent());
            // The button closes the dialog and hands the download URL to any app that handles
            // ACTION_VIEW for that Uri.
            updateDialog.mBtn.setOnClickListener(view -> {
                updateDialog.dismiss();
                Uri uri = Uri.parse(info.getData().getDownLoadUrl());
                context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            });
            return true;
        } else {
            return false;
        }
    }

}
