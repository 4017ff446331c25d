/*
 * Robolectric tests of the photo path: the start screen groups images by folder with a count, a
 * folder row starts PhotoListActivity, and a photo starts PhotoViewActivity with the folder's
 * paths and the tapped index. A second test gives PhotoListActivity a path that is a plain file
 * and expects an empty grid.
 */
package com.example.mediatools;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.mediatools.home.PhotoListActivity;
import com.example.mediatools.home.PhotoViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Photo folders on the start screen, a folder's photos, and the pager at the tapped photo. */
public class PhotoBrowseTest extends MediaToolsTestBase {

    @Test
    public void folderOpensItsPhotosAndPhotoOpensPagerAtIt() throws Exception {
        List<String> camera = new ArrayList<>();
        for (String name : new String[]{"IMG_1.jpg", "IMG_2.jpg", "IMG_3.png"}) {
            // file() makes both directory levels through mkdirs; each image is only 100 bytes.
            File image = file("DCIM/Camera", name, 100);
            mStore.addImage(image);
            camera.add(image.getAbsolutePath());
        }
        mStore.addImage(file("Pictures/Screenshots", "shot.png", 100));

        RecyclerView folders = home().findViewById(R.id.photo_folder_list);
        assertEquals(2, folders.getAdapter().getItemCount());
        assertEquals("Camera", text(row(folders, 0), R.id.photo_name_text));
        // The count label is the number of images with a suffix: 3 for Camera, 1 for Screenshots.
        assertEquals("3个", text(row(folders, 0), R.id.photo_area_text));
        assertEquals("Screenshots", text(row(folders, 1), R.id.photo_name_text));
        assertEquals("1个", text(row(folders, 1), R.id.photo_area_text));

        row(folders, 0).performClick();
        PhotoListActivity photos = open(nextStarted());
        assertEquals("Camera", text(photos.getWindow().getDecorView(), R.id.photo_name_text));
        RecyclerView grid = photos.findViewById(R.id.photo_folder_list);
        assertEquals(3, grid.getAdapter().getItemCount());

        row(grid, 2).performClick();
        Intent started = nextStarted();
        // The order of the extra is not asserted, so it is copied and sorted; camera was built in
        // name order, IMG_1, IMG_2, IMG_3, which sorted absolute paths also follow.
        List<String> paths = new ArrayList<>(started.getStringArrayListExtra("paths"));
        Collections.sort(paths);
        assertEquals(camera, paths);
        PhotoViewActivity pager = open(started);
        ViewPager view = pager.findViewById(R.id.imgs_viewpager);
        assertEquals(3, view.getAdapter().getCount());
        // Row 2 was tapped, so the pager of 3 pages starts at item 2.
        assertEquals(2, view.getCurrentItem());
    }

    /** A folder path that is a plain file (no longer a directory) lists no photos. */
    @Test
    public void folderThatIsAFileListsNoPhotos() throws Exception {
        // The name Camera creates a plain file under DCIM where a folder would be.
        File plain = file("DCIM", "Camera", 100);
        PhotoListActivity photos = open(new Intent(RuntimeEnvironment.getApplication(), PhotoListActivity.class)
                .putExtra("path", plain.getAbsolutePath()).putExtra("name", "Camera"));
        assertEquals(0, ((RecyclerView) photos.findViewById(R.id.photo_folder_list)).getAdapter().getItemCount());
    }
}
