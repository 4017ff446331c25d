/*
 * Robolectric test that each of the start screen's two text buttons starts an activity showing its
 * title and a matching body.
 */
package com.example.mediatools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.example.mediatools.home.PrivacyUserActivity;
import com.example.mediatools.home.ToolsMainActivity;

import org.junit.Test;

/** The start screen's privacy and agreement buttons show their texts. */
public class PrivacyUserActivityTest extends MediaToolsTestBase {

    @Test
    public void privacyAndAgreementButtonsShowTheirTexts() throws Exception {
        ToolsMainActivity home = home();
        assertShows(home, R.id.tools_privacy_btn, "隐私政策", "只读取您设备上的视频和图片");
        assertShows(home, R.id.tools_agreement_btn, "用户协议", "仅供个人观看");
    }

    private static void assertShows(Activity home, int button, String title, String words) throws Exception {
        home.findViewById(button).performClick();
        // The click only starts an intent; open builds the activity it names.
        View screen = open(nextStarted()).getWindow().getDecorView();
        assertEquals(title, text(screen, R.id.title_name_text));
        String msg = text(screen, R.id.privacy_msg);
        // The body must begin with its title, contain the key phrase and hold no '<' character, so
        // no raw tag text shows.
        assertTrue(msg, msg.startsWith(title) && msg.contains(words) && !msg.contains("<"));
    }
}
