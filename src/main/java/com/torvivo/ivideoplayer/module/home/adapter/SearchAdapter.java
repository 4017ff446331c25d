/*
 * Lists search results, one VideoDetails per row. Each row shows the cover, the name, a
 * first-level category name, an "area · year" line, director and actor lines built from formatted
 * string resources, and the remarks. setData replaces the list reference and refreshes every row.
 * Both the whole row and its play button open the player route, passing the item serialized with
 * Gson as the "mVideoDetailStr" extra.
 */
package com.torvivo.ivideoplayer.module.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.torvivo.ivideoplayer.R;
import com.torvivo.ivideoplayer.module.home.manager.VideoManager;
import com.torvivo.ivideoplayer.network.response.VideoDetails;
import com.torvivo.ivideoplayer.utils.ImgManager;
import com.torvivo.ivideoplayer.widget.OvalImageView;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {
    private Context mContext;
    private List<VideoDetails> mVideoListBeans = new ArrayList<>();

    public SearchAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(List<VideoDetails> data) {
        mVideoListBeans = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row layout params from
        // the RecyclerView without adding it to the parent yet; RecyclerView attaches it later.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_search_video_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final VideoDetails videoDetails = mVideoListBeans.get(position);
        String videoImgUrl = videoDetails.getVodPic();
        ImgManager.getInstance().displayImage(mContext, videoImgUrl, holder.mVideoImg);
        holder.mVideoNameText.setText(videoDetails.getVodName());
        // getTypeId1 must be non-null, since intValue() is called on it; VideoManager turns that
        // id into a display name using the context.
        holder.mFirstCategoryNameText.setText(VideoManager.getFirstCategoryName(mContext, videoDetails.getTypeId1().intValue()));

        String area = videoDetails.getVodArea();
        String year = videoDetails.getVodYear();
        // Joined by plain concatenation, so area "A" and year "B" give "A · B", and a null value
        // shows up as the text "null".
        holder.mAreaText.setText(area + " · " + year);

        String director = videoDetails.getVodDirector();
        // The director name is the format argument of the video_search_director string resource,
        // so the label text lives in resources.
        holder.mDirectorText.setText(mContext.getString(R.string.video_search_director, director));

        String actor = videoDetails.getVodActor();
        holder.mActorText.setText(mContext.getString(R.string.video_search_actor, actor));

        holder.mVideoRemarks.setText(videoDetails.getVodRemarks());
        // Serialized once per bind and shared by both click targets below, so row and play button
        // send identical data.
        String videoDetailStr = new Gson().toJson(videoDetails);
        holder.mItemLayout.setOnClickListener(v -> {
            ARouter.getInstance().build("/iVideoPlayer/videoPlayer")
                    .withString("mVideoDetailStr", videoDetailStr)
                    .navigation();
        });

        holder.mPlayBtn.setOnClickListener(v ->
                ARouter.getInstance().build("/iVideoPlayer/videoPlayer")
                        .withString("mVideoDetailStr", videoDetailStr)
                        .navigation()
        );

    }


    @Override
    public int getItemCount() {
        return mVideoListBeans == null ? 0 : mVideoListBeans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        OvalImageView mVideoImg;
        /**
         * The play button is a TextView, so it needs its own click listener to act as a button.
         */
        TextView mVideoNameText, mActorText, mAreaText, mDirectorText, mPlayBtn, mFirstCategoryNameText, mVideoRemarks;
        RelativeLayout mItemLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            mVideoImg = itemView.findViewById(R.id.video_img);
            mVideoNameText = itemView.findViewById(R.id.video_name_text);
            mActorText = itemView.findViewById(R.id.video_actor_text);
            mAreaText = itemView.findViewById(R.id.video_area_text);
            mDirectorText = itemView.findViewById(R.id.video_director_text);
            mItemLayout = itemView.findViewById(R.id.item_layout);
            mPlayBtn = itemView.findViewById(R.id.video_play_btn);
            mFirstCategoryNameText = itemView.findViewById(R.id.video_category_text);
            mVideoRemarks = itemView.findViewById(R.id.video_remarks);
        }
    }
}
