/*
 * Builds the home screen from values cached in SharedPreUtil: one tab and one RecommendFragment
 * for each cached category, a scrolling search hint of hot words and an optional notice banner.
 * initOthers runs initData first, to fill the title, fragment and notice lists. It then runs
 * initView, which binds those lists to the TabLayout, ViewPager and marquees, so the order of the
 * two calls matters. Tab text is restyled by hand on selection, and the search and history entries
 * navigate through ARouter paths.
 */
package com.torvivo.ivideoplayer.module.home.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.torvivo.ivideoplayer.R;
import com.torvivo.ivideoplayer.module.base.BaseFragment;
import com.torvivo.ivideoplayer.module.home.adapter.VideoPagerAdapter;
import com.torvivo.ivideoplayer.network.response.NoticeInfoResponse;
import com.torvivo.ivideoplayer.network.response.VideoCategoryResponse;
import com.torvivo.ivideoplayer.utils.SharedPreUtil;
import com.sunfusheng.marqueeview.MarqueeView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class HomeFragment extends BaseFragment {

    private static final String TAG = "HomeFragment";

    @BindView(R.id.video_type_tab)
    TabLayout mVideoTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.search_marqueeView)
    MarqueeView mSearchMar;
    @BindView(R.id.search_content)
    RelativeLayout mSearchBtn;
    @BindView(R.id.history_btn)
    View historyBtn;
    @BindView(R.id.notice_marqueeView)
    MarqueeView mNoticeMar;
    @BindView(R.id.notice_layout)
    View mNoticeLayout;

    private VideoPagerAdapter mVideoPagerAdapter;
    /**
     * Kept parallel to mFragments: index i holds the tab title of the page at index i.
     */
    private List<String> mTabTitles = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();

    /**
     * Stays false, which hides the notice bar, when no notice info is cached.
     */
    private boolean isShowNotice;
    private List<String> mNotices = new ArrayList<>();

    @Override
    public void initStatusBarColor() {
    }

    @Override
    public int setView() {
        return R.layout.fragment_home;
    }

    @Override
    public void initOthers() {
        // 初始化获取视频分类
        initData();
        initView();
    }

    /**
     * 获取首页分类信息
     */
    private void initData() {

        // When nothing is cached, no tabs or pages are built and the pager stays empty.
        VideoCategoryResponse naviBarCache = SharedPreUtil.getNaviBarInfo();
        if (naviBarCache != null) {
            List<VideoCategoryResponse.DataBean.CategoryBean> category = naviBarCache.getData().getCategory();
            if (null != category && category.size() > 0) {
                for (VideoCategoryResponse.DataBean.CategoryBean categoryBean : category) {
                    mTabTitles.add(categoryBean.getTypeName());
                    RecommendFragment recommendFragment = new RecommendFragment();
                    // Each page learns its category only through the typeId placed in its
                    // arguments.
                    initBundle(recommendFragment, categoryBean);
                    mFragments.add(recommendFragment);
                }
            }
        }
        NoticeInfoResponse noticeInfo = SharedPreUtil.getNoticeInfo();
        if (noticeInfo != null && noticeInfo.getData() != null) {
            isShowNotice = noticeInfo.getData().getState();
            // Cleared before adding, so the list holds only the cached content.
            mNotices.clear();
            mNotices.addAll(noticeInfo.getData().getContent());
        }
    }

    private void initView() {

        // The hot-word list from SharedPreUtil feeds the scrolling hint; tapping any of its items
        // opens search.
        mSearchMar.startWithList(SharedPreUtil.getHotWords());
        if (isShowNotice) {
            mNoticeLayout.setVisibility(View.VISIBLE);
            mNoticeMar.startWithList(mNotices);
        } else {
            mNoticeLayout.setVisibility(View.GONE);
        }

        // The tabs are filled from the adapter's titles when setAdapter runs below, which is why
        // getTabAt(i) in the loop finds them. Passing false means later changes to the adapter's
        // data do not rebuild the tabs.
        mVideoTabLayout.setupWithViewPager(mViewPager, false);
        mVideoPagerAdapter = new VideoPagerAdapter(getChildFragmentManager(), mFragments, mTabTitles);
        mViewPager.setAdapter(mVideoPagerAdapter);
        mViewPager.setCurrentItem(0);
        // Keeps every category page alive instead of recreating it on a swipe; with 5 categories
        // the limit is 5. ViewPager raises any value below 1 to 1, so an empty list still gives 1.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        for (int i = 0; i < mTabTitles.size(); i++) {
            mVideoTabLayout.getTabAt(i).setCustomView(R.layout.main_top_item);
            TextView textView = mVideoTabLayout.getTabAt(i).getCustomView().findViewById(R.id.tv_top_item);
            textView.setText(mTabTitles.get(i));
            // The listener below fires only when the selection changes, so the tab shown first
            // through setCurrentItem(0) gets its bold 19 sp style here.
            if (i == 0) {
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
            }
        }
        // 监听切换Fragment
        mVideoTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tv_top_item).setSelected(true);
                TextView textView = tab.getCustomView().findViewById(R.id.tv_top_item);
                // 设置字体大加粗
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
                textView.invalidate();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tv_top_item).setSelected(false);
                TextView textView = tab.getCustomView().findViewById(R.id.tv_top_item);
                // The one-argument setTextSize is in sp, so 15 sp unselected against 19 sp
                // selected.
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                textView.setTextSize(15);
                textView.invalidate();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The search box and every hint item open the same search route.
        mSearchBtn.setOnClickListener(v -> ARouter.getInstance().build("/iVideoPlayer/searchVideo").navigation());
        mSearchMar.setOnItemClickListener((position, textView) -> ARouter.getInstance().build("/iVideoPlayer/searchVideo").navigation());
        // The collection list screen is opened for history, and its title comes through the
        // titleName extra.
        historyBtn.setOnClickListener(v -> ARouter.getInstance().build("/iVideoPlayer/collectionList")
                .withString("titleName", getString(R.string.me_history_title))
                .navigation());
    }

    /**
     * 初始化Bundle
     */
    private void initBundle(BaseFragment fragment, VideoCategoryResponse.DataBean.CategoryBean bean) {
        Bundle bundle = new Bundle();
        // The list fragments in this package read this int back with getArguments().getInt under
        // the same key.
        bundle.putInt("video_play_categoryBean", bean.getTypeId());
        fragment.setArguments(bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same TAG, so Umeng can time the page.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }
}
