// Stand-in for eightbitlab.com.blurview.BlurAlgorithm (Dimezis BlurView 2.x, not served by any
// registry here): only what this project calls.
package eightbitlab.com.blurview;

import android.graphics.Bitmap;

/** Blurs a (downscaled) bitmap in place or into a new bitmap and returns the result. */
public interface BlurAlgorithm {
    Bitmap blur(Bitmap bitmap, float radius);
}
