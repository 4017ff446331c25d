/*
 * Assigns PrivacyUserActivity's title, message text, web view and scroll container by id and nulls
 * them on unbind; the one-argument constructor searches the window's decor view, so the layout
 * must already be set.
 */
package com.torvivo.ivideoplayer.module.mine.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvivo.ivideoplayer.R;

public class PrivacyUserActivity_ViewBinding implements Unbinder {
  private PrivacyUserActivity target;

  @UiThread
  public PrivacyUserActivity_ViewBinding(PrivacyUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyUserActivity_ViewBinding(PrivacyUserActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or its view has another type; for example, a
    // privacy_layout that is not a ScrollView fails here.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'mTitleView'", TextView.class);
    target.mPrivacyMsgText = Utils.findRequiredViewAsType(source, R.id.privacy_msg, "field 'mPrivacyMsgText'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.service_view, "field 'mWebView'", WebView.class);
    target.mPrivacyLayout = Utils.findRequiredViewAsType(source, R.id.privacy_layout, "field 'mPrivacyLayout'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyUserActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mPrivacyMsgText = null;
    target.mWebView = null;
    target.mPrivacyLayout = null;
  }
}
