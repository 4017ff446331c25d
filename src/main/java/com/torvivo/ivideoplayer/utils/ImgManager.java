/*
 * Wraps Glide for three jobs. displayImage loads a URL into an ImageView with a placeholder,
 * getImage loads a URL as a Bitmap and reports it through ImageCallBack, and the static
 * saveImageToGallery writes a Bitmap as a JPEG into the public Pictures folder and registers it
 * with MediaStore. getImage uses the application context stored by init, so init must run before
 * getImage; displayImage takes the caller's context instead. The instance is a process-wide
 * singleton created lazily.
 */
package com.torvivo.ivideoplayer.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.torvivo.ivideoplayer.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Images through Glide: shows a URL in an ImageView, loads a URL as a bitmap, saves a bitmap to
 * the gallery.
 */
public class ImgManager {

    /**
     * Created on the first getInstance call; it holds the single mContext that getImage uses.
     */
    private static ImgManager sInstance;
    /**
     * Set only by init and null before that; getImage passes it straight to Glide.with.
     */
    private Context mContext;

    /**
     * Result of getImage, called on the main thread.
     */
    public interface ImageCallBack {
        void succeed(Bitmap bitmap);

        void failure();
    }

    /**
     * Gives getImage its context (the application's).
     */
    public static void init(Context context) {
        // The application context is stored rather than the context passed in, so the long-lived
        // singleton does not hold on to an Activity.
        getInstance().mContext = context.getApplicationContext();
    }

    /**
     * synchronized, so two threads calling at once still share one instance.
     */
    public static synchronized ImgManager getInstance() {
        if (sInstance == null) {
            sInstance = new ImgManager();
        }
        return sInstance;
    }

    /**
     * 加载网络图片；地址为空或加载失败时显示占位图
     */
    public void displayImage(Context context, String url, ImageView imageView) {
        // The same placeholder drawable shows while loading and again when the load fails.
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.img_placeholder)
                .error(R.drawable.img_placeholder)
                .into(imageView);
    }

    /**
     * 下载图片为 Bitmap
     */
    public void getImage(String url, ImageCallBack callBack) {
        // A CustomTarget built with no size arguments receives the bitmap at its original size
        // instead of drawing it into a view.
        Glide.with(mContext)
                .asBitmap()
                .load(url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        callBack.succeed(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        callBack.failure();
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    /**
     * 保存图片到相册（文件名按时间）
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap) {
        // The name is "IMG_" plus the current epoch milliseconds plus ".jpg".
        return saveImageToGallery(context, bitmap, "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * 保存图片到相册：写入 Pictures 目录下的文件，并登记到 MediaStore。成功返回 true
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap, String fileName) {
        if (bitmap == null) {
            return false;
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // mkdirs is tried only when the folder is missing, and failing to create it ends the save
        // with false.
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        File file = new File(dir, fileName);
        // try-with-resources closes the stream on every path, including the early return when
        // compress fails.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // 100 is the highest JPEG quality, and a false from compress means encoding failed, so
            // the save reports false.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                return false;
            }
        } catch (IOException e) {
            return false;
        }
        // The DATA column points MediaStore at the file already on disk, so the image can show up
        // in gallery apps.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        try {
            context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (RuntimeException e) {
            // 文件已写入；相册登记失败不影响结果
        }
        return true;
    }
}
