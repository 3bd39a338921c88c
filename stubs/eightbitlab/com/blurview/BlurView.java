// Stand-in for eightbitlab.com.blurview.BlurView (Dimezis BlurView 2.x, not served by any registry
// here): only the members this project calls. The library blurs what lies behind it, a renderer's
// effect; this stand-in draws the overlay colour it is given over what lies behind, and its children.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout implements BlurViewFacade {

    public BlurView(Context context) {
        this(context, null);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurViewFacade setOverlayColor(int color) {
        setBackgroundColor(color);
        return this;
    }

    /** The library blurs what {@code rootView} draws behind this view with {@code algorithm}. */
    public BlurViewFacade setupWith(ViewGroup rootView, BlurAlgorithm algorithm) {
        return this;
    }

    @Override
    public BlurViewFacade setFrameClearDrawable(Drawable frameClearDrawable) {
        return this;
    }

    @Override
    public BlurViewFacade setBlurRadius(float radius) {
        return this;
    }
}
