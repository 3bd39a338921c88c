// Stand-in for eightbitlab.com.blurview.RenderScriptBlur (Dimezis BlurView 2.x, not served by any
// registry here). The library blurs with RenderScript; the stand-in BlurView blurs nothing.
package eightbitlab.com.blurview;

import android.content.Context;

public class RenderScriptBlur implements BlurAlgorithm {
    public RenderScriptBlur(Context context) {
    }
}
