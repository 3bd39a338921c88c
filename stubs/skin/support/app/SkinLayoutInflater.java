package skin.support.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for skin-support's SkinLayoutInflater: creates the skinnable view for a layout tag, or
 * returns null when the tag is not its own. Registered with SkinCompatManager.addInflater.
 */
public interface SkinLayoutInflater {

    View createView(Context context, String name, AttributeSet attrs);
}
