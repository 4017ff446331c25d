/*
 * Manages one progress dialog and toasts for a single Activity. showLoading cancels any dialog
 * already shown before opening a new one, and hideLoading cancels it only while it is showing.
 * Both toast overloads go through IVideoToast with the same Activity.
 */
package com.torvivo.ivideoplayer.helper;

import android.app.Activity;

import com.torvivo.ivideoplayer.utils.IVideoToast;
import com.torvivo.ivideoplayer.widget.IVideoProgressDialog;

public class DialogHelper {

    private Activity mActivity;
    /**
     * Holds the most recent dialog from showLoading. It stays non-null after cancel, which is why
     * hideLoading also checks isShowing.
     */
    private IVideoProgressDialog mProgressDialog;

    public DialogHelper(Activity activity) {
        this.mActivity = activity;

    }

    public void showLoading(CharSequence msgText) {
        if (mProgressDialog != null) {
            mProgressDialog.cancel();
        }
        // While the Activity is finishing, no new dialog is created, but the old one has still
        // been cancelled above.
        if (!mActivity.isFinishing()) {
            mProgressDialog = IVideoProgressDialog.show(mActivity, msgText, true, null);
        }
    }

    public void hideLoading() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.cancel();
        }
    }

    public void showToast(String msg) {
        IVideoToast.makeToast(mActivity, msg).show();
    }

    public void showToast(int msgID) {
        IVideoToast.makeToast(mActivity, msgID).show();
    }
}
