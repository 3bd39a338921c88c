/*
 * Base for dialog fragments. onCreate applies the frameless MyDialog style, and onCreateView
 * builds the content from a subclass binding or layout id. onViewCreated then calls initView, then
 * initData with the saved state.
 */
package com.bravorio.meta.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

import com.bravorio.meta.R;

public class BaseDialogFragment extends DialogFragment {
    public View mRootView;

    protected Context mContext;

    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        // setStyle follows this call and precedes dialog creation, so MyDialog applies to the
        // dialog.
        super.onCreate(savedInstanceState);
        //设置弹出窗口样式
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.MyDialog);
        // Saved state wins over arguments on recreation.
        if (savedInstanceState != null) {
            initParam(savedInstanceState);
        } else if (getArguments() != null) {
            initParam(getArguments());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initData(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            ViewBinding viewBinding = obtainViewBinding(inflater, container);
            if (viewBinding != null) {
                mRootView = viewBinding.getRoot();
            } else if (getLayoutId() != 0) {
                mRootView = inflater.inflate(getLayoutId(), container, false);
            }
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw e;
            }
            e.printStackTrace();
        }
        // Null when neither a binding nor a layout id is supplied; RuntimeExceptions from either
        // path propagate.
        return mRootView;
    }

    /**
     * Private and empty, so subclasses cannot override it and the bundles passed from onCreate
     * have no effect.
     */
    private void initParam(Bundle paramBundle) {
    }

    public int getLayoutId() {
        return 0;
    }

    public ViewBinding obtainViewBinding(LayoutInflater layoutInflater, ViewGroup container) {
        return null;
    }

    public void initView(View view) {


    }

    public void initData(Bundle paramBundle) {
    }
}
