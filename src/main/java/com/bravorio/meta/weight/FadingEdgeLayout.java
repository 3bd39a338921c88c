package com.bravorio.meta.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout whose children fade out towards its top and bottom edges (the lyrics scroll in
 * and out through it). Each fade band is a fifth of the height.
 */
public class FadingEdgeLayout extends FrameLayout {

    private final Paint fadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Shader topFade;
    private Shader bottomFade;
    private int fadeLength;

    public FadingEdgeLayout(Context context) {
        this(context, null);
    }

    public FadingEdgeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        fadePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fadeLength = h / 5;
        topFade = new LinearGradient(0, 0, 0, fadeLength, 0x00000000, 0xFF000000, Shader.TileMode.CLAMP);
        bottomFade = new LinearGradient(0, h - fadeLength, 0, h, 0xFF000000, 0x00000000, Shader.TileMode.CLAMP);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (fadeLength == 0) {
            super.dispatchDraw(canvas);
            return;
        }
        int width = getWidth();
        int height = getHeight();
        int layer = canvas.saveLayer(0, 0, width, height, null);
        super.dispatchDraw(canvas);
        fadePaint.setShader(topFade);
        canvas.drawRect(0, 0, width, fadeLength, fadePaint);
        fadePaint.setShader(bottomFade);
        canvas.drawRect(0, height - fadeLength, width, height, fadePaint);
        canvas.restoreToCount(layer);
    }
}
