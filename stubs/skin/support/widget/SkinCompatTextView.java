package skin.support.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import skin.support.SkinCompatManager;

/**
 * Stand-in for skin-support's SkinCompatTextView: an AppCompatTextView whose background and text
 * colour follow the loaded skin (see SkinCompatManager).
 */
public class SkinCompatTextView extends AppCompatTextView {

    public SkinCompatTextView(Context context) {
        this(context, null);
    }

    public SkinCompatTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SkinCompatTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        SkinCompatManager manager = SkinCompatManager.getInstance();
        if (manager != null) {
            manager.observe(this, attrs);
        }
    }
}
