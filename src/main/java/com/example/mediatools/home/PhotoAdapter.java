/*
 * Shows image paths as thumbnails loaded by Glide and reports a tap as the row index. The list is
 * fixed at construction and read directly on each bind. The click listener is optional and is read
 * only when a row is tapped.
 */
package com.example.mediatools.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.mediatools.R;

import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.ViewHolder> {

    private Context mContext;
    private List<String> mPhotoPath;

    public PhotoAdapter(Context context, List<String> photoPath) {
        mContext = context;
        // The caller's list is kept as given; a null list counts as zero items.
        mPhotoPath = photoPath;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_photo_list, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Glide.with(mContext).load(mPhotoPath.get(position)).into(holder.mPhotoImg);
        // Only the index is reported, so the listener must map it back to a path in the same list
        // the adapter was built with.
        holder.itemView.setOnClickListener((item) -> {
            if (null != mPhotoItemListener) {
                mPhotoItemListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mPhotoPath == null ? 0 : mPhotoPath.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mPhotoImg;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mPhotoImg = itemView.findViewById(R.id.photo_img);
        }
    }

    public interface OnClickPhotoItemListener {

        void onClick(int position);

    }

    private OnClickPhotoItemListener mPhotoItemListener;

    /**
     * Until this is called, taps on thumbnails do nothing.
     */
    public void setOnClickPhotoItem(OnClickPhotoItemListener listener) {
        this.mPhotoItemListener = listener;
    }
}
