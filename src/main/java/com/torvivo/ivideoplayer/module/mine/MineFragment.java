/*
 * Builds the profile tab: six rows bound through ButterKnife each send a click either to a
 * destination screen via ARouter or, for the share row, to a SharePopupWindow. The popup's item
 * clicks come back to itemsOnClick, which reads version info from SharedPreUtil. It uses the share
 * link or share image found there to fill the clipboard, launch another app or save to the
 * gallery. onResume and onPause bracket the visible period for MobclickAgent page tracking.
 */
package com.torvivo.ivideoplayer.module.mine;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torvivo.ivideoplayer.R;
import com.torvivo.ivideoplayer.module.base.BaseFragment;
import com.torvivo.ivideoplayer.network.response.VersionInfoResponse;
import com.torvivo.ivideoplayer.utils.ImgManager;
import com.torvivo.ivideoplayer.utils.SharedPreUtil;
import com.torvivo.ivideoplayer.widget.SharePopupWindow;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMImage;

/**
 * @Description: 我的fragment
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Serves as the page name for MobclickAgent, so onPageStart and onPageEnd receive the same
     * string.
     */
    private static final String TAG = "MineFragment";

    @BindView(R.id.collection_layout)
    RelativeLayout mCollectBtn;
    @BindView(R.id.history_layout)
    RelativeLayout historyBtn;
    @BindView(R.id.setting_layout)
    RelativeLayout mSettingBtn;
    @BindView(R.id.privacy_layout)
    RelativeLayout mPrivacyBtn;
    @BindView(R.id.user_agree_layout)
    RelativeLayout mUserAgreeBtn;
    @BindView(R.id.share_btn)
    RelativeLayout mShareBtn;

    /**
     * A new popup is created on each share click and kept here so itemsOnClick can dismiss the one
     * that sent the click.
     */
    SharePopupWindow mSharePopupWindow;

    @Override
    public int setView() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initStatusBarColor() {

    }

    @Override
    public void initOthers() {
        initView();
    }

    /**
     * Registers this fragment as the single listener for all six rows, and onClick tells them
     * apart by view id.
     */
    private void initView() {
        mCollectBtn.setOnClickListener(this);
        historyBtn.setOnClickListener(this);
        mSettingBtn.setOnClickListener(this);
        mPrivacyBtn.setOnClickListener(this);
        mUserAgreeBtn.setOnClickListener(this);
        mShareBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Collection and history open the same route, and only the titleName extra differs,
            // which is all that separates the two screens from this side.
            case R.id.collection_layout:
                ARouter.getInstance().build("/iVideoPlayer/collectionList")
                        .withString("titleName", getString(R.string.me_collection_title))
                        .navigation();
                break;

            case R.id.history_layout:
                ARouter.getInstance().build("/iVideoPlayer/collectionList")
                        .withString("titleName", getString(R.string.me_history_title))
                        .navigation();
                break;

            case R.id.setting_layout:
                ARouter.getInstance().build("/iVideoPlayer/setting").navigation();
                break;


            // Privacy and user agreement also share one route, but they pass the title under the
            // key mTitleName rather than titleName as above, and each key has to match what its
            // destination reads.
            case R.id.privacy_layout:
                ARouter.getInstance().build("/iVideoPlayer/privacy")
                        .withString("mTitleName", getString(R.string.privacy_title))
                        .navigation();
                break;
            case R.id.user_agree_layout:
                ARouter.getInstance().build("/iVideoPlayer/privacy")
                        .withString("mTitleName", getString(R.string.user_agree_title))
                        .navigation();
                break;

            case R.id.share_btn:
                shareApp(v);
                break;


        }
    }


    /**
     * Anchors the new popup to the clicked view at bottom center with no offset; its items report
     * back through itemsOnClick.
     */
    private void shareApp(View view) {
        mSharePopupWindow = new SharePopupWindow(getActivity(), itemsOnClick);
        mSharePopupWindow.showAtLocation(view,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    /**
     * Wraps the version's share image URL in a UMImage that is compressed by scaling, then shares
     * it with fixed text through ShareAction.
     */
    private void shareImg(VersionInfoResponse versionInfoResponse) {
        UMImage image = new UMImage(getActivity(), versionInfoResponse.getData().getShareImageUrl());//网络图片
        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
        new ShareAction(getActivity()).withText("hello")
                .withMedia(image)
                .share();
    }

    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The popup is closed and the background alpha reset to 1 before the data check, so
            // the screen is restored even when there is nothing to share.
            mSharePopupWindow.dismiss();
            mSharePopupWindow.backgroundAlpha(1f);
            // The share link and image come from the cached version info; if it or its data is
            // null, the method returns and no item does anything further.
            VersionInfoResponse response = SharedPreUtil.getVersionInfo();
            if (response == null || response.getData() == null) {
                return;
            }
            switch (v.getId()) {
                // Both ids fall through into one branch: copy the share link, show a toast, then
                // launch a fixed app by component.
                case R.id.qqhaoyou:
                case R.id.pengyouquan: {
                    ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("Label", response.getData().getShareUrl());
                    cm.setPrimaryClip(mClipData);
                    showToast("已经复制到剪切板，快到QQ粘贴分享吧！");
                    // The explicit component names the target package and activity directly, so
                    // with that app not installed only the copied link stays.
                    // FLAG_ACTIVITY_NEW_TASK starts it in its own task.
                    ComponentName cmp = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.SplashActivity");
                    Intent intent = new Intent();
                    intent.setComponent(cmp);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException ignored) {
                    }
                    break;
                }
                // Takes the same steps as the branch above with another target package and toast
                // text, and again a missing app leaves only the copied link.
                case R.id.weixinghaoyou: {
                    ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("Label", response.getData().getShareUrl());
                    cm.setPrimaryClip(mClipData);
                    showToast("已经复制到剪切板，快分享给你的好友吧！");
                    ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                    Intent intent = new Intent();
                    intent.setComponent(cmp);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException ignored) {
                    }
                    break;
                }
                // Only copies the link and shows a toast; no app is launched.
                case R.id.fuzhi_lianjie: {
                    ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("Label", response.getData().getShareUrl());
                    cm.setPrimaryClip(mClipData);
                    showToast(getString(R.string.share_copy_suc));
                    break;
                }
                // ImgManager is initialised with the activity before use and then loads the share
                // image asynchronously. On success the bitmap is saved under one fixed file name
                // on every save, and on failure nothing is shown.
                case R.id.xiangce:
                    ImgManager.init(getActivity());
                    ImgManager.getInstance().getImage(response.getData().getShareImageUrl(), new ImgManager.ImageCallBack() {
                        @Override
                        public void succeed(Bitmap bitmap) {
                            ImgManager.saveImageToGallery(getActivity(), bitmap, "torvivo-share-img.jpg");
                            showToast("保存相册成功！");
                        }

                        @Override
                        public void failure() {

                        }
                    });
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Each onPageStart here pairs with onPageEnd in onPause under the same TAG.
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
