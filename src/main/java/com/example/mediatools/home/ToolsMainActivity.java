/*
 * Home screen of the media tools, built in initOthers after the base class has set the layout.
 * Local videos come from MediaHelper into a VideoAdapter. A tapped row is sent to VideoActivity as
 * Gson JSON in the "video" extra, which that screen parses back. A photo-folder fragment fills its
 * container, and four buttons open the history, the favourites and two text screens.
 */
package com.example.mediatools.home;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.mediatools.R;
import com.google.gson.Gson;

/**
 * <p>媒体工具首页</p>
 * Local videos, the photo folders, and entries to the play history, the favourites and the
 * privacy and agreement texts.
 */
public class ToolsMainActivity extends ToolsBaseActivity {

    private RecyclerView mVideoList;
    private VideoAdapter mVideoAdapter;

    @Override
    public int setLayoutId() {
        return R.layout.activity_tools_main;
    }

    @Override
    public void initOthers() {
        mVideoList = findViewById(R.id.tools_video_list);
        mVideoAdapter = new VideoAdapter(this);
        mVideoList.setLayoutManager(new LinearLayoutManager(this));
        mVideoList.setAdapter(mVideoAdapter);
        // Loaded once on creation; nothing here reloads the list when the screen comes back to the
        // front.
        mVideoAdapter.setData(MediaHelper.getInstance(this).getVideos());
        mVideoAdapter.setClickListener((item) -> {
            Intent mIntent = new Intent(this, VideoActivity.class);
            mIntent.putExtra("video", new Gson().toJson(item));
            startActivity(mIntent);
        });

        // After a recreation the fragment manager restores the earlier fragment, so adding one
        // only when the container is empty avoids a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.tools_photo_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.tools_photo_container, new PhotoFolderFragment())
                    .commit();
        }

        findViewById(R.id.tools_history_btn).setOnClickListener((item) -> {
            startActivity(new Intent(this, HistoryActivity.class));
        });
        findViewById(R.id.tools_collection_btn).setOnClickListener((item) -> {
            startActivity(new Intent(this, CollectionVideoActivity.class));
        });
        findViewById(R.id.tools_privacy_btn).setOnClickListener((item) -> {
            openText(getString(R.string.privacy_title));
        });
        findViewById(R.id.tools_agreement_btn).setOnClickListener((item) -> {
            openText(getString(R.string.user_agree_title));
        });
    }

    /**
     * Passes the resolved title text, not a resource id, under the "mTitleName" key.
     */
    private void openText(String titleName) {
        Intent mIntent = new Intent(this, PrivacyUserActivity.class);
        mIntent.putExtra("mTitleName", titleName);
        startActivity(mIntent);
    }

    @Override
    public void initStatusBarColor() {

    }
}
