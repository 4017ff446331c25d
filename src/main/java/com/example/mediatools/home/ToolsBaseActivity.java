package com.example.mediatools.home;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.example.mediatools.R;

/**
 * <p>媒体工具的页面基类</p>
 * Sets the layout, then the status bar colour, then the subclass's own work, like the video app's
 * BaseActivity (without ButterKnife: subclasses find their views themselves).
 */
public abstract class ToolsBaseActivity extends AppCompatActivity {

    // 设置 layoutid
    public abstract int setLayoutId();

    public abstract void initOthers();

    public abstract void initStatusBarColor();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The colour is set before setContentView and before initStatusBarColor, so a subclass can
        // still change it there.
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.main_background));
        setContentView(setLayoutId());
        //初始化状态栏颜色;
        initStatusBarColor();
        // Runs last, after setContentView, so subclasses can look up their views here.
        initOthers();
    }
}
