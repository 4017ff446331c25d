/*
 * Binds ShareFragment's three @BindView fields to views found under a given root view and clears
 * them again on unbind.
 */
package com.torvivo.ivideoplayer.module.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvivo.ivideoplayer.R;

public class ShareFragment_ViewBinding implements Unbinder {
  private ShareFragment target;

  /**
   * findRequiredViewAsType fails at bind time when an id is missing or the view has another type,
   * so the fields are not left null. The quoted string names the field in that error.
   */
  public ShareFragment_ViewBinding(ShareFragment target, View source) {
    this.target = target;

    target.mQrImg = Utils.findRequiredViewAsType(source, R.id.qr_img, "field 'mQrImg'", ImageView.class);
    target.mShareBtn = Utils.findRequiredViewAsType(source, R.id.share_btn, "field 'mShareBtn'", TextView.class);
    target.mImgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'mImgHeader'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShareFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQrImg = null;
    target.mShareBtn = null;
    target.mImgHeader = null;
  }
}
