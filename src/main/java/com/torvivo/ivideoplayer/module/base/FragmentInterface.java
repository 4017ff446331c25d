/*
 * Loading and toast operations shared by activities and fragments. The no-argument showLoading
 * passes a null message.
 */
package com.torvivo.ivideoplayer.module.base;

public interface FragmentInterface {
    //显示提示条dialog
    default void showLoading() {
        showLoading(null);
    }

    void showLoading(CharSequence msgText);

    //隐藏提示条dialog
    void hideLoading();

    //显示提示信息
    void showToast(String msg);

    void showToast(int msgID);

}
