package org.dync.exo.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the player library's video view: a device that plays nothing but keeps its state
 * (path, position, speed, playing). Like a device's player, the first start() after setVideoPath
 * reports, on the main thread, "prepared" and then info code 3 (video rendering started).
 */
public class IjkVideoView extends FrameLayout {
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private OnPreparedListener mOnPreparedListener;
    private OnInfoListener mOnInfoListener;
    private OnCompletionListener mOnCompletionListener;
    private OnErrorListener mOnErrorListener;
    private String mVideoPath;
    private boolean mOpened;
    private boolean mPrepared;
    private boolean mPlaying;
    private int mPosition;
    private float mSpeed = 1.0f;

    public IjkVideoView(Context context) {
        super(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoPath(String path) {
        mMainHandler.removeCallbacksAndMessages(null);
        mVideoPath = path;
        mOpened = path != null;
        mPrepared = false;
        mPlaying = false;
        mPosition = 0;
    }

    /** The path last given to setVideoPath (kept after stop/release), or null. */
    public String getVideoPath() {
        return mVideoPath;
    }

    public float getSpeed() {
        return mSpeed;
    }

    public void start() {
        if (!mOpened) {
            return;
        }
        mPlaying = true;
        if (!mPrepared) {
            mPrepared = true;
            mMainHandler.post(() -> {
                if (mOnPreparedListener != null) {
                    mOnPreparedListener.onPrepared(this);
                }
                if (mOnInfoListener != null) {
                    mOnInfoListener.onInfo(this, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
                }
            });
        }
    }

    public void pause() {
        mPlaying = false;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public void seekTo(int msec) {
        mPosition = msec;
    }

    /**
     * Returns only the last seekTo value, as nothing plays; a real player's position advances
     * during playback.
     */
    public int getCurrentPosition() {
        return mPosition;
    }

    public void setSpeed(float speed) {
        mSpeed = speed;
    }

    public void stopPlayback() {
        release(true);
    }

    public void release(boolean clearTargetState) {
        mMainHandler.removeCallbacksAndMessages(null);
        mOpened = false;
        mPrepared = false;
        mPlaying = false;
    }

    public boolean isBackgroundPlayEnabled() {
        return false;
    }

    public void stopBackgroundPlay() {
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        mOnInfoListener = listener;
    }

    /**
     * The completion and error listeners are stored but never called, so no end of playback or
     * error is ever reported, unlike a real player.
     */
    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    public interface OnPreparedListener {
        void onPrepared(IjkVideoView player);
    }

    public interface OnInfoListener {
        boolean onInfo(IjkVideoView player, int what, int extra);
    }

    public interface OnCompletionListener {
        void onCompletion(IjkVideoView player);
    }

    public interface OnErrorListener {
        boolean onError(IjkVideoView player, int what, int extra);
    }
}
