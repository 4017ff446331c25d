/*
 * Shows a list of hot-word strings in a RecyclerView, one row per word, and hands the tapped word
 * to a listener registered through setHotWordClickListener. Rows are inflated from
 * item_hot_words_layout and bound by position. A click is forwarded only if a listener is set at
 * the moment of the tap, so taps before registration are dropped.
 */
package com.torvivo.ivideoplayer.module.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvivo.ivideoplayer.R;

import java.util.List;

public class HotWordsAdapter extends RecyclerView.Adapter<HotWordsAdapter.ViewHolder> {

    private List<String> mHotWords;
    private Context mContext;
    private AddClickListener listener;

    public HotWordsAdapter(Context mContext, List<String> mHotWords) {
        this.mHotWords = mHotWords;
        this.mContext=mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_hot_words_layout, null));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.mHotWordText.setText(mHotWords.get(position));
        // The lambda captures the bind-time position and reads the word from the list only when
        // clicked, so it reports whatever string sits at that index at tap time.
        holder.mItemLayout.setOnClickListener(v->{
            if (listener!=null){
                listener.addClick(mHotWords.get(position));
            }
        });
    }



    @Override
    public int getItemCount() {
        // A null list is treated as empty and gives zero rows.
        return mHotWords == null ? 0 : mHotWords.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView mHotWordText;
        LinearLayout mItemLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            mHotWordText = itemView.findViewById(R.id.hot_word_text);
            mItemLayout = itemView.findViewById(R.id.item_layout);
        }
    }

    /**
     * Callback receiving the exact string shown in the tapped row.
     */
    public interface AddClickListener{
        void addClick(String text);
    }

    /**
     * Replaces any earlier listener; passing null stops forwarding clicks without other effects.
     */
    public void setHotWordClickListener(AddClickListener listener){
        this.listener = listener;
    }

}
