/*
 * Base for bottom-sheet dialogs sized like BaseBottomSheetFragment, at 90% of screen height and
 * 80% of width and opened expanded. It sets no dialog style, window animation or outside-touch
 * rule, so the theme and dialog stay as BottomSheetDialogFragment makes them. onCreate passes
 * saved state or arguments to initParam, and onCreateView builds the content from a binding or
 * layout id. onViewCreated calls initView then initData, and onStart resizes the sheet and stores
 * its behavior.
 */
package com.bravorio.meta.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.bravorio.meta.R;

public abstract class BaseBottomSheetFragmentOne extends BottomSheetDialogFragment {
    public View mRootView;
    private BottomSheetBehavior<FrameLayout> behavior;

    protected Context mContext;

    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes priority over arguments; with neither, initParam is not called.
        if (savedInstanceState != null) {
            initParam(savedInstanceState);
        } else if (getArguments() != null) {
            initParam(getArguments());
        }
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
        // Null when neither a binding nor a layout id is given, in which case onViewCreated and
        // the init hooks do not run.
        return mRootView;
    }

    public ViewBinding obtainViewBinding(LayoutInflater layoutInflater, ViewGroup container) {
        return null;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        // initData receives null on first creation and the saved bundle on recreation.
        initData(savedInstanceState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Only the hidden-state flag is passed, so no adjust flag is set on the window.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);  //默认让软件盘隐藏

        //获取DoilagFragment 中的内容容器  mContainer
        FrameLayout Layout = (FrameLayout) ((BottomSheetDialog) getDialog()).getDelegate().findViewById(R.id.design_bottom_sheet);
        // The cast assumes getDialog returns a BottomSheetDialog, and design_bottom_sheet is the
        // material library's sheet container; without it nothing is resized.
        if (Layout != null) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) Layout.getLayoutParams();

            //默认高度占屏幕90%，宽度占屏幕80%
            layoutParams.height = getHeight() * 90 / 100;
            // Multiplying before the integer division keeps precision: a 2340 px height gives 2106,
            // and a 1080 px width gives 864.
            layoutParams.width = getResources().getDisplayMetrics().widthPixels * 80 / 100;
            Layout.setLayoutParams(layoutParams);

            //将mContainer的状态改为展开状态
            behavior = BottomSheetBehavior.from(Layout);
            // Peek height equals the full screen height, never less than the 90% sheet height set
            // above.
            behavior.setPeekHeight(getHeight());
            //设置为展开状态
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
    /**
     * Returns null before the first onStart that finds the sheet container.
     */
    public BottomSheetBehavior<FrameLayout> getBehavior() {
        return behavior;
    }

    private int getHeight() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    public void onDestroy() {
        super.onDestroy();
    }

    public void onDestroyView() {
        super.onDestroyView();
    }

    public int getLayoutId() {
        return 0;
    }

    public void onDetach() {
        super.onDetach();
        // Clearing mContext here means it is only usable between attach and detach.
        mContext = null;
    }

    public void initParam(Bundle paramBundle) {
    }

    public void initView(View view) {

    }

    public void initData(Bundle paramBundle) {
    }
}
