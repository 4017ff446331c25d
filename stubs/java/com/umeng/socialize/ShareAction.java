package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.media.UMImage;

/** Stand-in for the share SDK's share request: keeps its text and media; share() shares nothing. */
public class ShareAction {
    private final Activity mActivity;
    private String mText;
    private UMImage mMedia;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction withText(String text) {
        mText = text;
        return this;
    }

    public ShareAction withMedia(UMImage media) {
        mMedia = media;
        return this;
    }

    public void share() {
    }
}
