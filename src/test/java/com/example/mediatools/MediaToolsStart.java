/*
 * Robolectric entry point that fills a temporary folder with three sized video files and five
 * generated images, registers them with MediaStoreProvider, and opens ToolsMainActivity from a
 * launcher intent on a 360×720 dp xhdpi screen at SDK 35. After letting background image loads
 * settle, it prints the texts of each laid-out row of the video list and the photo-folder list,
 * then draws the whole window into a PNG. Native graphics mode makes the drawn bitmaps and
 * compressed images hold real pixels.
 */
package com.example.mediatools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.mediastore.MediaStoreProvider;
import com.example.mediatools.home.ToolsMainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.time.Duration;

/**
 * Start command of the media tools (mvn -B test -Dtest=MediaToolsStart): the host's part only.
 * Puts a few video and image files in a temporary folder, serves them through a media store, opens
 * the start screen from a launcher intent, prints what it lists and saves a screenshot to
 * target/screens/media-tools-home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35, qualifiers = "w360dp-h720dp-xhdpi")
public class MediaToolsStart {

    /**
     * This class does not extend MediaToolsTestBase, so it declares its own folder rule and sets
     * up its own store.
     */
    @Rule
    public TemporaryFolder mFolder = new TemporaryFolder();

    @Test
    public void start() throws Exception {
        // Registers the provider under the authority "media".
        MediaStoreProvider store = Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        File movies = mFolder.newFolder("Movies");
        // 3,145,728 bytes is 3 MiB, 13,107,200 is 12.5 MiB and 819,200 is 800 KiB; the second
        // number is the duration in ms.
        store.addVideo(video(movies, "beach_sunset.mp4", 3_145_728), 61_500, "1920x1080");
        store.addVideo(video(movies, "city_walk.mp4", 13_107_200), 125_000, "1280x720");
        store.addVideo(video(movies, "birthday_party.mp4", 819_200), 8_000, "640x360");
        File camera = mFolder.newFolder("DCIM", "Camera");
        // Each image gets its own background colour, so the thumbnails in the screenshot differ.
        store.addImage(image(camera, "IMG_0001.jpg", Color.rgb(230, 120, 40)));
        store.addImage(image(camera, "IMG_0002.jpg", Color.rgb(40, 150, 90)));
        store.addImage(image(camera, "IMG_0003.png", Color.rgb(60, 90, 200)));
        // Images sit in two directories, Camera with three and Screenshots with two.
        File screenshots = mFolder.newFolder("Pictures", "Screenshots");
        store.addImage(image(screenshots, "Screenshot_1.png", Color.rgb(150, 60, 170)));
        store.addImage(image(screenshots, "Screenshot_2.png", Color.rgb(200, 180, 40)));

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity home = Robolectric.buildActivity(ToolsMainActivity.class, launcher).setup().get();
        // Twenty rounds of 100 ms of looper time plus 50 ms of real sleep: the looper advance runs
        // posted work, and the sleep gives loads on other threads time to finish, about one second
        // of wall time in all.
        for (int i = 0; i < 20; i++) {   // let Glide's background loads land
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }

        System.out.println("videos:");
        // Only rows the RecyclerView has laid out as children are printed, not every adapter item.
        print(home.findViewById(R.id.tools_video_list));
        System.out.println("photo folders:");
        print(home.findViewById(R.id.photo_folder_list));

        View decor = home.getWindow().getDecorView();
        // The decor view has been measured by setup, so at xhdpi the bitmap is about twice the dp
        // size, 720×1440 pixels.
        Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(screen));
        // A relative path, so the file lands under target/screens of the directory the test runs
        // in; mkdirs creates that folder.
        File png = new File("target/screens/media-tools-home.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    /**
     * Makes a file of the exact length without writing content; only its size matters to the
     * listing.
     */
    private static File video(File dir, String name, long bytes) throws Exception {
        File file = new File(dir, name);
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            raf.setLength(bytes);
        }
        return file;
    }

    private static File image(File dir, String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(240, 160, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(color);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(120, 80, 40, paint);
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The format follows the extension, so .png names get PNG data and the .jpg names get
            // JPEG at quality 90.
            bitmap.compress(name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /**
     * Prints one line per laid-out row, built by texts from that row's view tree.
     */
    private static void print(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("  " + texts(list.getChildAt(i)));
        }
    }

    /**
     * Depth-first walk that joins the text of every visible TextView, each followed by two spaces;
     * a hidden view hides its whole subtree, and a view that is neither text nor group adds
     * nothing.
     */
    private static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) return ((TextView) view).getText() + "  ";
        StringBuilder line = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                line.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return line.toString();
    }
}
