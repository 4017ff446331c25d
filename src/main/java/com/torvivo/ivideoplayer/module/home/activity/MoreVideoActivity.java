/*
 * Shows one second-level category's videos in a three-column grid, with pull-to-refresh and paged
 * load-more. initData requests the first page before initView registers the observers; LiveData
 * still delivers the result because observe replays the latest value. Refresh and load-more reuse
 * one request object, and every successful result advances the shared mPage counter.
 */
package com.torvivo.ivideoplayer.module.home.activity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torvivo.ivideoplayer.R;
import com.torvivo.ivideoplayer.module.base.BaseActivity;
import com.torvivo.ivideoplayer.module.home.adapter.MoreVideoAdapter;
import com.torvivo.ivideoplayer.module.home.viewmodel.MoreVideoViewModel;
import com.torvivo.ivideoplayer.network.request.SecondCategoryRequest;
import com.torvivo.ivideoplayer.network.response.VideoDetails;
import com.torvivo.ivideoplayer.widget.SpaceItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多视频
 */
public class MoreVideoActivity extends BaseActivity {

    private static final String TAG = "MoreVideoActivity";
    @BindView(R.id.title_name_text)
    TextView mTitleNameText;
    @BindView(R.id.video_second_category_list)
    RecyclerView mSecondCateVideoList;
    @BindView(R.id.back_btn)
    ImageView mBackBtn;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    private MoreVideoViewModel mMoreVideoViewModel;
    private SecondCategoryRequest mSecondCategoryRequest;
    private MoreVideoAdapter mMoreVideoAdapter;
    /**
     * Decides how the next result is merged: true replaces the list, false appends to it. It
     * starts false, so the first page requested by initData is handled as an append.
     */
    private boolean isRefresh;
    /**
     * The next page to request; it becomes 2 once the first result arrives.
     */
    private int mPage = 1;
    /**
     * A page with fewer than 24 items is treated as the last one.
     */
    private int mPageSize = 24;
    /**
     * Collects every page shown so far and is handed to the adapter after each append.
     */
    private List<VideoDetails> mVideoListBeans = new ArrayList<>();
    int secondCategoryId;
    String secondCategoryName;

    @Override
    public int setLayoutId() {
        return R.layout.activity_more_video;
    }

    @Override
    public void initOthers() {
        initData();
        initView();
    }

    private void initData() {
        mMoreVideoViewModel = ViewModelProviders.of(this).get(MoreVideoViewModel.class);
        mSecondCategoryRequest = new SecondCategoryRequest();
        mSecondCategoryRequest.setPage(mPage);
        mSecondCategoryRequest.setPageSize(mPageSize);
        // secondCategoryId must already be set from the launching Intent; otherwise the field's
        // default 0 is sent.
        mSecondCategoryRequest.setSecondCategory(secondCategoryId);
        mMoreVideoViewModel.getSecondVideoList(mSecondCategoryRequest);
        mMoreVideoAdapter = new MoreVideoAdapter(this);
    }

    private void initView() {
        mTitleNameText.setText(secondCategoryName);
        mSecondCateVideoList.setLayoutManager(new GridLayoutManager(this, 3));
        mSecondCateVideoList.addItemDecoration(new SpaceItemDecoration(7, 0));
        mSecondCateVideoList.setAdapter(mMoreVideoAdapter);
        mBackBtn.setOnClickListener(view -> {
            onBackPressed();
        });
        mMoreVideoViewModel.getVideoListErrorMsgCallBack().observe(this, s -> {
            showToast(s);
            if (mRefreshLayout != null){
                // Whichever was running, a refresh or a load-more, is finished as failed.
                mRefreshLayout.finishRefresh(false);
                mRefreshLayout.finishLoadMore(false);
            }
        });

        // Example: the first load returns 24 items, which are appended, load-more finishes
        // normally and mPage becomes 2; load-more then asks for page 2, gets 10 items (fewer than
        // 24), the list grows to 34, no-more-data is shown and mPage becomes 3.
        mMoreVideoViewModel.getSecondVideoListCallBack().observe(this, videoDetails -> {
            if (isRefresh) {
                if (mRefreshLayout != null){
                    mRefreshLayout.finishRefresh();
                }
                mVideoListBeans.clear();
                mVideoListBeans.addAll(videoDetails);
                // A refresh gives the adapter the incoming list, while mVideoListBeans keeps its
                // own copy for later appends.
                mMoreVideoAdapter.setData(videoDetails);
            } else {
                if (mRefreshLayout != null) {
                    if (videoDetails.size() < mPageSize) {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        mRefreshLayout.finishLoadMore();
                    }
                    mVideoListBeans.addAll(videoDetails);
                    mMoreVideoAdapter.setData(mVideoListBeans);
                }
            }
            // Runs after a refresh as well as after an append, so after a refresh mPage is 2 and
            // the next load-more asks for page 2.
            mPage++;
        });
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            isRefresh = true;
            // The page is reset both here and on the request; the result handler then moves mPage
            // to 2.
            mPage = 1;
            mSecondCategoryRequest.setPage(1);
            mMoreVideoViewModel.getSecondVideoList(mSecondCategoryRequest);
        });

        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // false sends the result to the append branch, which also detects the last page.
            isRefresh = false;
            mSecondCategoryRequest.setPage(mPage);
            mMoreVideoViewModel.getSecondVideoList(mSecondCategoryRequest);
        });

    }

    @Override
    public void initStatusBarColor() {
    }

}
