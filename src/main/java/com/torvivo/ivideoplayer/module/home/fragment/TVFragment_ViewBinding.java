/*
 * Butter Knife binding for TVFragment: the constructor finds both required views by id and assigns
 * them to the fragment. A missing id or a view of the wrong type makes findRequiredViewAsType
 * throw.
 */
package com.torvivo.ivideoplayer.module.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvivo.ivideoplayer.R;
import com.torvivo.ivideoplayer.widget.NestedExpandableListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TVFragment_ViewBinding implements Unbinder {
  private TVFragment target;

  public TVFragment_ViewBinding(TVFragment target, View source) {
    this.target = target;

    target.mExpandableListView = Utils.findRequiredViewAsType(source, R.id.recommend_video_list, "field 'mExpandableListView'", NestedExpandableListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TVFragment target = this.target;
    // Calling unbind twice throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed views.
    target.mExpandableListView = null;
    target.mRefreshLayout = null;
  }
}
