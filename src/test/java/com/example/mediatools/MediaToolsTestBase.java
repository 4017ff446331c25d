package com.example.mediatools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.mediastore.MediaStoreProvider;
import com.example.mediatools.home.ToolsMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.RandomAccessFile;

/**
 * Media tools tests on a phone-sized screen: a media store over files in a temporary folder, and
 * ARouter reset after each test (the Application inits it in every test).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public abstract class MediaToolsTestBase {

    @Rule
    public TemporaryFolder mFolder = new TemporaryFolder();
    protected MediaStoreProvider mStore;

    @Before
    public void setUpStore() {
        // Each test gets a fresh store served under the "media" authority.
        mStore = Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    @After
    public void resetRouter() {
        // ARouter's destroy only acts in debug mode, so openDebug has to come first; after that
        // the next test's Application can init it again.
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    /** A file of the given size at dir/name under the temporary folder. */
    protected File file(String dir, String name, long bytes) throws Exception {
        File folder = new File(mFolder.getRoot(), dir);
        folder.mkdirs();
        File file = new File(folder, name);
        // setLength makes a file of exactly that many bytes without writing any content.
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            raf.setLength(bytes);
        }
        return file;
    }

    protected static Intent nextStarted() {
        // Each call takes one intent off the queue; the next call returns the following intent, or
        // null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the activity an intent names, as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        T activity = (T) Robolectric.buildActivity(cls, intent).setup().get();
        // Runs what the activity posted to the main looper while starting, before the test looks
        // at the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    protected static <T extends Activity> T open(Class<T> cls) throws Exception {
        return open(new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** The media tools' start screen, opened from a launcher intent. */
    protected static ToolsMainActivity home() throws Exception {
        return open(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), ToolsMainActivity.class));
    }

    /** The row a person sees at a position of a list. */
    protected static View row(RecyclerView list, int position) {
        // RecyclerView lays rows out on a later looper pass, and without this the holder can be
        // null. A position that is not laid out still gives null.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
