/*
 * Assigns CollectionListActivity's four view fields by id lookup and nulls them on unbind; the
 * one-argument constructor searches the window's decor view, so the layout must already be set.
 */
package com.torvivo.ivideoplayer.module.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvivo.ivideoplayer.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CollectionListActivity_ViewBinding implements Unbinder {
  private CollectionListActivity target;

  @UiThread
  public CollectionListActivity_ViewBinding(CollectionListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionListActivity_ViewBinding(CollectionListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so layout changes fail
    // here instead of as null fields later.
    target.mTitleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'mTitleNameText'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mBackBtn = Utils.findRequiredView(source, R.id.back_btn, "field 'mBackBtn'");
    target.mCollectionVideoList = Utils.findRequiredViewAsType(source, R.id.search_video_list, "field 'mCollectionVideoList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionListActivity target = this.target;
    // Because target is nulled first, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the view references while the activity object lives on.
    target.mTitleNameText = null;
    target.mRefreshLayout = null;
    target.mBackBtn = null;
    target.mCollectionVideoList = null;
  }
}
