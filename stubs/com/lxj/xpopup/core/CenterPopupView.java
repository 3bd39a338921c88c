package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Stand-in for XPopup's CenterPopupView (com.github.li-xiaojun:XPopup): shown in the middle of
 * the screen in a Dialog, dimming behind it when hasShadowBg, at most maxWidth wide.
 */
public class CenterPopupView extends BasePopupView {

    private Dialog mDialog;

    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected void showInWindow() {
        mDialog = new Dialog(getContext());
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(this);
        mDialog.setOnDismissListener(d -> onWindowDismissed());
        Window window = mDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (!hasShadowBg) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        mDialog.show();
        window.setLayout(maxWidth > 0 ? maxWidth : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void dismissWindow() {
        mDialog.dismiss();
    }
}
