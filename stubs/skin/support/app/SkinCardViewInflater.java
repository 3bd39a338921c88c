package skin.support.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import skin.support.widget.SkinCompatCardView;

/**
 * Stand-in for skin-support-cardview's SkinCardViewInflater: inflates the androidx CardView tag
 * as a SkinCompatCardView, whose card colour follows the loaded skin.
 */
public class SkinCardViewInflater implements SkinLayoutInflater {

    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        if ("androidx.cardview.widget.CardView".equals(name)) {
            return new SkinCompatCardView(context, attrs);
        }
        return null;
    }
}
