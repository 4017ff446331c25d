package com.torvivo.ivideoplayer.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.torvivo.ivideoplayer.R;

/**
 * The share popup at the bottom of the screen: WeChat friends, moments, QQ, save to album and copy
 * link, each handed to the caller's click listener (which switches on the item's id). While it is
 * shown the window behind is dimmed.
 */
public class SharePopupWindow extends PopupWindow {

    private final Activity mActivity;

    public SharePopupWindow(Activity activity, View.OnClickListener itemsOnClick) {
        super(activity);
        mActivity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_share, null);
        int[] itemIds = {R.id.weixinghaoyou, R.id.pengyouquan, R.id.qqhaoyou, R.id.xiangce, R.id.fuzhi_lianjie};
        for (int id : itemIds) {
            // All share items use one listener, which tells them apart by view id.
            view.findViewById(id).setOnClickListener(itemsOnClick);
        }
        view.findViewById(R.id.share_cancel).setOnClickListener(v -> dismiss());

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable, touchable outside and having a background lets outside taps and back
        // close the popup. The dismiss listener then restores brightness.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 关闭时恢复背景亮度
        setOnDismissListener(() -> backgroundAlpha(1f));
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Dims after showing. The dismiss listener sets it back to 1.
        backgroundAlpha(0.5f);
    }

    /**
     * 设置背后窗口的透明度，1 为不变暗
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        // Sets the alpha of the whole activity window. 0.5 makes it half transparent.
        lp.alpha = bgAlpha;
        mActivity.getWindow().setAttributes(lp);
    }
}
