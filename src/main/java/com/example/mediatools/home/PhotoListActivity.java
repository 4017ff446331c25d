/*
 * Shows every file in one folder as a four-column grid of thumbnails and opens a full-screen
 * viewer at the tapped index. The folder path and title come from the "path" and "name" intent
 * extras. initData lists the folder from disk before initView builds the grid. The viewer receives
 * the same path list and the tapped position.
 */
package com.example.mediatools.home;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.mediatools.R;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>照片列表</p>
 */
public class PhotoListActivity extends ToolsBaseActivity {

    private RecyclerView mPhotoListView;
    private List<String> mPhotoLists = new ArrayList<>();
    private PhotoAdapter mPhotoAdapter;
    private TextView mTitleNameText;
    private String mPath;
    private String mName;

    @Override
    public int setLayoutId() {
        return R.layout.activity_photos_list;
    }

    @Override
    public void initOthers() {
        initData();
        initView();
    }

    private void initData() {
        mPath = getIntent().getStringExtra("path");
        mName = getIntent().getStringExtra("name");
        // A missing "path" extra gives null here, and getImgListByDir then fails when it builds a
        // File from it.
        mPhotoLists = MediaHelper.getInstance(this).getImgListByDir(mPath);
    }

    private void initView() {
        mTitleNameText = findViewById(R.id.photo_name_text);
        mTitleNameText.setText(mName);
        mPhotoListView = findViewById(R.id.photo_folder_list);
        // The adapter reads this same list object, so positions it reports match indexes in
        // mPhotoLists.
        mPhotoAdapter = new PhotoAdapter(this, mPhotoLists);
        mPhotoListView.setLayoutManager(new GridLayoutManager(this, 4));
        mPhotoListView.addItemDecoration(new ToolsSpaceItemDecoration(7, 7));
        mPhotoListView.setAdapter(mPhotoAdapter);

        mPhotoAdapter.setOnClickPhotoItem((position) -> {
            Intent mIntent = new Intent(this, PhotoViewActivity.class);
            mIntent.putExtra("position", position);
            // The cast holds because getImgListByDir builds an ArrayList; the full list goes along
            // so the viewer can page through the whole folder.
            mIntent.putStringArrayListExtra("paths", (ArrayList<String>) mPhotoLists);
            startActivity(mIntent);
        });

        findViewById(R.id.back_btn).setOnClickListener((item) -> {
            finish();
        });
    }

    @Override
    public void initStatusBarColor() {

    }
}
