/*
 * Shows the device's image folders as a list and opens a folder's photo grid when it is tapped.
 * When the view is created, it first queries MediaHelper for the folders and then builds the
 * RecyclerView with a PhotoFolderAdapter. A tap passes the folder's path and name to
 * PhotoListActivity as extras.
 */
package com.example.mediatools.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.mediatools.R;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>照片列表 目录</p>
 */
public class PhotoFolderFragment extends Fragment {

    private View mLayoutView = null;
    private RecyclerView mPhotoList;
    private PhotoFolderAdapter mPhotoFolderAdapter;
    private List<ImgFolderBean> mImgFolderBeans = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent, and the same view is later searched by initView
        // for the RecyclerView.
        mLayoutView = inflater.inflate(R.layout.fragment_tools_photo, null);
        // The folder query runs synchronously here, before the view is returned, so its disk scan
        // is done on the thread creating the view.
        initData();
        initView();
        return mLayoutView;
    }

    private void initView() {
        mPhotoList = mLayoutView.findViewById(R.id.photo_folder_list);
        mPhotoFolderAdapter = new PhotoFolderAdapter(getContext());
        mPhotoList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mPhotoList.setAdapter(mPhotoFolderAdapter);

        mPhotoFolderAdapter.setData(mImgFolderBeans);
        mPhotoFolderAdapter.setClickListener((item) -> {
            Intent mIntent = new Intent(getActivity(), PhotoListActivity.class);
            // PhotoListActivity reads these exact keys, "path" and "name", in its initData.
            mIntent.putExtra("path", item.getDir());
            mIntent.putExtra("name", item.getName());
            getActivity().startActivity(mIntent);
        });
    }

    private void initData() {
        mImgFolderBeans = MediaHelper.getInstance(getActivity()).getImageFolders();
    }

}
