// Stand-in for eightbitlab.com.blurview.BlurAlgorithm (Dimezis BlurView 2.x, not served by any
// registry here): the algorithm handed to BlurView.setupWith. Blurring is a renderer's effect that
// this stand-in does not do, so it has no members.
package eightbitlab.com.blurview;

public interface BlurAlgorithm {
}
