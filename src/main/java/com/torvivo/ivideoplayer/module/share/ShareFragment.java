/*
 * Builds the app's share screen. initOthers reads the stored version info once for a QR payload,
 * and initView renders that payload as a QR image on a background thread into mQrImg and wires the
 * share button to a bottom popup. Each popup item reads the stored version info again and copies
 * its share URL to the clipboard. Three of the items also try to open another app by explicit
 * component, and the xiangce item downloads the share image and saves it to the gallery. onResume
 * and onPause bracket the page for Umeng analytics under TAG.
 */
package com.torvivo.ivideoplayer.module.share;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvivo.ivideoplayer.R;
import com.torvivo.ivideoplayer.module.base.BaseFragment;
import com.torvivo.ivideoplayer.network.response.VersionInfoResponse;
import com.torvivo.ivideoplayer.utils.DisplayUtil;
import com.torvivo.ivideoplayer.utils.ImgManager;
import com.torvivo.ivideoplayer.utils.SharedPreUtil;
import com.torvivo.ivideoplayer.utils.ZxingUtils;
import com.torvivo.ivideoplayer.widget.SharePopupWindow;
import com.umeng.analytics.MobclickAgent;

public class ShareFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Assigned by ShareFragment_ViewBinding from the inflated layout and set back to null by its
     * unbind.
     */
    @BindView(R.id.qr_img)
    ImageView mQrImg;
    @BindView(R.id.share_btn)
    TextView mShareBtn;
    @BindView(R.id.img_header)
    ImageView mImgHeader;
    /**
     * QR payload copied from the stored version info. It stays null when no version info or data
     * was saved, and it is read by the thread started in initView.
     */
    private String qrCode;
    /**
     * Page name passed to both onPageStart and onPageEnd, so the two analytics events pair up.
     */
    private static final String TAG = "ShareFragment";

    @Override
    public void onClick(View v) {

    }

    /**
     * Layout id handed to BaseFragment. The layout must contain qr_img, share_btn and img_header,
     * because the binding requires all three.
     */
    @Override
    public int setView() {
        return R.layout.fragment_share;
    }

    @Override
    public void initStatusBarColor() {

    }

    /**
     * qrCode is loaded before initView starts the QR thread, so that thread sees the value. The
     * null checks let the screen build without saved version info, in which case qrCode stays
     * null.
     */
    @Override
    public void initOthers() {
        VersionInfoResponse versionInfoResponse = SharedPreUtil.getVersionInfo();
        if (versionInfoResponse != null && versionInfoResponse.getData() != null) {
            qrCode = versionInfoResponse.getData().getQrCode();
        }
        initView();
    }

    private void initView() {
        mShareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareApp(v);
            }
        });

        // The QR image is built off the main thread. createQRImage gets the payload, the app icon
        // resource, the target view and two sizes converted from dp (25 and 250), so the result
        // scales with screen density.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ZxingUtils.createQRImage(qrCode, R.mipmap.app_icon, mQrImg, DisplayUtil.dip2px(25), DisplayUtil.dip2px(250));
            }
        }).start();
    }

    /**
     * Replaced on every share tap and kept so that itemsOnClick can dismiss the popup that was
     * shown last.
     */
    SharePopupWindow mSharePopupWindow;

    private void shareApp(View v) {
        // itemsOnClick is passed in so that each popup item reports back to this fragment.
        mSharePopupWindow = new SharePopupWindow(getActivity(), itemsOnClick);
        mSharePopupWindow.showAtLocation(v,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }


    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        // Every tap first closes the popup and restores the window alpha to 1. The screen is
        // therefore undimmed even when the version info check below returns early.
        public void onClick(View v) {
            //隐藏弹出框
            mSharePopupWindow.dismiss();
            mSharePopupWindow.backgroundAlpha(1f);
            // The version info is read again here, not cached. A missing record or missing data
            // stops the action after the popup closes, with no clipboard write and no toast.
            VersionInfoResponse versionInfoResponse = SharedPreUtil.getVersionInfo();
            if (versionInfoResponse == null || versionInfoResponse.getData() == null) {
                return;
            }
            switch (v.getId()) {
                case R.id.weixinghaoyou:
                    // 获取系统剪贴板
                    ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE);
                    // 创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
                    ClipData clipData = ClipData.newPlainText("Label", versionInfoResponse.getData().getShareUrl());
                    // 把数据集设置（复制）到剪贴板
                    clipboard.setPrimaryClip(clipData);
                    showToast("已经复制到剪切板，快分享给你的好友吧！");
                    // Explicit component: with the app not installed only the copied link stays.
                    ComponentName cn = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                    // FLAG_ACTIVITY_NEW_TASK starts the target activity in its own task.
                    Intent intent = new Intent();
                    intent.setComponent(cn);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException ignored) {
                    }
                    break;
                // Same copy-then-launch sequence as weixinghaoyou, with its own toast and another
                // explicit component.
                case R.id.qqhaoyou:
                    ClipboardManager clipboard1 = (ClipboardManager) getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE);
                    // 创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
                    ClipData clipData1 = ClipData.newPlainText("Label", versionInfoResponse.getData().getShareUrl());
                    // 把数据集设置（复制）到剪贴板
                    clipboard1.setPrimaryClip(clipData1);
                    showToast("已经复制到剪切板，快到QQ粘贴分享吧！");
                    ComponentName cn1 = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.SplashActivity");
                    Intent intent1 = new Intent();
                    intent1.setComponent(cn1);
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // A missing target app raises ActivityNotFoundException, which is swallowed,
                    // so the copied link and the toast are the only effect.
                    try {
                        startActivity(intent1);
                    } catch (ActivityNotFoundException ignored) {
                    }
                    break;
                // Copies the share URL, then shows the same toast and opens the same component as
                // qqhaoyou.
                case R.id.pengyouquan:
                    ClipboardManager clipboard2 = (ClipboardManager) getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE);
                    // 创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
                    ClipData clipData2 = ClipData.newPlainText("Label", versionInfoResponse.getData().getShareUrl());
                    // 把数据集设置（复制）到剪贴板
                    clipboard2.setPrimaryClip(clipData2);
                    showToast("已经复制到剪切板，快到QQ粘贴分享吧！");
                    ComponentName cn2 = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.SplashActivity");
                    Intent intent2 = new Intent();
                    intent2.setComponent(cn2);
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        startActivity(intent2);
                    } catch (ActivityNotFoundException ignored) {
                    }
                    break;
                // ImgManager is initialised with the activity before getInstance is used. The
                // share image URL is fetched through a callback, and failure shows no message.
                case R.id.xiangce:
                    ImgManager.init(getActivity());
                    ImgManager.getInstance().getImage(versionInfoResponse.getData().getShareImageUrl(), new ImgManager.ImageCallBack() {
                        @Override
                        public void succeed(Bitmap bitmap) {
                            // On success the bitmap is saved under one fixed file name, so every
                            // save uses the same name.
                            ImgManager.saveImageToGallery(getActivity(), bitmap, "torvivo-share-img.jpg");
                            showToast("保存相册成功！");
                        }

                        @Override
                        public void failure() {

                        }
                    });
                    break;
                // Only copies the link and launches no app. The toast text comes from string
                // resources.
                case R.id.fuzhi_lianjie:
                    ClipboardManager clipboardCopy = (ClipboardManager) getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE);
                    // 创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
                    ClipData clipDataCopy = ClipData.newPlainText("Label", versionInfoResponse.getData().getShareUrl());
                    // 把数据集设置（复制）到剪贴板
                    clipboardCopy.setPrimaryClip(clipDataCopy);
                    showToast(getString(R.string.share_copy_suc));
                    break;
            }
        }
    };

    /**
     * Paired with onPageEnd in onPause, so each visible interval is reported as one page view.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }
}
