// Stand-in for eightbitlab.com.blurview.BlurView (Dimezis BlurView 2.x, not served by any registry
// here): only the members this project calls. Like the library, it captures what the root view
// draws behind it before each frame (downscaled), blurs that, draws it as its own background under
// the overlay colour and then its children.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout implements BlurViewFacade {

    private static final float SCALE = 6f;

    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final int[] rootLocation = new int[2];
    private final int[] location = new int[2];
    private final ViewTreeObserver.OnPreDrawListener preDraw = () -> {
        update();
        return true;
    };
    private ViewGroup root;
    private BlurAlgorithm algorithm;
    private Drawable frameClear;
    private float radius = 16f;
    private int overlayColor;
    private Bitmap blurred;
    private boolean capturing;

    public BlurView(Context context) {
        this(context, null);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public BlurViewFacade setOverlayColor(int color) {
        overlayColor = color;
        invalidate();
        return this;
    }

    /** Blurs what {@code rootView} draws behind this view. */
    public BlurViewFacade setupWith(ViewGroup rootView, BlurAlgorithm algorithm) {
        if (root != null) {
            root.getViewTreeObserver().removeOnPreDrawListener(preDraw);
        }
        root = rootView;
        this.algorithm = algorithm;
        if (isAttachedToWindow()) {
            root.getViewTreeObserver().addOnPreDrawListener(preDraw);
        }
        return this;
    }

    @Override
    public BlurViewFacade setFrameClearDrawable(Drawable frameClearDrawable) {
        frameClear = frameClearDrawable;
        return this;
    }

    @Override
    public BlurViewFacade setBlurRadius(float radius) {
        this.radius = radius;
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (root != null) {
            root.getViewTreeObserver().addOnPreDrawListener(preDraw);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (root != null) {
            root.getViewTreeObserver().removeOnPreDrawListener(preDraw);
        }
        super.onDetachedFromWindow();
    }

    private void update() {
        if (root == null || capturing || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap((int) Math.ceil(getWidth() / SCALE),
                (int) Math.ceil(getHeight() / SCALE), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.getLocationOnScreen(rootLocation);
        getLocationOnScreen(location);
        canvas.scale(bitmap.getWidth() / (float) getWidth(), bitmap.getHeight() / (float) getHeight());
        canvas.translate(rootLocation[0] - location[0], rootLocation[1] - location[1]);
        if (frameClear != null) {
            frameClear.draw(canvas);
        }
        capturing = true;
        try {
            root.draw(canvas);
        } finally {
            capturing = false;
        }
        Bitmap result = algorithm.blur(bitmap, radius / SCALE);
        // Redraw only when the blurred picture changed, so a still screen costs no frames.
        if (blurred == null || !result.sameAs(blurred)) {
            blurred = result;
            invalidate();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (capturing) {
            // This view is being drawn into its own capture: leave it out.
            return;
        }
        if (blurred != null) {
            canvas.save();
            canvas.scale(getWidth() / (float) blurred.getWidth(), getHeight() / (float) blurred.getHeight());
            canvas.drawBitmap(blurred, 0, 0, bitmapPaint);
            canvas.restore();
        }
        canvas.drawColor(overlayColor);
        super.draw(canvas);
    }
}
