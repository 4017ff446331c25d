/*
 * Wires the category-name TextView and the "more" button of a
 * RecommendVideoAdapter.GroupViewHolder from its root view, and nulls both fields on unbind. The
 * binding keeps its target until unbind, which succeeds only once.
 */
package com.torvivo.ivideoplayer.module.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvivo.ivideoplayer.R;

public class RecommendVideoAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private RecommendVideoAdapter.GroupViewHolder target;

  public RecommendVideoAdapter$GroupViewHolder_ViewBinding(
      RecommendVideoAdapter.GroupViewHolder target, View source) {
    this.target = target;

    // Both lookups are required; a missing id or wrong view type makes ButterKnife fail during
    // holder construction.
    target.mSecondCategoryName = Utils.findRequiredViewAsType(source, R.id.second_category_name, "field 'mSecondCategoryName'", TextView.class);
    target.mMoreBtn = Utils.findRequiredView(source, R.id.btn_more, "field 'mMoreBtn'");
  }

  @Override
  public void unbind() {
    RecommendVideoAdapter.GroupViewHolder target = this.target;
    // Clearing the target first makes any repeated unbind throw instead of silently nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSecondCategoryName = null;
    target.mMoreBtn = null;
  }
}
