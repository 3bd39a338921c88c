/*
 * Base for plain fragments that builds the view from a subclass binding or layout id, then calls
 * initView and initData once the view exists.
 */
package com.bravorio.meta.base;

import android.os.Bundle;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

public class BaseFragment extends Fragment {
    public View mRootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            ViewBinding viewBinding = obtainViewBinding(inflater, container);
            if (viewBinding != null){
                mRootView = viewBinding.getRoot();
            }else if (getLayoutId() != 0) {
                mRootView = inflater.inflate(getLayoutId(), container, false);
            }
        }catch (Exception e){
            // Every caught exception is rethrown; only those other than InflateException get their
            // stack trace printed first.
            if (e instanceof InflateException) {
                throw e;
            }
            e.printStackTrace();
            throw e;
        }
        // With no binding or layout id it falls back to Fragment's own onCreateView, which uses a
        // layout id given to the Fragment constructor or returns null.
        return mRootView == null ? super.onCreateView(inflater, container, savedInstanceState) : mRootView;
    }

    public ViewBinding obtainViewBinding(LayoutInflater layoutInflater, ViewGroup container){
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        // initData gets null on first creation and the saved bundle on recreation.
        initData(savedInstanceState);
    }

    public int getLayoutId(){
        return 0;
    }


    public void initView(View view){}

    public void initData(Bundle paramBundle){}
}
