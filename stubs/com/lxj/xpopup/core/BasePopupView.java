package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupAnimation;

/**
 * Stand-in for XPopup's BasePopupView (com.github.li-xiaojun:XPopup): a FrameLayout holding the
 * popup's content (getImplLayoutId, built on the first show, then onCreate), shown in a window
 * by its subclass (a Dialog for centre popups, a PopupWindow for attached ones); onDismiss runs
 * however it closes.
 */
public abstract class BasePopupView extends FrameLayout {

    public boolean hasShadowBg = true;
    public PopupAnimation popupAnimation;
    public View atView;
    public int maxWidth;
    public boolean isDarkTheme;
    public boolean isDestroyOnDismiss;

    private boolean mCreated;
    private boolean mShowing;

    public BasePopupView(Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void onDismiss() {
    }

    public BasePopupView show() {
        if (mShowing) {
            return this;
        }
        if (!mCreated) {
            mCreated = true;
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            }
            onCreate();
        }
        mShowing = true;
        showInWindow();
        if (popupAnimation == PopupAnimation.ScaleAlphaFromLeftBottom) {
            measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            setPivotX(0);
            setPivotY(getMeasuredHeight());
            setAlpha(0f);
            setScaleX(0f);
            setScaleY(0f);
            animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(200).start();
        }
        return this;
    }

    public boolean isShow() {
        return mShowing;
    }

    public void dismiss() {
        if (mShowing) {
            dismissWindow();
        }
    }

    protected abstract void showInWindow();

    protected abstract void dismissWindow();

    /** Called by the window when it has closed. */
    protected void onWindowDismissed() {
        mShowing = false;
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        onDismiss();
        if (isDestroyOnDismiss) {
            removeAllViews();
            mCreated = false;
        }
    }

    protected int backgroundColor() {
        return isDarkTheme ? Color.rgb(0x2B, 0x2B, 0x2B) : Color.WHITE;
    }

    protected int textColor() {
        return isDarkTheme ? Color.WHITE : Color.rgb(0x33, 0x33, 0x33);
    }

    protected int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
