/*
 * Player screen for one local video: the Video arrives as JSON in the "video" extra, is recorded
 * in the play history, then plays from its path in a VideoView. The favourite button starts from
 * the stored state, and each click flips both the storage and the button. onDestroy stops playback
 * before the base teardown runs.
 */
package com.example.mediatools.home;

import android.widget.TextView;
import android.widget.VideoView;

import com.example.mediatools.R;
import com.example.mediatools.ToolsAppUtil;
import com.google.gson.Gson;

/**
 * <p>本地视频播放</p>
 * Plays the Video given as JSON in the "video" extra, records it in the play history and toggles
 * it as a favourite.
 */
public class VideoActivity extends ToolsBaseActivity {

    private Video mVideo;
    private VideoView mVideoView;
    private TextView mCollectBtn;

    @Override
    public int setLayoutId() {
        return R.layout.activity_tools_video;
    }

    @Override
    public void initOthers() {
        mVideo = new Gson().fromJson(getIntent().getStringExtra("video"), Video.class);
        ((TextView) findViewById(R.id.title_name_text)).setText(mVideo.getName());
        // Duplicate paths are ignored there, so replaying a video does not add a second history
        // entry.
        ToolsAppUtil.getInstance(this).saveHistoryVideo(mVideo);

        mVideoView = findViewById(R.id.tools_video_view);
        mVideoView.setVideoPath(mVideo.getPath());
        mVideoView.start();

        mCollectBtn = findViewById(R.id.tools_collect_btn);
        showCollectState(ToolsAppUtil.getInstance(this).isCollected(mVideo));
        mCollectBtn.setOnClickListener((item) -> {
            // The button's selected flag holds the current state; showCollectState keeps it and
            // the label in step, so both must change together.
            boolean collect = !mCollectBtn.isSelected();
            if (collect) {
                ToolsAppUtil.getInstance(this).collectVideo(mVideo);
            } else {
                ToolsAppUtil.getInstance(this).cancelCollectVideo(mVideo);
            }
            showCollectState(collect);
        });

        findViewById(R.id.back_btn).setOnClickListener((item) -> {
            onBackPressed();
        });
    }

    private void showCollectState(boolean collected) {
        mCollectBtn.setSelected(collected);
        mCollectBtn.setText(collected ? R.string.tools_collected : R.string.tools_collect);
    }

    @Override
    protected void onDestroy() {
        mVideoView.stopPlayback();
        super.onDestroy();
    }

    @Override
    public void initStatusBarColor() {

    }
}
