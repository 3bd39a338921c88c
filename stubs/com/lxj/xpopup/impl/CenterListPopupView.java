package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * Stand-in for XPopup's CenterListPopupView (com.github.li-xiaojun:XPopup): a title over a list
 * of entries; tapping one reports its position and text and closes the popup.
 */
public class CenterListPopupView extends CenterPopupView {

    private final CharSequence mTitle;
    private final String[] mData;
    private final OnSelectListener mSelectListener;

    public CenterListPopupView(Context context, CharSequence title, String[] data, OnSelectListener selectListener) {
        super(context);
        mTitle = title;
        mData = data;
        mSelectListener = selectListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(dp(16), dp(12), dp(16), dp(12));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(backgroundColor());
        bg.setCornerRadius(dp(10));
        box.setBackground(bg);
        if (!TextUtils.isEmpty(mTitle)) {
            TextView title = item(mTitle);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            box.addView(title);
        }
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < mData.length; i++) {
            final int position = i;
            TextView entry = item(mData[i]);
            entry.setOnClickListener(v -> {
                if (mSelectListener != null) {
                    mSelectListener.onSelect(position, mData[position]);
                }
                dismiss();
            });
            list.addView(entry);
        }
        ScrollView scroll = new ScrollView(getContext());
        scroll.addView(list);
        box.addView(scroll);
        addView(box);
    }

    private TextView item(CharSequence value) {
        TextView view = new TextView(getContext());
        view.setText(value);
        view.setTextSize(16);
        view.setTextColor(textColor());
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(12), dp(12), dp(12), dp(12));
        return view;
    }
}
