/*
 * Binds Video items to rows showing a thumbnail, name, size and duration, and reports taps to an
 * optional listener. Owners call setData with a list and setClickListener with a callback, in
 * either order. The callback is looked up at tap time. Both activities that use it hand the tapped
 * Video on to the player.
 */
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
     * Stores the caller's list itself, not a copy, so later changes to that list show only after
     * another notify; null is allowed and counts as zero items.
     */
    public void setData(List<Video> data) {
        mVideoListBeans = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_history_video_list, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Video mVideoBean = mVideoListBeans.get(position);
        Glide.with(mContext).load(mVideoBean.getPath()).into(holder.mVideoImg);
        holder.mVideoNameText.setText(mVideoBean.getName());
        holder.mVideoSizeText.setText(ToolsAppUtil.getPrintSize(mVideoBean.getSize()));

        // MediaStore durations are in milliseconds, so integer division yields whole seconds:
        // 65432 becomes 65 and is shown as "65 S".
        long duration = mVideoBean.getDuration() / 1000;
        holder.mVideoTimeText.setText(duration + " S");

        // The position is fixed when the row is bound, and the listener field is read only when
        // the tap happens, so a listener set after binding still receives taps.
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

    /**
     * The size text is found under the id video_area_text and the duration text under
     * video_director_text; the actor, item layout and remarks views are looked up but not filled
     * by onBindViewHolder.
     */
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
            mVideoImg = itemView.findViewById(R.id.video_img);
            mVideoNameText = itemView.findViewById(R.id.video_name_text);
            mActorText = itemView.findViewById(R.id.video_actor_text);
            mItemLayout = itemView.findViewById(R.id.item_layout);
            mVideoRemarks = itemView.findViewById(R.id.video_remarks);
            mVideoSizeText = itemView.findViewById(R.id.video_area_text);
            mVideoTimeText = itemView.findViewById(R.id.video_director_text);
        }
    }

    /**
     * Stays null until setClickListener is called; taps are then ignored.
     */
    private AddClickListener listener;

    public void setClickListener(AddClickListener callback) {
        listener = callback;
    }

    public interface AddClickListener {
        void addClick(Video bean);
    }
}
