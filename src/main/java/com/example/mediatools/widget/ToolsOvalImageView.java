package com.example.mediatools.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.torvivo.ivideoplayer.widget.OvalImageView;

/**
 * The video app's OvalImageView under the media tools' name.
 */
public class ToolsOvalImageView extends OvalImageView {

    /**
     * Both constructors pass straight to the parent. Inflating from XML uses the two-argument
     * form.
     */
    public ToolsOvalImageView(Context context) {
        super(context);
    }

    public ToolsOvalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
