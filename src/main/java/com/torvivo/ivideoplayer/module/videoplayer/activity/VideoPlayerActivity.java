/*
 * Drives the video detail and playback screen: it parses the video passed as a JSON string,
 * restores the saved source, episode and position for that video, fills the detail views and
 * lists, and plays through an IjkVideoView wrapped by a PlayerController. Player callbacks drive
 * the loading view, play button, automatic next episode and replay layout, and onPause writes the
 * current source, episode and position back for the next visit. With ads enabled, the first
 * playback is started by the full-screen ad's close or load error instead of by initPlayer.
 * Pausing through updatePlayBtnBg requests a pause ad shown over the video. Episode, source and
 * similar-video selections all set mVideoPath and mPosition and then call startPlay.
 */
package com.torvivo.ivideoplayer.module.videoplayer.activity;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.os.HandlerCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torvivo.ivideoplayer.R;
import com.torvivo.ivideoplayer.common.PlayingVideo;
import com.torvivo.ivideoplayer.helper.TTAdManagerHolder;
import com.torvivo.ivideoplayer.module.base.BaseActivity;
import com.torvivo.ivideoplayer.module.home.manager.VideoManager;
import com.torvivo.ivideoplayer.module.videoplayer.adapter.AnthologysAdapter;
import com.torvivo.ivideoplayer.module.videoplayer.adapter.SimilarVideoAdapter;
import com.torvivo.ivideoplayer.module.videoplayer.adapter.VideoSourcesAdapter;
import com.torvivo.ivideoplayer.module.videoplayer.viewmodel.VideoPlayerViewModel;
import com.torvivo.ivideoplayer.network.response.VersionInfoResponse;
import com.torvivo.ivideoplayer.network.response.VideoDetails;
import com.torvivo.ivideoplayer.utils.ImgManager;
import com.torvivo.ivideoplayer.utils.NetworkUtils;
import com.torvivo.ivideoplayer.utils.SharedPreUtil;
import com.torvivo.ivideoplayer.utils.UIUtils;
import com.torvivo.ivideoplayer.widget.DislikeDialog;
import com.torvivo.ivideoplayer.widget.LinearSpaceItemDecoration;
import com.torvivo.ivideoplayer.widget.SharePopupWindow;
import com.torvivo.ivideoplayer.widget.SpaceItemDecoration;
import com.torvivo.ivideoplayer.utils.StatusBarUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

import org.dync.exo.controller.PlayerTitleBar;
import org.dync.exo.media.IjkVideoView;
import org.dync.exo.util.PlayerController;
import org.dync.exo.util.Settings;

/**
 * 播放器界面 Activity
 */
public class VideoPlayerActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Besides logging, TAG is the token for the error listener's delayed Runnable, so
     * removeCallbacksAndMessages(TAG) in the prepared listener cancels that posting.
     */
    private static final String TAG = VideoPlayerActivity.class.getName();

    /**
     * Suffix tested in setVideoPath; any URL ending in it goes to the ViewModel for resolution,
     * which matches ".html" and also ".shtml".
     */
    private static final String URL_END_STR = "html";

    /**
     * Filled from the intent extra by the ARouter injector in initOthers and parsed by initData;
     * it must be set before initData runs unless mVideoDetail already is.
     */
    String mVideoDetailStr;

    @BindView(R.id.img_change_screen) ImageView imgChangeScreen;//横竖屏切换按钮

    @BindView(R.id.rl_video_view_layout) RelativeLayout videoViewLayout;//视频播放布局
    @BindView(R.id.video_view) IjkVideoView videoView; // 播放视图
    @BindView(R.id.video_cover) ImageView videoCover;//视频封面
    @BindView(R.id.video_play_loading) ImageView videoPlayLoading; //视频播放的Loading
    @BindView(R.id.video_info_layout) View infoLayout;// 播放器介绍布局
    //播放器话集布局
    @BindView(R.id.video_anthology_layout) View mAnthologyLayout;
    @BindView(R.id.ll_bottom) RelativeLayout llBottom;//底部控制栏

    @BindView(R.id.player_title_bar) PlayerTitleBar mTitleBar;//播放器标题
    @BindView(R.id.video_name_text) TextView mVideoNameText; // 视频名称文本
    @BindView(R.id.video_score_text) TextView mScoreText; // 视频评分文本
    @BindView(R.id.video_year_text) TextView mYearText; // 视频上映年份
    @BindView(R.id.video_area_text) TextView mAreaText; // 视频地区文本
    @BindView(R.id.video_class_text) TextView mClassText; // 视频分类文本
    @BindView(R.id.anthology_remarks_text) TextView mRemarksText; // 视频最新文本

    @BindView(R.id.video_info_name_text) TextView mVideoInfoNameText; // 视频介绍名称文本
    @BindView(R.id.star_text) TextView mStarText; // 视频演员文本
    @BindView(R.id.director_text) TextView mDirectorText; // 视频导演文本
    @BindView(R.id.year_text) TextView mInfoYearText; // 视频信息上映年份
    @BindView(R.id.info_text) TextView mInfoText; // 视频简介

    @BindView(R.id.introduction_layout) LinearLayout mIntrBtn; // 视频简介按钮
    @BindView(R.id.gone_info_layout) FrameLayout mGoneInfoLayoutBtn;// 简介布局隐藏按钮
    @BindView(R.id.anthology_btn) LinearLayout mAnthologyBtn;//视频选集按钮
    @BindView(R.id.gone_anthology_layout) FrameLayout mGoneAnthologyBtn;//选集布局隐藏按钮
    @BindView(R.id.collection_img) ImageView mCollectionBtn;//视频收藏按钮
    @BindView(R.id.share_img) ImageView mShareBtn;// 视频分享按钮
    @BindView(R.id.ll_share) LinearLayout mCompleteShareBtn; // 播放完成界面分享按钮
    @BindView(R.id.ll_replay) LinearLayout mCompleteReplayBtn;//播放完成界面重播按钮

    @BindView(R.id.seekbar) SeekBar mSeekBar;//播放进度条
    @BindView(R.id.tv_current_time) TextView tvCurrentTime;//当前播放时间文本
    @BindView(R.id.tv_total_time) TextView tvTotalTime;//总播放时间文本
    @BindView(R.id.play_icon) ImageView playIcon;//播放暂停按钮
    @BindView(R.id.next_anthology) ImageView mNextAnthology;//下一话按钮
    @BindView(R.id.tv_play_speed) TextView mPlaySpeed;//播放速度按钮
    @BindView(R.id.lock_btn) ImageView mPlayViewLockBtn;//播放器的锁屏按钮
    @BindView(R.id.speed_choice_layout) View mSpeedChoiceLayout;

    @BindView(R.id.anthology_list) RecyclerView mAnthologyList; // 视频选集列表
    @BindView(R.id.info_anthology_list) RecyclerView mAnthologyGridList; // 视频信息选集列表
    @BindView(R.id.source_list) RecyclerView mSourceList; // 视频源列表
    @BindView(R.id.similar_video_list) RecyclerView mSimilarVideoList;// 相似视频推荐列表

    @BindView(R.id.playing_complete_layout) LinearLayout mPlayingCompleteLayout;//播放完成布局

    @BindView(R.id.app_video_replay) LinearLayout appVideoReplay;// 播放错误重播布局
    @BindView(R.id.app_video_netTie) LinearLayout mNetTie;//网络提示的布局

    @BindView(R.id.app_video_fastForward_box) LinearLayout appVideoFastForwardBox;// 快进布局
    @BindView(R.id.app_video_fastForward) TextView appVideoFastForward;// 快进秒数
    @BindView(R.id.app_video_fastForward_target) TextView appVideoFastForwardTarget;// 目标位置
    @BindView(R.id.app_video_fastForward_all) TextView appVideoFastForwardAll;// 总时间

    @BindView(R.id.app_video_brightness_box) LinearLayout appVideoBrightnessBox;// 亮度布局
    @BindView(R.id.app_video_brightness) TextView appVideoBrightness;// 亮度

    @BindView(R.id.app_video_loading) LinearLayout appVideoLoading;// 加载视图
    @BindView(R.id.app_video_volume_box) LinearLayout appVideoVolumeBox;// 音量布局
    @BindView(R.id.app_video_volume) TextView appVideoVolume;// 音量
    @BindView(R.id.app_video_speed) TextView appVideoSpeed;// 缓冲网速
    @BindView(R.id.app_video_replay_icon) ImageView appVideoReplayIcon;// 重播图标

    @BindView(R.id.stop_ad_scroll) ScrollView mStopAdScroll;//暂停广告的ScrollView
    @BindView(R.id.stop_express_container) FrameLayout mStopExpressContainer;//暂停广告布局
    @BindView(R.id.express_container) FrameLayout mExpressContainer;//底部广告布局

    private Context mContext;

    PlayerController mPlayerController;
    /**
     * Indexes mPlayerUrlListBeans; together with mVodSourcesIndex and mPosition it is saved per
     * video in onPause and restored in initData.
     */
    private int mAnthologyIndex; // 选集所在的索引值
    /**
     * Start offset handed to seekTo by setVideoPath; every episode, source, replay and
     * similar-video change resets it to 0, so only a value restored in initData is non-zero.
     */
    private long mPosition; // 播放位置
    /**
     * Indexes mVodSourcesBeans; the source click listener finds it by matching source names.
     */
    private int mVodSourcesIndex;//视频源索引的值
    /**
     * isPlayingError is set by the error listener and cleared on prepare, and while it is set the
     * completion listener does nothing; isLocked also makes onKeyDown decline keys.
     */
    private boolean isLocked, isCollection, isPlayingError;

    private VideoDetails mVideoDetail;
    /**
     * The URL that startPlay and the buffering check hand to setVideoPath; it only changes through
     * restore, episode, source and next-episode paths.
     */
    String mVideoPath = "";
    private List<VideoDetails.VodSourcesBean> mVodSourcesBeans;
    /**
     * URL list of the current source; replaced by initData, playNewVideo and the source click
     * listener.
     */
    private List<VideoDetails.VodSourcesBean.PlayerUrlListBean> mPlayerUrlListBeans;
    private List<VideoDetails> mSimilarListBeans = new ArrayList<>();
    private VideoPlayerViewModel mPlayerViewModel;
    private AnthologysAdapter mAnthologysAdapter;
    private VideoSourcesAdapter mSourcesAdapter;
    private SimilarVideoAdapter mSimilarVideoAdapter;

    private TTAdNative mTTAdNative;
    private TTNativeExpressAd mTTAdDetails;//视频截面广告

    private TTNativeExpressAd mTTAdStop;//暂停广告
    private TTFullScreenVideoAd mttFullVideoAd;//全屏视频广告

    /**
     * Shared by both express ads, so each render-time log measures from whichever ad load
     * completed last.
     */
    private long startTime = 0; //广告开始渲染的时间
    /**
     * Shared by the bottom ad's and the full-screen ad's download listeners; the full-screen ad's
     * onIdle resets it.
     */
    private boolean mHasShowDownloadActive = false;
    private boolean mStopHasShowDownloadActive = false;

    SharePopupWindow mSharePopupWindow;
    /**
     * Main-thread handler used for the posted buffering check and the delayed error cleanup.
     */
    private Handler mHandler = new Handler();
    /**
     * Stays true when no version info is stored; it decides both which ads load and whether
     * initPlayer starts playback itself.
     */
    private boolean isOpenAd = true;//是否展示广告

    @Override public int setLayoutId() {
        return R.layout.activity_player_video;
    }

    /**
     * Order matters: views are bound before any step touches them, the intent extra is injected
     * before initData parses it, isOpenAd is read before initTTAD, and initData runs before
     * initView, which reads mVideoDetail and the restored indexes.
     */
    @Override public void initOthers() {
        ButterKnife.bind(this);
        mContext=this;
        ARouter.getInstance().inject(this);
        VersionInfoResponse infoResponse = SharedPreUtil.getVersionInfo();//是否展示广告
        // Without stored version info, or with no data in it, the default isOpenAd of true stands.
        if (infoResponse != null && infoResponse.getData() != null) {
            isOpenAd = infoResponse.getData().getAdState();
        }
        //加载广告
        initTTAD();
        initData();
        initView();
        initVideoControl();//视频控制播放器
        initPlayer();
        initClickListener();
        initVideoListener();
    }

    /**
     * The ad client is created even with ads off, because pausing still asks it for a pause ad;
     * only the bottom and full-screen ads depend on isOpenAd.
     */
    private void initTTAD() {
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        TTAdManagerHolder.get().requestPermissionIfNecessary(this);
        if (isOpenAd) {
            loadExpressAd();//加载详情底部广告
            loadFullScreenAd();//加载全屏视频广告
        }
    }

    @Override public void initStatusBarColor() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.black), 0);
    }

    /**
     * 获取视频播放信息
     */
    private void initData() {
        // Looked up on every call, including from refreshPlayerView; ViewModelProviders returns
        // the same instance for this activity.
        mPlayerViewModel = ViewModelProviders.of(this).get(VideoPlayerViewModel.class);
        // Parses the intent JSON only the first time; refreshPlayerView replaces mVideoDetail
        // beforehand, so this is skipped and the chosen similar video is used.
        if (mVideoDetail == null) {
            mVideoDetail = new Gson().fromJson(mVideoDetailStr, new TypeToken<VideoDetails>() {
            }.getType());
        }
        // Runs on every call, so switching to a similar video records that video in history too.
        VideoManager.saveHistoryVideo(mVideoDetail);//保存历史记录
        mVodSourcesBeans = mVideoDetail.getVodSources();//视频播放资源

        // Read back by vod id, the same key onPause saves under.
        PlayingVideo info = SharedPreUtil.getPlayingVideo(mVideoDetail.getVodId());
        // With no sources nothing is restored, and mVideoPath and the indexes keep their previous
        // values.
        if (mVodSourcesBeans != null && mVodSourcesBeans.size() > 0) {
            // An empty saved record starts at source 0, episode 0, position 0.
            if (info.isEmpty()) {
                playNewVideo();
            } else {
                mVodSourcesIndex = info.getSourceIndex();
                mAnthologyIndex = info.getAnthologyIndex();
                mPosition = info.getPosition();
                // Each saved index is range-checked against the current lists; e.g. a saved source
                // index 2 when only 2 sources remain (valid 0 and 1) falls back to playNewVideo,
                // which also drops the saved position.
                if (mVodSourcesIndex >= mVodSourcesBeans.size()) {
                    playNewVideo();
                } else {
                    mPlayerUrlListBeans = mVodSourcesBeans.get(mVodSourcesIndex).getPlayerUrlList();
                    if (mAnthologyIndex >= mPlayerUrlListBeans.size()) {
                        playNewVideo();
                    } else {
                        // All saved values fit, so playback resumes at the saved episode from
                        // mPosition.
                        mVideoPath = mPlayerUrlListBeans.get(mAnthologyIndex).getPlayerUrl();
                    }
                }
            }
        }

        // Requests similar videos for the type id; results arrive through getSimilarVideos, which
        // initView observes.
        mPlayerViewModel.getSimilarVideoList(mVideoDetail.getTypeId());

    }

    /**
     * Selects the first URL of the first source and resets both indexes and the position; if that
     * source has no URLs, mVideoPath and the indexes keep their earlier values while
     * mPlayerUrlListBeans points at the empty or null list.
     */
    private void playNewVideo() {
        mPlayerUrlListBeans = mVodSourcesBeans.get(0).getPlayerUrlList();
        if (mPlayerUrlListBeans != null && mPlayerUrlListBeans.size() > 0) {
            mVideoPath = mPlayerUrlListBeans.get(0).getPlayerUrl();
            mVodSourcesIndex = 0;
            mAnthologyIndex = 0;
            mPosition = 0;
        }
    }

    /**
     * 视图
     */
    private void initView() {

        // Marks the 1.0x option as chosen, matching the speed given to the controller in
        // initPlayer.
        findViewById(R.id.speed2).setSelected(true);
        // The cast requires the loading image's drawable to be an AnimationDrawable.
        AnimationDrawable animationDrawable = (AnimationDrawable) videoPlayLoading.getDrawable();
        animationDrawable.start();

        // 视频源列表
        mSourceList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mSourcesAdapter = new VideoSourcesAdapter(this);
        mSourceList.setAdapter(mSourcesAdapter);
        mSourceList.addItemDecoration(new LinearSpaceItemDecoration(10));

        // 视频选集列表
        mAnthologyList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // One adapter instance backs both the horizontal episode strip and the episode grid, so
        // each setData on it updates both lists.
        mAnthologysAdapter = new AnthologysAdapter(this);
        mAnthologyList.setAdapter(mAnthologysAdapter);
        mAnthologyList.addItemDecoration(new LinearSpaceItemDecoration(7));

        GridLayoutManager gridLayoutManager;
        //按视频分类决定选集网格的列数
        if (mVideoDetail.getTypeId1() == 2 || mVideoDetail.getTypeId() == 33) {
            gridLayoutManager = new GridLayoutManager(this, 5);
        } else {
            gridLayoutManager = new GridLayoutManager(this, 3);
        }
        mAnthologyGridList.setLayoutManager(gridLayoutManager);
        mAnthologyGridList.setAdapter(mAnthologysAdapter);
        mAnthologyGridList.addItemDecoration(new SpaceItemDecoration(7, 7));

        // Marks the button when any collected video has this vod id; the loop stops at the first
        // match, and with none isCollection keeps its default false.
        List<VideoDetails> collectionVideoList = VideoManager.getCollectionVideo();
        for (VideoDetails details : collectionVideoList) {
            if (details.getVodId().equals(mVideoDetail.getVodId())) {
                mCollectionBtn.setSelected(true);
                isCollection = true;
                break;
            }
        }

        // bindingData feeds the adapters created above, so it has to run after them.
        bindingData();

        mSimilarVideoAdapter = new SimilarVideoAdapter(this);
        mSimilarVideoList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mSimilarVideoList.setAdapter(mSimilarVideoAdapter);
        mSimilarVideoList.addItemDecoration(new LinearSpaceItemDecoration(7));
        // Observing with this activity as owner ties list updates to its lifecycle; each result
        // replaces the adapter's data.
        mPlayerViewModel.getSimilarVideos().observe(this, details -> mSimilarVideoAdapter.setData(details));
        // Switching to a similar video reuses this activity: the collection flag is recomputed for
        // the new vod id, then refreshPlayerView reloads data and playback.
        mSimilarVideoAdapter.setOnClickItemListener(videoDetails -> {
            mVideoDetail = videoDetails;
            isCollection = VideoManager.getCollectionVideo().stream()
                .anyMatch(details -> details.getVodId().equals(videoDetails.getVodId()));
            mCollectionBtn.setSelected(isCollection);
            refreshPlayerView();
        });

        // The tapped URL plays from 0 at once and the episode index is then found by URL match; if
        // no entry matches, mAnthologyIndex keeps its old value, which the next-episode button and
        // onPause then use.
        mAnthologysAdapter.setAnthologyClickListener(playerUrl -> {
            mVideoPath = playerUrl;
            mPosition = 0;
            startPlay();
            for (int i = 0; i < mPlayerUrlListBeans.size(); i++) {
                if (mPlayerUrlListBeans.get(i).getPlayerUrl().equals(playerUrl)) {
                    mAnthologyIndex = i;
                    break;
                }
            }
        });

        // The source index is found by matching source names, so the first source with a given
        // name wins. Playback starts from the new source's first URL at 0, and the episode index
        // follows it.
        mSourcesAdapter.setSourceClickListener(vodSourcesBean -> {
            mPlayerUrlListBeans = vodSourcesBean.getPlayerUrlList();
            for (int i = 0; i < mVodSourcesBeans.size(); i++) {
                if (mVodSourcesBeans.get(i).getSourceName().equals(vodSourcesBean.getSourceName())) {
                    mVodSourcesIndex = i;
                    break;
                }
            }
            mAnthologyIndex = 0;
            mPosition = 0;
            mAnthologysAdapter.setData(mPlayerUrlListBeans, mAnthologyIndex, mVideoDetail);
            // Reads element 0 of the chosen source directly, so that source needs at least one
            // URL.
            mVideoPath = vodSourcesBean.getPlayerUrlList().get(0).getPlayerUrl();
            startPlay();
        });

        // Every control below routes to onClick, which dispatches on the view id.
        mIntrBtn.setOnClickListener(this);
        mGoneInfoLayoutBtn.setOnClickListener(this);
        mAnthologyBtn.setOnClickListener(this);
        mGoneAnthologyBtn.setOnClickListener(this);
        mCollectionBtn.setOnClickListener(this);
        mShareBtn.setOnClickListener(this);
        mNextAnthology.setOnClickListener(this);
        mPlaySpeed.setOnClickListener(this);
        findViewById(R.id.speed1).setOnClickListener(this);
        findViewById(R.id.speed2).setOnClickListener(this);
        findViewById(R.id.speed3).setOnClickListener(this);
        findViewById(R.id.speed4).setOnClickListener(this);
        findViewById(R.id.speed5).setOnClickListener(this);
        mCompleteShareBtn.setOnClickListener(this);
        mCompleteReplayBtn.setOnClickListener(this);
        mPlayViewLockBtn.setOnClickListener(this);//锁屏键
    }

    /**
     * Reloads everything for the video now in mVideoDetail: initData restores that video's saved
     * source and episode, but the position is then forced to 0, so a saved episode 3 with a saved
     * position plays episode 3 from the start.
     */
    private void refreshPlayerView() {
        initData();
        bindingData();
        initVideoControl();//视频控制播放器
        mPosition = 0;
        startPlay();
    }

    /**
     * Copies the current video's fields into the text views and gives both adapters the current
     * lists with the selected indexes, so it must run after initData has chosen mVodSourcesIndex
     * and mAnthologyIndex.
     */
    private void bindingData() {
        mTitleBar.setTitle(mVideoDetail.getVodName());
        mVideoNameText.setText(mVideoDetail.getVodName());//视频名称
        mScoreText.setText(getString(R.string.video_detail_score, mVideoDetail.getVodScore()));//视频评分
        mYearText.setText(mVideoDetail.getVodYear());//年份
        mAreaText.setText(mVideoDetail.getVodArea());//地区
        mClassText.setText(mVideoDetail.getVodClass());//视频分类
        mRemarksText.setText(mVideoDetail.getVodRemarks());//视频备注

        mVideoInfoNameText.setText(mVideoDetail.getVodName());//名称
        mStarText.setText(mVideoDetail.getVodActor());//演员
        mDirectorText.setText(mVideoDetail.getVodDirector());//导演
        mInfoYearText.setText(mVideoDetail.getVodYear());//上映年份
        mInfoText.setText(mVideoDetail.getVodContent());//简介

        mSourcesAdapter.setData(mVodSourcesBeans, mVodSourcesIndex);//视频源名称的展示
        mAnthologysAdapter.setData(mPlayerUrlListBeans, mAnthologyIndex, mVideoDetail);//选集处理
    }

    /**
     * Disables and zeroes the seek bar until playback reports rendering or buffering end; info
     * codes 3, 702, 10002 and 10007 re-enable it.
     */
    private void initVideoControl() {
        mSeekBar.setEnabled(false);
        mSeekBar.setProgress(0);
    }

    /**
     * Builds a new PlayerController around the same video view on each call, including from the
     * replay icon, wiring the seek bar, gestures, volume and brightness, auto-hiding panel and a
     * 1.0 speed.
     */
    private void initPlayer() {
        showVideoLoading();
        mPlayerController = null;
        mPlayerController = new PlayerController(this, videoView);
        mPlayerController.setVideoParentLayout(findViewById(R.id.rl_video_view_layout))
                .setVideoController(mSeekBar).setGestureEnabled(true)
                .setVolumeController().setBrightnessController()
                .setVideoParentRatio(4)
                .setVideoRatio(4)
                .setPortrait(true).setKeepScreenOn(true)
                .setAutoControlPanel(true).setAutoControlListener(llBottom)
                .setSpeed(1.0f)
                .setNetWorkTypeTie(true)
                .switchPlayer(3);

        // When the controller shows or hides its panel, the bottom bar and title bar follow, and
        // an open speed chooser is closed.
        mPlayerController.setPanelControl(isShow -> {
            if (isShow) {
                llBottom.setVisibility(View.VISIBLE);
                mTitleBar.setVisibility(View.VISIBLE);
            } else {
                llBottom.setVisibility(View.GONE);
                mTitleBar.setVisibility(View.GONE);
            }
            if (mSpeedChoiceLayout.getVisibility() == View.VISIBLE) {
                mSpeedChoiceLayout.setVisibility(View.GONE);
            }
        });
        // Both labels are reformatted with generateTime on every progress sync.
        mPlayerController.setSyncProgressListener((currentPosition, duration) -> {
            tvCurrentTime.setText(PlayerController.generateTime(currentPosition));
            tvTotalTime.setText(PlayerController.generateTime(duration));
        });

        mPlayerController.setGestureListener(new PlayerController.GestureListener() {
            @Override public void onProgressSlide(long position, long duration, int delta) {
                // A zero delta leaves the overlay as it was.
                if (delta != 0) {
                    appVideoFastForwardBox.setVisibility(View.VISIBLE);
                    appVideoBrightnessBox.setVisibility(View.GONE);
                    appVideoVolumeBox.setVisibility(View.GONE);
                    appVideoFastForwardTarget.setVisibility(View.VISIBLE);
                    appVideoFastForwardAll.setVisibility(View.VISIBLE);

                    appVideoFastForwardTarget.setText(PlayerController.generateTime(position) + "/");
                    appVideoFastForwardAll.setText(PlayerController.generateTime(duration));
                    // Signed label: delta 15 becomes "+15s", delta -8 becomes "-8s".
                    String deltaText = delta > 0 ? ("+" + delta) : ("" + delta);
                    appVideoFastForward.setVisibility(View.VISIBLE);
                    appVideoFastForward.setText(String.format("%ss", deltaText));
                }
            }

            @Override public void onVolumeSlide(int progress) {
                appVideoFastForwardBox.setVisibility(View.GONE);
                appVideoBrightnessBox.setVisibility(View.GONE);
                appVideoVolumeBox.setVisibility(View.VISIBLE);
                appVideoVolume.setVisibility(View.VISIBLE);
                appVideoVolume.setText(progress + "%");
            }

            @Override public void onBrightnessSlide(float brightness) {
                appVideoFastForwardBox.setVisibility(View.GONE);
                appVideoBrightnessBox.setVisibility(View.VISIBLE);
                appVideoVolumeBox.setVisibility(View.GONE);
                appVideoBrightness.setVisibility(View.VISIBLE);
                // Brightness arrives as a fraction and the cast truncates, so 0.456 shows "45%".
                appVideoBrightness.setText((int) (brightness * 100) + "%");
            }

            // Hides all three gesture overlays when the gesture ends.
            @Override public void endGesture() {
                appVideoFastForwardBox.setVisibility(View.GONE);
                appVideoBrightnessBox.setVisibility(View.GONE);
                appVideoVolumeBox.setVisibility(View.GONE);
            }
        });
        // Stops and releases whatever the view was playing; with ads on, the first start is left
        // to loadFullScreenAd's close or error callback, otherwise playback starts right here.
        onDestroyVideo();
        if (!isOpenAd) {
            startPlay();
        }
    }

    /**
     * Common path for every start or restart: shows the placeholder cover, hides the completion
     * layout and loads mVideoPath at mPosition, so callers set those two fields first.
     */
    private void startPlay() {
        Glide.with(this).load(R.drawable.ic_video_load_first_bg).into(videoCover);
        mPlayingCompleteLayout.setVisibility(View.GONE);
        if (mVideoPath != null) {
            showVideoLoading();
            setVideoPath(mVideoPath);
        }
    }

    /**
     * 播放下一集
     **/
    private void playNextAnthology() {
        // On the last episode nothing changes, so the saved progress keeps pointing at it.
        if (mAnthologyIndex + 1 >= mPlayerUrlListBeans.size()) {
            return;
        }
        // Pre-increment moves the index before reading: with 3 episodes and index 1 this plays
        // entry 2, and at index 2 the guard above returns.
        mVideoPath = mPlayerUrlListBeans.get(++mAnthologyIndex).getPlayerUrl();
        mPosition = 0;
        startPlay();
        // Refreshes the episode highlight after the index moved.
        mAnthologysAdapter.setData(mPlayerUrlListBeans, mAnthologyIndex, mVideoDetail);
    }

    /**
     * Installs the prepared, info, completion and error listeners once; later setVideoPath calls
     * on the same view reuse them.
     */
    private void initVideoListener() {
        videoView.setOnPreparedListener(mp -> {
            // Clearing the flag lets the completion listener act again.
            isPlayingError = false;
            appVideoReplay.setVisibility(View.GONE);
            videoCover.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Re-enables gestures and auto-hiding after a successful prepare, and cancels the error
            // listener's pending step that would disable them ten seconds after a failure.
            mHandler.removeCallbacksAndMessages(TAG);
            mPlayerController.setGestureEnabled(true).setAutoControlPanel(true);
            mPlayerController.setSpeed(1.0f);
            updatePlayBtnBg(false);
        });
        Settings settings = new Settings(this);
        settings.setPlayer(3);

        // 正常起播时依次收到的信息码序列
        List<Integer> expectedInfoCodes = new ArrayList<>();
        // Order matters: the buffering check compares recorded codes index by index against this
        // list.
        expectedInfoCodes.add(10005);
        expectedInfoCodes.add(10006);
        expectedInfoCodes.add(10007);
        expectedInfoCodes.add(10001);
        expectedInfoCodes.add(10003);
        expectedInfoCodes.add(10002);
        // Codes received since the last 10005, capped at six entries.
        List<Integer> infoCodes = new ArrayList<>();

        videoView.setOnInfoListener((iMediaPlayer, what, extra) -> {

            // A 10005 starts a new record and drops earlier codes; once six are stored, further
            // codes are ignored until the next 10005.
            if (what == 10005) {
                infoCodes.clear();
                infoCodes.add(what);
            } else if (infoCodes.size() < 6) {
                infoCodes.add(what);
            }

            // Only codes 3, 701, 702, 10002 and 10007 change the UI; every other case just logs.
            switch (what) {
                case 1:
                    Log.d(TAG, "MEDIA_INFO_UNKNOWN or MEDIA_ERROR_UNKNOWN:");
                    break;
                case 100:
                    Log.d(TAG, "MEDIA_ERROR_SERVER_DIED:");
                    break;
                case 200:
                    Log.d(TAG, "MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:");
                    break;
                case -110:
                    Log.d(TAG, "MEDIA_ERROR_TIMED_OUT :");
                    break;
                case -1004:
                    Log.d(TAG, "MEDIA_ERROR_IO :");
                    break;
                case -1010:
                    Log.d(TAG, "MEDIA_ERROR_UNSUPPORTED :");
                    break;
                case 3:
                    Log.d(TAG, "MEDIA_INFO_VIDEO_RENDERING_START:");
                    // First rendered frame: loading hidden, seek and play enabled,
                    // updatePlayBtnBg(false) starts the view and clears any pause ad, and the
                    // placeholder cover is removed.
                    hideVideoLoading();
                    mSeekBar.setEnabled(true);
                    playIcon.setEnabled(true);
                    updatePlayBtnBg(false);
                    videoCover.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
                    break;

                case 701:
                    Log.d(TAG, "MEDIA_INFO_BUFFERING_START:");
                    // Offline when buffering starts: pauses through updatePlayBtnBg, which also
                    // requests a pause ad.
                    if (!NetworkUtils.isConnected(mContext)) {
                        updatePlayBtnBg(true);
                    }

                    showVideoLoading();
                    // 起播序列与预期不符时重新加载视频
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (infoCodes.get(0) == 10005) {
                                for (int i = 0; i < infoCodes.size(); i++) {
                                    if (!expectedInfoCodes.get(i).equals(infoCodes.get(i))) {
                                        onDestroyVideo();
                                        if (mVideoPath != null) {
                                            // Reloads without startPlay, so cover and completion
                                            // layout stay as they are and playback seeks to
                                            // mPosition, not to the point already reached.
                                            setVideoPath(mVideoPath);
                                        }
                                        return;
                                    }
                                }
                            }
                        }
                    });
                    break;

                case 702:
                    Log.d(TAG, "MEDIA_INFO_BUFFERING_END:");
                    hideVideoLoading();
                    mSeekBar.setEnabled(true);
                    playIcon.setEnabled(true);
                    // Keeps the current state: a stopped view goes through the pause path and gets
                    // a pause ad, a playing one through the play path.
                    updatePlayBtnBg(!videoView.isPlaying());
                    break;

                case 10001:
                    Log.d(TAG, "MEDIA_INFO_VIDEO_ROTATION_CHANGED:");
                    break;

                case 703:
                    Log.d(TAG, "MEDIA_INFO_NETWORK_BANDWIDTH: " + extra);
                    break;

                case 800:
                    Log.d(TAG, "MEDIA_INFO_BAD_INTERLEAVING:");
                    break;

                case 801:
                    Log.d(TAG, "MEDIA_INFO_NOT_SEEKABLE:");
                    break;

                case 802:
                    Log.d(TAG, "MEDIA_INFO_METADATA_UPDATE: " + extra);
                    break;

                case 900:
                    Log.d(TAG, "MEDIA_INFO_TIMED_TEXT_ERROR:");
                    break;

                case 901:
                    Log.d(TAG, "MEDIA_INFO_UNSUPPORTED_SUBTITLE:");
                    break;

                case 902:
                    Log.d(TAG, "MEDIA_INFO_SUBTITLE_TIMED_OUT:");
                    break;

                case 700:
                    Log.d(TAG, "MEDIA_INFO_VIDEO_TRACK_LAGGING:");
                    break;

                case 10002:
                    Log.d(TAG, "MEDIA_INFO_AUDIO_RENDERING_START:");
                    hideVideoLoading();
                    mSeekBar.setEnabled(true);
                    playIcon.setEnabled(true);
                    updatePlayBtnBg(false);
                    if (infoCodes.contains(3)) {
                    }
                    break;

                // Same UI reset as 10002, without a log line.
                case 10007:
                    hideVideoLoading();
                    mSeekBar.setEnabled(true);
                    playIcon.setEnabled(true);
                    updatePlayBtnBg(false);
                    break;

                case 10100:
                    Log.d(TAG, "MEDIA_INFO_MEDIA_ACCURATE_SEEK_COMPLETE:");
                    break;

                case 2:
                    Log.d(TAG, "MEDIA_INFO_STARTED_AS_NEXT:");
                    break;
            }
            // Returning true marks every info code as handled.
            return true;
        });
        videoView.setOnCompletionListener((mp) -> {
            // After an error the replay layout is already showing, so completion handling waits
            // until a successful prepare clears the flag.
            if (isPlayingError) {
                return;
            }
            updatePlayBtnBg(true);
            // Releases the player and resets the seek bar before deciding what comes next.
            videoView.release(false);
            initVideoControl();
            // Shows the completion layout when typeId1 is 1, typeId is 32, or this is the last
            // episode, e.g. 5 episodes at index 4 gives 4 >= 4; otherwise the next episode plays
            // automatically.
            if (mVideoDetail.getTypeId1() == 1 || mVideoDetail.getTypeId() == 32 || mAnthologyIndex >= mPlayerUrlListBeans.size() - 1) {
                Glide.with(this).load(R.drawable.ic_video_load_first_bg).into(videoCover);
                mPlayingCompleteLayout.setVisibility(View.VISIBLE);
            } else {
                playNextAnthology();
            }
        });
        videoView.setOnErrorListener((mp, what, extra) -> {
            // Set first so the completion listener ignores this failure.
            isPlayingError = true;
            Log.e(TAG, "ErrorListener framework_error == " + what + "****impl_err == " + extra);
            Toast.makeText(mContext, "播放出错", Toast.LENGTH_SHORT).show();
            appVideoReplay.setVisibility(View.VISIBLE);
            // The loading view and gestures are cleared only after a 10-second delay, unless
            // playback is prepared again in the meantime.
            HandlerCompat.postDelayed(mHandler, new Runnable() {
                @Override public void run() {
                    hideVideoLoading();
                    if (mPlayerController != null) {
                        mPlayerController.setGestureEnabled(false).setAutoControlPanel(false);
                    }
                }
            }, TAG, 10000);
            // Returning true marks the error as handled by this listener.
            return true;
        });
    }


    private void initClickListener() {
        // Toggles by the view's current state: a playing video is paused and gets a pause ad, a
        // stopped one is started.
        playIcon.setOnClickListener(v -> {
            if (videoView.isPlaying()) {
                updatePlayBtnBg(true);
            } else {
                updatePlayBtnBg(false);
            }
        });

        //横竖屏切换功能
        imgChangeScreen.setOnClickListener(v -> {
            if (mPlayerController != null) {
                if (mPlayerController.isPortrait()) {
                    // The icon is chosen from the orientation before toggling: portrait now means
                    // full screen is about to apply.
                    updateFullScreenBg(true);
                } else {
                    updateFullScreenBg(false);
                }
                mPlayerController.toggleScreenOrientation();//屏幕旋转
            }
        });

        //重播播放
        appVideoReplayIcon.setOnClickListener(v -> {
            // Rebuilds the controller and releases the failed playback before anything restarts.
            initPlayer();
            // With ads on, initPlayer leaves the start to the full-screen ad, which replay does not
            // show.
            if (isOpenAd) {
                startPlay();
            }
        });
    }


    /**
     * Handles the clicks registered in initView; the info and episode panels change visibility and
     * start their slide animation in the same step.
     */
    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.introduction_layout://介绍展示
                infoLayout.setVisibility(View.VISIBLE);
                addAnimationIn(infoLayout);
                break;
            case R.id.collection_img://收藏
                // Flips the flag, persists the change through VideoManager, then updates the
                // button.
                isCollection = !isCollection;
                if (isCollection) {
                    VideoManager.collectVideo(mVideoDetail);
                } else {
                    VideoManager.cancelCollectVideoList(mVideoDetail);
                }
                mCollectionBtn.setSelected(isCollection);
                break;
            case R.id.anthology_btn://展示选集布局
                mAnthologyLayout.setVisibility(View.VISIBLE);
                addAnimationIn(mAnthologyLayout);
                break;
            case R.id.lock_btn://锁屏
                // Locking forbids controller touch and hides both bars; onKeyDown also declines
                // keys while locked.
                isLocked = !isLocked;
                mPlayerController.forbidTouch(isLocked);
                mPlayViewLockBtn.setSelected(isLocked);
                llBottom.setVisibility(isLocked ? View.GONE : View.VISIBLE);
                mTitleBar.setVisibility(isLocked ? View.GONE : View.VISIBLE);
                break;
            case R.id.gone_info_layout://隐藏介绍
                infoLayout.setVisibility(View.GONE);
                addAnimationOut(infoLayout);
                break;
            case R.id.gone_anthology_layout:
                mAnthologyLayout.setVisibility(View.GONE);
                addAnimationOut(mAnthologyLayout);
                break;
            case R.id.share_img: // 分享
            case R.id.ll_share: // 分享
                // Both share entries open the same popup anchored at the tapped view.
                shareApp(v);
                break;
            case R.id.ll_replay:// 重播
                // Restarts the current episode from 0 with the same mVideoPath.
                onDestroyVideo();
                mPosition = 0;
                startPlay();
                break;
            case R.id.next_anthology://下一集
                playNextAnthology();
                break;
            case R.id.tv_play_speed://倍速选择
                mSpeedChoiceLayout.setVisibility(View.VISIBLE);
                break;
            // Each speed option sets the view's speed, selects only its own entry among the five
            // and closes the chooser: 0.5, 1.0, 1.25, 1.5 and 2.0 for speed1 to speed5.
            case R.id.speed1:
                videoView.setSpeed(0.5f);
                findViewById(R.id.speed1).setSelected(true);
                findViewById(R.id.speed2).setSelected(false);
                findViewById(R.id.speed3).setSelected(false);
                findViewById(R.id.speed4).setSelected(false);
                findViewById(R.id.speed5).setSelected(false);
                mSpeedChoiceLayout.setVisibility(View.GONE);
                break;
            case R.id.speed2:
                videoView.setSpeed(1.0f);
                findViewById(R.id.speed1).setSelected(false);
                findViewById(R.id.speed2).setSelected(true);
                findViewById(R.id.speed3).setSelected(false);
                findViewById(R.id.speed4).setSelected(false);
                findViewById(R.id.speed5).setSelected(false);
                mSpeedChoiceLayout.setVisibility(View.GONE);
                break;
            case R.id.speed3:
                videoView.setSpeed(1.25f);
                findViewById(R.id.speed1).setSelected(false);
                findViewById(R.id.speed2).setSelected(false);
                findViewById(R.id.speed3).setSelected(true);
                findViewById(R.id.speed4).setSelected(false);
                findViewById(R.id.speed5).setSelected(false);
                mSpeedChoiceLayout.setVisibility(View.GONE);
                break;
            case R.id.speed4:
                videoView.setSpeed(1.5f);
                findViewById(R.id.speed1).setSelected(false);
                findViewById(R.id.speed2).setSelected(false);
                findViewById(R.id.speed3).setSelected(false);
                findViewById(R.id.speed4).setSelected(true);
                findViewById(R.id.speed5).setSelected(false);
                mSpeedChoiceLayout.setVisibility(View.GONE);
                break;
            case R.id.speed5:
                videoView.setSpeed(2.0f);
                findViewById(R.id.speed1).setSelected(false);
                findViewById(R.id.speed2).setSelected(false);
                findViewById(R.id.speed3).setSelected(false);
                findViewById(R.id.speed4).setSelected(false);
                findViewById(R.id.speed5).setSelected(true);
                mSpeedChoiceLayout.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Shows the loading view with an empty speed label; does nothing while appVideoLoading is
     * unbound.
     */
    private void showVideoLoading() {
        if (appVideoLoading != null) {
            appVideoLoading.setVisibility(View.VISIBLE);
            appVideoSpeed.setVisibility(View.VISIBLE);
            appVideoSpeed.setText("");
        }
    }

    /**
     * Counterpart of showVideoLoading, called from the rendering, buffering-end and delayed error
     * paths.
     */
    final void hideVideoLoading() {
        if (appVideoLoading != null) {
            appVideoLoading.setVisibility(View.GONE);
            appVideoSpeed.setVisibility(View.GONE);
            appVideoSpeed.setText("");
        }
    }

    /**
     * Changes both the play state and the icon: true pauses the view, shows the pause-ad area and
     * requests a new pause ad on every call regardless of isOpenAd; false starts the view and
     * empties that area. Any exception is swallowed, leaving the icon as it was.
     */
    private void updatePlayBtnBg(boolean isPause) {
        try {
            int imageId = isPause ? R.drawable.simple_player_center_play : R.drawable.simple_player_center_pause;
            if (isPause) {
                videoView.pause();
                mStopAdScroll.setVisibility(View.VISIBLE);
                loadStopPlayingExpressAd();//加载暂停广告
            } else {
                videoView.start();
                mStopExpressContainer.removeAllViews();
                mStopAdScroll.setVisibility(View.GONE);
            }
            playIcon.setImageResource(imageId);
        } catch (Exception ignored) {
        }
    }

    /**
     * Always clears the pause ad first, then shows the next-episode, speed and lock controls only
     * in full screen and swaps the toggle icon.
     */
    private void updateFullScreenBg(boolean isFullScreen) {
        try {
            mStopExpressContainer.removeAllViews();
            mStopAdScroll.setVisibility(View.GONE);
            int imageId = isFullScreen ?
                R.drawable.simple_player_icon_fullscreen_shrink : R.drawable.simple_player_icon_fullscreen_stretch;
            if (isFullScreen) {
                mNextAnthology.setVisibility(View.VISIBLE);
                mPlaySpeed.setVisibility(View.VISIBLE);
                mPlayViewLockBtn.setVisibility(View.VISIBLE);
            } else {
                mNextAnthology.setVisibility(View.GONE);
                mPlaySpeed.setVisibility(View.GONE);
                mPlayViewLockBtn.setVisibility(View.GONE);
            }
            imgChangeScreen.setBackgroundResource(imageId);
        } catch (Exception ignored) {
        }
    }

    /**
     * setDuration overrides whatever duration the animation resource declares, so both directions
     * take 350 ms.
     */
    private void addAnimationOut(View view) {
        Animation aniSlideOut = AnimationUtils.loadAnimation(this, R.anim.slide_out_bottom);
        aniSlideOut.setDuration(350);
        view.startAnimation(aniSlideOut);
    }

    private void addAnimationIn(View view) {
        Animation aniSlideIn = AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom);
        aniSlideIn.setDuration(350);
        view.startAnimation(aniSlideIn);
    }

    /**
     * Page URLs are resolved through the ViewModel. The first such call adds the one observer of
     * each callback, and it seeks to whatever mPosition is when the result arrives.
     */
    final void setVideoPath(String url) {
        // 判断结尾url地址是否为html 如果为html字符串那么进行播放链接转换播放，否则直接播放
        if (url.endsWith(URL_END_STR)) {
            // Resolution is asynchronous; nothing plays until the ViewModel posts the resolved
            // URL.
            mPlayerViewModel.analysisVideoUrl(url);
            if (!mPlayerViewModel.getVideoUrlDetailCallBack().hasObservers()) {
                mPlayerViewModel.getAnalysisErrorMsgCallBack()
                    .observe(this, errorMsg -> showToast(errorMsg));
                // Later html URLs reuse this observer, which plays each resolved URL as it
                // arrives.
                mPlayerViewModel.getVideoUrlDetailCallBack().observe(this, playUrlDetails -> {
                    videoView.setVideoPath(playUrlDetails.getUrl());
                    // Seeks before starting so playback resumes at mPosition; the long is narrowed
                    // to int for seekTo.
                    videoView.seekTo((int) mPosition);
                    videoView.start();
                });
            }
        } else {
            // Any other URL plays directly with the same seek-then-start steps.
            videoView.setVideoPath(url);
            videoView.seekTo((int) mPosition);
            videoView.start();
        }
    }

    /**
     * Tears down playback: hides the replay layout, destroys the controller, then stops and
     * releases the view and stops background play; the null checks cover a controller or views not
     * yet created.
     */
    final void onDestroyVideo() {
        if (appVideoReplay != null) {
            appVideoReplay.setVisibility(View.GONE);
        }
        if (mPlayerController != null) {
            mPlayerController.onDestroy();
        }
        if (videoView != null) {
            videoView.stopPlayback();
            videoView.release(true);
            videoView.stopBackgroundPlay();
        }
    }

    /**
     * Handles the share popup entries: the popup closes and its dimming is undone first, and
     * nothing more happens when no version info with data is stored.
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        @Override public void onClick(View v) {
            mSharePopupWindow.dismiss();
            mSharePopupWindow.backgroundAlpha(1f);
            VersionInfoResponse infoResponse = SharedPreUtil.getVersionInfo();
            if (infoResponse == null || infoResponse.getData() == null) {
                return;
            }
            ComponentName comp = null;
            Intent intent = null;
            ClipboardManager myClipboard = null;
            switch (v.getId()) {
                // The share URL is copied before the launch, so the link is on the clipboard
                // whether or not the launch succeeds.
                case R.id.weixinghaoyou:
                    myClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData myClip = ClipData.newPlainText("Label", infoResponse.getData().getShareUrl());
                    myClipboard.setPrimaryClip(myClip);
                    showToast("已经复制到剪切板，快分享给你的好友吧！");
                    comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                    intent = new Intent();
                    intent.setComponent(comp);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Launches the other app by explicit component; with it not installed only the
                    // copied link stays.
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException ignored) {
                    }
                    break;
                // Both ids share one branch: copy the link, then open the other app's launcher
                // component.
                case R.id.pengyouquan:
                case R.id.qqhaoyou:
                    myClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    myClip = ClipData.newPlainText("Label", infoResponse.getData().getShareUrl());
                    myClipboard.setPrimaryClip(myClip);
                    showToast("已经复制到剪切板，快到QQ粘贴分享吧！");
                    comp = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.SplashActivity");
                    intent = new Intent();
                    intent.setComponent(comp);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException ignored) {
                    }
                    break;
                case R.id.xiangce:
                    // The image loads asynchronously; a failed load shows nothing, while a loaded
                    // one is saved to the gallery with a toast for either outcome.
                    ImgManager.init(mContext);
                    ImgManager.getInstance().getImage(infoResponse.getData().getShareImageUrl(), new ImgManager.ImageCallBack() {
                        @Override public void failure() {
                        }

                        @Override public void succeed(Bitmap obj) {
                            if (ImgManager.saveImageToGallery(mContext, obj)) {
                                showToast("保存相册成功！");
                            } else {
                                showToast("同步相册失败！");
                            }
                        }
                    });
                    break;
                // Only copies the link, with no app launch.
                case R.id.fuzhi_lianjie:
                    myClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    myClip = ClipData.newPlainText("Label", infoResponse.getData().getShareUrl());
                    myClipboard.setPrimaryClip(myClip);
                    showToast(getString(R.string.share_copy_suc));
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Unless background playback is enabled, restarting goes through updatePlayBtnBg(false), which
     * starts the view and clears any pause ad.
     */
    @Override protected void onStart() {
        super.onStart();
        // 此时进行播放操作是，如果不是后台播放功能，那么修改播放按钮状态
        if (!videoView.isBackgroundPlayEnabled()) {
            updatePlayBtnBg(false);
        }
    }

    /**
     * While locked every key is declined. Each first back press (not a repeat) closes the speed
     * chooser and then one thing in this order: leave landscape, else the info panel, else the
     * episode panel, else default handling; e.g. in portrait with both panels open, two presses
     * close info then episodes.
     */
    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (isLocked) {
            return false;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            mSpeedChoiceLayout.setVisibility(View.GONE);
            if (getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE) {
                // Forces portrait directly and resets the full-screen controls without the
                // controller's toggle.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                updateFullScreenBg(false);
            } else if (infoLayout.getVisibility() == View.VISIBLE) {
                infoLayout.setVisibility(View.GONE);
                addAnimationOut(infoLayout);
            } else if (mAnthologyLayout.getVisibility() == View.VISIBLE) {
                mAnthologyLayout.setVisibility(View.GONE);
                addAnimationOut(mAnthologyLayout);
            } else {
                return super.onKeyDown(keyCode, event);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Saves progress under this vod id after the controller pauses; initData reads it back on the
     * next open and range-checks the indexes.
     */
    @Override protected void onPause() {
        super.onPause();
        mPlayerController.onPause();
        PlayingVideo playingVideo = new PlayingVideo();
        playingVideo.setVideoId(mVideoDetail.getVodId());
        // The saved position comes from the controller, not from mPosition.
        playingVideo.setPosition(mPlayerController.getCurrentPosition());
        playingVideo.setAnthologyIndex(mAnthologyIndex);
        playingVideo.setSourceIndex(mVodSourcesIndex);
        SharedPreUtil.savePlayingVideo(playingVideo, mVideoDetail.getVodId());
    }

    @Override protected void onResume() {
        super.onResume();
        // Resumption is left to the controller.
        mPlayerController.startPlay();
    }

    @Override public void onBackPressed() {
        mSpeedChoiceLayout.setVisibility(View.GONE);
        // If the controller consumes back, the full-screen controls are reset; otherwise default
        // back handling runs.
        if (mPlayerController.onBackPressed()) {
            updateFullScreenBg(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwards configuration changes to the controller once it exists.
        if (mPlayerController != null) {
            mPlayerController.onConfigurationChanged();
        }
    }

    /**
     * Releases playback, then destroys both express ads; the full-screen ad reference is only
     * cleared.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        onDestroyVideo();
        if (mTTAdDetails != null) {
            mTTAdDetails.destroy();
        }
        if (mTTAdStop != null) {
            mTTAdStop.destroy();//暂停广告
        }
        if (mttFullVideoAd != null) {
            mttFullVideoAd = null;
        }
    }

    private void shareApp(View v) {
        // A new popup is built for each share, wired to itemsOnClick, and shown at the bottom
        // centre.
        mSharePopupWindow = new SharePopupWindow(this, itemsOnClick);
        //显示窗口
        mSharePopupWindow.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
    }

    /**
     * 加载截面广告
     */
    private void loadExpressAd() {
        // Clears the bottom slot and requests one ad sized to the screen width in dp with height
        // 0; the ad's view is added only when rendering succeeds.
        mExpressContainer.removeAllViews();

        float expressViewWidth = UIUtils.getScreenWidthDp(this);
        float expressViewHeight = 0;
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder().setCodeId("YOUR_EXPRESS_AD_CODE_ID")
            .setAdCount(1)
            .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
            .build();

        //请求广告
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override public void onError(int code, String message) {
                Log.d(TAG, "load error : " + code + ", " + message);
                mExpressContainer.removeAllViews();
            }

            @Override public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Only the first returned ad is used; its listener is bound before render() so the
                // render callbacks reach it.
                mTTAdDetails = ads.get(0);
                bindAdListener(mTTAdDetails);
                startTime = System.currentTimeMillis();
                mTTAdDetails.render();
            }
        });
    }

    /**
     * 展示截面广告
     */
    private void bindAdListener(TTNativeExpressAd ad) {
        // Render success replaces the bottom container's content with the ad view; render failure
        // only logs, leaving the container cleared.
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override public void onAdClicked(View view, int type) {
                Log.d(TAG, "广告被点击");
            }

            @Override public void onAdShow(View view, int type) {
                Log.d(TAG, "广告展示");
            }

            @Override public void onRenderFail(View view, String msg, int code) {
                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - startTime));
                Log.d(TAG, "onRenderFail" + msg + " code:" + code);
            }

            @Override public void onRenderSuccess(View view, float width, float height) {
                Log.e("ExpressView", "render suc:" + (System.currentTimeMillis() - startTime));
                Log.d(TAG, "渲染成功");
                mExpressContainer.removeAllViews();
                mExpressContainer.addView(view);
            }
        });
        //dislike设置
        bindDislike(ad, false);
        // Download tracking applies only to ads whose interaction type is download.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override public void onIdle() {
                Log.d(TAG, "点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // The flag is shared with the full-screen ad, so this logs once until that ad's
                // onIdle clears it.
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                    Log.d(TAG, "下载中，点击暂停");
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                Log.d(TAG, "下载暂停，点击继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                Log.d(TAG, "下载失败，点击重新下载");
            }

            @Override public void onInstalled(String fileName, String appName) {
                Log.d(TAG, "安装完成，点击图片打开");
            }

            @Override public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                Log.d(TAG, "点击安装");
            }
        });
    }

    /**
     * 设置广告的不喜欢
     *
     * @param customStyle 是否自定义样式，true:样式自定义
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        // The only caller passes false, so the SDK's default dislike dialog is used; the custom
        // path needs non-empty filter words and returns without a dialog otherwise.
        if (customStyle) {
            //使用自定义样式
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            final DislikeDialog dislikeDialog = new DislikeDialog(this, dislikeInfo);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override public void onItemClick(FilterWord filterWord) {
                    //屏蔽广告
                    Log.d(TAG, "setOnDislikeItemClick 点击 " + filterWord.getName());
                    //用户选择不喜欢原因后，移除广告展示
                    mExpressContainer.removeAllViews();
                }
            });
            dislikeDialog.setOnPersonalizationPromptClick(new DislikeDialog.OnPersonalizationPromptClick() {
                @Override public void onClick(PersonalizationPrompt personalizationPrompt) {
                    Log.d(TAG, "点击了为什么看到此广告");
                }
            });
            ad.setDislikeDialog(dislikeDialog);
            return;
        }
        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback(VideoPlayerActivity.this, new TTAdDislike.DislikeInteractionCallback() {
            // Choosing a reason removes the bottom ad; enforce only adds a log line.
            @Override public void onSelected(int position, String value, boolean enforce) {
                Log.d(TAG, "DislikeCallback 点击 " + value);
                //用户选择不喜欢原因后，移除广告展示
                mExpressContainer.removeAllViews();
                if (enforce) {
                    Log.d(TAG, "NativeExpressActivity 模版信息流 sdk强制移除View ");
                }
            }

            @Override public void onCancel() {
                Log.d(TAG, "点击取消 ");
            }

            @Override public void onShow() {
            }
        });
    }

    /**
     * 加载暂停广告
     */
    private void loadStopPlayingExpressAd() {
        // Same flow as loadExpressAd for the pause slot but at half the screen width, so a 360 dp
        // screen requests 180 dp; it runs on every pause made through updatePlayBtnBg, each time
        // replacing mTTAdStop.
        mStopExpressContainer.removeAllViews();

        float expressViewWidth = UIUtils.getScreenWidthDp(this);
        float expressViewHeight = 0;
        expressViewWidth = expressViewWidth / 2;
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder().setCodeId("YOUR_STOP_AD_CODE_ID")
            .setAdCount(1)
            .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
            .build();

        //请求广告
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override public void onError(int code, String message) {
                Log.d(TAG, "load error : " + code + ", " + message);
                mStopExpressContainer.removeAllViews();
            }

            @Override public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                mTTAdStop = ads.get(0);
                bindStopAdListener(mTTAdStop);
                startTime = System.currentTimeMillis();
                mTTAdStop.render();
            }
        });
    }

    /**
     * 展示暂停的广告
     */
    private void bindStopAdListener(TTNativeExpressAd ad) {
        // Mirrors bindAdListener, but renders into mStopExpressContainer and uses its own download
        // flag.
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override public void onAdClicked(View view, int type) {
                Log.d(TAG, "广告被点击");
            }

            @Override public void onAdShow(View view, int type) {
                Log.d(TAG, "广告展示");
            }

            @Override public void onRenderFail(View view, String msg, int code) {
                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - startTime));
                Log.d(TAG, "onRenderFail" + msg + " code:" + code);
            }

            @Override public void onRenderSuccess(View view, float width, float height) {
                Log.e("ExpressView", "render suc:" + (System.currentTimeMillis() - startTime));
                Log.d(TAG, "渲染成功");
                mStopExpressContainer.removeAllViews();
                mStopExpressContainer.addView(view);
            }
        });
        //dislike设置
        bindStopDislike(ad, false);
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override public void onIdle() {
                Log.d(TAG, "点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // mStopHasShowDownloadActive is never reset, so this logs once per activity.
                if (!mStopHasShowDownloadActive) {
                    mStopHasShowDownloadActive = true;
                    Log.d(TAG, "下载中，点击暂停");
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                Log.d(TAG, "下载暂停，点击继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                Log.d(TAG, "下载失败，点击重新下载");
            }

            @Override public void onInstalled(String fileName, String appName) {
                Log.d(TAG, "安装完成，点击图片打开");
            }

            @Override public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                Log.d(TAG, "点击安装");
            }
        });
    }

    /**
     * 展示不想看的弹窗
     *
     * @param customStyle 是否自定义样式，true:样式自定义
     */
    private void bindStopDislike(TTNativeExpressAd ad, boolean customStyle) {
        // The only caller passes false, so the default dialog path runs, and a chosen reason
        // clears the pause ad slot.
        if (customStyle) {
            //使用自定义样式
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            final DislikeDialog dislikeDialog = new DislikeDialog(this, dislikeInfo);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override public void onItemClick(FilterWord filterWord) {
                    //屏蔽广告
                    Log.d(TAG, "setOnDislikeItemClick 点击 " + filterWord.getName());
                    //用户选择不喜欢原因后，移除广告展示
                    mStopExpressContainer.removeAllViews();
                }
            });
            dislikeDialog.setOnPersonalizationPromptClick(new DislikeDialog.OnPersonalizationPromptClick() {
                @Override public void onClick(PersonalizationPrompt personalizationPrompt) {
                    Log.d(TAG, "点击了为什么看到此广告");
                }
            });
            ad.setDislikeDialog(dislikeDialog);
            return;
        }
        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback(VideoPlayerActivity.this, new TTAdDislike.DislikeInteractionCallback() {
            @Override public void onSelected(int position, String value, boolean enforce) {
                Log.d(TAG, "DislikeCallback 点击 " + value);
                //用户选择不喜欢原因后，移除广告展示
                mStopExpressContainer.removeAllViews();
                if (enforce) {
                    Log.d(TAG, "NativeExpressActivity 模版信息流 sdk强制移除View ");
                }
            }

            @Override public void onCancel() {
                Log.d(TAG, "点击取消 ");
            }

            @Override public void onShow() {
            }
        });
    }

    /**
     * 加载全屏视频广告并且播放
     */
    private void loadFullScreenAd() {
        //创建全屏广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
            .setCodeId("YOUR_FULL_SCREEN_AD_CODE_ID")
            .setExpressViewAcceptedSize(500, 500)
            .setOrientation(TTAdConstant.VERTICAL)//竖屏播放
            .build();

        // With ads on, the first playback depends on this request: a load error starts it at once,
        // otherwise closing the ad starts it, and the ad is shown as soon as its video is cached.
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override public void onError(int code, String message) {
                Log.e(TAG, "Callback --> onError: " + code + ", " + message);
                // Without this the video would not start, since initPlayer left the start to the
                // ad.
                startPlay();
            }

            @Override public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Log.d(TAG, "Callback --> onFullScreenVideoAdLoad");
                Log.d(TAG, "FullVideoAd loaded  广告类型：" + getAdType(ad.getFullVideoAdType()));
                mttFullVideoAd = ad;
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override public void onAdShow() {
                        Log.d(TAG, "Callback --> FullVideoAd show");
                    }

                    @Override public void onAdVideoBarClick() {
                        Log.d(TAG, "Callback --> FullVideoAd bar click");
                    }

                    @Override public void onAdClose() {
                        Log.d(TAG, "Callback --> FullVideoAd close");
                        // Closing the ad is the normal start of playback when ads are on.
                        startPlay();
                    }

                    @Override public void onVideoComplete() {
                        Log.d(TAG, "Callback --> FullVideoAd complete");
                    }

                    @Override public void onSkippedVideo() {
                        Log.d(TAG, "Callback --> FullVideoAd skipped");
                    }
                });
                ad.setDownloadListener(new TTAppDownloadListener() {
                    @Override public void onIdle() {
                        // Resets the flag shared with the bottom ad's download listener.
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML",
                            "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);

                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                            Log.d(TAG, "下载中，点击下载区域暂停");
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML",
                            "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                        Log.d(TAG, "下载暂停，点击下载区域继续");
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML",
                            "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                        Log.d(TAG, "下载失败，点击下载区域重新下载");
                    }

                    @Override public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
                        Log.d(TAG, "下载完成，点击下载区域重新下载");
                    }

                    @Override public void onInstalled(String fileName, String appName) {
                        Log.d("DML", "onInstalled==" + ",fileName=" + fileName + ",appName=" + appName);
                        Log.d(TAG, "安装完成，点击下载区域打开");
                    }
                });
            }

            @Override public void onFullScreenVideoCached() {
            }

            @Override public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                Log.e(TAG, "Callback --> onFullScreenVideoCached");
                Log.d(TAG, "FullVideoAd video cached");
                // Shows the ad over this activity straight from the cache callback, using the
                // SDK's GAME_GIFT_BONUS scene constant.
                ad.showFullScreenVideoAd(VideoPlayerActivity.this, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            }
        });
    }

    /**
     * 分享图片
     */
    private void shareImg(VersionInfoResponse info) {
        // Shares the configured share image with a fixed text through the share SDK, compressed by
        // scaling; info.getData() is read without a check, so it must be non-null.
        UMImage image = new UMImage(this, info.getData().getShareImageUrl());//网络图片
        image.compressStyle = UMImage.CompressStyle.SCALE;
        new ShareAction(this).withText("hello").withMedia(image).share();
    }

    /**
     * Turns the SDK's full-screen ad type into a log label; unknown values still show the raw
     * number.
     */
    private String getAdType(int type) {
        switch (type) {
            case TTAdConstant.AD_TYPE_COMMON_VIDEO:
                return "普通全屏视频，type=" + type;
            case TTAdConstant.AD_TYPE_PLAYABLE_VIDEO:
                return "Playable全屏视频，type=" + type;
            case TTAdConstant.AD_TYPE_PLAYABLE:
                return "纯Playable，type=" + type;
            default:
                return "未知类型+type=" + type;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result on to the share SDK after the default handling.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
