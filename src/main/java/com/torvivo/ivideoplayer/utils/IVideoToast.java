/*
 * Builds a short-duration Toast from either a text or a string resource id and returns it without
 * showing it, so the caller must call show().
 */
package com.torvivo.ivideoplayer.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * The app's short toast; the caller shows it.
 */
public class IVideoToast {

    public static Toast makeToast(Context context, String msg) {
        return Toast.makeText(context, msg, Toast.LENGTH_SHORT);
    }

    public static Toast makeToast(Context context, int msgId) {
        return Toast.makeText(context, msgId, Toast.LENGTH_SHORT);
    }
}
