/*
 * Binds TXPlayerActivity's view fields to views in its layout. The constructor looks up each view
 * by id and assigns it, and unbind drops the activity reference and sets each of those fields back
 * to null. The activity-only constructor uses the window's decor view as the root, so binding has
 * to run after the content view is set. Every field assigned in the constructor is cleared in
 * unbind, so both lists must change together when a field is added or removed.
 */
package com.torvivo.ivideoplayer.module.videoplayer.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvivo.ivideoplayer.R;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

public class TXPlayerActivity_ViewBinding implements Unbinder {
  private TXPlayerActivity target;

  /**
   * Defaults the root to the decor view, which contains the whole window, including the content
   * set on the activity.
   */
  public TXPlayerActivity_ViewBinding(TXPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TXPlayerActivity_ViewBinding(TXPlayerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType checks both that the view exists and its class. A layout that doesn't
    // match fails here, with the quoted field name in the message.
    target.videoViewLayout = Utils.findRequiredViewAsType(source, R.id.rl_video_view_layout, "field 'videoViewLayout'", RelativeLayout.class);
    // The player view must be declared in the layout as SuperPlayerView or a subclass of it, or
    // this cast check fails.
    target.mVideoPlayerView = Utils.findRequiredViewAsType(source, R.id.superVodPlayerView, "field 'mVideoPlayerView'", SuperPlayerView.class);
    // These two are found with findRequiredView, which only checks that the view exists, so their
    // fields accept any View type.
    target.mAnthologyLayout = Utils.findRequiredView(source, R.id.video_anthology_layout, "field 'mAnthologyLayout'");
    target.infoLayout = Utils.findRequiredView(source, R.id.video_info_layout, "field 'infoLayout'");
    target.mIntrBtn = Utils.findRequiredViewAsType(source, R.id.introduction_layout, "field 'mIntrBtn'", LinearLayout.class);
    target.mVideoNameText = Utils.findRequiredViewAsType(source, R.id.video_name_text, "field 'mVideoNameText'", TextView.class);
    target.mScoreText = Utils.findRequiredViewAsType(source, R.id.video_score_text, "field 'mScoreText'", TextView.class);
    target.mAreaText = Utils.findRequiredViewAsType(source, R.id.video_area_text, "field 'mAreaText'", TextView.class);
    target.mYearText = Utils.findRequiredViewAsType(source, R.id.video_year_text, "field 'mYearText'", TextView.class);
    target.mClassText = Utils.findRequiredViewAsType(source, R.id.video_class_text, "field 'mClassText'", TextView.class);
    target.mShareBtn = Utils.findRequiredViewAsType(source, R.id.share_img, "field 'mShareBtn'", ImageView.class);
    target.mCollectionBtn = Utils.findRequiredViewAsType(source, R.id.collection_img, "field 'mCollectionBtn'", ImageView.class);
    target.mAnthologyBtn = Utils.findRequiredViewAsType(source, R.id.anthology_btn, "field 'mAnthologyBtn'", LinearLayout.class);
    target.mRemarksText = Utils.findRequiredViewAsType(source, R.id.anthology_remarks_text, "field 'mRemarksText'", TextView.class);
    // Four RecyclerViews are bound here. Their adapters and layout managers are not set by the
    // binding.
    target.mSourceList = Utils.findRequiredViewAsType(source, R.id.source_list, "field 'mSourceList'", RecyclerView.class);
    target.mAnthologyList = Utils.findRequiredViewAsType(source, R.id.anthology_list, "field 'mAnthologyList'", RecyclerView.class);
    target.mSimilarVideoList = Utils.findRequiredViewAsType(source, R.id.similar_video_list, "field 'mSimilarVideoList'", RecyclerView.class);
    target.mAnthologyGridList = Utils.findRequiredViewAsType(source, R.id.info_anthology_list, "field 'mAnthologyGridList'", RecyclerView.class);
    target.mVideoInfoNameText = Utils.findRequiredViewAsType(source, R.id.video_info_name_text, "field 'mVideoInfoNameText'", TextView.class);
    target.mDirectorText = Utils.findRequiredViewAsType(source, R.id.director_text, "field 'mDirectorText'", TextView.class);
    target.mStarText = Utils.findRequiredViewAsType(source, R.id.star_text, "field 'mStarText'", TextView.class);
    target.mInfoYearText = Utils.findRequiredViewAsType(source, R.id.year_text, "field 'mInfoYearText'", TextView.class);
    target.mInfoText = Utils.findRequiredViewAsType(source, R.id.info_text, "field 'mInfoText'", TextView.class);
    // The gone_* ids and the ad container ids are bound as FrameLayout, and stop_ad_scroll as
    // ScrollView. Changing those layout tags to another view class makes binding fail.
    target.mGoneInfoLayoutBtn = Utils.findRequiredViewAsType(source, R.id.gone_info_layout, "field 'mGoneInfoLayoutBtn'", FrameLayout.class);
    target.mGoneAnthologyBtn = Utils.findRequiredViewAsType(source, R.id.gone_anthology_layout, "field 'mGoneAnthologyBtn'", FrameLayout.class);
    target.mStopExpressContainer = Utils.findRequiredViewAsType(source, R.id.stop_express_container, "field 'mStopExpressContainer'", FrameLayout.class);
    target.mStopAdScroll = Utils.findRequiredViewAsType(source, R.id.stop_ad_scroll, "field 'mStopAdScroll'", ScrollView.class);
    target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.express_container, "field 'mExpressContainer'", FrameLayout.class);
    target.videoCover = Utils.findRequiredViewAsType(source, R.id.video_cover, "field 'videoCover'", ImageView.class);
    target.mLoadingVideo = Utils.findRequiredViewAsType(source, R.id.video_play_loading, "field 'mLoadingVideo'", ImageView.class);
  }

  @Override
  public void unbind() {
    TXPlayerActivity target = this.target;
    // Guards against a second unbind. target is first captured in a local variable, so the fields
    // can still be cleared after this.target is set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, activity code that still touches these fields finds null references.
    target.videoViewLayout = null;
    target.mVideoPlayerView = null;
    target.mAnthologyLayout = null;
    target.infoLayout = null;
    target.mIntrBtn = null;
    target.mVideoNameText = null;
    target.mScoreText = null;
    target.mAreaText = null;
    target.mYearText = null;
    target.mClassText = null;
    target.mShareBtn = null;
    target.mCollectionBtn = null;
    target.mAnthologyBtn = null;
    target.mRemarksText = null;
    target.mSourceList = null;
    target.mAnthologyList = null;
    target.mSimilarVideoList = null;
    target.mAnthologyGridList = null;
    target.mVideoInfoNameText = null;
    target.mDirectorText = null;
    target.mStarText = null;
    target.mInfoYearText = null;
    target.mInfoText = null;
    target.mGoneInfoLayoutBtn = null;
    target.mGoneAnthologyBtn = null;
    target.mStopExpressContainer = null;
    target.mStopAdScroll = null;
    target.mExpressContainer = null;
    target.videoCover = null;
    target.mLoadingVideo = null;
  }
}
