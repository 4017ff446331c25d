/*
 * Renders a list of VideoDetails as rows with cover image, name and remarks, and opens the player
 * screen when a cover is tapped. setData swaps the whole list and forces a full refresh. Each bind
 * loads the cover through the ImgManager singleton and serializes the item to JSON with Gson. That
 * JSON travels as the "mVideoDetailStr" string extra on the ARouter route
 * "/iVideoPlayer/videoPlayer", which is the only way the player receives the video.
 */
package com.torvivo.ivideoplayer.module.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.torvivo.ivideoplayer.R;
import com.torvivo.ivideoplayer.network.response.VideoDetails;
import com.torvivo.ivideoplayer.utils.ImgManager;
import com.torvivo.ivideoplayer.widget.OvalImageView;

import java.util.ArrayList;
import java.util.List;

public class MoreVideoAdapter extends RecyclerView.Adapter<MoreVideoAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Starts as an empty list so that a layout pass before setData shows no rows instead of
     * failing.
     */
    private List<VideoDetails> mVideoListBeans = new ArrayList<>();

    public MoreVideoAdapter(Context mContext) {
        this.mContext = mContext;
    }


    /**
     * Keeps the caller's list by reference; a null argument is accepted and getItemCount then
     * reports zero rows.
     */
    public void setData(List<VideoDetails> data) {
        mVideoListBeans = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_more_video_list, null));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final VideoDetails videoDetails = mVideoListBeans.get(position);
        String videoImgUrl = videoDetails.getVodPic();
        ImgManager.getInstance().displayImage(mContext, videoImgUrl, holder.mVideoImg);
        holder.mVideoName.setText(videoDetails.getVodName());
        holder.mVideoRemarks.setText(videoDetails.getVodRemarks());
        // Serialized once per bind, so a tap sends the item as it was when the row was bound, not
        // as it is at tap time.
        String videoDetailStr = new Gson().toJson(videoDetails);
        // Only the cover image is clickable; the name and remarks text have no listener.
        holder.mVideoImg.setOnClickListener(v -> {
            ARouter.getInstance().build("/iVideoPlayer/videoPlayer")
                    .withString("mVideoDetailStr", videoDetailStr)
                    .navigation();
        });
    }


    @Override
    public int getItemCount() {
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
