/*
 * Writes a QR image with a centred logo to a cache file, reads it back, and checks its size, its
 * decoded text and the logo pixel. It then checks that empty text writes nothing and returns
 * false. GraphicsMode NATIVE makes Robolectric draw real pixels, which both the decode and the
 * pixel check need.
 */
package com.torvivo.ivideoplayer.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.torvivo.ivideoplayer.VideoAppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.util.Map;

/** ZxingUtils.createQRImage's file form (the ImageView form is covered by the Share tab). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZxingUtilsTest extends VideoAppTestBase {

    /** The text a QR bitmap holds. */
    private static String decode(Bitmap bitmap) throws Exception {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // RGBLuminanceSource turns the ARGB ints into grey levels and HybridBinarizer turns those
        // into black and white. TRY_HARDER makes the reader search more thoroughly, and a bitmap
        // with no readable code throws instead of returning.
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));
        return new MultiFormatReader().decode(binary, Map.of(DecodeHintType.TRY_HARDER, true)).getText();
    }

    @Test
    public void writesAScannableQrWithLogoOfTheAskedSize() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qr.jpg");
        Bitmap logo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        logo.eraseColor(Color.RED);

        assertTrue(ZxingUtils.createQRImage("https://example.com/分享?id=7", 300, 300, logo, file.getPath()));
        Bitmap qr = BitmapFactory.decodeStream(new FileInputStream(file));
        assertEquals(300, qr.getWidth());
        assertEquals(300, qr.getHeight());
        assertEquals("https://example.com/分享?id=7", decode(qr));
        // Pixel (150, 150) is the centre of the 300×300 image. A range is checked rather than
        // Color.RED exactly, so small colour shifts in the saved file still pass.
        int centre = qr.getPixel(150, 150);
        assertTrue("logo in the centre", Color.red(centre) > 200 && Color.green(centre) < 60);

        File none = new File(file.getParent(), "none.jpg");
        assertFalse(ZxingUtils.createQRImage("", 300, 300, logo, none.getPath()));
        assertFalse(none.exists());
    }
}
