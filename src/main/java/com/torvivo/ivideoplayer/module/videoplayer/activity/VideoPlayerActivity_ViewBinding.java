/*
 * Binds the views of a VideoPlayerActivity to its fields by resource id, and clears those fields
 * again on unbind. One constructor searches from the activity's window decor view. The other takes
 * any root view, so the same lookups can run against another hierarchy. Each lookup goes through
 * ButterKnife's Utils, which throws when the id is not found under the root or the view is not of
 * the requested type, so the layout must contain every one of these views before construction. The
 * binding keeps a reference to the activity until unbind, which nulls every field it set and can
 * succeed only once.
 */
package com.torvivo.ivideoplayer.module.videoplayer.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvivo.ivideoplayer.R;

import org.dync.exo.controller.PlayerTitleBar;
import org.dync.exo.media.IjkVideoView;

public class VideoPlayerActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to mean the bindings were
     * already cleared.
     */
    private VideoPlayerActivity target;

    /**
     * Convenience entry point for binding an activity to its own window.
     */
    @UiThread
    public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target) {
        // Lookups start at the decor view, so the activity's content view has to be in place
        // before this runs, or the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The source root must contain every id looked up below; the quoted field description passed
     * with each lookup is what appears in the exception message when that lookup fails.
     */
    @UiThread
    public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target, View source) {
        // Assigned before any lookup; if a later lookup throws, construction aborts and the fields
        // already assigned stay set on the activity with no unbind to clear them.
        this.target = target;

        // Each required lookup checks both presence and type: the view at rl_video_view_layout
        // must be a RelativeLayout or subclass, or an exception names videoViewLayout.
        target.videoViewLayout = Utils.findRequiredViewAsType(source, R.id.rl_video_view_layout, "field 'videoViewLayout'", RelativeLayout.class);
        // The view under video_view must be an IjkVideoView, so a layout that puts a different
        // view class there fails here rather than at first use.
        target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", IjkVideoView.class);
        target.videoCover = Utils.findRequiredViewAsType(source, R.id.video_cover, "field 'videoCover'", ImageView.class);
        target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'mSeekBar'", SeekBar.class);
        target.appVideoLoading = Utils.findRequiredViewAsType(source, R.id.app_video_loading, "field 'appVideoLoading'", LinearLayout.class);
        target.appVideoSpeed = Utils.findRequiredViewAsType(source, R.id.app_video_speed, "field 'appVideoSpeed'", TextView.class);
        target.mNetTie = Utils.findRequiredViewAsType(source, R.id.app_video_netTie, "field 'mNetTie'", LinearLayout.class);
        target.videoPlayLoading = Utils.findRequiredViewAsType(source, R.id.video_play_loading, "field 'videoPlayLoading'", ImageView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", RelativeLayout.class);
        target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tvCurrentTime'", TextView.class);
        target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
        target.appVideoFastForwardBox = Utils.findRequiredViewAsType(source, R.id.app_video_fastForward_box, "field 'appVideoFastForwardBox'", LinearLayout.class);
        target.appVideoBrightnessBox = Utils.findRequiredViewAsType(source, R.id.app_video_brightness_box, "field 'appVideoBrightnessBox'", LinearLayout.class);
        target.appVideoVolumeBox = Utils.findRequiredViewAsType(source, R.id.app_video_volume_box, "field 'appVideoVolumeBox'", LinearLayout.class);
        target.appVideoFastForwardTarget = Utils.findRequiredViewAsType(source, R.id.app_video_fastForward_target, "field 'appVideoFastForwardTarget'", TextView.class);
        target.appVideoFastForwardAll = Utils.findRequiredViewAsType(source, R.id.app_video_fastForward_all, "field 'appVideoFastForwardAll'", TextView.class);
        target.appVideoFastForward = Utils.findRequiredViewAsType(source, R.id.app_video_fastForward, "field 'appVideoFastForward'", TextView.class);
        target.appVideoVolume = Utils.findRequiredViewAsType(source, R.id.app_video_volume, "field 'appVideoVolume'", TextView.class);
        target.appVideoBrightness = Utils.findRequiredViewAsType(source, R.id.app_video_brightness, "field 'appVideoBrightness'", TextView.class);
        target.appVideoReplay = Utils.findRequiredViewAsType(source, R.id.app_video_replay, "field 'appVideoReplay'", LinearLayout.class);
        target.appVideoReplayIcon = Utils.findRequiredViewAsType(source, R.id.app_video_replay_icon, "field 'appVideoReplayIcon'", ImageView.class);
        target.mPlayingCompleteLayout = Utils.findRequiredViewAsType(source, R.id.playing_complete_layout, "field 'mPlayingCompleteLayout'", LinearLayout.class);
        // The id, not the field name, decides which view is found: mCompleteReplayBtn is bound to
        // ll_replay and mCompleteShareBtn to ll_share.
        target.mCompleteReplayBtn = Utils.findRequiredViewAsType(source, R.id.ll_replay, "field 'mCompleteReplayBtn'", LinearLayout.class);
        target.mCompleteShareBtn = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'mCompleteShareBtn'", LinearLayout.class);
        target.mPlayViewLockBtn = Utils.findRequiredViewAsType(source, R.id.lock_btn, "field 'mPlayViewLockBtn'", ImageView.class);
        target.playIcon = Utils.findRequiredViewAsType(source, R.id.play_icon, "field 'playIcon'", ImageView.class);
        target.imgChangeScreen = Utils.findRequiredViewAsType(source, R.id.img_change_screen, "field 'imgChangeScreen'", ImageView.class);
        target.mVideoNameText = Utils.findRequiredViewAsType(source, R.id.video_name_text, "field 'mVideoNameText'", TextView.class);
        target.mScoreText = Utils.findRequiredViewAsType(source, R.id.video_score_text, "field 'mScoreText'", TextView.class);
        target.mAreaText = Utils.findRequiredViewAsType(source, R.id.video_area_text, "field 'mAreaText'", TextView.class);
        target.mYearText = Utils.findRequiredViewAsType(source, R.id.video_year_text, "field 'mYearText'", TextView.class);
        target.mClassText = Utils.findRequiredViewAsType(source, R.id.video_class_text, "field 'mClassText'", TextView.class);
        // Four RecyclerView fields are bound in this constructor (anthology_list,
        // info_anthology_list, source_list, similar_video_list); this only finds them, and no
        // adapter or layout manager is attached here.
        target.mAnthologyList = Utils.findRequiredViewAsType(source, R.id.anthology_list, "field 'mAnthologyList'", RecyclerView.class);
        target.mVideoInfoNameText = Utils.findRequiredViewAsType(source, R.id.video_info_name_text, "field 'mVideoInfoNameText'", TextView.class);
        target.mDirectorText = Utils.findRequiredViewAsType(source, R.id.director_text, "field 'mDirectorText'", TextView.class);
        target.mStarText = Utils.findRequiredViewAsType(source, R.id.star_text, "field 'mStarText'", TextView.class);
        target.mInfoYearText = Utils.findRequiredViewAsType(source, R.id.year_text, "field 'mInfoYearText'", TextView.class);
        target.mInfoText = Utils.findRequiredViewAsType(source, R.id.info_text, "field 'mInfoText'", TextView.class);
        target.mIntrBtn = Utils.findRequiredViewAsType(source, R.id.introduction_layout, "field 'mIntrBtn'", LinearLayout.class);
        // findRequiredView does a presence check only, with no type check, so infoLayout accepts
        // any View subclass; the same holds for mAnthologyLayout and mSpeedChoiceLayout.
        target.infoLayout = Utils.findRequiredView(source, R.id.video_info_layout, "field 'infoLayout'");
        target.mGoneInfoLayoutBtn = Utils.findRequiredViewAsType(source, R.id.gone_info_layout, "field 'mGoneInfoLayoutBtn'", FrameLayout.class);
        target.mAnthologyLayout = Utils.findRequiredView(source, R.id.video_anthology_layout, "field 'mAnthologyLayout'");
        target.mAnthologyBtn = Utils.findRequiredViewAsType(source, R.id.anthology_btn, "field 'mAnthologyBtn'", LinearLayout.class);
        target.mGoneAnthologyBtn = Utils.findRequiredViewAsType(source, R.id.gone_anthology_layout, "field 'mGoneAnthologyBtn'", FrameLayout.class);
        target.mAnthologyGridList = Utils.findRequiredViewAsType(source, R.id.info_anthology_list, "field 'mAnthologyGridList'", RecyclerView.class);
        target.mRemarksText = Utils.findRequiredViewAsType(source, R.id.anthology_remarks_text, "field 'mRemarksText'", TextView.class);
        target.mSourceList = Utils.findRequiredViewAsType(source, R.id.source_list, "field 'mSourceList'", RecyclerView.class);
        target.mCollectionBtn = Utils.findRequiredViewAsType(source, R.id.collection_img, "field 'mCollectionBtn'", ImageView.class);
        target.mShareBtn = Utils.findRequiredViewAsType(source, R.id.share_img, "field 'mShareBtn'", ImageView.class);
        target.mSimilarVideoList = Utils.findRequiredViewAsType(source, R.id.similar_video_list, "field 'mSimilarVideoList'", RecyclerView.class);
        // PlayerTitleBar is a custom view type, so the element under player_title_bar must be
        // declared with that class for the type check to pass.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.player_title_bar, "field 'mTitleBar'", PlayerTitleBar.class);
        target.mNextAnthology = Utils.findRequiredViewAsType(source, R.id.next_anthology, "field 'mNextAnthology'", ImageView.class);
        target.mPlaySpeed = Utils.findRequiredViewAsType(source, R.id.tv_play_speed, "field 'mPlaySpeed'", TextView.class);
        target.mSpeedChoiceLayout = Utils.findRequiredView(source, R.id.speed_choice_layout, "field 'mSpeedChoiceLayout'");
        target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.express_container, "field 'mExpressContainer'", FrameLayout.class);
        // The view under stop_ad_scroll has to be a ScrollView or subclass, unlike the two
        // FrameLayout containers bound around it.
        target.mStopAdScroll = Utils.findRequiredViewAsType(source, R.id.stop_ad_scroll, "field 'mStopAdScroll'", ScrollView.class);
        target.mStopExpressContainer = Utils.findRequiredViewAsType(source, R.id.stop_express_container, "field 'mStopExpressContainer'", FrameLayout.class);
    }

    /**
     * Subclasses that override this must call super because of CallSuper; the reference is cleared
     * before the fields, so a second call fails at the null check instead of running again.
     */
    @Override
    @CallSuper
    public void unbind() {
        VideoPlayerActivity target = this.target;
        // A repeated unbind is treated as a usage error rather than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference marks this binding as spent and stops it from keeping the
        // activity reachable.
        this.target = null;

        // Fields are nulled in the same order they were assigned; any field added to the
        // constructor needs a matching line here, or the activity keeps a reference to that view
        // after unbind.
        target.videoViewLayout = null;
        target.videoView = null;
        target.videoCover = null;
        target.mSeekBar = null;
        target.appVideoLoading = null;
        target.appVideoSpeed = null;
        target.mNetTie = null;
        target.videoPlayLoading = null;
        target.llBottom = null;
        target.tvCurrentTime = null;
        target.tvTotalTime = null;
        target.appVideoFastForwardBox = null;
        target.appVideoBrightnessBox = null;
        target.appVideoVolumeBox = null;
        target.appVideoFastForwardTarget = null;
        target.appVideoFastForwardAll = null;
        target.appVideoFastForward = null;
        target.appVideoVolume = null;
        target.appVideoBrightness = null;
        target.appVideoReplay = null;
        target.appVideoReplayIcon = null;
        target.mPlayingCompleteLayout = null;
        target.mCompleteReplayBtn = null;
        target.mCompleteShareBtn = null;
        target.mPlayViewLockBtn = null;
        target.playIcon = null;
        target.imgChangeScreen = null;
        target.mVideoNameText = null;
        target.mScoreText = null;
        target.mAreaText = null;
        target.mYearText = null;
        target.mClassText = null;
        target.mAnthologyList = null;
        target.mVideoInfoNameText = null;
        target.mDirectorText = null;
        target.mStarText = null;
        target.mInfoYearText = null;
        target.mInfoText = null;
        target.mIntrBtn = null;
        target.infoLayout = null;
        target.mGoneInfoLayoutBtn = null;
        target.mAnthologyLayout = null;
        target.mAnthologyBtn = null;
        target.mGoneAnthologyBtn = null;
        target.mAnthologyGridList = null;
        target.mRemarksText = null;
        target.mSourceList = null;
        target.mCollectionBtn = null;
        target.mShareBtn = null;
        target.mSimilarVideoList = null;
        target.mTitleBar = null;
        target.mNextAnthology = null;
        target.mPlaySpeed = null;
        target.mSpeedChoiceLayout = null;
        target.mExpressContainer = null;
        target.mStopAdScroll = null;
        target.mStopExpressContainer = null;
    }
}
