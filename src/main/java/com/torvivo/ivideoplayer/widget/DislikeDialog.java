/*
 * Builds the ad SDK's dislike dialog from a DislikeInfo. Each filter word becomes a row that
 * closes the dialog and then reports the word. The personalization prompt, when present, becomes a
 * text that reports itself without closing the dialog. Each click reads the listener field at
 * click time, so listeners set any time before a tap still take effect. A null DislikeInfo gives
 * an empty list and a hidden prompt.
 */
package com.torvivo.ivideoplayer.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.torvivo.ivideoplayer.R;

import java.util.List;

/**
 * The app's own "dislike this ad" dialog: lists the ad's filter words (a tap reports the word and
 * closes the dialog) and, when the ad has one, the "why this ad" prompt.
 */
public class DislikeDialog extends TTDislikeDialogAbstract {

    public interface OnDislikeItemClick {
        void onItemClick(FilterWord filterWord);
    }

    public interface OnPersonalizationPromptClick {
        void onClick(PersonalizationPrompt personalizationPrompt);
    }

    private final DislikeInfo mDislikeInfo;
    private OnDislikeItemClick mOnDislikeItemClick;
    private OnPersonalizationPromptClick mOnPersonalizationPromptClick;

    public DislikeDialog(Context context, DislikeInfo dislikeInfo) {
        super(context);
        mDislikeInfo = dislikeInfo;
    }

    public void setOnDislikeItemClick(OnDislikeItemClick listener) {
        mOnDislikeItemClick = listener;
    }

    public void setOnPersonalizationPromptClick(OnPersonalizationPromptClick listener) {
        mOnPersonalizationPromptClick = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_dislike);
        // 圆角背景由布局自己画
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LinearLayout wordList = findViewById(R.id.dislike_list);
        List<FilterWord> words = mDislikeInfo == null ? null : mDislikeInfo.getFilterWords();
        if (words != null) {
            // 12 dp converted to pixels with the screen density (36 px at density 3) and used as
            // padding on every side of each row.
            int padding = (int) (12 * getContext().getResources().getDisplayMetrics().density);
            for (FilterWord word : words) {
                TextView item = new TextView(getContext());
                item.setPadding(padding, padding, padding, padding);
                item.setTextColor(Color.BLACK);
                item.setText(word.getName());
                // Each lambda captures its own word. dismiss runs before the listener, so the
                // dialog is already closing when the word is reported.
                item.setOnClickListener(v -> {
                    dismiss();
                    if (mOnDislikeItemClick != null) {
                        mOnDislikeItemClick.onItemClick(word);
                    }
                });
                // Rows are appended in the order that getFilterWords returns them.
                wordList.addView(item);
            }
        }
        TextView promptText = findViewById(R.id.dislike_prompt);
        PersonalizationPrompt prompt = mDislikeInfo == null ? null : mDislikeInfo.getPersonalizationPrompt();
        if (prompt == null) {
            // GONE removes the prompt from the layout entirely instead of leaving a blank line.
            promptText.setVisibility(View.GONE);
        } else {
            promptText.setText(prompt.getName());
            // Unlike a word row, tapping the prompt does not dismiss the dialog.
            promptText.setOnClickListener(v -> {
                if (mOnPersonalizationPromptClick != null) {
                    mOnPersonalizationPromptClick.onClick(prompt);
                }
            });
        }
    }
}
