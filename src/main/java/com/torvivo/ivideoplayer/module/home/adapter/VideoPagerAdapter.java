/*
 * Serves pager pages from two lists kept by reference, not copied. getItem and getPageTitle index
 * them by the same position, and getCount uses the fragment list, so the title list must be at
 * least as long as the fragment list.
 */
package com.torvivo.ivideoplayer.module.home.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a tab pager: the given fragments, titled by the given names (same order).
 */
public class VideoPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments;
    private final List<String> mTitles;

    /**
     * Pages other than the current one are held at STARTED rather than RESUMED, so their onResume
     * runs only when they are shown.
     */
    public VideoPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        // 只有当前页 resume
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mFragments = fragments;
        mTitles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
