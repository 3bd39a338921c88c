package skin.support.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import skin.support.SkinCompatManager;

/**
 * Stand-in for skin-support-cardview's SkinCompatCardView: a CardView whose card background
 * colour (cardBackgroundColor) follows the loaded skin (see SkinCompatManager).
 */
public class SkinCompatCardView extends CardView {

    public SkinCompatCardView(Context context) {
        this(context, null);
    }

    public SkinCompatCardView(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.cardview.R.attr.cardViewStyle);
    }

    public SkinCompatCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        SkinCompatManager manager = SkinCompatManager.getInstance();
        if (manager != null) {
            manager.observe(this, attrs);
        }
    }
}
