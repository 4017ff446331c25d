/*
 * Hosts the discover screen as swipeable pages, one DiscoverFragment per top-level category taken
 * from DiscoverManager, with a tab strip above them. initData must run before initView: it fills
 * mTabTitles and mFragments in the same order, and initView hands both lists to VideoPagerAdapter
 * and then styles tab i with title i. Each tab uses a custom text view; the selected tab is bold
 * at 19sp and the others are normal at 15sp, switched by the tab-selected listener.
 */
package com.torvivo.ivideoplayer.module.discover.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.torvivo.ivideoplayer.R;
import com.torvivo.ivideoplayer.module.base.BaseFragment;
import com.torvivo.ivideoplayer.module.discover.manager.DiscoverManager;
import com.torvivo.ivideoplayer.module.home.adapter.VideoPagerAdapter;
import com.torvivo.ivideoplayer.network.response.VideoCategoryResponse;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class DiscoverMainFragment extends BaseFragment {
    private static final String TAG = "DiscoverMainFragment";
    @BindView(R.id.video_type_tab)
    TabLayout mVideoTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    private List<VideoCategoryResponse.DataBean.CategoryBean> mFirstCategories;
    private VideoPagerAdapter mDiscoverPagerAdapter;
    private List<String> mTabTitles = new ArrayList<>();
    /**
     * Pages, kept at the same indexes as mTabTitles.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    public int setView() {
        return R.layout.fragment_dicover_main;
    }

    @Override
    public void initStatusBarColor() {

    }

    @Override
    public void initOthers() {
        initData();
        initView();
    }

    private void initData() {
        mFirstCategories = DiscoverManager.getFirstCategory();
        // Each category's id and name go into the page's arguments, which DiscoverFragment reads
        // under the keys "typeId" and "typeName".
        for (VideoCategoryResponse.DataBean.CategoryBean categoryBean : mFirstCategories) {
            mTabTitles.add(categoryBean.getTypeName());
            DiscoverFragment discoverFragment = new DiscoverFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("typeId", categoryBean.getTypeId());
            bundle.putString("typeName", categoryBean.getTypeName());
            discoverFragment.setArguments(bundle);
            mFragments.add(discoverFragment);
        }


    }

    private void initView() {
        // Linking the pager before the adapter is set lets TabLayout create one tab per page when
        // setAdapter runs; false stops it rebuilding tabs on later adapter changes.
        mVideoTabLayout.setupWithViewPager(mViewPager, false);
        mDiscoverPagerAdapter = new VideoPagerAdapter(getChildFragmentManager(), mFragments, mTabTitles);
        mViewPager.setAdapter(mDiscoverPagerAdapter);
        mViewPager.setCurrentItem(0);
        for (int i = 0; i < mTabTitles.size(); i++) {
            // getTabAt(i) matches title i because the adapter was built from the same title list.
            mVideoTabLayout.getTabAt(i).setCustomView(R.layout.main_top_item);
            TextView tv = mVideoTabLayout.getTabAt(i).getCustomView().findViewById(R.id.tv_top_item);
            tv.setText(mTabTitles.get(i));
            // The first tab gets the selected style by hand: it is selected before the listener
            // below is added, so onTabSelected never runs for it.
            if (i == 0) {
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
            }
        }
        mVideoTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tv_top_item).setSelected(true);
                TextView view = tab.getCustomView().findViewById(R.id.tv_top_item);
                view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
                view.invalidate();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tv_top_item).setSelected(false);
                TextView view = tab.getCustomView().findViewById(R.id.tv_top_item);
                view.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                // Without a unit, setTextSize takes sp, so this undoes the 19sp style set on
                // selection.
                view.setTextSize(15);
                view.invalidate();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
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
