/*
 * Butter Knife binding for MovieFragment: the constructor looks up the list and the refresh layout
 * by id and assigns them to the fragment; unbind sets those fields back to null.
 */
package com.torvivo.ivideoplayer.module.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvivo.ivideoplayer.R;
import com.torvivo.ivideoplayer.widget.NestedExpandableListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MovieFragment_ViewBinding implements Unbinder {
  private MovieFragment target;

  public MovieFragment_ViewBinding(MovieFragment target, View source) {
    this.target = target;

    target.mExpandableListView = Utils.findRequiredViewAsType(source, R.id.recommend_video_list, "field 'mExpandableListView'", NestedExpandableListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MovieFragment target = this.target;
    // A repeat unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExpandableListView = null;
    target.mRefreshLayout = null;
  }
}
