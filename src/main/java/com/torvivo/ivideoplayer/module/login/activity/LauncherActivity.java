/*
 * Registers one success observer and one error observer per startup request on the ViewModel's
 * LiveData, then starts the four requests. Every emission, success or error, calls onAnswered, so
 * a failing request still counts and cannot hold the launch back. When the count reaches
 * REQUEST_COUNT the home route opens and this screen finishes.
 */
package com.torvivo.ivideoplayer.module.login.activity;

import android.text.TextUtils;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torvivo.ivideoplayer.R;
import com.torvivo.ivideoplayer.module.base.BaseActivity;
import com.torvivo.ivideoplayer.module.login.viewmodel.LauncherViewModel;
import com.torvivo.ivideoplayer.utils.SharedPreUtil;

/**
 * 启动页：拉取导航栏、版本信息、公告和热词，存入 SharedPreUtil，四个请求都有回应后进入首页。
 */
public class LauncherActivity extends BaseActivity {

    // 需要等待回应的请求数
    private static final int REQUEST_COUNT = 4;

    private LauncherViewModel mLauncherViewModel;
    /**
     * Counts emissions, not distinct requests. It lives in the activity, so a recreation starts it
     * at 0, while the ViewModel and its LiveData survive and replay their latest values to the new
     * observers.
     */
    private int mAnsweredCount;

    @Override
    public int setLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    public void initOthers() {
        mLauncherViewModel = ViewModelProviders.of(this).get(LauncherViewModel.class);
        initData();
    }

    @Override
    public void initStatusBarColor() {
    }

    private void initData() {
        mLauncherViewModel.getNaviBarInfoCallBack().observe(this, response -> {
            SharedPreUtil.setNaviBarInfo(response);
            onAnswered();
        });
        mLauncherViewModel.getVersionInfoCallBack().observe(this, response -> {
            SharedPreUtil.setVersionInfo(response);
            onAnswered();
        });
        mLauncherViewModel.getNoticeInfoCallBack().observe(this, response -> {
            SharedPreUtil.setNoticeInfo(response);
            onAnswered();
        });
        mLauncherViewModel.getHotWordsCallBack().observe(this, hotWords -> {
            SharedPreUtil.putHotWords(hotWords);
            onAnswered();
        });
        mLauncherViewModel.getNaviInfoErrorMsg().observe(this, this::onError);
        mLauncherViewModel.getVersionErrorMsg().observe(this, this::onError);
        mLauncherViewModel.getNoticeErrorMsg().observe(this, this::onError);
        mLauncherViewModel.getHotWordErrorMsg().observe(this, this::onError);

        mLauncherViewModel.getNaviBarInfo();
        mLauncherViewModel.getVersion();
        mLauncherViewModel.getNoticeInfo();
        mLauncherViewModel.getHotWords();
    }

    private void onError(String msg) {
        // Empty or null messages skip the toast but still count as an answer.
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
        onAnswered();
    }

    private void onAnswered() {
        mAnsweredCount++;
        // The equality test makes navigation run only once even if more answers arrive; a fifth
        // emission leaves the count at 5 and does nothing.
        if (mAnsweredCount == REQUEST_COUNT) {
            ARouter.getInstance().build("/iVideoPlayer/home").navigation(this);
            finish();
        }
    }
}
