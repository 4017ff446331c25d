/*
 * Shows one video category as an expandable list of groups with pull-to-refresh. initOthers reads
 * the category id from the fragment arguments, builds the adapter and refresh handlers, then asks
 * HomeViewModel for the first page of that category. Two LiveData observers handle the answer: one
 * fills and expands the list, the other shows the error text as a toast. A pull re-sends the same
 * request, so each result replaces the list rather than adding to it.
 */
package com.torvivo.ivideoplayer.module.home.fragment;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.torvivo.ivideoplayer.R;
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

public class ComicFragment extends BaseFragment {

    private static final String TAG = "ComicFragment";

    private HomeViewModel mViewModel;

    @BindView(R.id.recommend_video_list)
    NestedExpandableListView mExpandableListView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private RecommendVideoAdapter mVideoGroupListAdapter;
    /**
     * Built once and reused: the first load and every pull send this same object, which initData
     * sets to page 1 with 6 items per page.
     */
    private FirstCategoryRequest mFirstCategoryRequest = new FirstCategoryRequest();

    // 栏目id
    private int mFirstCate;

    private List<GradeVideoListResponse.DataBean.FirstVideoListBean> mFirstVideoListBeans = new ArrayList<>();

    @Override
    public void initStatusBarColor() {

    }

    @Override
    public int setView() {
        return R.layout.fragment_recommend;
    }

    @Override
    public void initOthers() {
        // Reads the typeId that HomeFragment.initBundle stores under this key. Bundle.getInt gives
        // 0 when the key is absent, and the arguments must already be set when this runs.
        mFirstCate = getArguments().getInt("video_play_categoryBean");
        // The adapter must exist before initData registers its observers, because a list result
        // calls initExpandableListViewData, which writes into the adapter.
        initListView();
        // 获取列表请求初始化
        initData();
    }

    /**
     * 获取列表数据
     */
    private void initData() {
        mFirstCategoryRequest.setFirstCategory(mFirstCate);
        mFirstCategoryRequest.setPageSize(6);
        mFirstCategoryRequest.setPage(1);
        mViewModel = ViewModelProviders.of(this).get(HomeViewModel.class);
        mViewModel.getVideoSecondCateLists(mFirstCategoryRequest);
        mViewModel.getVideoListErrorMsgCallBack().observe(this, s -> {
            showToast(s);
            // A pull in progress is closed as failed.
            if (null != mRefreshLayout && mRefreshLayout.isRefreshing()) {
                mRefreshLayout.finishRefresh(false);
            }
        });
        mViewModel.getVideoListsCallBack().observe(this, dataBean -> {
            mFirstVideoListBeans = dataBean.getFirstVideoList();
            initExpandableListViewData(mFirstVideoListBeans);
            if (null != mRefreshLayout) {
                mRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * 初始化listview
     */
    private void initListView() {

        mVideoGroupListAdapter = new RecommendVideoAdapter(getContext());
        mExpandableListView.setAdapter(mVideoGroupListAdapter);
        // 刷新功能
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        // A pull reloads through mViewModel, which is only assigned in initData; the lambda reads
        // the field when it fires, not when it is registered.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> mViewModel.getVideoSecondCateLists(mFirstCategoryRequest));
        // Load-more requests nothing: it only closes the footer after a 2000 ms delay.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> refreshLayout.finishLoadMore(2000));
    }

    /**
     * 初始化ExpandableListView
     */
    private void initExpandableListViewData(List<GradeVideoListResponse.DataBean.FirstVideoListBean> firstVideoListBeans) {

        // A null list leaves the adapter untouched; an empty list is still handed to the adapter,
        // and the loop then runs zero times.
        if (null != firstVideoListBeans) {
            mVideoGroupListAdapter.setData(firstVideoListBeans);
            for (int i = 0; i < mVideoGroupListAdapter.getGroupCount(); i++) {
                // The log argument itself calls expandGroup, which returns true only when the
                // group was closed, so the next line finds the group already open.
                LogUtils.i(TAG, "isExpandGroup == " + mExpandableListView.expandGroup(i));
                mExpandableListView.expandGroup(i);
                // 设置子item选择有效
                mExpandableListView.setItemChecked(i, true);
            }
            // 设置分组item点击无效
            mExpandableListView.setOnGroupClickListener((parent, v, groupPosition, id) -> true);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same TAG, so Umeng can time how long the page
        // is shown.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }
}
