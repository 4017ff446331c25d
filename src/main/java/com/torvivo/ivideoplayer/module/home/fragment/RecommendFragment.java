/*
 * Shows one first-level video category as a grouped list with every group expanded, under a
 * pull-to-refresh layout. initOthers reads the category, sets up the adapter and refresh handlers,
 * then initData builds a request for page 1 with 6 items per page. Category 30 with a non-empty
 * list from VideoHelper is shown at once; every other case asks HomeViewModel to load. Two
 * LiveData observers either fill the adapter or show a toast, and each ends the refresh animation.
 */
package com.torvivo.ivideoplayer.module.home.fragment;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.torvivo.ivideoplayer.R;
import com.torvivo.ivideoplayer.helper.VideoHelper;
import com.torvivo.ivideoplayer.module.base.BaseFragment;
import com.torvivo.ivideoplayer.module.home.adapter.RecommendVideoAdapter;
import com.torvivo.ivideoplayer.module.home.viewmodel.HomeViewModel;
import com.torvivo.ivideoplayer.network.request.FirstCategoryRequest;
import com.torvivo.ivideoplayer.network.response.GradeVideoListResponse;
import com.torvivo.ivideoplayer.utils.LogUtils;
import com.torvivo.ivideoplayer.widget.NestedExpandableListView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class RecommendFragment extends BaseFragment {

    private static final String TAG = "RecommendFragment";
    @BindView(R.id.recommend_video_list)
    NestedExpandableListView mExpandableListView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * video adapter
     */
    private RecommendVideoAdapter mVideoGroupListAdapter;


    /**
     * Shared by the first load and every pull-to-refresh; its page stays 1, so a refresh reloads
     * the same first page.
     */
    private FirstCategoryRequest mFirstCategoryRequest = new FirstCategoryRequest();
    private HomeViewModel mViewModel;
    private List<GradeVideoListResponse.DataBean.FirstVideoListBean> mFirstVideoListBeans = new ArrayList<>();
    private int mFirstCate;


    @Override
    public int setView() {
        return R.layout.fragment_recommend;
    }

    @Override
    public void initOthers() {

        // Arguments must be set before this runs; Bundle.getInt returns 0 when the key is absent,
        // and 0 is then sent as the category.
        mFirstCate = getArguments().getInt("video_play_categoryBean");

        // Must come before initData, because a non-empty cached list fills the adapter
        // synchronously inside initData.
        initListView();

        initData();


    }


    private void initData() {
        mFirstVideoListBeans = VideoHelper.getRecommendFirstCateVideoList();
        mFirstCategoryRequest.setFirstCategory(mFirstCate);
        mFirstCategoryRequest.setPageSize(6);
        mFirstCategoryRequest.setPage(1);

        mViewModel = ViewModelProviders.of(this).get(HomeViewModel.class);

        // Only category 30 may reuse the cached list; an empty cache falls through to a network
        // request like any other category.
        if (mFirstCate == 30) {

            if (mFirstVideoListBeans.size() > 0){
                initExpandableListViewData(mFirstVideoListBeans);
            }else {
                mViewModel.getVideoSecondCateLists(mFirstCategoryRequest);
            }

        } else {
            mViewModel.getVideoSecondCateLists(mFirstCategoryRequest);
        }


        // Registered after the request is sent; LiveData still delivers a value set earlier once
        // the fragment is active. The refresh header is closed as failed only if a refresh is
        // running.
        mViewModel.getVideoListErrorMsgCallBack().observe(this, (String message) -> {
            showToast(message);
            if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                mRefreshLayout.finishRefresh(false);
            }
        });

        mViewModel.getVideoListsCallBack().observe(this, (GradeVideoListResponse.DataBean bean) -> {

            mFirstVideoListBeans = bean.getFirstVideoList();

            initExpandableListViewData(mFirstVideoListBeans);

            if (mRefreshLayout != null){
                mRefreshLayout.finishRefresh();
            }

        });

    }

    private void initListView() {

        mVideoGroupListAdapter = new RecommendVideoAdapter(getContext());
        mExpandableListView.setAdapter(mVideoGroupListAdapter);

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));

        // The lambda reads mViewModel only when the user pulls, by which time initData has
        // assigned it.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> mViewModel.getVideoSecondCateLists(mFirstCategoryRequest));

        mRefreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // No data is fetched here; the footer just closes after 2000 ms.
            refreshlayout.finishLoadMore(2000);
        });

    }

    private void initExpandableListViewData(List<GradeVideoListResponse.DataBean.FirstVideoListBean> dataBeans) {

        if (dataBeans != null) {
            mVideoGroupListAdapter.setData(dataBeans);

            //初始化后展开全部节点
            for (int i = 0; i < mVideoGroupListAdapter.getGroupCount(); i++) {
                // The expandGroup call inside the log message already expands the group, and its
                // boolean result is what gets logged.
                LogUtils.i(TAG,"isExpandGroup == "+mExpandableListView.expandGroup(i));
                mExpandableListView.expandGroup(i);
                mExpandableListView.setItemChecked(i, true);
            }

            //取消闪烁点击
            mExpandableListView.setOnGroupClickListener(((parent, v, groupPosition, id) -> {
                //不处理就不会炸开
                return true;
            }));
        }
    }


    @Override
    public void initStatusBarColor() {

    }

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
