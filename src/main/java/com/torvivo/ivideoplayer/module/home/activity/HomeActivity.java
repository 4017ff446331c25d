/*
 * Hosts the app's four main tabs in a pager that is driven by a bottom bar, and exits only when
 * back is pressed twice in quick succession. initOthers binds views with ButterKnife, fills the
 * fragment list and then attaches the adapter, so the list is complete before the adapter reads
 * it. Lifecycle and activity-result callbacks are also forwarded to the Umeng analytics and share
 * SDKs.
 */
package com.torvivo.ivideoplayer.module.home.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chaychan.library.BottomBarItem;
import com.chaychan.library.BottomBarLayout;
import com.torvivo.ivideoplayer.R;
import com.torvivo.ivideoplayer.helper.VideoHelper;
import com.torvivo.ivideoplayer.module.base.BaseActivity;
import com.torvivo.ivideoplayer.module.discover.fragment.DiscoverMainFragment;
import com.torvivo.ivideoplayer.module.home.fragment.HomeFragment;
import com.torvivo.ivideoplayer.module.mine.MineFragment;
import com.torvivo.ivideoplayer.module.share.ShareFragment;
import com.torvivo.ivideoplayer.widget.NoScrollViewPager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页面 fragment展示
 */
public class HomeActivity extends BaseActivity {


    @BindView(R.id.vp_content)
    NoScrollViewPager mVpContent;
    @BindView(R.id.bbl)
    BottomBarLayout mBottomBarLayout;

    private HomeFragment mHomeFragment;
    private DiscoverMainFragment mDiscoverFragment;
    private MineFragment mMineFragment;
    private ShareFragment mShareFragment;

    /**
     * Adapter positions follow insertion order: 0 home, 1 discover, 2 share, 3 mine.
     */
    private List<Fragment> mFragmentLists = new ArrayList<>();
    private RotateAnimation mRotateAnimation;
    private final String SAVE_STATE_INDEX = "saveStateIndex";
    private int currentTabIndex;

    @Override
    public int setLayoutId() {

        return R.layout.activity_home;
    }

    @Override
    public void initOthers() {
        ButterKnife.bind(this);
        // initData must run first, because initListener takes the adapter count and offscreen
        // limit from mFragmentLists.
        initData();
        initListener();
    }

    private void initData() {
        VideoHelper.updateVersion(this);
        mHomeFragment=new HomeFragment();
        mDiscoverFragment = new DiscoverMainFragment();
        mMineFragment = new MineFragment();
        mShareFragment = new ShareFragment();

        mFragmentLists.add(mHomeFragment);
        mFragmentLists.add(mDiscoverFragment);
        mFragmentLists.add(mShareFragment);
        mFragmentLists.add(mMineFragment);

    }

    private void initListener() {
        mVpContent.setAdapter(new IViewPagerAdapter(getSupportFragmentManager()));
        // With the limit equal to the page count (4), every tab stays attached once created
        // instead of being destroyed when it leaves the screen.
        mVpContent.setOffscreenPageLimit(mFragmentLists.size());
        mBottomBarLayout.setViewPager(mVpContent);
    }


    @Override
    public void initStatusBarColor() {
    }

    /**
     * Returns the pre-built instances instead of creating fragments per position, so each tab
     * keeps one fragment. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible tab reach
     * RESUMED; the others stop at STARTED.
     */
    class IViewPagerAdapter extends FragmentStatePagerAdapter {

        public IViewPagerAdapter(FragmentManager fm) {
            super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentLists.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentLists.size();
        }
    }


    /**
     * Static, so it is shared by all instances: true for 2 seconds after the first back press,
     * until the handler clears it.
     */
    private static boolean isExit = false;
    /**
     * Runs on the main looper; every message it receives does the same thing, setting isExit back
     * to false.
     */
    private static Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    private void cancelTabLoading(BottomBarItem bottomBarItem) {
        Animation animation = bottomBarItem.getImageView().getAnimation();
        if (animation != null) {
            animation.cancel();
        }
    }

    /**
     * Back goes to exit() without calling super, so the default back handling does not start for
     * this key; other keys go the normal way.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The first press sets isExit and shows a toast; a second press within 2000 ms finishes the
     * activity and ends the process with System.exit(0). Example: presses at 0 s and 1.5 s exit
     * the app, while presses at 0 s and 2.5 s only show the toast twice.
     */
    private void exit() {
        if (!isExit) {
            isExit = true;
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            // 利用handler延迟发送更改状态信息
            handler.sendEmptyMessageDelayed(0, 2000);
        } else {
            finish();
            System.exit(0);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Umeng session timing relies on onResume and onPause being paired for each activity.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share SDK's resources held for this activity.
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share flows come back through this activity's result, so the SDK must see it to deliver
        // its callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
