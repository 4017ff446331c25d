package com.torvivo.ivideoplayer.module.videoplayer.activity;

import android.widget.ImageView;

import com.tencent.liteav.demo.superplayer.SuperPlayerView;

/**
 * Kept only for its route entry and TXPlayerActivity_ViewBinding: every list opens the player through
 * /iVideoPlayer/videoPlayer (VideoPlayerActivity). Not a screen of its own and not in the manifest.
 */
public class TXPlayerActivity extends VideoPlayerActivity {
    /**
     * Package-private because the ViewBinding class assigns these fields directly.
     */
    SuperPlayerView mVideoPlayerView;
    ImageView mLoadingVideo;
}
