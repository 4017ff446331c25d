package com.torvivo.ivideoplayer.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torvivo.ivideoplayer.utils.DisplayUtil;

/**
 * Spacing around grid items: neighbouring items are leftRight dp apart side by side and topBottom
 * dp apart vertically (half on each side of every item).
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int mLeftRight;
    private final int mTopBottom;

    public SpaceItemDecoration(int leftRightDp, int topBottomDp) {
        mLeftRight = DisplayUtil.dip2px(leftRightDp);
        mTopBottom = DisplayUtil.dip2px(topBottomDp);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Odd values split without loss. Example: 9 px gives left 4 and right 5, so neighbours end
        // up 9 apart. Items on the outer edges also get half a gap.
        outRect.left = mLeftRight / 2;
        outRect.right = mLeftRight - mLeftRight / 2;
        outRect.top = mTopBottom / 2;
        outRect.bottom = mTopBottom - mTopBottom / 2;
    }
}
