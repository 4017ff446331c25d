/*
 * Base class for the app's fragments. The DialogHelper is created in onCreate, the subclass layout
 * is inflated and bound with ButterKnife in onCreateView, and initOthers runs in
 * onActivityCreated, after the view exists. The ButterKnife bindings are released in
 * onDestroyView. The loading and toast methods of FragmentInterface delegate to the helper.
 */
package com.torvivo.ivideoplayer.module.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torvivo.ivideoplayer.helper.DialogHelper;

public abstract class BaseFragment extends Fragment  implements FragmentInterface {

    private View mLayoutView = null;
    private DialogHelper mHelper;
    /**
     * Set in onCreateView and used in onDestroyView, so each created view is unbound exactly once
     * when it is torn down.
     */
    private Unbinder mUnbinder;

    public abstract int setView();

    public abstract void initOthers();

    public abstract void initStatusBarColor();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the host Activity returned by getActivity at onCreate time, so the dialog and
        // toasts belong to that Activity.
        mHelper = new DialogHelper(getActivity());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mLayoutView = inflater.inflate(setView(), null);
        //绑定
        mUnbinder = ButterKnife.bind(this, mLayoutView);

        // Called after binding, so the subclass can use bound views when setting the status bar
        // color.
        initStatusBarColor();
        return mLayoutView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //初始化
        initOthers();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showLoading(CharSequence msgText) {

        mHelper.showLoading(msgText);
    }

    @Override
    public void hideLoading() {

        mHelper.hideLoading();
    }

    @Override
    public void showToast(String msg) {

        mHelper.showToast(msg);
    }

    @Override
    public void showToast(int msgID) {

        mHelper.showToast(msgID);
    }
}
