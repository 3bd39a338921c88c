// Stand-in for eightbitlab.com.blurview.RenderScriptBlur (Dimezis BlurView 2.x, not served by any
// registry here). The library blurs with RenderScript; this stand-in blurs in Java.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;

public class RenderScriptBlur implements BlurAlgorithm {
    public RenderScriptBlur(Context context) {
    }

    @Override
    public Bitmap blur(Bitmap bitmap, float radius) {
        return BoxBlur.blur(bitmap, radius);
    }
}
