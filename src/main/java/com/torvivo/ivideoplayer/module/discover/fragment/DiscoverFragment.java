/*
 * Shows one top-level video category as a fixed filter panel above a 3-column grid of videos
 * loaded page by page. initOthers runs initData first, which reads the category from the arguments
 * and sends the first page request. It then runs initView, which attaches the adapters and the
 * listeners. Pull-to-refresh, load-more, a filter change from ScreenContentAdapter and hiding the
 * fragment all edit the shared mScreenRequest, mPage and isRefresh before calling
 * getVideoListsByScreen. One observer on getVideoLists then uses isRefresh to decide whether a
 * result replaces the grid or is appended to it, and advances mPage.
 */
package com.torvivo.ivideoplayer.module.discover.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.torvivo.ivideoplayer.R;
import com.torvivo.ivideoplayer.module.base.BaseFragment;
import com.torvivo.ivideoplayer.module.discover.adaptor.ScreenContentAdapter;
import com.torvivo.ivideoplayer.module.discover.manager.DiscoverManager;
import com.torvivo.ivideoplayer.module.discover.viewmodel.DiscoverViewModel;
import com.torvivo.ivideoplayer.module.home.adapter.MoreVideoAdapter;
import com.torvivo.ivideoplayer.network.request.ScreenRequest;
import com.torvivo.ivideoplayer.network.response.VideoCategoryResponse;
import com.torvivo.ivideoplayer.network.response.VideoDetails;
import com.torvivo.ivideoplayer.widget.SpaceItemDecoration;
import com.jcodecraeer.xrecyclerview.AppBarStateChangeListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class DiscoverFragment extends BaseFragment {
    private static final String TAG = "DiscoverFragment";
    @BindView(R.id.filter_sort_list)
    RecyclerView mFilterSortList;
    @BindView(R.id.load_result_view)
    RecyclerView mLoadResultList;
    @BindView(R.id.appBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.sortToolbar_title)
    TextView mSortToolbarTitle;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    private ScreenContentAdapter mContentAdapter;
    /**
     * Filter rows for this category, fed to mContentAdapter together with the category id.
     */
    private List<VideoCategoryResponse.DataBean.CategoryBean.SecondCategoryBean.FindTagBean> mFindTagBeans = new ArrayList<>();
    private MoreVideoAdapter mVideoAdapter;
    private DiscoverViewModel mDiscoverViewModel;
    private int mFirstCategoryId;
    private String mFirstCategoryName;
    private ScreenRequest mScreenRequest;
    /**
     * Next page to request; it starts at 1 and goes up by one after each list result, but not
     * after an error, so a retry asks for the same page.
     */
    private int mPage = 1;
    /**
     * Every video loaded since the last refresh; load-more results are appended here and the whole
     * list is handed to the adapter.
     */
    private List<VideoDetails> mVideoListBeans = new ArrayList<>();
    /**
     * Chooses how the next list result is handled: true replaces the grid, false appends to it. It
     * starts false, so the first page takes the append path into an empty list.
     */
    private boolean isRefresh;

    @Override
    public int setView() {
        return R.layout.fragment_discover;
    }

    @Override
    public void initStatusBarColor() {

    }

    @Override
    public void initOthers() {
        initData();
        initView();
    }

    private void initData() {
        mVideoAdapter = new MoreVideoAdapter(getContext());
        mDiscoverViewModel = ViewModelProviders.of(this).get(DiscoverViewModel.class);
        Bundle bundle = getArguments();
        // Expects arguments holding "typeId" and "typeName", as DiscoverMainFragment supplies
        // them; getInt falls back to 0 if the key is absent.
        mFirstCategoryId = bundle.getInt("typeId");
        mFirstCategoryName = bundle.getString("typeName");
        mFindTagBeans = DiscoverManager.getSecondCategoryByFirst(mFirstCategoryId);
        initScreenRequest(mFirstCategoryId);
        // Sent before the observers exist in initView; the LiveData observer still receives the
        // latest value once it is attached.
        mDiscoverViewModel.getVideoListsByScreen(mScreenRequest);
    }

    private void initScreenRequest(int firstCategoryId) {
        mScreenRequest = new ScreenRequest();
        mScreenRequest.setFirstCategory(firstCategoryId);
        mScreenRequest.setPage(mPage);
        // The page size of 24 is also the threshold that the list observer uses to detect the last
        // page.
        mScreenRequest.setPageSize(24);
    }

    private void initView() {
        // The filter list is laid out at full height and does not scroll within its own bounds.
        mFilterSortList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mFilterSortList.setHasFixedSize(true);
        mContentAdapter = new ScreenContentAdapter(getContext());
        mFilterSortList.setHasFixedSize(true);
        mFilterSortList.setAdapter(mContentAdapter);
        mContentAdapter.setDatas(mFindTagBeans, mFirstCategoryId);

        mLoadResultList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mLoadResultList.addItemDecoration(new SpaceItemDecoration(7, 0));
        mLoadResultList.setAdapter(mVideoAdapter);
        // Pull-to-refresh restarts at page 1 but keeps the current filters held in mScreenRequest.
        mRefreshLayout.setOnRefreshListener((refreshlayout) -> {
            isRefresh = true;
            mPage = 1;
            mScreenRequest.setPage(1);
            mDiscoverViewModel.getVideoListsByScreen(mScreenRequest);

        });
        // Asks for mPage, which the observer has already moved past the last page received. For
        // example, after page 1 arrives mPage is 2, so this call requests page 2.
        mRefreshLayout.setOnLoadMoreListener((refreshlayout) -> {
            isRefresh = false;
            mScreenRequest.setPage(mPage);
            mDiscoverViewModel.getVideoListsByScreen(mScreenRequest);
        });
        mAppBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {

                    mSortToolbarTitle.setText("");
                    mFilterSortList.setVisibility(View.VISIBLE);
                } else if (state == State.COLLAPSED) {
                    // When no filter has been chosen, the collapsed bar shows the category name;
                    // otherwise it shows the adapter's filter summary.
                    if ("".equals(mContentAdapter.getScreenResultStr())) {
                        mSortToolbarTitle.setText(mFirstCategoryName);

                    } else {
                        mSortToolbarTitle.setText(mContentAdapter.getScreenResultStr());
                    }
                    // INVISIBLE keeps the bar's height: GONE shrank it, the bar re-expanded at once.
                    mFilterSortList.setVisibility(View.INVISIBLE);
                } else {
                    mSortToolbarTitle.setText("");
                    mFilterSortList.setVisibility(View.VISIBLE);
                }
            }
        });
        // A failed request stops both the refresh and the load-more indicators with a failure
        // flag. The list and mPage are left unchanged.
        mDiscoverViewModel.getErrorMsg().observe(this, msg -> {
            showToast(msg);
            if (mRefreshLayout != null) {
                mRefreshLayout.finishRefresh(false);
                mRefreshLayout.finishLoadMore(false);
            }
        });
        mDiscoverViewModel.getVideoLists().observe(this, list -> {
            // In the refresh case the loaded list is reset to this page alone.
            if (isRefresh) {
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                }
                mVideoListBeans.clear();
                mVideoListBeans.addAll(list);
                mVideoAdapter.setData(list);
            } else {
                if (mRefreshLayout != null) {
                    // A page shorter than the page size counts as the last one. For example, 10
                    // items means no more data, so load-more is disabled until
                    // setNoMoreData(false) is called again.
                    if (list.size() < 24) {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        mRefreshLayout.finishLoadMore();
                    }
                    mVideoListBeans.addAll(list);
                    mVideoAdapter.setData(mVideoListBeans);
                }
            }
            // Runs for both branches, so after a refresh of page 1 the next load-more asks for
            // page 2.
            mPage ++;
        });
        // A filter change replaces the whole request with the adapter's one, restarts at page 1 as
        // a refresh, and re-enables load-more in case the earlier filter had reached its end.
        mContentAdapter.setOnScreenRequestListener(screenRequest -> {
            mScreenRequest = screenRequest;
            isRefresh = true;
            mPage = 1;
            mRefreshLayout.setNoMoreData(false);
            mScreenRequest.setPage(1);
            mDiscoverViewModel.getVideoListsByScreen(mScreenRequest);
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs when the fragment becomes hidden. It rebuilds the request from the category id
        // alone, which drops any chosen filters, reloads the filter rows, and resets the scroll so
        // the page is fresh when it is shown again.
        if (hidden) {
            mFindTagBeans = DiscoverManager.getSecondCategoryByFirst(mFirstCategoryId);
            mContentAdapter.setDatas(mFindTagBeans, mFirstCategoryId);
            // Like a new filter: page 1, taken as a refresh so its result replaces the list.
            isRefresh = true;
            mPage = 1;
            mRefreshLayout.setNoMoreData(false);
            initScreenRequest(mFirstCategoryId);
            mDiscoverViewModel.getVideoListsByScreen(mScreenRequest);
            mAppBarLayout.setExpanded(true);
            mLoadResultList.scrollToPosition(0);
        }
    }

    /**
     * Paired with onPause so that analytics records the time this page is visible under TAG.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }
}
