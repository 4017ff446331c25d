/*
 * Clips the image drawing to a rounded rectangle with 6 dp corners and rebuilds the path on each
 * draw from the current size.
 */
package com.torvivo.ivideoplayer.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView with rounded corners (the drawing is clipped to a rounded rectangle).
 */
public class OvalImageView extends AppCompatImageView {

    private static final float RADIUS_DP = 6;
    /**
     * The path and rect are reused on every draw instead of allocating new ones inside onDraw.
     */
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();

    public OvalImageView(Context context) {
        super(context);
    }

    public OvalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 6 dp converted to pixels, e.g. 18 px at density 3.
        float radius = RADIUS_DP * getResources().getDisplayMetrics().density;
        mRect.set(0, 0, getWidth(), getHeight());
        mPath.reset();
        mPath.addRoundRect(mRect, radius, radius, Path.Direction.CW);
        // save and restore bracket the clip, so it does not carry over to later drawing on the
        // same canvas.
        canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
