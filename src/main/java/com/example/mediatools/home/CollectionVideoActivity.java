/*
 * Shows the collected videos as a vertical list and opens the player for the one the user taps.
 * initOthers reads the list from ToolsAppUtil, attaches a HistoryVideoAdapter to the RecyclerView,
 * then hands it the list. A tap sends the chosen Video to VideoActivity as JSON.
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
 * <p>常看的视频，收藏</p>
 */
public class CollectionVideoActivity extends ToolsBaseActivity {

    private RecyclerView mRecyclerView;
    private List<Video> mVideos = new ArrayList<>();
    private HistoryVideoAdapter mHistoryVideoAdapter;

    @Override
    public int setLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    public void initOthers() {
        mVideos = ToolsAppUtil.getInstance(this).getCollectionVideoList();
        mRecyclerView = findViewById(R.id.video_list);
        mHistoryVideoAdapter = new HistoryVideoAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mHistoryVideoAdapter);

        // setData keeps this same list object and redraws every row; an empty list simply shows no
        // rows.
        mHistoryVideoAdapter.setData(mVideos);

        // The tapped Video is turned into a JSON string with Gson and sent under the "video" key,
        // so only Gson-serialisable fields reach VideoActivity.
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
