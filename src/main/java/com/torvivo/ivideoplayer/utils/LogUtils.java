package com.torvivo.ivideoplayer.utils;

import android.util.Log;

/**
 * The app's log calls.
 */
public class LogUtils {

    /**
     * Info level only. Tag and msg are passed to Log.i unchanged.
     */
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
