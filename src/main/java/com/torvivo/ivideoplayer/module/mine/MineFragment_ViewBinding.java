/*
 * Binds MineFragment's six RelativeLayout rows by id when constructed and clears them again in
 * unbind.
 */
package com.torvivo.ivideoplayer.module.mine;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvivo.ivideoplayer.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // layout or the view is not a RelativeLayout.
    target.mCollectBtn = Utils.findRequiredViewAsType(source, R.id.collection_layout, "field 'mCollectBtn'", RelativeLayout.class);
    target.historyBtn = Utils.findRequiredViewAsType(source, R.id.history_layout, "field 'historyBtn'", RelativeLayout.class);
    target.mSettingBtn = Utils.findRequiredViewAsType(source, R.id.setting_layout, "field 'mSettingBtn'", RelativeLayout.class);
    target.mPrivacyBtn = Utils.findRequiredViewAsType(source, R.id.privacy_layout, "field 'mPrivacyBtn'", RelativeLayout.class);
    target.mUserAgreeBtn = Utils.findRequiredViewAsType(source, R.id.user_agree_layout, "field 'mUserAgreeBtn'", RelativeLayout.class);
    target.mShareBtn = Utils.findRequiredViewAsType(source, R.id.share_btn, "field 'mShareBtn'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // target is read and then nulled before the fields are cleared, so a second unbind hits the
    // null check and throws instead of clearing twice.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old views.
    target.mCollectBtn = null;
    target.historyBtn = null;
    target.mSettingBtn = null;
    target.mPrivacyBtn = null;
    target.mUserAgreeBtn = null;
    target.mShareBtn = null;
  }
}
