package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.CenterListPopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * Stand-in for XPopup's entry class (com.github.li-xiaojun:XPopup): the Builder options the code
 * sets, and the confirm, centre-list and custom popups it builds.
 */
public class XPopup {

    public static class Builder {
        private final Context context;
        private boolean hasShadowBg = true;
        private PopupAnimation popupAnimation;
        private View atView;
        private int maxWidth;
        private boolean isDarkTheme;
        private boolean isDestroyOnDismiss;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder hasShadowBg(boolean hasShadowBg) {
            this.hasShadowBg = hasShadowBg;
            return this;
        }

        public Builder popupAnimation(PopupAnimation popupAnimation) {
            this.popupAnimation = popupAnimation;
            return this;
        }

        public Builder atView(View atView) {
            this.atView = atView;
            return this;
        }

        /** In pixels. */
        public Builder maxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        public Builder isDarkTheme(boolean isDarkTheme) {
            this.isDarkTheme = isDarkTheme;
            return this;
        }

        public Builder isDestroyOnDismiss(boolean isDestroyOnDismiss) {
            this.isDestroyOnDismiss = isDestroyOnDismiss;
            return this;
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelBtnText,
                                          CharSequence confirmBtnText, OnConfirmListener confirmListener,
                                          OnCancelListener cancelListener, boolean isHideCancel) {
            return apply(new ConfirmPopupView(context, title, content, cancelBtnText, confirmBtnText,
                    confirmListener, cancelListener, isHideCancel));
        }

        public CenterListPopupView asCenterList(CharSequence title, String[] data, OnSelectListener selectListener) {
            return apply(new CenterListPopupView(context, title, data, selectListener));
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            return apply(popupView);
        }

        private <T extends BasePopupView> T apply(T popupView) {
            popupView.hasShadowBg = hasShadowBg;
            popupView.popupAnimation = popupAnimation;
            popupView.atView = atView;
            popupView.maxWidth = maxWidth;
            popupView.isDarkTheme = isDarkTheme;
            popupView.isDestroyOnDismiss = isDestroyOnDismiss;
            return popupView;
        }
    }
}
