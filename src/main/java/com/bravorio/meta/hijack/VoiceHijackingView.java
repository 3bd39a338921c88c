/*
 * Fills a LinearLayout with one near-invisible button for each spoken phrase from
 * HijackUtils.getHijacks, using the phrase as the button text; clicking a button runs its entry's
 * action through HijackUtils.hijackClick. Every constructor builds the buttons, so the view is
 * complete whether it is inflated or created in code. With the current table that is 57 buttons
 * (2+9+7+3+7+5+2+2+2+2+2+4+4+3+3), added in table order.
 */
package com.bravorio.meta.hijack;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.bravorio.meta.entity.HijackEntity;

import java.util.ArrayList;
import java.util.List;

public class VoiceHijackingView extends LinearLayout {
    /**
     * Width and height of each button in pixels; a value of 1 keeps the button in the layout while
     * it takes almost no space.
     */
    int buttonSize = 1;

    public VoiceHijackingView(Context context) {
        super(context);
        init(context);
    }

    public VoiceHijackingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VoiceHijackingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public VoiceHijackingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        add();
    }

    private void add() {
        ArrayList<HijackEntity> list = HijackUtils.getHijacks();
        for (int i = 0; i < list.size(); i++) {
            HijackEntity temp = list.get(i);
            addAssistActions(this, temp.getAction(), temp.getCommands(), this::actionClick);
        }
    }

    private void addAssistActions(ViewGroup viewGroup, String action, List<String> keywords, KeywordProcessor keywordProcessor) {
        // Each lambda captures its own keyword and action, so a click delivers the pair for the
        // button that was pressed, not the pair from the last loop pass.
        keywords.forEach(keyword -> {
            Button btnKeyword = getAssistButton();
            btnKeyword.setText(keyword);
            btnKeyword.setOnClickListener(v -> keywordProcessor.process(keyword, action));
            viewGroup.addView(btnKeyword);
        });
    }

    /**
     * The keyword is not used; only the action decides what runs.
     */
    private void actionClick(String keyword, String action) {
        HijackUtils.hijackClick(getContext(), action);
    }

    /**
     * 简单创建一个不可见按钮给语音识别采样
     */
    private Button getAssistButton() {
        Button btn = new Button(getContext());
        btn.setHeight(buttonSize);
        btn.setWidth(buttonSize);
        // #00000000 is fully transparent ARGB, so neither the background nor the phrase is drawn,
        // while the text itself stays set on the button.
        btn.setBackgroundColor(Color.parseColor("#00000000"));
        btn.setTextColor(Color.parseColor("#00000000"));
        return btn;
    }

    /**
     * Lets addAssistActions take any click handler; this class passes actionClick as a method
     * reference.
     */
    @FunctionalInterface
    interface KeywordProcessor {
        void process(String keyword, String action);
    }

}
