/*
 * Feeds an expandable list in which each group is one FirstVideoListBean and each group has a
 * single child row. The group row shows the second category name and a "more" button routing to
 * "/iVideoPlayer/moreView" with that category's name and id. The child row holds a three-column
 * grid RecyclerView of the group's videos, served by the inner ChildListAdapter. Tapping a cover
 * routes to the player with the video serialized as JSON. Group and child holders are built with
 * ButterKnife and cached in the convert view's tag, so recycled rows skip inflation and view
 * lookups.
 */
package com.torvivo.ivideoplayer.module.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.torvivo.ivideoplayer.R;
import com.torvivo.ivideoplayer.network.response.GradeVideoListResponse;
import com.torvivo.ivideoplayer.network.response.VideoDetails;
import com.torvivo.ivideoplayer.utils.ImgManager;
import com.torvivo.ivideoplayer.widget.OvalImageView;
import com.torvivo.ivideoplayer.widget.SpaceItemDecoration;

import java.util.List;

public class RecommendVideoAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private List<GradeVideoListResponse.DataBean.FirstVideoListBean> mData;

    public RecommendVideoAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * A null argument is ignored and the previous data stays on screen; otherwise the list is kept
     * by reference and every row is rebuilt.
     */
    public void setData(List<GradeVideoListResponse.DataBean.FirstVideoListBean> data) {
        if (data == null)
            return;
        mData = data;
        notifyDataSetChanged();
    }


    @Override
    public int getGroupCount() {
        // Reports zero groups both before setData has run and for an empty list.
        if (mData != null && mData.size() > 0) {
            return mData.size();
        }
        return 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group has exactly one child, the grid, whatever its video count; a group with no
        // videos still gets a child row holding an empty grid.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mData.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Indexes the group's video list with childPosition; since the only child position is 0,
        // this yields the group's first video.
        return mData.get(groupPosition).getVideoList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, and hasStableIds returns false, so the list cannot rely on them
        // across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder = null;
        // First use inflates the row and stores its holder in the tag; recycled views reuse that
        // holder.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_video_cate_group, null);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        GradeVideoListResponse.DataBean.FirstVideoListBean dataBean = mData.get(groupPosition);
        holder.mSecondCategoryName.setText(dataBean.getSecondCategoryName());

        // The listener is re-set on every bind so it captures the bean for the current position
        // rather than the one the recycled view last showed.
        holder.mMoreBtn.setOnClickListener(v -> {
            ARouter.getInstance().build("/iVideoPlayer/moreView")
                    .withString("secondCategoryName", dataBean.getSecondCategoryName())
                    .withInt("secondCategoryId", dataBean.getSecondCategoryId())
                    .navigation();
        });

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_video_cate_child, null);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
            // The layout manager and spacing decoration are set only when the view is created;
            // doing it in the reuse branch would add another decoration on each bind.
            holder.mVideoChildList.setLayoutManager(new GridLayoutManager(mContext, 3));
            holder.mVideoChildList.addItemDecoration(new SpaceItemDecoration(7, 0));
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // A fresh ChildListAdapter is built on every bind, pointing at this group's video list, so
        // a recycled child view never shows another group's videos.
        ChildListAdapter adapter = new ChildListAdapter(mContext, mData.get(groupPosition).getVideoList());
        holder.mVideoChildList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are not selectable; taps are handled inside the grid by each cover's own
        // listener.
        return false;
    }

    /**
     * Fields are filled by the generated GroupViewHolder binding class when ButterKnife.bind runs
     * in the constructor.
     */
    static class GroupViewHolder {

        @BindView(R.id.second_category_name)
        TextView mSecondCategoryName;

        @BindView(R.id.btn_more)
        View mMoreBtn;

        GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ChildViewHolder {

        @BindView(R.id.video_child_list)
        RecyclerView mVideoChildList;

        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }


    /**
     * Non-static inner adapter for one group's grid; binding a cell draws the cover, name and
     * remarks, and a cover tap opens the player with the video as JSON.
     */
    class ChildListAdapter extends RecyclerView.Adapter<ChildListAdapter.ViewHolder> {
        private List<VideoDetails> mVideoListBeans;
        private Context context;

        public ChildListAdapter(Context context, List<VideoDetails> videoListBeans) {
            this.context = context;
            mVideoListBeans = videoListBeans;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_video_cate_child_list, null));
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            final VideoDetails videoDetails = mVideoListBeans.get(position);
            String videoImgUrl = videoDetails.getVodPic();
            // Loads images with the outer adapter's mContext; the constructor call in getChildView
            // passes that same context.
            ImgManager.getInstance().displayImage(mContext, videoImgUrl, holder.mVideoImg);
            holder.mVideoName.setText(videoDetails.getVodName());
            holder.mVideoRemarks.setText(videoDetails.getVodRemarks());
            String videoDetailStr = new Gson().toJson(videoDetails);
            holder.mVideoImg.setOnClickListener(v -> {
                ARouter.getInstance().build("/iVideoPlayer/videoPlayer")
                        .withString("mVideoDetailStr", videoDetailStr)
                        .navigation();
            });
        }

        @Override
        public int getItemCount() {
            // A group whose video list is null shows an empty grid.
            return mVideoListBeans == null ? 0 : mVideoListBeans.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            OvalImageView mVideoImg;
            TextView mVideoName, mVideoRemarks;

            public ViewHolder(View itemView) {
                super(itemView);
                mVideoImg = itemView.findViewById(R.id.video_img);
                mVideoName = itemView.findViewById(R.id.video_name);
                mVideoRemarks = itemView.findViewById(R.id.video_remarks);
            }
        }

    }

}
