package com.torvivo.ivideoplayer.module.videoplayer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torvivo.ivideoplayer.R;
import com.torvivo.ivideoplayer.network.response.VideoDetails;
import com.torvivo.ivideoplayer.utils.ImgManager;
import com.torvivo.ivideoplayer.widget.OvalImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list of VideoDetails items, each as a picture plus a name, and passes the tapped item to
 * a listener. setData swaps in a new list and redraws every row. Each bind loads that row's
 * picture through the ImgManager singleton and attaches a click handler to the picture.
 */
public class SimilarVideoAdapter extends RecyclerView.Adapter<SimilarVideoAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Starts empty; setData may replace it with null, which getItemCount turns into zero rows.
     */
    private List<VideoDetails> mVideoListBeans = new ArrayList<>();
    private OnClickItemListener mOnClickItemListener;

    public SimilarVideoAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the caller's list by reference and redraws everything, not just the changed rows.
     */
    public void setData(List<VideoDetails> videoListBeans) {
        this.mVideoListBeans = videoListBeans;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the item root's layout parameters are not resolved against
        // the RecyclerView.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_similar_video_list, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        VideoDetails videoListBean = mVideoListBeans.get(position);
        String imgUrl = videoListBean.getVodPic();
        // The picture URL comes straight from the item; loading and display are left to ImgManager
        // for this holder's image view.
        ImgManager.getInstance().displayImage(mContext, imgUrl, holder.mVideoImg);
        holder.mVideoName.setText(videoListBean.getVodName());
        // Only the picture responds to taps, not the name, and the handler captures this row's
        // item directly rather than looking it up by position later.
        holder.mVideoImg.setOnClickListener(v -> {
            if (mOnClickItemListener != null) {
                mOnClickItemListener.onItemClick(videoListBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mVideoListBeans == null ? 0 : mVideoListBeans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        OvalImageView mVideoImg;
        TextView mVideoName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mVideoImg = itemView.findViewById(R.id.video_img);
            mVideoName = itemView.findViewById(R.id.video_name);
        }
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.mOnClickItemListener = onClickItemListener;
    }

    public interface OnClickItemListener {
        void onItemClick(VideoDetails item);
    }
}
