package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/** Stand-in for the share SDK's service: there are no share callbacks to finish and nothing to release. */
public class UMShareAPI {
    private static final UMShareAPI sInstance = new UMShareAPI();

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return sInstance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
