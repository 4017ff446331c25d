/*
 * Robolectric entry point that runs one launch of the video app against a VideoServer. It builds
 * LauncherActivity, drives the main looper until the launcher finishes or 20 seconds pass, then
 * builds whichever activity the launcher started, using that same intent. It prints Home's tab
 * titles, notice, hot words and marquee text and draws the window into a PNG. The server stop and
 * the ARouter teardown sit in a finally block, so they also run when a step throws.
 */
package com.torvivo.ivideoplayer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.torvivo.ivideoplayer.module.login.activity.LauncherActivity;
import com.torvivo.ivideoplayer.utils.SharedPreUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import videoserver.VideoServer;

/**
 * The video app's start command (README): `mvn -B test -Dtest=VideoAppStart`. Plays the host's part only:
 * starts the server stand-in, launches LauncherActivity from a launcher intent, lets the main looper and the
 * network answer, follows the activity that the app starts to Home, prints what Home shows and writes a
 * screenshot to target/screens/home.png. `-Dserver.data=FILE` gives the server other data.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoAppStart {

    @Test
    public void start() throws Exception {
        // Without -Dserver.data the property is null, which selects the default catalogue.
        VideoServer server = VideoServer.start(System.getProperty("server.data"));
        try {
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            Activity launcher = Robolectric.buildActivity(LauncherActivity.class, launch).setup().get();
            long end = System.currentTimeMillis() + 20_000;
            // Each round idles the looper and sleeps 20 ms so responses from other threads can
            // post back; the launcher finishing is taken as the sign that it has moved on.
            while (!launcher.isFinishing() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            // If the deadline passed with nothing started, the run prints "nothing" and ends
            // without a screenshot.
            Intent next = shadowOf(launcher).getNextStartedActivity();
            System.out.println("launcher started: " + (next == null ? "nothing" : next.getComponent().getClassName()));
            if (next == null) {
                return;
            }
            // The class is read from the intent, so the screen built is whatever the launcher
            // asked for.
            Activity home = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();

            TabLayout tabs = home.findViewById(R.id.video_type_tab);
            StringBuilder titles = new StringBuilder();
            // The null check lets a screen without this TabLayout print an empty list instead of
            // failing.
            for (int i = 0; tabs != null && i < tabs.getTabCount(); i++) {
                titles.append(i == 0 ? "" : ", ").append(tabs.getTabAt(i).getText());
            }
            System.out.println("Home tabs: " + titles);
            // The notice text comes from stored preferences, and only when the notice layout is
            // visible.
            System.out.println("Home notice: " + (home.findViewById(R.id.notice_layout).getVisibility() == View.VISIBLE
                    ? SharedPreUtil.getNoticeInfo().getData().getContent() : "(off)"));
            System.out.println("Home hot words: " + SharedPreUtil.getHotWords());
            System.out.println("Home marquee shows: " + shownText(home.findViewById(R.id.search_marqueeView)));
            System.out.println("screenshot: " + screenshot(home, "home.png"));
        } finally {
            server.stop();
            // Resets ARouter's static state, the same openDebug-then-destroy pair that the test
            // base runs after each test.
            ARouter.openDebug();
            ARouter.getInstance().destroy();
        }
    }

    private static String shownText(View marquee) {
        // The marquee is cast to ViewFlipper; the current child's text is returned, or an empty
        // string when that child is not a TextView.
        View shown = ((android.widget.ViewFlipper) marquee).getCurrentView();
        return shown instanceof TextView ? ((TextView) shown).getText().toString() : "";
    }

    /**
     * Package-private, so other tests of this package can call it; the file goes under
     * target/screens relative to the working directory, which mkdirs creates.
     */
    static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens", name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
