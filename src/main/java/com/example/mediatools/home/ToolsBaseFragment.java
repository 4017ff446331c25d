/*
 * Base for fragments that give a layout id and two setup hooks. onCreateView inflates the layout
 * from setView and then calls initStatusBarColor. initOthers runs later, in onActivityCreated,
 * after the view already exists and the host activity has been created.
 */
package com.example.mediatools.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class ToolsBaseFragment extends Fragment {


    private View mLayoutView = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent, and the result is kept in a private field that
        // subclasses cannot read.
        mLayoutView = inflater.inflate(setView(), null);
        initStatusBarColor();
        return mLayoutView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Running the setup hook here, not in onCreateView, means it runs only after the view is
        // returned and the activity is created.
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
    public void onDestroy() {
        super.onDestroy();
    }

    public abstract int setView();

    public abstract void initOthers();

    public abstract void initStatusBarColor();
}
