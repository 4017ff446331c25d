/*
 * Shows the current cache size and app version, and lets the user clear the cache or trigger a
 * version check. initOthers reads both values in initData before initView writes them into the
 * text views and wires the click handlers.
 */
package com.torvivo.ivideoplayer.module.mine.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torvivo.ivideoplayer.R;
import com.torvivo.ivideoplayer.helper.VideoHelper;
import com.torvivo.ivideoplayer.module.base.BaseActivity;
import com.torvivo.ivideoplayer.utils.AppUtil;
import com.torvivo.ivideoplayer.utils.CacheDataManager;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.version_detail_text)
    TextView versionText;
    @BindView(R.id.cache_detail_text)
    TextView mCacheText;
    @BindView(R.id.cache_layout)
    RelativeLayout mClearCacheBtn;
    @BindView(R.id.back_btn)
    View backBtn;
    @BindView(R.id.version_layout)
    View mVersionBtn;

    /**
     * Stays null if computing the cache size throws; setText(null) then shows an empty field.
     */
    private String mTotalCacheSize;
    private String mVersionName;

    @Override
    public void initStatusBarColor() {
    }

    @Override
    public void initOthers() {
        initData();
        initView();
    }

    private void initView() {
        mCacheText.setText(mTotalCacheSize);
        versionText.setText(mVersionName);
        backBtn.setOnClickListener(v -> onBackPressed());
        mClearCacheBtn.setOnClickListener(v -> {
            if (CacheDataManager.clearAllCache(this)) {
                showToast(getString(R.string.me_setting_cache_suc));
                // The label is blanked rather than recomputed after a successful clear.
                mCacheText.setText("");
            } else {
                showToast(getString(R.string.me_setting_cache_fail));
            }
        });
        mVersionBtn.setOnClickListener(v -> {
            // When updateVersion returns true nothing more happens here; on false the
            // me_setting_version_new message is shown.
            if (VideoHelper.updateVersion(this)) {
                return;
            } else {
                showToast(getString(R.string.me_setting_version_new));
            }
        });
    }

    private void initData() {
        // A failure while sizing the cache is printed and swallowed, so the page still opens with
        // the version shown.
        try {
            mTotalCacheSize = CacheDataManager.getTotalCacheSize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mVersionName = AppUtil.getVersionName(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_setting;
    }


}
