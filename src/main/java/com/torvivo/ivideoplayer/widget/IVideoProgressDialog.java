/*
 * A loading dialog created and shown in one call through the static show, which stores the message
 * and sets cancel behaviour and the cancel listener before show() triggers onCreate. onCreate
 * inflates the layout and shows the stored message, hiding the text view when the message is null
 * or empty.
 */
package com.torvivo.ivideoplayer.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;
import android.graphics.drawable.ColorDrawable;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.torvivo.ivideoplayer.R;

/**
 * The loading dialog: a spinner and an optional message.
 */
public class IVideoProgressDialog extends Dialog {

    /**
     * Must be set before show(), because onCreate reads it only once, when the view is first
     * built.
     */
    private CharSequence mMessage;

    public IVideoProgressDialog(Context context) {
        super(context);
    }

    public static IVideoProgressDialog show(Activity activity, CharSequence message, boolean cancelable,
                                            DialogInterface.OnCancelListener cancelListener) {
        IVideoProgressDialog dialog = new IVideoProgressDialog(activity);
        dialog.mMessage = message;
        dialog.setCancelable(cancelable);
        // A touch outside never cancels the dialog; cancelling with back depends on the cancelable
        // argument.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(cancelListener);
        dialog.show();
        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_progress);
        // 圆角背景由布局自己画
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView msgText = findViewById(R.id.progress_msg);
        if (TextUtils.isEmpty(mMessage)) {
            msgText.setVisibility(View.GONE);
        } else {
            msgText.setText(mMessage);
        }
    }
}
