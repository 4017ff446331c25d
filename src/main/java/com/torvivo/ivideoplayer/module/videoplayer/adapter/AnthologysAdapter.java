/*
 * Shows the entries of one video source as a list of labels and hands the play URL of the tapped
 * entry to a listener. setData replaces the list, the selected position and two type ids taken
 * from a VideoDetails, then redraws every row. The type ids decide whether a row shows its 1-based
 * position or the entry's own name. The selection lives in mSelectedPosition: a tap stores that
 * position, calls the listener, and redraws all rows so that at most one row is highlighted.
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

import java.util.ArrayList;
import java.util.List;

public class AnthologysAdapter extends RecyclerView.Adapter<AnthologysAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Starts empty rather than null; setData may still store null, which getItemCount reports as
     * zero rows.
     */
    private List<VideoDetails.VodSourcesBean.PlayerUrlListBean> mAnthologyLists = new ArrayList<>();
    private int videoType, videoTypeFromTuijian;
    /**
     * -1 highlights no row, because row positions start at 0.
     */
    private int mSelectedPosition = -1;
    private AddClickListener listener;

    public AnthologysAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * info must not be null since both type ids are read from it; the list is kept by reference,
     * not copied.
     */
    public void setData(List<VideoDetails.VodSourcesBean.PlayerUrlListBean> anthologyLists, int selectedPosition, VideoDetails info) {
        this.mAnthologyLists = anthologyLists;
        this.mSelectedPosition = selectedPosition;
        videoType = info.getTypeId1();
        videoTypeFromTuijian = info.getTypeId();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means layout parameters declared on the item's root are not
        // applied against the RecyclerView.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_anthology_layout, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String anthologyName = mAnthologyLists.get(position).getVodName();
        String url = mAnthologyLists.get(position).getPlayerUrl();
        // Either check alone is enough: with typeId1 of 2, position 0 shows "1" and position 4
        // shows "5"; otherwise the entry's vod name is shown.
        if (videoType == 2 || videoTypeFromTuijian == 33) {
            holder.anthologyNumText.setText((position + 1) + "");
        } else {
            holder.anthologyNumText.setText(anthologyName);
        }
        // The lambda captures position and url from this bind; notifyDataSetChanged after each tap
        // rebinds every row, so the highlight moves to the tapped row.
        holder.mAnthologyLayout.setOnClickListener(v -> {
            mSelectedPosition = position;
            if (listener != null) {
                listener.addClick(url);
            }
            notifyDataSetChanged();
        });
        // Both branches set the selected state and the text colour because recycled holders still
        // carry whatever the previous row left on them.
        if (mSelectedPosition == position) {
            holder.mAnthologyLayout.setSelected(true);
            holder.anthologyNumText.setTextColor(ContextCompat.getColor(mContext, R.color.teal_200));
        } else {
            holder.mAnthologyLayout.setSelected(false);
            holder.anthologyNumText.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        }
    }

    @Override
    public int getItemCount() {
        return mAnthologyLists == null ? 0 : mAnthologyLists.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout mAnthologyLayout;
        TextView anthologyNumText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mAnthologyLayout = itemView.findViewById(R.id.anthology_layout);
            anthologyNumText = itemView.findViewById(R.id.anthology_text);
        }
    }

    public void setAnthologyClickListener(AddClickListener l) {
        listener = l;
    }

    public interface AddClickListener {
        void addClick(String url);
    }
}
