package androidx.appcompat.app;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

import skin.support.SkinCompatManager;
import skin.support.app.SkinLayoutInflater;

/**
 * Stand-in for skin-support-appcompat's SkinAppCompatDelegateImpl: the AppCompat delegate of an
 * activity (one per activity), whose view factory also creates the plain framework views and the
 * views of SkinCompatManager's inflaters, and hands every view it creates with its attributes to
 * SkinCompatManager, which skins them.
 */
public class SkinAppCompatDelegateImpl extends AppCompatDelegateImpl {

    // The activity holds its delegate (as its LayoutInflater's factory); the map holds neither.
    private static final Map<Activity, WeakReference<AppCompatDelegate>> sDelegates = new WeakHashMap<>();
    private static final String[] PREFIXES = {"android.widget.", "android.view.", "android.webkit."};

    public static AppCompatDelegate get(Activity activity, AppCompatCallback callback) {
        WeakReference<AppCompatDelegate> ref = sDelegates.get(activity);
        AppCompatDelegate delegate = ref == null ? null : ref.get();
        if (delegate == null) {
            delegate = new SkinAppCompatDelegateImpl(activity, callback);
            sDelegates.put(activity, new WeakReference<>(delegate));
        }
        return delegate;
    }

    private SkinAppCompatDelegateImpl(Activity activity, AppCompatCallback callback) {
        super(activity, callback);
    }

    @Override
    public View createView(View parent, String name, Context context, AttributeSet attrs) {
        View view = super.createView(parent, name, context, attrs);
        if (view == null && name.indexOf('.') == -1) {
            view = createFrameworkView(name, context, attrs);
        }
        SkinCompatManager manager = SkinCompatManager.getInstance();
        if (view == null && manager != null) {
            for (SkinLayoutInflater inflater : manager.getInflaters()) {
                view = inflater.createView(context, name, attrs);
                if (view != null) {
                    // the inflater's view observes its own attributes
                    return view;
                }
            }
        }
        if (view != null && manager != null) {
            manager.observe(view, attrs);
        }
        return view;
    }

    private static View createFrameworkView(String name, Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        for (String prefix : PREFIXES) {
            try {
                return inflater.createView(context, name, prefix, attrs);
            } catch (ClassNotFoundException | InflateException e) {
                // not in this package; LayoutInflater gets the tag when none matches
            }
        }
        return null;
    }
}
