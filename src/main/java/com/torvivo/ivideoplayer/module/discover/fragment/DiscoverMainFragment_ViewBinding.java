/*
 * Butter Knife binder for DiscoverMainFragment. The constructor finds the tab strip and the pager
 * by id and assigns them to the fragment's fields. unbind nulls both fields and may be called only
 * once; a second call throws IllegalStateException.
 */
package com.torvivo.ivideoplayer.module.discover.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.torvivo.ivideoplayer.R;

public class DiscoverMainFragment_ViewBinding implements Unbinder {
  private DiscoverMainFragment target;

  public DiscoverMainFragment_ViewBinding(DiscoverMainFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a TabLayout.
    target.mVideoTabLayout = Utils.findRequiredViewAsType(source, R.id.video_type_tab, "field 'mVideoTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DiscoverMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoTabLayout = null;
    target.mViewPager = null;
  }
}
