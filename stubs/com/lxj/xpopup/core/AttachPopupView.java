package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Stand-in for XPopup's AttachPopupView (com.github.li-xiaojun:XPopup): shown in a PopupWindow
 * next to atView, above it when there is room, else below; a touch outside closes it.
 */
public class AttachPopupView extends BasePopupView {

    private PopupWindow mWindow;

    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected void showInWindow() {
        mWindow = new PopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mWindow.setOutsideTouchable(true);
        mWindow.setOnDismissListener(this::onWindowDismissed);
        if (atView != null) {
            measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            int[] location = new int[2];
            atView.getLocationInWindow(location);
            int y = location[1] - getMeasuredHeight();
            if (y < 0) {
                y = location[1] + atView.getHeight();
            }
            mWindow.showAtLocation(atView, Gravity.TOP | Gravity.START, location[0], y);
        } else {
            mWindow.showAtLocation(activityOf(getContext()).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }

    @Override
    protected void dismissWindow() {
        mWindow.dismiss();
    }

    private static Activity activityOf(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
