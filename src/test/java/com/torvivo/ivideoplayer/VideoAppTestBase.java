package com.torvivo.ivideoplayer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvivo.ivideoplayer.module.home.activity.HomeActivity;
import com.torvivo.ivideoplayer.module.login.activity.LauncherActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import videoserver.VideoServer;

/**
 * Runs the video app's tests against the server stand-in (started once per class on 127.0.0.1:8999,
 * which stubs/hosts names videoplayer.example) and resets ARouter's static state after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class VideoAppTestBase {

    /**
     * One server per test class. restartServer and withServerDown replace it, so the field always
     * refers to the one last started.
     */
    protected static VideoServer sServer;

    @BeforeClass
    public static void startServer() throws Exception {
        sServer = VideoServer.start(null);
    }

    @AfterClass
    public static void stopServer() {
        sServer.stop();
    }

    /** Serves other data (null: the default catalogue). */
    protected static void restartServer(String dataPath) throws Exception {
        // The old server is stopped before the new one starts because both serve the same address.
        sServer.stop();
        sServer = VideoServer.start(dataPath);
    }

    /** Runs the steps with the server down, then serves the default catalogue again. */
    protected static void withServerDown(Runnable steps) throws Exception {
        sServer.stop();
        try {
            steps.run();
        } finally {
            // In finally, so the default catalogue is served again even if the steps throw.
            sServer = VideoServer.start(null);
        }
    }

    /**
     * Set by serve(). Only then does restoreServer restart the server, so tests that changed
     * nothing keep the class's server.
     */
    private boolean mServed;

    @After
    public void restoreServer() throws Exception {
        if (mServed) {
            restartServer(null);
        }
    }

    /** Serves a changed copy of the catalogue for the rest of this test. */
    protected void serve(Consumer<JsonObject> change) throws Exception {
        // Always starts from the default data file, so changes made by an earlier serve() in the
        // same test do not carry over.
        JsonObject data = JsonParser.parseString(Files.readString(Paths.get(VideoServer.DEFAULT_DATA))).getAsJsonObject();
        change.accept(data);
        Path file = Files.createTempFile("catalog", ".json");
        // The file must outlive this call because the restarted server reads it, so it is removed
        // only when the JVM exits.
        file.toFile().deleteOnExit();
        Files.writeString(file, data.toString());
        // Set before the restart, so even if the start throws, the @After still brings back the
        // default catalogue.
        mServed = true;
        restartServer(file.toString());
    }

    /** Adds count copies of the catalogue's video at index, named name0, name1, ... (ids from 900). */
    protected static void addCopies(JsonObject data, int index, int count, String name) {
        JsonArray videos = data.getAsJsonArray("videos");
        JsonObject video = videos.get(index).getAsJsonObject();
        for (int i = 0; i < count; i++) {
            // A deep copy, so later changes to one copy leave the original and the other copies
            // untouched.
            JsonObject copy = video.deepCopy();
            copy.addProperty("vodId", 900 + i);
            copy.addProperty("vodName", name + i);
            videos.add(copy);
        }
    }

    @After
    public void resetRouter() {
        // destroy only acts in debug mode, hence openDebug first.
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    /** Runs the main looper until the condition holds (the network answers on other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        // At most 15 s of real time. Each round runs the looper and then checks, so a true result
        // reflects everything the looper has run; the sleep lets other threads post.
        long end = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure.
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting");
    }

    /** The next activity that the app asked Android to start, or null. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the activity that an intent of the app names, as Android would. */
    protected static <T extends Activity> T open(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // The cast is unchecked, so a wrong T shows up as a ClassCastException where the
            // caller assigns the result.
            return (T) Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Launches the app and opens the Home that the launch asks for. */
    protected static HomeActivity openHome() {
        launch();
        // Takes the intent the launcher started; if it started none, nextStarted gives null and
        // open fails.
        return open(nextStarted());
    }

    /** Launches the app, opens Home and gives its tab of the given class. */
    protected static <F extends Fragment> F homeTab(Class<F> cls) {
        // Looks only at Home's top-level fragments, not their child fragments, and returns the
        // first match of the class.
        for (Fragment f : openHome().getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError(cls.getSimpleName() + " not on Home");
    }

    /** Launches the app from its launcher activity and waits until the launch has stored its data. */
    protected static LauncherActivity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, intent).setup().get();
        // Fails after 15 s if the launcher never finishes.
        waitFor(launcher::isFinishing);
        return launcher;
    }
}
