/*
 * Initializes the ad SDK at most once per process through a static flag. get only returns the
 * SDK's manager and does no setup, so init must run first.
 */
package com.torvivo.ivideoplayer.helper;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.torvivo.ivideoplayer.R;

/**
 * Holds the ad SDK: init once from the application, then get() its manager anywhere.
 */
public class TTAdManagerHolder {

    private static boolean sInit;

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        if (sInit) {
            return;
        }
        TTAdSdk.init(context, new TTAdConfig.Builder()
                .appId("YOUR_APP_ID")
                .appName(context.getString(R.string.app_name))
                .build());
        // Set only after init returns, so an init that throws leaves the flag false and the next
        // call tries again.
        sInit = true;
    }
}
