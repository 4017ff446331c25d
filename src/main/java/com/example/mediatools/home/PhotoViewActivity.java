/*
 * Displays a list of image paths in a swipeable ViewPager, starting at a given index. The paths
 * and the start position come from the "paths" and "position" extras sent by the photo grid. The
 * back button leaves the screen.
 */
package com.example.mediatools.home;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.example.mediatools.R;

import java.util.ArrayList;
import java.util.List;

public class PhotoViewActivity extends ToolsBaseActivity {

    List<String> images = new ArrayList<>();
    private List<View> views = new ArrayList<>();
    ViewPager mViewPager;
    int position;

    @Override
    public int setLayoutId() {
        return R.layout.activity_photo_view;
    }

    @Override
    public void initOthers() {
        initView();
    }

    private void initView() {
        // Defaults to the first page when no position extra was sent.
        position = getIntent().getIntExtra("position", 0);
        images = getIntent().getStringArrayListExtra("paths");
        mViewPager = findViewById(R.id.imgs_viewpager);
        // Keeps up to two pages on each side of the current one alive, so nearby images stay
        // loaded while swiping.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(new MyViewPagerAdapter(this, images));
        // The start page is set after the adapter, because setting it earlier would have no pages
        // to move to.
        mViewPager.setCurrentItem(position);
        findViewById(R.id.img_browse_back).setOnClickListener((item) -> {
            onBackPressed();
        });
    }

    @Override
    public void initStatusBarColor() {

    }
}
