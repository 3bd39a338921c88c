package com.bravorio.meta.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of single-choice tabs of equal width. {@link #setMenus} builds one tab per label, the first
 * one selected; a tap on another tab selects it and reports its index, label and value to the
 * listener. {@link #setSelectValue} selects the tab of a value without reporting it.
 */
public class TabChooseLayout extends LinearLayout {

    public interface OnSelectChangeLisitener {
        void onChange(int index, String label, String value);
    }

    private static final int SELECTED_COLOR = 0xFF2196F3;

    private String[] labels = new String[0];
    private String[] values = new String[0];
    private int selected = -1;
    private OnSelectChangeLisitener listener;

    public TabChooseLayout(Context context) {
        this(context, null);
    }

    public TabChooseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(8));
        background.setColor(0x33888888);
        setBackground(background);
    }

    public void setMenus(String[] labels, String[] values) {
        this.labels = labels;
        this.values = values;
        removeAllViews();
        for (int i = 0; i < labels.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(labels[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding(dp(8), dp(8), dp(8), dp(8));
            final int index = i;
            tab.setOnClickListener(v -> {
                if (index != selected) {
                    select(index);
                    if (listener != null) {
                        listener.onChange(index, this.labels[index], this.values[index]);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        selected = -1;
        if (labels.length > 0) {
            select(0);
        }
    }

    /** Selects the tab whose value equals {@code value}; an unknown value changes nothing. */
    public void setSelectValue(String value) {
        for (int i = 0; i < values.length; i++) {
            if (values[i].equals(value)) {
                select(i);
                return;
            }
        }
    }

    public void setOnSelectChangeLisitener(OnSelectChangeLisitener listener) {
        this.listener = listener;
    }

    private void select(int index) {
        selected = index;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean on = i == index;
            tab.setSelected(on);
            tab.setTextColor(on ? Color.WHITE : Color.GRAY);
            if (on) {
                GradientDrawable background = new GradientDrawable();
                background.setCornerRadius(dp(8));
                background.setColor(SELECTED_COLOR);
                tab.setBackground(background);
            } else {
                tab.setBackground(null);
            }
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
