/*
 * Reads the app's own PackageInfo on each call and turns a failed lookup into fallbacks: version
 * code 0 and an empty version name.
 */
package com.torvivo.ivideoplayer.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The app's own version, read from its package info.
 */
public class AppUtil {

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The checked NameNotFoundException becomes null, so both getters can fall back
            // instead of throwing.
            return null;
        }
    }

    /**
     * 版本号；读不到时为 0
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * 版本名；读不到时为 ""
     */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        // versionName can itself be null, so it is checked separately from a missing PackageInfo.
        return info == null || info.versionName == null ? "" : info.versionName;
    }
}
