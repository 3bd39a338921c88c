/*
 * Base for bottom-sheet dialogs that open expanded at 90% of the screen height and 80% of its
 * width. onCreate sets the frameless sheet theme and hands saved state or arguments to initParam.
 * onCreateDialog adds outside-touch cancel and a bottom animation. onCreateView builds the content
 * from a subclass binding or layout id, and onViewCreated then calls initView and initData.
 * onStart finds the material sheet container, resizes it and keeps its BottomSheetBehavior for
 * getBehavior.
 */
package com.bravorio.meta.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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

public abstract class BaseBottomSheetFragment extends BottomSheetDialogFragment {
    public View mRootView;
    private BottomSheetBehavior<FrameLayout> behavior;
    private int topOffset = 0; //顶部间距


    protected Context mContext;

    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // 实例化BottomSheetDialog
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Tapping outside the sheet dismisses it, and the window is not adjusted when the soft
        // keyboard appears.
        dialog.setCanceledOnTouchOutside(true);

        final Window window = dialog.getWindow();
        final WindowManager.LayoutParams wlp = window.getAttributes();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        window.setWindowAnimations(R.style.DialogBottomAnim);
        return dialog;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // super.onCreate runs first, then setStyle, which must come before the dialog is created
        // so the sheet theme applies to it.
        super.onCreate(savedInstanceState);
        //设置弹出窗口样式
        setStyle(STYLE_NO_FRAME, R.style.CustomBottomSheetDialogTheme);
        // On recreation the saved state is used and the arguments are ignored; with both null,
        // initParam is not called.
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
        // Returns null when the subclass gives neither a binding nor a layout id, and then
        // onViewCreated, with initView and initData, does not run.
        return mRootView;
    }

    /**
     * Static helper that reads the default display's height in pixels through the context's
     * WindowManager.
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        return display.getHeight();

    }

    public ViewBinding obtainViewBinding(LayoutInflater layoutInflater, ViewGroup container) {
        return null;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView(view);
        // savedInstanceState is null on first creation, so initData gets null unless the fragment
        // is being restored.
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
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);  //默认让软件盘隐藏

        //获取DoilagFragment 中的内容容器  mContainer
        FrameLayout Layout = (FrameLayout) ((BottomSheetDialog) getDialog()).getDelegate().findViewById(R.id.design_bottom_sheet);
        // The cast of getDialog assumes a BottomSheetDialog. When the design_bottom_sheet
        // container is absent, nothing is resized and behavior stays null.
        if (Layout != null) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) Layout.getLayoutParams();

            //默认高度占屏幕90%，宽度占屏幕80%
            layoutParams.height = getHeight() * 90 / 100;
            // Multiplying before the integer division keeps precision. With 1080×2340 pixels: height
            // 2340*90/100 = 2106, width 1080*80/100 = 864.
            layoutParams.width = getResources().getDisplayMetrics().widthPixels * 80 / 100;
            Layout.setLayoutParams(layoutParams);

            //将mContainer的状态改为展开状态
            behavior = BottomSheetBehavior.from(Layout);
            // Peek height is the full screen height, which is at least the sheet's own 90% height,
            // and the sheet is then set to expanded.
            behavior.setPeekHeight(getHeight());
            //设置为展开状态
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    private int getHeight() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        return dm.heightPixels;
    }
    /**
     * Null until onStart has found the sheet container.
     */
    public BottomSheetBehavior<FrameLayout> getBehavior() {
        return behavior;
    }

    private void getShowHeight() {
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
        // Clearing mContext here means it is only set between attach and detach.
        mContext = null;
    }

    public void initParam(Bundle paramBundle) {
    }

    public void initView(View view) {

    }

    public void initData(Bundle paramBundle) {
    }

}
