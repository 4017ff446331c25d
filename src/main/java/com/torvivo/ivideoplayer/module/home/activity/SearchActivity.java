/*
 * Runs the video search screen: it shows hot words, search history and an optional ad until the
 * user searches, then hides those and shows paged results in a pull-to-refresh list. Every search
 * path (hot word tap, history tag tap, search button, keyboard search action) goes through
 * searchVideo, which resets the shared SearchRequest and asks SearchViewModel for page 1. Results
 * and errors come back through LiveData observers that use the isRefresh flag to decide whether to
 * replace or append the list, and then advance mPage. The ad is loaded only when the saved version
 * info does not turn ads off, and it is released in onDestroy.
 */
package com.torvivo.ivideoplayer.module.home.activity;

import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.torvivo.ivideoplayer.R;
import com.torvivo.ivideoplayer.helper.TTAdManagerHolder;
import com.torvivo.ivideoplayer.helper.VideoHelper;
import com.torvivo.ivideoplayer.module.base.BaseActivity;
import com.torvivo.ivideoplayer.module.home.adapter.HotWordsAdapter;
import com.torvivo.ivideoplayer.module.home.adapter.SearchAdapter;
import com.torvivo.ivideoplayer.module.home.viewmodel.SearchViewModel;
import com.torvivo.ivideoplayer.network.request.SearchRequest;
import com.torvivo.ivideoplayer.network.response.VersionInfoResponse;
import com.torvivo.ivideoplayer.network.response.VideoDetails;
import com.torvivo.ivideoplayer.utils.KeyboardUtils;
import com.torvivo.ivideoplayer.utils.SharedPreUtil;
import com.torvivo.ivideoplayer.utils.UIUtils;
import com.torvivo.ivideoplayer.widget.DislikeDialog;
import com.torvivo.ivideoplayer.widget.FlowLayout;
import com.torvivo.ivideoplayer.widget.SpaceItemDecoration;
import com.torvivo.ivideoplayer.widget.TagAdapter;
import com.torvivo.ivideoplayer.widget.TagFlowLayout;
import com.torvivo.ivideoplayer.utils.StatusBarUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Views are filled in by the binding class before initOthers runs, so the listeners set up here
 * can use them directly.
 */
public class SearchActivity extends BaseActivity {
    @BindView(R.id.search_video_list)
    RecyclerView mSearchVideoList;
    @BindView(R.id.search_btn)
    TextView mSearchBtn;
    @BindView(R.id.search_edit)
    EditText mSearchEdit;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.hot_word_view)
    LinearLayout mHotWordView;
    @BindView(R.id.hot_word_list)
    RecyclerView mHotWordList;
    @BindView(R.id.cancel_text)
    TextView mCancelBtn;
    @BindView(R.id.delete_img)
    ImageView mDeleteBtn;
    @BindView(R.id.history_list)
    TagFlowLayout mHistoryTag;
    @BindView(R.id.search_history_title)
    RelativeLayout mSearchTitleLayout;
    @BindView(R.id.delete_history)
    ImageView mDeleteHistoryBtn;
    @BindView(R.id.express_container)
    FrameLayout mExpressContainer;
    @BindView(R.id.ad_layout)
    ScrollView mAdLayout;

    private SearchAdapter mSearchAdapter;
    private SearchViewModel mSearchViewModel;
    /**
     * Page number for the next request; it starts at 1 and goes up by one after each successful
     * result, so a load-more asks for the page after the last one received.
     */
    private int mPage = 1;
    private SearchRequest mSearchRequest;
    /**
     * Accumulated results shown in the list; load-more pages are appended here, and a pull refresh
     * replaces its contents.
     */
    private List<VideoDetails> mVideoListBeans = new ArrayList<>();
    /**
     * The history tag adapter wraps this exact list object, so reassigning the field means the
     * adapter has to be rebuilt and set again.
     */
    private List<String> mHistoryNames = new ArrayList<>();
    private TagAdapter<String> mHistoryAdapter;

    private TTAdNative mTTAdNative;
    private static final String TAG = "SearchActivity";
    private TTNativeExpressAd mTTAdDetails;
    /**
     * Set just before render so the render callbacks can log the elapsed milliseconds.
     */
    private long startTime = 0;
    /**
     * Makes the "download active" message log only once per activity, even though the SDK reports
     * progress many times.
     */
    private boolean mHasShowDownloadActive = false;
    /**
     * True only while a pull refresh is waiting for its result; the data observer uses it to pick
     * replace versus append, and both observers set it back to false.
     */
    private boolean isRefresh;
    /**
     * Ads stay on when no version info is saved; only a stored ad state can turn them off.
     */
    private boolean isOpenAd = true;

    @Override
    public int setLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initOthers() {
        VersionInfoResponse response = SharedPreUtil.getVersionInfo();
        if (response != null && response.getData() != null) {
            // Overrides the default only when both the response and its data exist.
            isOpenAd = response.getData().getAdState();
        }
        if (isOpenAd) {
            initTTAD();
        }
        // initData has to run first, because initView uses the view model and the history adapter
        // that it creates.
        initData();
        initView();
    }

    /**
     * 初始化穿山甲广告
     */
    private void initTTAD() {
        //step1:创建TTAdNative对象,用于调用广告请求接口
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        //申请必要的权限
        TTAdManagerHolder.get().requestPermissionIfNecessary(this);
        loadExpressAd();
    }

    /**
     * Requests one express ad as wide as the screen in dp; the view is added to the container only
     * after it renders successfully.
     */
    private void loadExpressAd() {
        // Clears any earlier ad so a reload never stacks two ad views.
        mExpressContainer.removeAllViews();
        float screenWidthDp = UIUtils.getScreenWidthDp(this);
        AdSlot adSlot = new AdSlot.Builder()
                //穿山甲后台的广告位代码ID
                .setCodeId("YOUR_CODE_ID")
                //要加载广告的数量
                .setAdCount(1)
                .setExpressViewAcceptedSize(screenWidthDp, 0)
                .build();

        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "load error : " + code + ", " + message);
                // On failure the container is left empty, so the ad area shows nothing.
                mExpressContainer.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result is ignored silently, with no log or retry.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Only the first ad is used, which matches the count of 1 in the slot; it is kept
                // in a field so onDestroy can release it.
                mTTAdDetails = ads.get(0);
                bindAdListener(mTTAdDetails);
                startTime = System.currentTimeMillis();
                //调用render开始渲染广告
                mTTAdDetails.render();
            }
        });
    }

    /**
     * Attaches the show, render and click callbacks, then the dislike handling, and adds a
     * download listener only for ads whose interaction type is 4.
     */
    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.d(TAG, "广告被点击");

            }

            @Override
            public void onAdShow(View view, int type) {
                Log.d(TAG, "广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - startTime));
                Log.d(TAG, "onRenderFail" + msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("ExpressView", "render suc:" + (System.currentTimeMillis() - startTime));
                //返回view的宽高 单位 dp
                Log.d(TAG, "渲染成功");
                // Replaces whatever is in the container with the rendered view, so exactly one ad
                // view is shown.
                mExpressContainer.removeAllViews();
                mExpressContainer.addView(view);
            }
        });
        //dislike设置
        bindDislike(ad, false);
        // For any other interaction type the method returns here, and the ad gets no download
        // callbacks.
        if (ad.getInteractionType() != 4) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                Log.d(TAG, "点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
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

            @Override
            public void onInstalled(String fileName, String appName) {
                Log.d(TAG, "安装完成，点击图片打开");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                Log.d(TAG, "点击安装");
            }
        });
    }

    /**
     * With customStyle true, a DislikeDialog is built from the ad's own filter words and nothing
     * is attached if there are none; otherwise the SDK's default dislike popup is used. In both
     * cases, choosing a reason empties the ad container.
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        if (customStyle) {
            //使用自定义样式
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            final DislikeDialog dislikeDialog = new DislikeDialog(this, dislikeInfo);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    //用户选择不喜欢原因后，移除广告展示
                    Log.d(TAG, "setOnDislikeItemClick 点击 " + filterWord.getName());
                    mExpressContainer.removeAllViews();
                }
            });
            dislikeDialog.setOnPersonalizationPromptClick(new DislikeDialog.OnPersonalizationPromptClick() {
                @Override
                public void onClick(PersonalizationPrompt personalizationPrompt) {
                    Log.d(TAG, "点击了为什么看到此广告");
                }
            });
            ad.setDislikeDialog(dislikeDialog);
            return;
        }
        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback(this, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                Log.d(TAG, "DislikeCallback 点击 " + value);
                mExpressContainer.removeAllViews();
                if (enforce) {
                    Log.d(TAG, "NativeExpressActivity 模版信息流 sdk强制移除View ");
                }
            }

            @Override
            public void onCancel() {
                Log.d(TAG, "点击取消 ");
            }

            @Override
            public void onShow() {
            }
        });
    }

    @Override
    public void initStatusBarColor() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white), 0);
        // Transparent status bar and light icons need API 23 or higher; older devices keep the
        // plain white bar set above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            // Layout-fullscreen lets the content draw under the status bar, and the light-status
            // flag asks for dark icons so they stay readable on the light, transparent bar.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        mSearchRequest = new SearchRequest();
        mSearchViewModel = ViewModelProviders.of(this).get(SearchViewModel.class);
        // Loads the saved history before the adapter is created, because the adapter wraps this
        // list.
        mHistoryNames = VideoHelper.getSearchHistoryWords();
        initHistoryAdapter();
    }

    /**
     * 初始化UI实现自身业务
     */
    private void initView() {
        mHotWordView.setVisibility(View.VISIBLE);
        mAdLayout.setVisibility(View.VISIBLE);
        mRefreshLayout.setVisibility(View.GONE);
        // Shows the history section only if saved history exists.
        showHistoryLayout();
        // 初始化热门搜索
        HotWordsAdapter hotWordsAdapter = new HotWordsAdapter(this, SharedPreUtil.getHotWords());
        mHotWordList.setLayoutManager(new GridLayoutManager(this, 2));
        mHotWordList.setAdapter(hotWordsAdapter);
        // The hot word grid gets its decoration once here; initView runs a single time, so the
        // spacing is not added twice.
        mHotWordList.addItemDecoration(new SpaceItemDecoration(5, 25));
        // The text is set before searchVideo, because searchVideo reads the query straight from
        // the edit box.
        hotWordsAdapter.setHotWordClickListener(hotWord -> {
            mSearchEdit.setText(hotWord);
            mCancelBtn.setVisibility(View.VISIBLE);
            mSearchBtn.setVisibility(View.GONE);
            searchVideo();
        });
        // 初始化搜索结果列表
        mSearchVideoList.setLayoutManager(new LinearLayoutManager(this));
        mSearchAdapter = new SearchAdapter(this);
        mSearchVideoList.setAdapter(mSearchAdapter);
        // 初始化搜索历史
        mHistoryTag.setAdapter(mHistoryAdapter);
        mHistoryTag.setOnTagClickListener((view, position, parent) -> {
            // Uses the position to look up the word in mHistoryNames, which must be the same list
            // the current adapter shows.
            mSearchEdit.setText(mHistoryNames.get(position));
            mCancelBtn.setVisibility(View.VISIBLE);
            mSearchBtn.setVisibility(View.GONE);
            searchVideo();
            return true;
        });
        // 搜索结果列表取消按钮
        mCancelBtn.setOnClickListener(v -> onBackPressed());
        // 搜索内容删除
        mDeleteBtn.setOnClickListener(v -> mSearchEdit.setText(""));
        // 搜索历史删除
        mDeleteHistoryBtn.setOnClickListener(v -> {
            // Clears the in-memory list, refreshes the tags, then erases the stored history so it
            // does not come back when the screen reopens.
            mHistoryNames.clear();
            mHistoryAdapter.notifyDataChanged();
            SharedPreUtil.removeSearchHistory();  // 清除搜索历史记录
            showHistoryLayout();
        });
        // 搜索内容变化
        mSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String searchContent = mSearchEdit.getText().toString();
                // Non-empty text switches to the search button and the clear icon; emptied text
                // resets the screen only when results are showing.
                if (searchContent != null && !searchContent.isEmpty()) {
                    mCancelBtn.setVisibility(View.GONE);
                    mSearchBtn.setVisibility(View.VISIBLE);
                    mDeleteBtn.setVisibility(View.VISIBLE);
                } else {
                    // If results are hidden (the start screen), clearing the text leaves the
                    // layout as it is.
                    if (mRefreshLayout.getVisibility() == View.GONE) {
                        return;
                    }
                    mCancelBtn.setVisibility(View.VISIBLE);
                    mSearchBtn.setVisibility(View.GONE);
                    mDeleteBtn.setVisibility(View.GONE);
                    mSearchVideoList.removeAllViews();
                    mVideoListBeans.clear();
                    mSearchAdapter.notifyDataSetChanged();
                    mHotWordView.setVisibility(View.VISIBLE);
                    mAdLayout.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.GONE);
                    // Going back to the start screen reloads history from storage, which includes
                    // the query just saved by searchVideo, then rebuilds and resets the adapter
                    // because mHistoryNames now points to a new list.
                    mHistoryNames.clear();
                    mHistoryNames = VideoHelper.getSearchHistoryWords();
                    showHistoryLayout();
                    initHistoryAdapter();
                    mHistoryTag.setAdapter(mHistoryAdapter);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // 搜索按钮
        mSearchBtn.setOnClickListener(v -> {
            searchVideo();
            mCancelBtn.setVisibility(View.VISIBLE);
            mSearchBtn.setVisibility(View.GONE);
        });
        // A pull refresh asks for page 1 again with the same query; isRefresh tells the observer
        // to replace the list rather than append to it.
        mRefreshLayout.setOnRefreshListener(v-> {
            isRefresh = true;
            mPage = 1;
            mSearchRequest.setPage(mPage);
            mSearchViewModel.searchVideoList(mSearchRequest);
        });
        // A load-more asks for the current mPage, which the observer has already moved one past
        // the last page received.
        mRefreshLayout.setOnLoadMoreListener(v-> {
            isRefresh = false;
            mSearchRequest.setPage(mPage);
            mSearchViewModel.searchVideoList(mSearchRequest);
        });
        // 错误信息观察者
        mSearchViewModel.getErrorMsg().observe(this, errorMsg -> {
            showToast(errorMsg); // 显示错误信息
            hideLoading();
            if (mRefreshLayout != null) {
                mRefreshLayout.finishRefresh(false);
                mRefreshLayout.finishLoadMore(false);
            }
            isRefresh = false;
        });
        //数据观察者
        mSearchViewModel.getVideoLists().observe(this, videoList -> {
            // The refresh branch replaces the list with the new page; every other result (a new
            // search or a load-more) goes to the append branch.
            if (isRefresh) {
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                }
                mVideoListBeans.clear();
                mVideoListBeans.addAll(videoList);
                mSearchAdapter.setData(videoList);
            } else {
                hideLoading();
                if (mRefreshLayout != null) {
                    // Pages are requested 24 at a time, so a short page means the end was reached;
                    // for example, 10 results on page 2 stops load-more, while a full 24 keeps it
                    // on.
                    if (videoList.size() < 24) {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        mRefreshLayout.finishLoadMore();
                    }
                    // After a new search, mVideoListBeans was just cleared in searchVideo, so
                    // appending page 1 gives exactly the first page.
                    mVideoListBeans.addAll(videoList);
                    mSearchAdapter.setData(mVideoListBeans);
                }
            }
            // Runs for both branches, so after page 1 arrives the next load-more asks for page 2.
            mPage++;
            isRefresh = false;
        });
        mSearchEdit.setOnEditorActionListener((v, actionId, event) -> {
            boolean isSearchBtnClicked = false;
            // Returning true only for the search action consumes that key; other editor actions
            // fall through to default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {//搜索按键action
                mCancelBtn.setVisibility(View.VISIBLE);
                mSearchBtn.setVisibility(View.GONE);
                searchVideo();
                isSearchBtnClicked = true;
            }
            return isSearchBtnClicked;
        });
    }

    private void initHistoryAdapter() {

        // The anonymous adapter inflates one tag_flow_tv text view per history word, using
        // mHistoryTag for layout params without attaching the view to it.
        mHistoryAdapter = new TagAdapter<String>(mHistoryNames) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(SearchActivity.this).inflate(R.layout.tag_flow_tv,
                        mHistoryTag, false);
                tv.setText(s);
                return tv;
            }
        };
    }

    /**
     * 展示历史搜索标题
     */
    private void showHistoryLayout() {
        // A null or empty history list hides both the title row and the tags.
        if (mHistoryNames != null && mHistoryNames.size() > 0) {
            mSearchTitleLayout.setVisibility(View.VISIBLE);
            mHistoryTag.setVisibility(View.VISIBLE);
        } else {
            mSearchTitleLayout.setVisibility(View.GONE);
            mHistoryTag.setVisibility(View.GONE);
        }
    }

    /**
     * 执行搜索
     */
    private void searchVideo() {
        // Starts every search from page 1 and clears the no-more-data state, so load-more works
        // again after an earlier search reached its end.
        mPage = 1;
        mRefreshLayout.setNoMoreData(false);
        // 新的搜索不保留上一次的结果
        mVideoListBeans.clear();
        mSearchRequest.setPage(mPage);
        // This page size of 24 is the same number the data observer compares against to detect the
        // last page.
        mSearchRequest.setPageSize(24);
        mSearchRequest.setSearchContent(mSearchEdit.getText().toString());
        // A pull refresh already shows its own header animation, so the loading dialog is shown
        // only for other searches.
        if (!isRefresh) {
            showLoading();
        }
        mSearchViewModel.searchVideoList(mSearchRequest);
        mHotWordView.setVisibility(View.GONE);
        mAdLayout.setVisibility(View.GONE);
        mSearchTitleLayout.setVisibility(View.GONE);
        mHistoryTag.setVisibility(View.GONE);
        mRefreshLayout.setVisibility(View.VISIBLE);
        KeyboardUtils.hideKeyBoard(this);
        // The query is saved to history after the request is sent; the start screen shows it the
        // next time the text is cleared.
        SharedPreUtil.putSearchHistoryWords(mSearchEdit.getText().toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The ad field is set only when an ad loaded, so it may be null here.
        if (mTTAdDetails != null) {
            mTTAdDetails.destroy();
        }
    }
}
