package org.dync.exo.util;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.SeekBar;

import org.dync.exo.media.IjkVideoView;

import java.util.Locale;

/**
 * Stand-in for the player library's controller: builder setters keep their values, playback calls
 * go to the video view, and the orientation follows the activity's requested orientation.
 */
public class PlayerController {
    private final Activity mActivity;
    private final IjkVideoView mVideoView;
    private View mVideoParentLayout;
    private SeekBar mSeekBar;
    private View mAutoControlView;
    private boolean mGestureEnabled;
    private boolean mAutoControlPanel;
    private boolean mVolumeController;
    private boolean mBrightnessController;
    private boolean mPortrait = true;
    private boolean mNetWorkTypeTie;
    private boolean mForbidTouch;
    private int mVideoParentRatio;
    private int mVideoRatio;
    private int mPlayerType;
    private PanelControlListener mPanelControlListener;
    private SyncProgressListener mSyncProgressListener;
    private GestureListener mGestureListener;

    public PlayerController(Activity activity, IjkVideoView videoView) {
        mActivity = activity;
        mVideoView = videoView;
    }

    /** Formats milliseconds as mm:ss, or HH:mm:ss from one hour on. */
    public static String generateTime(long time) {
        long totalSeconds = time / 1000;
        long seconds = totalSeconds % 60;
        long minutes = totalSeconds / 60 % 60;
        long hours = totalSeconds / 3600;
        return hours > 0
            ? String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
            : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    public PlayerController setVideoParentLayout(View videoParentLayout) {
        mVideoParentLayout = videoParentLayout;
        return this;
    }

    public PlayerController setVideoController(SeekBar seekBar) {
        mSeekBar = seekBar;
        return this;
    }

    public PlayerController setGestureEnabled(boolean enabled) {
        mGestureEnabled = enabled;
        return this;
    }

    public PlayerController setVolumeController() {
        mVolumeController = true;
        return this;
    }

    public PlayerController setBrightnessController() {
        mBrightnessController = true;
        return this;
    }

    public PlayerController setVideoParentRatio(int ratio) {
        mVideoParentRatio = ratio;
        return this;
    }

    public PlayerController setVideoRatio(int ratio) {
        mVideoRatio = ratio;
        return this;
    }

    public PlayerController setPortrait(boolean portrait) {
        mPortrait = portrait;
        return this;
    }

    public PlayerController setKeepScreenOn(boolean keepScreenOn) {
        mVideoView.setKeepScreenOn(keepScreenOn);
        return this;
    }

    public PlayerController setAutoControlPanel(boolean autoControlPanel) {
        mAutoControlPanel = autoControlPanel;
        return this;
    }

    public PlayerController setAutoControlListener(View autoControlView) {
        mAutoControlView = autoControlView;
        return this;
    }

    /** Sets the playback speed of the video view. */
    public PlayerController setSpeed(float speed) {
        mVideoView.setSpeed(speed);
        return this;
    }

    public PlayerController setNetWorkTypeTie(boolean tie) {
        mNetWorkTypeTie = tie;
        return this;
    }

    public PlayerController switchPlayer(int playerType) {
        mPlayerType = playerType;
        return this;
    }

    public void setPanelControl(PanelControlListener listener) {
        mPanelControlListener = listener;
    }

    public void setSyncProgressListener(SyncProgressListener listener) {
        mSyncProgressListener = listener;
    }

    public void setGestureListener(GestureListener listener) {
        mGestureListener = listener;
    }

    public void forbidTouch(boolean forbidTouch) {
        mForbidTouch = forbidTouch;
    }

    public long getCurrentPosition() {
        return mVideoView.getCurrentPosition();
    }

    public void startPlay() {
        mVideoView.start();
    }

    public void onPause() {
        mVideoView.pause();
    }

    public void onDestroy() {
    }

    public void onConfigurationChanged() {
    }

    public boolean isPortrait() {
        switch (mActivity.getRequestedOrientation()) {
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE:
                return false;
            default:
                return true;
        }
    }

    public void toggleScreenOrientation() {
        mActivity.setRequestedOrientation(isPortrait()
            ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /** Back in landscape returns to portrait and is consumed; in portrait it is not. */
    public boolean onBackPressed() {
        if (isPortrait()) {
            return false;
        }
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return true;
    }

    public interface PanelControlListener {
        void operatorPanel(boolean isShow);
    }

    public interface SyncProgressListener {
        void syncTime(long currentPosition, long duration);
    }

    public interface GestureListener {
        void onProgressSlide(long position, long duration, int delta);

        void onVolumeSlide(int progress);

        void onBrightnessSlide(float brightness);

        void endGesture();
    }
}
