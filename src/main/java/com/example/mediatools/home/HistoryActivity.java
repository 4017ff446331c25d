/*
 * Lists the history of played videos and opens the player for the one tapped. initOthers first
 * loads the list from ToolsAppUtil, then builds the RecyclerView with a HistoryVideoAdapter. A tap
 * sends the item to VideoActivity as Gson JSON under the "video" extra, exactly as the collection
 * screen does.
 */
package com.example.mediatools.home;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.mediatools.R;
import com.example.mediatools.ToolsAppUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>历史播放视频记录</p>
 */
public class HistoryActivity extends ToolsBaseActivity {

    private RecyclerView mRecyclerView;
    private List<Video> mVideos = new ArrayList<>();
    private HistoryVideoAdapter mHistoryVideoAdapter;

    @Override
    public int setLayoutId() {
        // Reuses the fragment_tools_search layout, so that layout must hold a RecyclerView with id
        // video_list or initView fails on a null view.
        return R.layout.fragment_tools_search;
    }

    @Override
    public void initOthers() {
        // initData must run before initView, since initView passes mVideos to the adapter once and
        // does not reload it.
        initData();
        initView();
    }

    private void initData() {
        mVideos = ToolsAppUtil.getInstance(this).getHistoryVideoList();
    }

    private void initView() {
        mRecyclerView = findViewById(R.id.video_list);
        mHistoryVideoAdapter = new HistoryVideoAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mHistoryVideoAdapter);

        mHistoryVideoAdapter.setData(mVideos);

        mHistoryVideoAdapter.setClickListener((item) -> {
            Intent mIntent = new Intent(this, VideoActivity.class);
            mIntent.putExtra("video", new Gson().toJson(item));
            startActivity(mIntent);
        });
    }

    @Override
    public void initStatusBarColor() {

    }
}
