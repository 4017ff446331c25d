/*
 * Reads local media through the ContentResolver kept by a process-wide singleton. getVideos turns
 * MediaStore video rows into Video objects, skipping files no longer on disk. getImageFolders
 * groups JPEG and PNG images by parent folder into ImgFolderBean entries, each with a first image
 * and a count. getImgListByDir lists a folder's files directly from disk. getInstance must be
 * called once before any query, because the queries use the static resolver it sets.
 */
package com.example.mediatools.home;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MediaHelper {

    private static MediaHelper mInstance;
    /**
     * Set only by the first getInstance call and null before it; every query method reads it
     * directly.
     */
    public static ContentResolver mContentResolver;

    /**
     * The first call keeps the helper and the resolver of its context for all later calls.
     */
    public static MediaHelper getInstance(Context context) {
        if (null == mInstance) {
            mContentResolver = context.getContentResolver();
            return mInstance = new MediaHelper();
        }
        return mInstance;
    }

    /**
     * <p>获取视频列表</p>
     */
    public List<Video> getVideos() {
        List<Video> mList = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Asks for all columns of every external video with no filter, sorted by title
            // ascending.
            cursor = mContentResolver.query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    null, null, null, MediaStore.Video.Media.TITLE);

            // If the query returns null, this line throws, the catch below logs it, and an empty
            // list is returned.
            while (cursor.moveToNext()) {
                String videoPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                // MediaStore can still hold rows whose files were deleted; such rows are dropped
                // before any other column is read.
                if (!isExists(videoPath)) continue;
                int videoId = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                String videoName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));
                String videoResolution = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.RESOLUTION));
                long videoSize = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
                long videoDuration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                long update = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED));
                // The Video constructor takes the modified date before the duration, which is the
                // reverse of the order the columns are read above.
                mList.add(new Video(videoId, videoPath, videoName, videoResolution, videoSize, update, videoDuration));
            }

        } catch (Exception e) {
            // Any failure part way through is only logged, and the videos collected up to that
            // point are still returned.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return mList;
    }

    public List<ImgFolderBean> getImageFolders() {
        List<ImgFolderBean> imgFolders = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Only JPEG and PNG rows are returned, sorted by modification date ascending. The
            // first path seen for a folder is therefore its oldest matching image, and it becomes
            // the folder's cover.
            cursor = mContentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    null, "mime_type= ? or mime_type= ?", new String[]{"image/jpeg", "image/png"}, MediaStore.Images.Media.DATE_MODIFIED);
            List<String> listDir = new ArrayList<>();
            while (cursor.moveToNext()) {
                //遍历
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                File parentFile = new File(path).getParentFile();
                // A path with no parent directory, such as a bare file name, gets no folder entry.
                if (parentFile == null) continue;
                String dirPath = parentFile.getAbsolutePath();
                String name = parentFile.getName();
                //防止多次扫描同一个文件夹
                if (listDir.contains(dirPath)) {
                    continue;
                } else {
                    listDir.add(dirPath);
                    //初始化imageFolder
                    ImgFolderBean bean = new ImgFolderBean();
                    bean.setDir(dirPath);
                    bean.setFirstImgPath(path);
                    bean.setName(name);
                    // The folder is already in listDir at this point, so a folder that cannot be
                    // listed is skipped for this row and for all its later images.
                    if (parentFile.list() == null) continue;
                    // The count comes from a fresh disk listing by file extension, not from
                    // MediaStore rows, and the match is case-sensitive, so "a.JPG" is not counted.
                    String[] files = parentFile.list((dir, filename) -> {
                        if (filename.endsWith(".jpeg") || filename.endsWith(".jpg") || filename.endsWith(".png")) {
                            return true;
                        }
                        return false;
                    });
                    bean.setCount(files.length);
                    imgFolders.add(bean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return imgFolders;
    }

    /**
     * Returns every entry in the directory, not only images, in listFiles order; a missing or
     * unreadable directory, or a plain file, gives an empty list.
     */
    public List<String> getImgListByDir(String dir) {
        ArrayList<String> imgPaths = new ArrayList<>();
        File directory = new File(dir);
        if (!directory.exists()) return imgPaths;
        File[] files = directory.listFiles();
        if (files == null) return imgPaths;
        for (File file : files) {
            imgPaths.add(file.getAbsolutePath());
        }
        return imgPaths;
    }

    /**
     * <p>判断一个文件的路径是否存在</p>
     */
    public static boolean isExists(String imgPath) {
        return new File(imgPath).exists();
    }

    public interface GetResultCallback {
        void OnResult(HashMap<String, List<MediaBean>> folders);
    }
}
