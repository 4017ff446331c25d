/*
 * Checks that `LauncherViewModel` reports a channel lookup through two LiveData values: the
 * channel state on success, and the error message otherwise. Each call is followed by `waitFor`,
 * since the values arrive after the call returns.
 */
package com.torvivo.ivideoplayer.module.login.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.torvivo.ivideoplayer.VideoAppTestBase;
import com.torvivo.ivideoplayer.network.response.ChannelStateBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;


/** LauncherViewModel.getChannelState posts the server's state of a channel, or its error. */
public class LauncherViewModelTest extends VideoAppTestBase {

    /**
     * Built again for each test, because JUnit makes a new instance of the class for every test
     * method.
     */
    private final LauncherViewModel mViewModel = new LauncherViewModel(RuntimeEnvironment.getApplication());

    @Test
    public void postsTheChannelStateFromTheServer() {
        mViewModel.getChannelState("official");
        waitFor(() -> mViewModel.getChannelState().getValue() != null);
        ChannelStateBean.DataBean state = mViewModel.getChannelState().getValue();
        assertEquals("official", state.getChannel());
        assertTrue(state.getState());
        // A successful lookup leaves the error LiveData untouched.
        assertNull(mViewModel.getChannelErrorMsgCallBack().getValue());
    }

    @Test
    public void postsTheErrorOfAnUnknownChannelOrNoServer() throws Exception {
        mViewModel.getChannelState("beta");
        waitFor(() -> mViewModel.getChannelErrorMsgCallBack().getValue() != null);
        assertEquals("未知渠道：beta", mViewModel.getChannelErrorMsgCallBack().getValue());

        // The same view model is reused, so the error LiveData already holds the "beta" message
        // when this block starts.
        withServerDown(() -> {
            mViewModel.getChannelState("official");
            // Waits for this exact text, because waiting for any non-null error would end at once
            // on the earlier "beta" message.
            waitFor(() -> "无网络连接，请稍后再试".equals(mViewModel.getChannelErrorMsgCallBack().getValue()));
            // Still null, so neither the unknown channel nor the failed request posted a state.
            assertNull(mViewModel.getChannelState().getValue());
        });
    }
}
