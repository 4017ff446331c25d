/*
 * Butter Knife binder for DiscoverFragment. The constructor looks up each of the five annotated
 * views by id in the inflated layout and stores it in the matching fragment field, and unbind
 * clears those fields again.
 */
package com.torvivo.ivideoplayer.module.discover.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.torvivo.ivideoplayer.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DiscoverFragment_ViewBinding implements Unbinder {
  private DiscoverFragment target;

  public DiscoverFragment_ViewBinding(DiscoverFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name appears in that message.
    target.mFilterSortList = Utils.findRequiredViewAsType(source, R.id.filter_sort_list, "field 'mFilterSortList'", RecyclerView.class);
    target.mLoadResultList = Utils.findRequiredViewAsType(source, R.id.load_result_view, "field 'mLoadResultList'", RecyclerView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mSortToolbarTitle = Utils.findRequiredViewAsType(source, R.id.sortToolbar_title, "field 'mSortToolbarTitle'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DiscoverFragment target = this.target;
    // Unbinding can be done only once; a second call fails here because target was set to null on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFilterSortList = null;
    target.mLoadResultList = null;
    target.mAppBarLayout = null;
    target.mSortToolbarTitle = null;
    target.mRefreshLayout = null;
  }
}
