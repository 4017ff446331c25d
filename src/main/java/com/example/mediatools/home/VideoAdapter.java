package com.example.mediatools.home;

import android.content.Context;

/**
 * <p>本地视频列表</p>
 * Same rows as the history list (cover, name, size, duration); a click hands the row's Video to
 * the AddClickListener.
 */
public class VideoAdapter extends HistoryVideoAdapter {

    /**
     * Adds nothing to the parent; it only gives the main list its own type.
     */
    public VideoAdapter(Context context) {
        super(context);
    }
}
