package com.torvivo.ivideoplayer;

import android.app.Activity;
import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torvivo.ivideoplayer.helper.TTAdManagerHolder;
import com.torvivo.ivideoplayer.network.NetworkConstant;
import com.torvivo.ivideoplayer.utils.SharedPreUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The video app's application: sets up storage, routing, the ad SDK and the error texts before any
 * screen, and keeps the list of live activities (BaseActivity pushes in onCreate, pops in onDestroy).
 */
public class IVideoPlayerApplication extends Application {

    private static IVideoPlayerApplication sInstance;

    /**
     * Plain list, touched only from activity lifecycle callbacks, which run on the main thread.
     */
    private final List<Activity> mActivities = new ArrayList<>();

    public static IVideoPlayerApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so the setup calls below, and anything they start, can already use
        // getInstance(). It returns null before this line runs.
        sInstance = this;
        // 偏好存储：其余代码都通过 SharedPreUtil 读写
        SharedPreUtil.initialize(this);
        // 路由
        ARouter.init(this);
        // 广告 SDK
        TTAdManagerHolder.init(this);
        // 网络错误提示文字
        NetworkConstant.initErrorMessage(this);
    }

    public void pushActivity(Activity activity) {
        mActivities.add(activity);
    }

    /**
     * Removes by identity. Popping an activity that was never pushed does nothing.
     */
    public void popActivity(Activity activity) {
        mActivities.remove(activity);
    }
}
