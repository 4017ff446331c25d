/*
 * Horizontal list of tag chips for one filter row, using RightTagBean items set with setDatas. It
 * tracks one selected position. Before any click, position 0 is shown as selected. A click on a
 * position other than the recorded one reports that tag to AddRightTagListener, then records the
 * position and redraws every row, so only one chip is highlighted at a time.
 */
package com.torvivo.ivideoplayer.module.discover.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.torvivo.ivideoplayer.R;
import com.torvivo.ivideoplayer.network.response.VideoCategoryResponse;

import java.util.List;

public class RightScrollAdapter extends RecyclerView.Adapter<RightScrollAdapter.ScrollViewHolder> {

    private List<VideoCategoryResponse.DataBean.CategoryBean.SecondCategoryBean.FindTagBean.RightTagBean> rightDatas;
    private Context context;

    private AddRightTagListener mRightTagListener;
    /**
     * -1 means no chip has been clicked yet.
     */
    private int mSelectedPosition = -1;
    /**
     * Stays true until the first click, so position 0 is highlighted by default.
     */
    private boolean isFirstEnter = true;

    public RightScrollAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<VideoCategoryResponse.DataBean.CategoryBean.SecondCategoryBean.FindTagBean.RightTagBean> rightDatas) {
        this.rightDatas = rightDatas;
        this.notifyDataSetChanged();
    }

    public interface  AddRightTagListener{
        void addRightTag(VideoCategoryResponse.DataBean.CategoryBean.SecondCategoryBean.FindTagBean.RightTagBean bean);
    }

    public void setRightTagListener(AddRightTagListener rightTagListener) {
        mRightTagListener = rightTagListener;
    }

    @NonNull
    @Override
    public ScrollViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ScrollViewHolder(LayoutInflater.from(context).inflate(R.layout.item_screen_scroll, parent, false));
    }
    @Override
    public void onBindViewHolder(@NonNull ScrollViewHolder holder, int position) {

        holder.mTvScrollItem.setText(rightDatas.get(position).getTypeName());
          // 解决 recycler 的条目复用和回收问题、
        holder.mScreenLayout.setOnClickListener(view -> {
            // The listener fires only when the clicked position differs from the recorded one.
            // Because the record starts at -1, the first click on position 0 still reports even
            // though that chip already looked selected.
            if (mSelectedPosition != position){
                if(mRightTagListener!=null){
                    mRightTagListener.addRightTag(rightDatas.get(position));
                }
            }
            mSelectedPosition = position;
            isFirstEnter = false;
            // A full refresh redraws the previously highlighted row as unselected.
            this.notifyDataSetChanged();

        });

         // For example, before any click, position 0 gets selected state and white text. After
         // clicking position 2, only position 2 does, since isFirstEnter is now false.
         if(mSelectedPosition == position || (position==0 && isFirstEnter)){
             holder.mScreenLayout.setSelected(true);
             holder.mTvScrollItem.setTextColor(ContextCompat.getColor(context,R.color.white));
         }else{
             holder.mScreenLayout.setSelected(false);
             holder.mTvScrollItem.setTextColor(ContextCompat.getColor(context,R.color.black));
         }
    }

    @Override
    public int getItemCount() {
        // Shows no rows until setDatas supplies a non-null list.
        return rightDatas == null ? 0 : rightDatas.size();
    }

    class ScrollViewHolder extends RecyclerView.ViewHolder {
        TextView mTvScrollItem;
        LinearLayout mScreenLayout;

        public ScrollViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvScrollItem = itemView.findViewById(R.id.tv_right_scroll);
            mScreenLayout = itemView.findViewById(R.id.screen_layout);
                         }


    }

}
