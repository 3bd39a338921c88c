// Stand-in for eightbitlab.com.blurview.RenderEffectBlur (Dimezis BlurView 2.x, not served by any
// registry here). The library blurs with RenderEffect on API 31+; this stand-in blurs in Java.
package eightbitlab.com.blurview;

import android.graphics.Bitmap;

public class RenderEffectBlur implements BlurAlgorithm {
    public RenderEffectBlur() {
    }

    @Override
    public Bitmap blur(Bitmap bitmap, float radius) {
        return BoxBlur.blur(bitmap, radius);
    }
}
