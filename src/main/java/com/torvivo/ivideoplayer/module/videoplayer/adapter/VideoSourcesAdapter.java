/*
 * Lists the available sources of a video by name, highlights the selected one, and passes the
 * tapped VodSourcesBean to a listener. setData replaces the list and the selected position and
 * redraws every row. A tap records its position as the new selection, notifies the listener, and
 * redraws all rows so that at most one row is highlighted.
 */
package com.torvivo.ivideoplayer.module.videoplayer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.torvivo.ivideoplayer.R;
import com.torvivo.ivideoplayer.network.response.VideoDetails;

import java.util.List;

public class VideoSourcesAdapter extends RecyclerView.Adapter<VideoSourcesAdapter.ViewHolder> {
    private Context mContext;
    /**
     * No initial value, so this is null until setData runs; getItemCount reports zero rows in that
     * case.
     */
    private List<VideoDetails.VodSourcesBean> mSourceLists;
    /**
     * -1 means no source is highlighted; any value that matches no row has the same effect.
     */
    private int mSelectedPosition = -1;
    private AddClickListener listener;

    public VideoSourcesAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * The list is kept by reference, not copied, and selectedPosition is a 0-based row index.
     */
    public void setData(List<VideoDetails.VodSourcesBean> sourceLists, int selectedPosition) {
        this.mSourceLists = sourceLists;
        this.mSelectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A null parent means the item root's layout parameters are not resolved against the
        // RecyclerView.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_video_sources_layout, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.sourceNameText.setText(mSourceLists.get(position).getSourceName());
        // The handler captures the bound position and reads the bean from mSourceLists only when
        // the tap happens.
        holder.mSourceLayout.setOnClickListener(v -> {
            mSelectedPosition = position;
            if(listener != null) {
                listener.addClick(mSourceLists.get(position));
            }
            notifyDataSetChanged();
        });
        // Both selection state and colour are set in each branch because recycled holders keep the
        // last row's values.
        if(mSelectedPosition == position) {
            holder.mSourceLayout.setSelected(true);
            holder.sourceNameText.setTextColor(ContextCompat.getColor(mContext, R.color.teal_200));
        }else{
            holder.mSourceLayout.setSelected(false);
            holder.sourceNameText.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        }
    }

    @Override
    public int getItemCount() {
        return mSourceLists == null ? 0 : mSourceLists.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout mSourceLayout;
        TextView sourceNameText;

        public ViewHolder(@NonNull View sourceView) {
            super(sourceView);
            mSourceLayout = sourceView.findViewById(R.id.source_layout);
            sourceNameText = sourceView.findViewById(R.id.source_text);
        }
    }

    public void setSourceClickListener(AddClickListener l) {
        listener = l;
    }

    public interface AddClickListener {
        void addClick(VideoDetails.VodSourcesBean v);
    }
}
