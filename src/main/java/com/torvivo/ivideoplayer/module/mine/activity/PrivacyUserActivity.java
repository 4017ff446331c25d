/*
 * Shows the user agreement or the privacy page, chosen by mTitleName. When it equals
 * user_agree_title, the agreement string is parsed as HTML into a scrolling TextView and the
 * WebView is hidden. Otherwise the text area is hidden and the WebView loads a bundled HTML asset.
 */
package com.torvivo.ivideoplayer.module.mine.activity;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.torvivo.ivideoplayer.R;
import com.torvivo.ivideoplayer.module.base.BaseActivity;

public class PrivacyUserActivity extends BaseActivity {

    @BindView(R.id.title_name_text)
    TextView mTitleView;
    @BindView(R.id.privacy_msg)
    TextView mPrivacyMsgText;
    @BindView(R.id.service_view)
    WebView mWebView;
    @BindView(R.id.privacy_layout)
    ScrollView mPrivacyLayout;
    /**
     * Filled from the intent extra of the same name; it is both the page title and the sole switch
     * between the two views.
     */
    @Autowired
    String mTitleName;
    public static final String privacyMsg = "file:///android_asset/privacy_protection.html";

    @Override
    public void initStatusBarColor() {
    }

    @Override
    public void initOthers() {
        mTitleView.setText(mTitleName);
        mWebView = findViewById(R.id.service_view);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Draws text at 200 percent; wide viewport with overview mode fits the page width to the
        // screen.
        mWebView.getSettings().setTextZoom(200);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        if (getString(R.string.user_agree_title).equals(mTitleName)) {
            mPrivacyLayout.setVisibility(View.VISIBLE);
            mWebView.setVisibility(View.GONE);
            String content = getString(R.string.user_agreement);
            Spanned spanned;
            // Html.fromHtml(String, int) exists only from API 24 (N); older devices use the
            // one-argument form, which parses the same legacy way.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                spanned = Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY);
            } else {
                spanned = Html.fromHtml(content);
            }
            mPrivacyMsgText.setText(spanned);
        } else {
            mPrivacyLayout.setVisibility(View.GONE);
            mWebView.setVisibility(View.VISIBLE);
            // Loads from the app's bundled assets, so no network is needed.
            this.mWebView.loadUrl(privacyMsg);
        }

        findViewById(R.id.back_btn).setOnClickListener(v -> onBackPressed());
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_privacy;
    }
}
