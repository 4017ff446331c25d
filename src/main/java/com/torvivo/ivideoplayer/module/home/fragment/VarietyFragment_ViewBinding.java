/*
 * Butter Knife binding for VarietyFragment that assigns the list and refresh layout from the
 * inflated view. findRequiredViewAsType throws if either id is missing or not of the expected
 * class.
 */
package com.torvivo.ivideoplayer.module.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvivo.ivideoplayer.R;
import com.torvivo.ivideoplayer.widget.NestedExpandableListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class VarietyFragment_ViewBinding implements Unbinder {
  private VarietyFragment target;

  public VarietyFragment_ViewBinding(VarietyFragment target, View source) {
    this.target = target;

    target.mExpandableListView = Utils.findRequiredViewAsType(source, R.id.recommend_video_list, "field 'mExpandableListView'", NestedExpandableListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    VarietyFragment target = this.target;
    // Guards against a second unbind by throwing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the fragment's references to views of the destroyed layout.
    target.mExpandableListView = null;
    target.mRefreshLayout = null;
  }
}
