package com.torvivo.ivideoplayer.common;

/**
 * The saved playback of one video: which source and episode, and the position in ms. Stored as JSON
 * per video id by SharedPreUtil; a record that was never saved has every value 0.
 */
public class PlayingVideo {
    private int videoId;
    private long position; // 播放位置 ms
    private int anthologyIndex; // 选集索引
    private int sourceIndex; // 视频源索引

    /**
     * True for a fresh record (nothing saved yet for the video).
     */
    public boolean isEmpty() {
        // A real save with all four values 0 also counts as empty: video id 0 at position 0 of
        // episode 0, source 0. Callers then treat it the same as nothing saved.
        return videoId == 0 && position == 0 && anthologyIndex == 0 && sourceIndex == 0;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public long getPosition() {
        return position;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public int getAnthologyIndex() {
        return anthologyIndex;
    }

    public void setAnthologyIndex(int anthologyIndex) {
        this.anthologyIndex = anthologyIndex;
    }

    public int getSourceIndex() {
        return sourceIndex;
    }

    public void setSourceIndex(int sourceIndex) {
        this.sourceIndex = sourceIndex;
    }
}
