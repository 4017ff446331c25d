/*
 * Converts the screen width from pixels to dp by dividing by density; 1080 px at density 3 is 360
 * dp.
 */
package com.torvivo.ivideoplayer.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes.
 */
public class UIUtils {

    /**
     * 屏幕宽度 (dp)
     */
    public static float getScreenWidthDp(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels / dm.density;
    }
}
