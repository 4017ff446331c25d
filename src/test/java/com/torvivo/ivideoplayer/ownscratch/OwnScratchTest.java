package com.torvivo.ivideoplayer.ownscratch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.torvivo.ivideoplayer.R;
import com.torvivo.ivideoplayer.common.PlayingVideo;
import com.torvivo.ivideoplayer.helper.DialogHelper;
import com.torvivo.ivideoplayer.utils.*;
import com.torvivo.ivideoplayer.widget.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OwnScratchTest {
    public static class A extends AppCompatActivity {
        @Override protected void onCreate(android.os.Bundle b) { setTheme(R.style.AppTheme); super.onCreate(b); }
    }

    @Test
    public void all() throws Exception {
        A a = Robolectric.buildActivity(A.class).setup().get();
        try {
            com.alibaba.android.arouter.facade.Postcard pc = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/iVideoPlayer/videoPlayer");
            com.alibaba.android.arouter.core.LogisticsCenter.completion(pc);
            System.out.println("route -> " + pc.getDestination());
        } catch (Throwable t) { System.out.println("route fail " + t); }
        // PlayingVideo
        PlayingVideo p = SharedPreUtil.getPlayingVideo(5);
        assertTrue(p.isEmpty());
        p.setVideoId(5); p.setPosition(1234); p.setAnthologyIndex(2); p.setSourceIndex(1);
        SharedPreUtil.savePlayingVideo(p, 5);
        PlayingVideo q = SharedPreUtil.getPlayingVideo(5);
        assertFalse(q.isEmpty()); assertEquals(1234, q.getPosition()); assertEquals(2, q.getAnthologyIndex());
        System.out.println("json " + new Gson().toJson(q));
        // utils
        System.out.println("version " + AppUtil.getVersionCode(a) + " " + AppUtil.getVersionName(a));
        new File(a.getCacheDir(), "x.bin").getParentFile().mkdirs();
        java.nio.file.Files.write(new File(a.getCacheDir(), "x.bin").toPath(), new byte[5000]);
        System.out.println("cache " + CacheDataManager.getTotalCacheSize(a));
        assertTrue(CacheDataManager.clearAllCache(a));
        System.out.println("cache after " + CacheDataManager.getTotalCacheSize(a));
        System.out.println("dip " + DisplayUtil.dip2px(25) + " widthDp " + UIUtils.getScreenWidthDp(a) + " net " + NetworkUtils.isConnected(a));
        StatusBarUtil.setColor(a, 0xff112233, 0);
        KeyboardUtils.hideKeyBoard(a);
        Bitmap bm = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        assertTrue(ImgManager.saveImageToGallery(a, bm, "t.jpg"));
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "t.jpg").length() > 0);
        assertTrue(ImgManager.saveImageToGallery(a, bm));
        // dialogs
        DialogHelper h = new DialogHelper(a);
        h.showLoading("加载中");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        h.hideLoading();
        h.showToast("hi");
        UpdateDialog u = new UpdateDialog(a);
        u.show();
        u.mUpdateMsg.setText("new"); u.mBtn.setOnClickListener(v -> u.dismiss());
        u.mBtn.performClick();
        assertFalse(u.isShowing());
        // share popup
        final List<Integer> clicked = new ArrayList<>();
        SharePopupWindow[] sp = new SharePopupWindow[1];
        sp[0] = new SharePopupWindow(a, v -> { clicked.add(v.getId()); sp[0].dismiss(); sp[0].backgroundAlpha(1f); });
        View root = a.getWindow().getDecorView();
        sp[0].showAtLocation(root, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0.5f, a.getWindow().getAttributes().alpha, 0.01);
        sp[0].getContentView().findViewById(R.id.xiangce).performClick();
        assertEquals(Arrays.asList(R.id.xiangce), clicked);
        assertEquals(1f, a.getWindow().getAttributes().alpha, 0.01);
        // tags
        TagFlowLayout tf = new TagFlowLayout(a);
        List<String> names = new ArrayList<>(Arrays.asList("aaaa", "bbbbbbbb", "cc", "ddddddddddddd", "eeeeeeeeeeee", "f"));
        TagAdapter<String> ad = new TagAdapter<String>(names) {
            @Override public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) a.getLayoutInflater().inflate(R.layout.tag_flow_tv, tf, false);
                tv.setText(s); return tv;
            }
        };
        tf.setAdapter(ad);
        int[] pos = {-1};
        tf.setOnTagClickListener((view, position, parent) -> { pos[0] = position; return true; });
        tf.getChildAt(2).performClick();
        assertEquals(2, pos[0]);
        tf.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        tf.layout(0, 0, 300, tf.getMeasuredHeight());
        for (int i = 0; i < tf.getChildCount(); i++) { View c = tf.getChildAt(i); System.out.println("tag " + i + " " + c.getLeft() + "," + c.getTop() + " w" + c.getWidth()); }
        System.out.println("flow h " + tf.getMeasuredHeight());
        names.clear(); ad.notifyDataChanged();
        assertEquals(0, tf.getChildCount());
        // progress dialog static
        IVideoProgressDialog d = IVideoProgressDialog.show(a, "", true, null);
        assertTrue(d.isShowing()); d.cancel();
    }
}
