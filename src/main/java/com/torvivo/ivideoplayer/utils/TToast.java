/*
 * Shows text toasts through one shared static Toast. Any call with a non-null context rebuilds
 * that toast from the application context. A null context reuses the last toast, or only logs the
 * message if no toast exists yet.
 */
package com.torvivo.ivideoplayer.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * 轻触提示
 */

public final class TToast {

    private static Toast sToast = null;

    public static void show(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, String msg, final int length) {
        Toast toast = getToast(context);
        if (toast != null) {
            toast.setDuration(length);
            // String.valueOf turns a null message into the text "null".
            toast.setText(String.valueOf(msg));
            toast.show();
        } else {
            Log.i("TToast", "toast msg: " + msg);
        }
    }

    private static Toast getToast(Context context) {
        if (context == null) {
            return sToast;
        }
        sToast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
        return sToast;
    }

    public static void reset() {
        sToast = null;
    }

}
