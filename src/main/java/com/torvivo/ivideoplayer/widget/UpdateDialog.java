package com.torvivo.ivideoplayer.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.graphics.drawable.ColorDrawable;
import android.graphics.Color;
import android.widget.TextView;

import com.torvivo.ivideoplayer.R;

/**
 * The "new version" dialog. mUpdateMsg (what is new) and mBtn (update now) exist once the dialog has
 * been shown; the caller fills the one and listens to the other.
 */
public class UpdateDialog extends Dialog {

    /**
     * Both stay null until onCreate runs when the dialog is first shown or created; the caller
     * must read them only after that.
     */
    public TextView mUpdateMsg;
    public TextView mBtn;

    public UpdateDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView; the reverse
        // order throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_update);
        // 圆角背景由布局自己画
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mUpdateMsg = findViewById(R.id.update_msg);
        mBtn = findViewById(R.id.update_btn);
    }
}
