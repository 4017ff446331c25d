/*
 * Shows one first-level video category as a grouped list with every group expanded, under a
 * pull-to-refresh layout. Unlike the other category fragments it has no cached path. initData
 * always asks HomeViewModel for page 1 with 6 items per page. The response fills the adapter and
 * an error shows a toast, both through LiveData observers that also end the refresh animation.
 * Analytics page tracking runs from onResume to onPause.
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

/**
 * 综艺
 */
public class VarietyFragment extends BaseFragment {

    private static final String TAG = "VarietyFragment";

    @BindView(R.id.recommend_video_list)
    NestedExpandableListView mExpandableListView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private HomeViewModel mViewModel;
    private RecommendVideoAdapter mVideoGroupListAdapter;

    /**
     * Reused unchanged by each pull-to-refresh, so every refresh reloads page 1.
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

        // Requires arguments; Bundle.getInt gives 0 when the key is absent.
        mFirstCate = getArguments().getInt("video_play_categoryBean");

        // The adapter and list must be set up before the first response can reach
        // initExpandableListViewData.
        initListView();

        initData();

    }

    private void initData() {
        mFirstCategoryRequest.setFirstCategory(mFirstCate);
        mFirstCategoryRequest.setPageSize(6);
        mFirstCategoryRequest.setPage(1);

        mViewModel = ViewModelProviders.of(this).get(HomeViewModel.class);
        // The request is sent before the observers below exist; LiveData still delivers the stored
        // value once they are active.
        mViewModel.getVideoSecondCateLists(mFirstCategoryRequest);

        mViewModel.getVideoListErrorMsgCallBack().observe(this, (String message) -> {
            showToast(message);
            if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                mRefreshLayout.finishRefresh(false);
            }
        });

        mViewModel.getVideoListsCallBack().observe(this, (GradeVideoListResponse.DataBean bean) -> {

            // If the response list is null, nothing in the adapter changes.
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

        // mViewModel is dereferenced only when the user pulls, after initData has assigned it.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> mViewModel.getVideoSecondCateLists(mFirstCategoryRequest));

        mRefreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // No page is loaded; the footer simply closes after 2000 ms.
            refreshlayout.finishLoadMore(2000);
        });

    }

    private void initExpandableListViewData(List<GradeVideoListResponse.DataBean.FirstVideoListBean> dataBeans) {

        if (dataBeans != null) {
            mVideoGroupListAdapter.setData(dataBeans);

            //初始化后展开全部节点
            for (int i = 0; i < mVideoGroupListAdapter.getGroupCount(); i++) {
                // This log line itself expands the group and logs whether expandGroup reported a
                // change.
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
