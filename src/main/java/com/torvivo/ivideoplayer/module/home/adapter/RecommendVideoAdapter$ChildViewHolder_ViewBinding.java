/*
 * Wires the video_child_list RecyclerView of a RecommendVideoAdapter.ChildViewHolder from its root
 * view, and clears that field again on unbind. The binding holds its target until unbind, which
 * can succeed only once.
 */
package com.torvivo.ivideoplayer.module.home.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvivo.ivideoplayer.R;

public class RecommendVideoAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private RecommendVideoAdapter.ChildViewHolder target;

  public RecommendVideoAdapter$ChildViewHolder_ViewBinding(
      RecommendVideoAdapter.ChildViewHolder target, View source) {
    this.target = target;

    // ButterKnife fails here if the layout lacks this id or the view is not a RecyclerView.
    target.mVideoChildList = Utils.findRequiredViewAsType(source, R.id.video_child_list, "field 'mVideoChildList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecommendVideoAdapter.ChildViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoChildList = null;
  }
}
