/*
 * Checks the Share tab on Home. Native graphics mode makes bitmaps hold real drawn pixels, so the
 * QR code image can be compared pixel by pixel with a fresh ZXing encoding of the share link.
 * `tapItem` opens the share popup, taps one item and checks the popup closed. The tests then check
 * the clipboard, the intent started, and the image saved to the gallery.
 */
package com.torvivo.ivideoplayer.module.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.torvivo.ivideoplayer.R;
import com.torvivo.ivideoplayer.VideoAppTestBase;
import com.torvivo.ivideoplayer.module.mine.MineTabTest;
import com.torvivo.ivideoplayer.utils.DisplayUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;

/** The Share tab's QR code and its share popup, on the version info the launch stored. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareTabTest extends VideoAppTestBase {

    /**
     * The link that the copy items, the QR code and the clipboard checks all expect.
     */
    private static final String SHARE_URL = "http://videoplayer.example:8999/share";

    private static void tapItem(ShareFragment share, int itemId) {
        share.getView().findViewById(R.id.share_btn).performClick();
        assertTrue(share.mSharePopupWindow.isShowing());
        share.mSharePopupWindow.getContentView().findViewById(itemId).performClick();
        assertFalse(share.mSharePopupWindow.isShowing());
    }

    @Test
    public void showsTheQrOfTheShareLinkAndCopiesTheLinkOrOpensQQ() throws Exception {
        ShareFragment share = homeTab(ShareFragment.class);
        ImageView qr = share.getView().findViewById(R.id.qr_img);
        // Waits until the image view holds a bitmap, as the code may be set after the fragment is
        // shown.
        waitFor(() -> qr.getDrawable() instanceof BitmapDrawable);
        Bitmap code = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        assertEquals(DisplayUtil.dip2px(250), code.getWidth());
        // every pixel outside the logo square is the share link's QR module at that place
        int size = code.getWidth(), half = size / 2, logo = DisplayUtil.dip2px(25), wrong = 0;
        // Encoded at the same size with the same UTF-8 hint, so each module lines up with the
        // pixel at the same coordinates.
        BitMatrix link = new MultiFormatWriter().encode(SHARE_URL, BarcodeFormat.QR_CODE, size, size,
                Map.of(EncodeHintType.CHARACTER_SET, "utf-8"));
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                boolean inLogo = Math.abs(x - half) < logo && Math.abs(y - half) < logo;
                // A set module must be a black pixel and an unset one must not be; each mismatch
                // outside the logo adds one.
                wrong += !inLogo && link.get(x, y) != (code.getPixel(x, y) == Color.BLACK) ? 1 : 0;
            }
        }
        assertEquals(0, wrong);

        tapItem(share, R.id.fuzhi_lianjie);
        assertEquals(SHARE_URL, MineTabTest.clipboard(share));
        assertEquals("链接已复制", ShadowToast.getTextOfLatestToast());
        // Copying the link starts no activity.
        assertNull(nextStarted());

        ((ClipboardManager) share.getActivity().getSystemService(Context.CLIPBOARD_SERVICE)).clearPrimaryClip();
        // The clipboard was cleared just before, so the QQ item must have copied the link itself.
        tapItem(share, R.id.qqhaoyou);
        assertEquals(SHARE_URL, MineTabTest.clipboard(share));
        assertEquals("com.tencent.mobileqq", nextStarted().getComponent().getPackageName());
    }

    /** On a device without WeChat or QQ, their items copy the link and the app stays. */
    @Test
    public void messagingItemsWithoutTheAppInstalledOnlyCopyTheLink() {
        ShareFragment share = homeTab(ShareFragment.class);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // The clipboard is cleared for each item, so each check proves that item copied the link.
        for (int item : new int[]{R.id.weixinghaoyou, R.id.qqhaoyou, R.id.pengyouquan}) {
            ((ClipboardManager) share.getActivity().getSystemService(Context.CLIPBOARD_SERVICE)).clearPrimaryClip();
            tapItem(share, item);
            assertEquals(SHARE_URL, MineTabTest.clipboard(share));
        }
        assertFalse(share.getActivity().isFinishing());
    }

    @Test
    public void savesTheShareImageToTheGallery() throws Exception {
        ShareFragment share = homeTab(ShareFragment.class);
        tapItem(share, R.id.xiangce);
        // Waits for the success toast, as the save finishes after the tap.
        waitFor(() -> "保存相册成功！".equals(ShadowToast.getTextOfLatestToast()));
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "torvivo-share-img.jpg");
        // A non-empty file in the public Pictures folder shows the image was written.
        assertTrue(saved.length() > 0);
    }
}
