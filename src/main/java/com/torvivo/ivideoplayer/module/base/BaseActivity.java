/*
 * Base class for the app's activities. It fixes the order of setup: the status bar color is set
 * first, ARouter injects fields, then the subclass layout is set and bound with ButterKnife. The
 * subclass hooks initStatusBarColor and initOthers run last. Each activity is pushed onto the
 * application's activity stack when created and popped in onDestroy. Loading and toast calls are
 * delegated to a DialogHelper built for this activity.
 */
package com.torvivo.ivideoplayer.module.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torvivo.ivideoplayer.IVideoPlayerApplication;
import com.torvivo.ivideoplayer.R;
import com.torvivo.ivideoplayer.helper.DialogHelper;
import com.torvivo.ivideoplayer.module.home.activity.HomeActivity;
import com.torvivo.ivideoplayer.utils.StatusBarUtil;

public abstract class BaseActivity extends AppCompatActivity implements FragmentInterface {

    private DialogHelper mHelper;
    private View statusBarView;

    // 设置 layoutid
    public abstract int setLayoutId();

    public abstract void initOthers();

    public abstract void initStatusBarColor();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Applies the main background color to the status bar before the subclass gets its own
        // initStatusBarColor call in init.
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_background), 0);

        //Inject.注解应该尽可能晚的在加载
        ARouter.getInstance().inject(this);
        // init runs after ARouter injection, so injected fields are already set when initOthers
        // reads them.
        init();
    }

    private void init() {
        // setContentView must come before ButterKnife.bind, which looks up the annotated views in
        // this layout.
        setContentView(setLayoutId());
        IVideoPlayerApplication.getInstance().pushActivity(this);
        mHelper = new DialogHelper(this);
        // Inject,butterknife .
        ButterKnife.bind(this);
        //初始化状态栏颜色;
        initStatusBarColor();
        // initOthers is called last, when views are bound and the DialogHelper exists, so
        // subclasses can show loading or toasts from it.
        initOthers();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Opens HomeActivity with the extra key_home_action set to 9.
     */
    protected void protectApp() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("key_home_action", 9);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        IVideoPlayerApplication.getInstance().popActivity(this);

    }


    @Override
    public void showLoading(CharSequence msgText) {

        mHelper.showLoading(msgText);
    }

    @Override
    public void hideLoading() {

        mHelper.hideLoading();
    }

    @Override
    public void showToast(String msg) {

        mHelper.showToast(msg);
    }

    @Override
    public void showToast(int msgID) {

        mHelper.showToast(msgID);
    }
}
