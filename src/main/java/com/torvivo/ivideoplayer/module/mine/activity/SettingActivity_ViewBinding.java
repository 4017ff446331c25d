/*
 * Assigns SettingActivity's five view fields by id and nulls them on unbind; the one-argument
 * constructor searches the window's decor view, so the layout must already be set.
 */
package com.torvivo.ivideoplayer.module.mine.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvivo.ivideoplayer.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the back and version
    // rows are fetched as plain View, so any view type passes for them.
    target.versionText = Utils.findRequiredViewAsType(source, R.id.version_detail_text, "field 'versionText'", TextView.class);
    target.mCacheText = Utils.findRequiredViewAsType(source, R.id.cache_detail_text, "field 'mCacheText'", TextView.class);
    target.mClearCacheBtn = Utils.findRequiredViewAsType(source, R.id.cache_layout, "field 'mClearCacheBtn'", RelativeLayout.class);
    target.backBtn = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn'");
    target.mVersionBtn = Utils.findRequiredView(source, R.id.version_layout, "field 'mVersionBtn'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Since target is nulled before the fields, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionText = null;
    target.mCacheText = null;
    target.mClearCacheBtn = null;
    target.backBtn = null;
    target.mVersionBtn = null;
  }
}
