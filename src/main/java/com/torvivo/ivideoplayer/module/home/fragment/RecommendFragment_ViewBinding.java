/*
 * Butter Knife binding that looks up the list and refresh layout in the inflated view and stores
 * them in the fragment's fields. findRequiredViewAsType throws when an id is missing or has the
 * wrong type.
 */
package com.torvivo.ivideoplayer.module.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvivo.ivideoplayer.R;
import com.torvivo.ivideoplayer.widget.NestedExpandableListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RecommendFragment_ViewBinding implements Unbinder {
  private RecommendFragment target;

  public RecommendFragment_ViewBinding(RecommendFragment target, View source) {
    this.target = target;

    target.mExpandableListView = Utils.findRequiredViewAsType(source, R.id.recommend_video_list, "field 'mExpandableListView'", NestedExpandableListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RecommendFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be collected while the fragment object lives on.
    target.mExpandableListView = null;
    target.mRefreshLayout = null;
  }
}
