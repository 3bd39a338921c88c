// Stand-in for eightbitlab.com.blurview.BlurViewFacade (Dimezis BlurView 2.x, not served by any
// registry here): only the chained setters this project calls.
package eightbitlab.com.blurview;

import android.graphics.drawable.Drawable;

public interface BlurViewFacade {
    /** Drawn under the captured content, so that transparent areas do not blur to nothing. */
    BlurViewFacade setFrameClearDrawable(Drawable frameClearDrawable);

    /** Blur radius in px of the view (the library's default is 16). */
    BlurViewFacade setBlurRadius(float radius);
}
