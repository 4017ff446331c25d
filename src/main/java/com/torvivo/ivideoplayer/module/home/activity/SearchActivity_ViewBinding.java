/*
 * Binds the search activity's annotated view fields by looking up each layout id under a source
 * view and checking that the found view has the expected type, and clears them again on unbind.
 * The one-argument constructor uses the window's decor view as the source, so the activity's
 * content view must already be set. Calling unbind a second time throws.
 */
package com.torvivo.ivideoplayer.module.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvivo.ivideoplayer.R;
import com.torvivo.ivideoplayer.widget.TagFlowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    public SearchActivity_ViewBinding(SearchActivity target) {
        // Delegates with the decor view as the root, so the lookups cover the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public SearchActivity_ViewBinding(SearchActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error that names the field if the id is missing or the view
        // has a different type.
        target.mSearchVideoList = Utils.findRequiredViewAsType(source, R.id.search_video_list, "field 'mSearchVideoList'", RecyclerView.class);
        target.mSearchBtn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'mSearchBtn'", TextView.class);
        target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'mSearchEdit'", EditText.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mHotWordView = Utils.findRequiredViewAsType(source, R.id.hot_word_view, "field 'mHotWordView'", LinearLayout.class);
        target.mHotWordList = Utils.findRequiredViewAsType(source, R.id.hot_word_list, "field 'mHotWordList'", RecyclerView.class);
        target.mCancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_text, "field 'mCancelBtn'", TextView.class);
        target.mDeleteBtn = Utils.findRequiredViewAsType(source, R.id.delete_img, "field 'mDeleteBtn'", ImageView.class);
        target.mHistoryTag = Utils.findRequiredViewAsType(source, R.id.history_list, "field 'mHistoryTag'", TagFlowLayout.class);
        target.mSearchTitleLayout = Utils.findRequiredViewAsType(source, R.id.search_history_title, "field 'mSearchTitleLayout'", RelativeLayout.class);
        target.mDeleteHistoryBtn = Utils.findRequiredViewAsType(source, R.id.delete_history, "field 'mDeleteHistoryBtn'", ImageView.class);
        target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.express_container, "field 'mExpressContainer'", FrameLayout.class);
        target.mAdLayout = Utils.findRequiredViewAsType(source, R.id.ad_layout, "field 'mAdLayout'", ScrollView.class);
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        // A null target means unbind already ran; a repeat call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to the views, so any later use of
        // them fails fast with a NullPointerException.
        target.mSearchVideoList = null;
        target.mSearchBtn = null;
        target.mSearchEdit = null;
        target.mRefreshLayout = null;
        target.mHotWordView = null;
        target.mHotWordList = null;
        target.mCancelBtn = null;
        target.mDeleteBtn = null;
        target.mHistoryTag = null;
        target.mSearchTitleLayout = null;
        target.mDeleteHistoryBtn = null;
        target.mExpressContainer = null;
        target.mAdLayout = null;
    }
}
