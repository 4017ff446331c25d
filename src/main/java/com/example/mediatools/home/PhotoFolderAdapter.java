/*
 * Binds ImgFolderBean items to rows showing a cover image, folder name, image count and folder
 * path, and hands a tapped folder to an optional listener. The owner supplies the data with
 * setData and registers the callback with setClickListener. Rows read the current list on each
 * bind and at tap time.
 */
package com.example.mediatools.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.mediatools.R;

import java.util.ArrayList;
import java.util.List;

public class PhotoFolderAdapter extends RecyclerView.Adapter<PhotoFolderAdapter.ViewHolder> {

    private Context mContext;

    private List<ImgFolderBean> mImgFolderBeans = new ArrayList<>();

    public PhotoFolderAdapter(Context context) {
        mContext = context;
    }

    /**
     * Stores the caller's list reference and redraws every row; null is allowed and counts as zero
     * items.
     */
    public void setData(List<ImgFolderBean> data) {
        mImgFolderBeans = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_photo_folder_list, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The cover is the first image path recorded for the folder, loaded by Glide straight from
        // that path.
        Glide.with(mContext).load(mImgFolderBeans.get(position).getFirstImgPath()).into(holder.mPhotoImg);
        holder.mPhotoName.setText(mImgFolderBeans.get(position).getName());
        // The count is shown with a fixed suffix character, so 12 images display as "12个".
        holder.mCountText.setText(mImgFolderBeans.get(position).getCount() + "个");
        holder.mPhotoDirText.setText(mImgFolderBeans.get(position).getDir());
        // The list is read again at tap time using the bound position, so it picks whatever bean
        // sits at that index then.
        holder.itemView.setOnClickListener((item) -> {
            if (null != listener) {
                listener.addClick(mImgFolderBeans.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mImgFolderBeans == null ? 0 : mImgFolderBeans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mPhotoImg;
        TextView mPhotoName;
        TextView mCountText;
        TextView mPhotoDirText;

        public ViewHolder(@NonNull View view) {
            super(view);
            mPhotoImg = view.findViewById(R.id.photo_img);
            mPhotoName = view.findViewById(R.id.photo_name_text);
            // The count goes into the view with id photo_area_text and the folder path into
            // photo_director_text.
            mCountText = view.findViewById(R.id.photo_area_text);
            mPhotoDirText = view.findViewById(R.id.photo_director_text);
        }
    }

    private AddClickListener listener;

    public void setClickListener(AddClickListener callback) {
        listener = callback;
    }

    public interface AddClickListener {
        void addClick(ImgFolderBean bean);
    }
}
