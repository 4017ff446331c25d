package com.torvivo.ivideoplayer.utils;

import android.content.res.Resources;

/**
 * dp to px with the screen's density (no context needed).
 */
public class DisplayUtil {

    public static int dip2px(int dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        // The +0.5 rounds to nearest. Example: 10 dp at density 2.75 is 27.5, which becomes 28 px.
        return (int) (dp * density + 0.5f);
    }
}
