package com.example.mediatools.home;

import com.torvivo.ivideoplayer.widget.SpaceItemDecoration;

/**
 * The video app's SpaceItemDecoration under the media tools' name.
 */
public class ToolsSpaceItemDecoration extends SpaceItemDecoration {

    /**
     * Both values go straight to the parent: the horizontal spacing, then the vertical spacing.
     */
    public ToolsSpaceItemDecoration(int leftRight, int topBottom) {
        super(leftRight, topBottom);
    }
}
