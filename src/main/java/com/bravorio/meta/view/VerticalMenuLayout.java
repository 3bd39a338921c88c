package com.bravorio.meta.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The scrolling side menu of the settings screen: one row (icon above title) per entry, the
 * first one selected. A tap on another row selects it and reports its index and entry to the
 * listener.
 */
public class VerticalMenuLayout extends ScrollView {

    public static class MenuItemEntity {
        private final String title;
        private final int iconRes;

        public MenuItemEntity(String title, int iconRes) {
            this.title = title;
            this.iconRes = iconRes;
        }
    }

    public interface OnSelectChangeLisitener {
        void onChange(int index, MenuItemEntity item);
    }

    private final LinearLayout list;
    private ArrayList<MenuItemEntity> menus = new ArrayList<>();
    private int selected = -1;
    private OnSelectChangeLisitener listener;

    public VerticalMenuLayout(Context context) {
        this(context, null);
    }

    public VerticalMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setMenus(ArrayList<MenuItemEntity> menus) {
        this.menus = menus;
        list.removeAllViews();
        for (int i = 0; i < menus.size(); i++) {
            MenuItemEntity item = menus.get(i);
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            row.setGravity(Gravity.CENTER);
            row.setPadding(dp(8), dp(10), dp(8), dp(10));
            ImageView icon = new ImageView(getContext());
            icon.setImageResource(item.iconRes);
            row.addView(icon, new LinearLayout.LayoutParams(dp(28), dp(28)));
            TextView title = new TextView(getContext());
            title.setText(item.title);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            title.setGravity(Gravity.CENTER);
            row.addView(title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            final int index = i;
            row.setOnClickListener(v -> {
                if (index != selected) {
                    select(index);
                    if (listener != null) {
                        listener.onChange(index, this.menus.get(index));
                    }
                }
            });
            list.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        selected = -1;
        if (!menus.isEmpty()) {
            select(0);
        }
    }

    public void setOnSelectChangeLisitener(OnSelectChangeLisitener listener) {
        this.listener = listener;
    }

    private void select(int index) {
        selected = index;
        for (int i = 0; i < list.getChildCount(); i++) {
            LinearLayout row = (LinearLayout) list.getChildAt(i);
            boolean on = i == index;
            row.setSelected(on);
            ((TextView) row.getChildAt(1)).setTextColor(on ? 0xFF2196F3 : Color.GRAY);
            if (on) {
                GradientDrawable background = new GradientDrawable();
                background.setCornerRadius(dp(8));
                background.setColor(0x332196F3);
                row.setBackground(background);
            } else {
                row.setBackground(null);
            }
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
