/*
 * Butter Knife binding for HomeFragment: the constructor finds each of the seven annotated views
 * by id in the inflated layout and writes it into the matching field, casting it where the field
 * has a concrete type. unbind reverses this by setting every field to null. If a required view is
 * missing from the layout, the lookup fails at bind time instead of later in initView.
 */
package com.torvivo.ivideoplayer.module.home.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.torvivo.ivideoplayer.R;
import com.sunfusheng.marqueeview.MarqueeView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.mVideoTabLayout = Utils.findRequiredViewAsType(source, R.id.video_type_tab, "field 'mVideoTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mSearchMar = Utils.findRequiredViewAsType(source, R.id.search_marqueeView, "field 'mSearchMar'", MarqueeView.class);
    target.mSearchBtn = Utils.findRequiredViewAsType(source, R.id.search_content, "field 'mSearchBtn'", RelativeLayout.class);
    // historyBtn and mNoticeLayout are plain View fields, so these lookups need no cast.
    target.historyBtn = Utils.findRequiredView(source, R.id.history_btn, "field 'historyBtn'");
    target.mNoticeMar = Utils.findRequiredViewAsType(source, R.id.notice_marqueeView, "field 'mNoticeMar'", MarqueeView.class);
    target.mNoticeLayout = Utils.findRequiredView(source, R.id.notice_layout, "field 'mNoticeLayout'");
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoTabLayout = null;
    target.mViewPager = null;
    target.mSearchMar = null;
    target.mSearchBtn = null;
    target.historyBtn = null;
    target.mNoticeMar = null;
    target.mNoticeLayout = null;
  }
}
