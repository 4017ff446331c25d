/*
 * Shows either the collection list or the history list from VideoManager in a RecyclerView,
 * picking the source by the title passed in. initOthers runs initData before initView because
 * initView hands the loaded list to the SearchAdapter. Pull-to-refresh reruns initData and pushes
 * the fresh list into the same adapter.
 */
package com.torvivo.ivideoplayer.module.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.torvivo.ivideoplayer.R;
import com.torvivo.ivideoplayer.module.base.BaseActivity;
import com.torvivo.ivideoplayer.module.home.adapter.SearchAdapter;
import com.torvivo.ivideoplayer.module.home.manager.VideoManager;
import com.torvivo.ivideoplayer.network.response.VideoDetails;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class CollectionListActivity extends BaseActivity {
    @BindView(R.id.back_btn)
    View mBackBtn;
    @BindView(R.id.title_name_text)
    TextView mTitleNameText;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.search_video_list)
    RecyclerView mCollectionVideoList;

    private SearchAdapter mCollectionAdapter;

    private List<VideoDetails> mVideoListBeans;

    @Autowired
    String titleName;

    @Override
    public void initStatusBarColor() {
    }

    @Override
    public void initOthers() {
        initData();
        initView();
    }

    private void initData() {
        // Only a title equal to me_collection_title selects collections; any other value,
        // including null, falls through to history, so a launch without the extra shows the
        // history list.
        if (getString(R.string.me_collection_title).equals(titleName)){
            this.mVideoListBeans = VideoManager.getCollectionVideo();
        }else {
            this.mVideoListBeans = VideoManager.getHistoryVideoList();
        }

    }

    private void initView() {
        mCollectionVideoList.setLayoutManager(new LinearLayoutManager(this));
        mCollectionAdapter = new SearchAdapter(this);
        mCollectionVideoList.setAdapter(mCollectionAdapter);
        mCollectionAdapter.setData(mVideoListBeans);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more adds no data; it only ends the loading footer after a 1000 ms delay.
                refreshlayout.finishLoadMore(1000);
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Re-reads the list for the current title, and the adapter must then be given the
                // new list reference; the refresh indicator is dismissed after 800 ms.
                initData();
                mCollectionAdapter.setData(mVideoListBeans);
                refreshlayout.finishRefresh(800);
            }
        });
        mBackBtn.setOnClickListener(v -> onBackPressed());
        mTitleNameText.setText(titleName);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_collection_list;
    }
}
