package com.torvivo.ivideoplayer.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.torvivo.ivideoplayer.VideoAppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** TToast shows a message; without a context it reuses the last toast, or after reset only logs. */
public class TToastTest extends VideoAppTestBase {

    @Test
    public void showsAndReusesTheLastToast() {
        Context context = RuntimeEnvironment.getApplication();
        TToast.show(context, "已收藏");
        assertEquals("已收藏", ShadowToast.getTextOfLatestToast());

        // A null context reuses the last toast: its text changes and the shown count rises to 2.
        TToast.show(null, "已取消");
        assertEquals("已取消", ShadowToast.getTextOfLatestToast());
        assertEquals(2, ShadowToast.shownToastCount());

        // After reset there is no toast to reuse, so nothing is shown and the count stays 2.
        TToast.reset();
        TToast.show(null, "无处显示");
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
