/*
 * Shows one first-level video category as a grouped list with every group expanded, under a
 * pull-to-refresh layout. The category comes from the arguments. initListView sets up the adapter
 * and refresh handlers. initData then requests page 1 with 6 items per page, or, for category 30,
 * reuses a non-empty list from VideoHelper. HomeViewModel answers through two LiveData observers:
 * one fills the adapter, the other shows a toast. Both close the refresh header, and analytics
 * page tracking spans onResume to onPause.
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

/**
 * 电视剧
 */
public class TVFragment extends BaseFragment {

    private static final String TAG = "TVFragment";

    @BindView(R.id.recommend_video_list)
    NestedExpandableListView mExpandableListView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private HomeViewModel mViewModel;
    private RecommendVideoAdapter mVideoGroupListAdapter;

    /**
     * One request object serves the first load and each refresh, always asking for page 1.
     */
    private FirstCategoryRequest mFirstCategoryRequest = new FirstCategoryRequest();
    private List<GradeVideoListResponse.DataBean.FirstVideoListBean> mFirstVideoListBeans = new ArrayList<>();
    private int mFirstCate;

    @Override
    public int setView() {
        return R.layout.fragment_recommend;
    }

    @Override
    public void initOthers() {

        // Needs arguments; a missing key yields 0 from Bundle.getInt, which is sent as the
        // category.
        mFirstCate = getArguments().getInt("video_play_categoryBean");

        // The adapter has to exist before initData, which may call initExpandableListViewData
        // right away.
        initListView();

        initData();

    }

    private void initData() {
        mFirstVideoListBeans = VideoHelper.getRecommendFirstCateVideoList();
        mFirstCategoryRequest.setFirstCategory(mFirstCate);
        mFirstCategoryRequest.setPageSize(6);
        mFirstCategoryRequest.setPage(1);

        mViewModel = ViewModelProviders.of(this).get(HomeViewModel.class);

        // Both conditions are needed: any other category, or an empty cache, goes to the network.
        if (mFirstCate == 30 && mFirstVideoListBeans.size() > 0){
            initExpandableListViewData(mFirstVideoListBeans);
        }else {
            mViewModel.getVideoSecondCateLists(mFirstCategoryRequest);
        }

        // On error the refresh header is closed in a failed state, but only while a refresh is
        // actually running.
        mViewModel.getVideoListErrorMsgCallBack().observe(this, (String message) -> {
            showToast(message);
            if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                mRefreshLayout.finishRefresh(false);
            }
        });

        mViewModel.getVideoListsCallBack().observe(this, (GradeVideoListResponse.DataBean bean) -> {

            // A null list skips the adapter update, so the previous rows stay visible.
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

        // mViewModel is read when the pull happens, after initData has set it.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> mViewModel.getVideoSecondCateLists(mFirstCategoryRequest));

        mRefreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // Load-more fetches nothing; the footer closes after 2000 ms.
            refreshlayout.finishLoadMore(2000);
        });

    }

    private void initExpandableListViewData(List<GradeVideoListResponse.DataBean.FirstVideoListBean> dataBeans) {

        if (dataBeans != null) {
            mVideoGroupListAdapter.setData(dataBeans);

            //初始化后展开全部节点
            for (int i = 0; i < mVideoGroupListAdapter.getGroupCount(); i++) {
                // Evaluating the log message expands the group already; the logged boolean is that
                // call's result.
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
