package com.torvivo.ivideoplayer.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvivo.ivideoplayer.utils.DisplayUtil;

/**
 * A gap of the given dp between the items of a linear list (to the right of each item in a
 * horizontal list, below it in a vertical one), none after the last.
 */
public class LinearSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;

    public LinearSpaceItemDecoration(int spaceDp) {
        // Converted to px once, at construction.
        mSpace = DisplayUtil.dip2px(spaceDp);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // No gap for a view without an adapter position or for the last item. With no adapter the
        // count is 0, so every item returns here.
        if (position == RecyclerView.NO_POSITION || position >= count - 1) {
            return;
        }
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // Anything but a horizontal LinearLayoutManager gets the gap below the item.
        boolean horizontal = lm instanceof LinearLayoutManager
                && ((LinearLayoutManager) lm).getOrientation() == RecyclerView.HORIZONTAL;
        if (horizontal) {
            outRect.right = mSpace;
        } else {
            outRect.bottom = mSpace;
        }
    }
}
