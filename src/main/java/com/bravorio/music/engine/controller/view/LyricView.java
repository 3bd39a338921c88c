package com.bravorio.music.engine.controller.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.bravorio.music.engine.controller.bean.LyricBean;

import java.util.Collections;
import java.util.List;

/**
 * Scrolling LRC lyrics. The rows come from {@link LyricsParser}; the row playing at the last
 * position given to {@link #updateLyrics} is drawn in the current-line size and colour at the
 * vertical centre, the other rows above and below it, one line height apart. A change of row
 * scrolls there smoothly.
 * <p>
 * {@link #initLyric} and {@link #reset} may be called off the main thread (lyrics arrive from
 * network and file callbacks): they only swap the row list and ask for a redraw.
 */
public class LyricView extends View {

    private final TextPaint defaultPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint currentPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private volatile List<LyricBean> lyrics = Collections.emptyList();
    private volatile int currentLine;
    private int lineHeight;
    // Scroll position in px; it eases towards currentLine * lineHeight while drawing.
    private float offset;

    public LyricView(Context context) {
        this(context, null);
    }

    public LyricView(Context context, AttributeSet attrs) {
        super(context, attrs);
        defaultPaint.setTextAlign(Paint.Align.CENTER);
        currentPaint.setTextAlign(Paint.Align.CENTER);
        defaultPaint.setColor(Color.GRAY);
        currentPaint.setColor(Color.WHITE);
        setDefaultTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        setCurrentLineTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        lineHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                getResources().getDisplayMetrics());
    }

    public void setDefaultTextSize(int unit, float size) {
        defaultPaint.setTextSize(TypedValue.applyDimension(unit, size, getResources().getDisplayMetrics()));
        invalidate();
    }

    public void setCurrentLineTextSize(int unit, float size) {
        currentPaint.setTextSize(TypedValue.applyDimension(unit, size, getResources().getDisplayMetrics()));
        invalidate();
    }

    /** Distance between two rows, in px. */
    public void setDefaultLineHeight(int px) {
        lineHeight = px;
        offset = currentLine * lineHeight;
        requestLayout();
        invalidate();
    }

    public void setDefaultTextColor(int color) {
        defaultPaint.setColor(color);
        invalidate();
    }

    public void setCurrentLineTextColor(int color) {
        currentPaint.setColor(color);
        invalidate();
    }

    /** Drops the rows of the last track. */
    public void reset() {
        lyrics = Collections.emptyList();
        currentLine = 0;
        offset = 0;
        postInvalidate();
    }

    /** Shows the LRC text (null or "" shows the parser's loading line) from its first row. */
    public void initLyric(String lrc) {
        List<LyricBean> rows = LyricsParser.parser(lrc);
        lyrics = rows;
        currentLine = 0;
        offset = 0;
        postInvalidate();
    }

    /**
     * Makes the last row that starts at or before {@code position} (ms) the current one; before
     * the first row it is the first row.
     */
    public void updateLyrics(int position, int duration) {
        List<LyricBean> rows = lyrics;
        int line = 0;
        for (int i = 0; i < rows.size() && rows.get(i).getStartMs() <= position; i++) {
            line = i;
        }
        if (line != currentLine) {
            currentLine = line;
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content: the current row with two rows above and below it.
        int height = resolveSize(lineHeight * 5 + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        List<LyricBean> rows = lyrics;
        if (rows.isEmpty()) {
            return;
        }
        int current = currentLine;
        float target = current * lineHeight;
        offset += (target - offset) * 0.25f;
        if (Math.abs(target - offset) < 1f) {
            offset = target;
        } else {
            postInvalidateOnAnimation();
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        float x = getPaddingLeft() + width / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < rows.size(); i++) {
            float y = centerY + i * lineHeight - offset;
            if (y < -lineHeight || y > getHeight() + lineHeight) {
                continue;
            }
            TextPaint paint = i == current ? currentPaint : defaultPaint;
            CharSequence text = TextUtils.ellipsize(rows.get(i).getText(), paint, width, TextUtils.TruncateAt.END);
            canvas.drawText(text, 0, text.length(), x, y - (paint.ascent() + paint.descent()) / 2f, paint);
        }
    }
}
