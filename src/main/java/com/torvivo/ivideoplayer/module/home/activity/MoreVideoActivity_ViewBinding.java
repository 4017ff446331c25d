/*
 * Implements ButterKnife's Unbinder for MoreVideoActivity. The constructor finds the title text,
 * the video grid, the back button and the refresh layout by id in a view tree and stores them in
 * the activity's fields. unbind sets all four fields back to null. Each lookup throws if its view
 * is absent or has another type, so the layout must contain all four ids.
 */
package com.torvivo.ivideoplayer.module.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvivo.ivideoplayer.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MoreVideoActivity_ViewBinding implements Unbinder {
  private MoreVideoActivity target;

  public MoreVideoActivity_ViewBinding(MoreVideoActivity target) {
    // The decor view is the search root, so lookups cover the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public MoreVideoActivity_ViewBinding(MoreVideoActivity target, View source) {
    this.target = target;

    target.mTitleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'mTitleNameText'", TextView.class);
    target.mSecondCateVideoList = Utils.findRequiredViewAsType(source, R.id.video_second_category_list, "field 'mSecondCateVideoList'", RecyclerView.class);
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'mBackBtn'", ImageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MoreVideoActivity target = this.target;
    // The target is cleared after the first unbind, so any later call fails here instead of
    // touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleNameText = null;
    target.mSecondCateVideoList = null;
    target.mBackBtn = null;
    target.mRefreshLayout = null;
  }
}
