package com.umeng.socialize.media;

import android.content.Context;

/** Stand-in for the share SDK's image to share: an image URL and how it is compressed. */
public class UMImage {
    public CompressStyle compressStyle = CompressStyle.SCALE;
    private final String mImageUrl;

    public UMImage(Context context, String imageUrl) {
        mImageUrl = imageUrl;
    }

    public enum CompressStyle {
        SCALE
    }
}
