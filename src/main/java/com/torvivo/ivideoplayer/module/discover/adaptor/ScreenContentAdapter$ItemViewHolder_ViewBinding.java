/*
 * Binds the rvItemRight field of a ScreenContentAdapter.ItemViewHolder to the RecyclerView with id
 * rv_item_right in the given view. unbind clears the field again.
 */
package com.torvivo.ivideoplayer.module.discover.adaptor;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvivo.ivideoplayer.R;

public class ScreenContentAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ScreenContentAdapter.ItemViewHolder target;

  @UiThread
  public ScreenContentAdapter$ItemViewHolder_ViewBinding(ScreenContentAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Throws if the view with rv_item_right is absent or is not a RecyclerView.
    target.rvItemRight = Utils.findRequiredViewAsType(source, R.id.rv_item_right, "field 'rvItemRight'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreenContentAdapter.ItemViewHolder target = this.target;
    // The target is cleared after the first unbind, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItemRight = null;
  }
}
