// Stand-in for eightbitlab.com.blurview.RenderEffectBlur (Dimezis BlurView 2.x, not served by any
// registry here). The library blurs with RenderEffect on API 31+; the stand-in BlurView blurs nothing.
package eightbitlab.com.blurview;

public class RenderEffectBlur implements BlurAlgorithm {
    public RenderEffectBlur() {
    }
}
