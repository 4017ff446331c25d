package com.example.mediatools.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.mediatools.R;
import com.example.mediatools.ToolsAppUtil;
import com.example.mediatools.widget.ToolsOvalImageView;

import java.util.ArrayList;
import java.util.List;

public class HistoryVideoAdapter extends RecyclerView.Adapter<HistoryVideoAdapter.ViewHolder> {

    private Context mContext;

    private List<Video> mVideoListBeans = new ArrayList<>();

    public HistoryVideoAdapter(Context context) {
        mContext = context;
    }

    /**
     * Stores the caller's list without copying it; passing null is allowed, since getItemCount
     * then reports zero rows.
     */
    public void setData(List<Video> data) {
        mVideoListBeans = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.item_history_video_list, null);
        ViewHolder mViewHolder = new ViewHolder(mView);
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Duration is shown in whole seconds, rounded down by integer division, so 61500 ms shows
        // as "61 S".
        Video mViedoBean = mVideoListBeans.get(position);
        Glide.with(mContext).load(mViedoBean.getPath()).into(holder.mVideoImg);
        holder.mVideoNameText.setText(mViedoBean.getName());
        long videoSizes = mViedoBean.getSize();
        holder.mVideoSizeText.setText(ToolsAppUtil.getPrintSize(videoSizes));

        // Sizes are formatted by ToolsAppUtil.getPrintSize.
        long duration = mViedoBean.getDuration() / 1000;
        holder.mVideoTimeText.setText(duration + " S");

        // The listener reads the item at the position captured during binding, so the list must
        // not shift between bind and click.
        holder.itemView.setOnClickListener((item) -> {
            if (null != listener) {
                listener.addClick(mVideoListBeans.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mVideoListBeans == null ? 0 : mVideoListBeans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ToolsOvalImageView mVideoImg;
        TextView mVideoNameText;
        TextView mActorText;
        RelativeLayout mItemLayout;
        TextView mVideoRemarks;
        TextView mAreaText;
        TextView mDirectorText;
        TextView mVideoSizeText;
        TextView mVideoTimeText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mVideoImg = (ToolsOvalImageView) itemView.findViewById(R.id.video_img);
            mVideoNameText = (TextView) itemView.findViewById(R.id.video_name_text);
            mActorText = (TextView) itemView.findViewById(R.id.video_actor_text);
            mItemLayout = (RelativeLayout) itemView.findViewById(R.id.item_layout);
            mVideoRemarks = (TextView) itemView.findViewById(R.id.video_remarks);
            // Size and duration go into the views with the area and director ids; the actor,
            // remarks and layout fields are never filled.
            mVideoSizeText = (TextView) itemView.findViewById(R.id.video_area_text);
            mVideoTimeText = (TextView) itemView.findViewById(R.id.video_director_text);
        }
    }

    /**
     * The listener type is VideoAdapter.AddClickListener, not this class's own interface, so
     * callers pass that type.
     */
    private VideoAdapter.AddClickListener listener;

    public void setClickListener(VideoAdapter.AddClickListener callback) {
        listener = callback;
    }

    public interface AddClickListener {
        void addClick(Video bean);
    }
}
