/*
 * Turns text into QR code bitmaps with ZXing. One path encodes at error correction level H and
 * paints modules black on white. It can overlay a logo scaled to a fifth of the code's width, then
 * writes a JPEG file and reports success as a boolean. The other path replaces a square area at
 * the center with pixels from a resized drawable logo and shows the result in an ImageView.
 */
package com.torvivo.ivideoplayer.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Hashtable;

public class ZxingUtils {

    //带logo的图片
    public static boolean createQRImage(String url, final int width, final int height, Bitmap logoBitmap, String qrpath) {
        // 判断URL合法性
        if (url == null || "".equals(url)) {
            // Null or empty text writes no file and returns false.
            return false;
        }
        try {
            Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
            // 图像数据转换，使用了矩阵转换
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Level H lets a code be read with roughly 30 percent of its modules lost, which
            // leaves room for a logo over the center.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // The loops below read this matrix using the requested width and height.
            BitMatrix bitMatrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE,
                    width, height, hints);
            // Row-major layout: pixel (x, y) sits at index y*width+x, so with width 200, pixel (5,
            // 2) is at index 405.
            int[] pixels = new int[width * height];
            // 按照二维码的算法，逐个生成二维码的图片，两个for循环是图片横列扫描的结果
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y)) {
                        // A set module becomes opaque black and an unset one opaque white, both in
                        // ARGB.
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }
            // 生成二维码图片的格式，使用RGB_565
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            // The stride equals the width because the rows in the array are packed with no
            // padding.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

            if (logoBitmap != null) {
                // addLogo returns a new bitmap, or null if drawing failed, in which case no file
                // is written.
                bitmap = addLogo(bitmap, logoBitmap);
            }
            //将二维码以JPEG格式保存到文件中
            if (bitmap != null) {
                // try-with-resources closes the stream on every path, and quality 100 is the
                // highest JPEG setting.
                try (FileOutputStream out = new FileOutputStream(qrpath)) {
                    if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                        return true;
                    }
                }
            }
        } catch (WriterException | IOException e) {
            // Encoding and file errors are printed and the method falls through to return false.
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 在二维码中间添加Logo图案
     */
    private static Bitmap addLogo(Bitmap src, Bitmap logo) {
        Bitmap bmp = null;
        if (src == null) {
            // A null source yields null, while a null logo returns the source unchanged.
            return null;
        }

        if (logo == null) {
            return src;
        }
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();

        // A zero-size source yields null, while a zero-size logo returns the source unchanged.
        if (srcWidth == 0 || srcHeight == 0) {
            return null;
        }

        if (logoWidth == 0 || logoHeight == 0) {
            return src;
        }

        //logo大小为二维码整体大小的1/5
        float scaleFactor = srcWidth * 1.0f / 5 / logoWidth;
        // ARGB_8888 keeps the logo's transparency when it is drawn over the code.
        bmp = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bmp);
            canvas.drawBitmap(src, 0, 0, null);
            // Scaling pivots on the center, and the logo is drawn centered at its unscaled size.
            // With a 500 px code and a 200 px logo, the factor is 0.5 and the logo is drawn at
            // (150,150). That point maps to (200,200), giving a centered 100 px logo.
            canvas.scale(scaleFactor, scaleFactor, srcWidth / 2, srcHeight / 2);
            canvas.drawBitmap(logo, (srcWidth - logoWidth) / 2, (srcHeight - logoHeight) / 2, null);

            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            // Any drawing exception leads the method to return null.
            bmp = null;
            e.getStackTrace();
        }
        return bmp;
    }

    //中间嵌入图片的二维码，显示到ImageView
    public static void createQRImage(String url, int logoResId, ImageView imageView, int logoSize, int QR_WIDTH) {
        Bitmap bitmap;

        // The resource must be a BitmapDrawable, or the cast on the next line throws
        // ClassCastException.
        Drawable drawable = imageView.getResources().getDrawable(logoResId);
        bitmap = ((BitmapDrawable) drawable).getBitmap();
        Matrix matrix = new Matrix();
        // Scales the logo to 2*logoSize on each side to fill the hole cut below. For example,
        // logoSize 40 and a 120 px image give a factor of about 0.667 and an 80x80 logo.
        matrix.setScale((logoSize * 2) / (float) bitmap.getWidth(), (logoSize * 2) / (float) bitmap.getHeight());
        Bitmap scaledLogo = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, false);
        try {
            // 判断URL合法性
            if (url == null || "".equals(url) || url.length() < 1) {
                // Empty text leaves the ImageView unchanged.
                return;
            }
            Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
            // 图像数据转换，使用了矩阵转换
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // No error correction hint is passed, so the library's default level applies.
            BitMatrix bitMatrix = new MultiFormatWriter().encode(url,
                    BarcodeFormat.QR_CODE, QR_WIDTH, QR_WIDTH, hints);
            // The real matrix size is used because ZXing may return a matrix larger than QR_WIDTH
            // when the code needs more modules.
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();

            int halfW = width / 2;
            int halfH = height / 2;

            int[] pixels = new int[width * height];
            // 下面这里按照二维码的算法，逐个生成二维码的图片，
            // 两个for循环是图片横列扫描的结果
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Strict bounds keep the logo index between 1 and 2*logoSize-1. For example,
                    // halfW 150 and logoSize 40 give x from 111 to 189, which reads logo columns 1
                    // to 79.
                    if (x > halfW - logoSize && x < halfW + logoSize
                            && y > halfH - logoSize && y < halfH + logoSize) {
                        pixels[y * width + x] = scaledLogo.getPixel(x - halfW
                                + logoSize, y - halfH + logoSize);
                    } else {
                        if (bitMatrix.get(x, y)) {
                            pixels[y * width + x] = 0xff000000;
                        } else
                            pixels[y * width + x] = 0xffffffff;
                    }

                }
            }
            Bitmap bitmap2 = Bitmap.createBitmap(width, height,
                    Bitmap.Config.RGB_565);
            // Exceptions while encoding or reading logo pixels are printed, and the view keeps its
            // previous image.
            bitmap2.setPixels(pixels, 0, width, 0, 0, width, height);
            if (imageView != null)
                imageView.setImageBitmap(bitmap2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void ZxingUtils() {
    }
}
