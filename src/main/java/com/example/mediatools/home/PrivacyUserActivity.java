/*
 * Shows either the user agreement or the privacy policy as HTML text, chosen by the title passed
 * in the "mTitleName" extra. The title is shown as given.
 */
package com.example.mediatools.home;

import android.text.Html;
import android.widget.TextView;

import com.example.mediatools.R;

/**
 * <p>隐私和用户协议</p>
 */
public class PrivacyUserActivity extends ToolsBaseActivity {

    TextView  mTitleView;
    TextView mPrivacyMsgText;
    String mTitleName;

    @Override
    public int setLayoutId() {
        return R.layout.activity_tools_privacy;
    }

    @Override
    public void initOthers() {
        mTitleName = getIntent().getStringExtra("mTitleName");
        mTitleView = findViewById(R.id.title_name_text);
        mPrivacyMsgText = findViewById(R.id.privacy_msg);
        mTitleView.setText(mTitleName);
        // Only an exact match with the user-agreement title string selects the agreement; any
        // other title, or none at all, shows the privacy policy.
        int id = getString(R.string.user_agree_title).equals(mTitleName) ? R.string.user_agreement : R.string.privacy_policy;
        // This fromHtml overload with a mode flag exists only from Android API level 24.
        mPrivacyMsgText.setText(Html.fromHtml(getString(id), Html.FROM_HTML_MODE_LEGACY));

        findViewById(R.id.back_btn).setOnClickListener((item) -> {
            onBackPressed();
        });
    }

    @Override
    public void initStatusBarColor() {

    }
}
