/*
 * Stand-in for skin-support's SkinCompatManager (skin.support:skin-support): the built-in skin
 * strategy only. A skin named S replaces each resource R of a skinned view by the app resource
 * named R_S of the same type, where there is one (e.g. color/text_main -> color/text_main_night);
 * the default theme uses R again. Skinned views are the framework widgets inflated through
 * SkinAppCompatDelegateImpl, the views of the inflaters added with addInflater and the
 * skin.support widgets; the attributes are background, textColor, src/srcCompat and a card's
 * cardBackgroundColor. The chosen skin is kept across runs, as skin-support does.
 */
package skin.support;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import skin.support.app.SkinLayoutInflater;

public class SkinCompatManager {

    public static final int SKIN_LOADER_STRATEGY_BUILD_IN = 1;

    public interface SkinLoaderListener {
        void onStart();

        void onSuccess();

        void onFailed(String errMsg);
    }

    private static final String PREFS = "skin-support";
    private static final String KEY_SKIN_NAME = "skin-name";
    private static volatile SkinCompatManager sInstance;

    private final Context mAppContext;
    private final SharedPreferences mPrefs;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final List<SkinnedView> mViews = new ArrayList<>();
    private final Map<String, Integer> mSkinIds = new HashMap<>();
    private final List<SkinLayoutInflater> mInflaters = new ArrayList<>();
    private String mSkinName;
    private int mPruneAt = 256;

    private SkinCompatManager(Context context) {
        mAppContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mPrefs = mAppContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        mSkinName = mPrefs.getString(KEY_SKIN_NAME, "");
    }

    public static SkinCompatManager withoutActivity(Application application) {
        if (sInstance == null) {
            synchronized (SkinCompatManager.class) {
                if (sInstance == null) {
                    sInstance = new SkinCompatManager(application);
                }
            }
        }
        return sInstance;
    }

    /** Null until withoutActivity has run, as in skin-support. */
    public static SkinCompatManager getInstance() {
        return sInstance;
    }

    public SkinCompatManager addInflater(SkinLayoutInflater inflater) {
        mInflaters.add(inflater);
        return this;
    }

    public List<SkinLayoutInflater> getInflaters() {
        return mInflaters;
    }

    public String getCurSkinName() {
        return mSkinName;
    }

    /** Loads the skin kept from the last run (none: the default theme). */
    public void loadSkin() {
        if (!mSkinName.isEmpty()) {
            loadSkin(mSkinName, null, SKIN_LOADER_STRATEGY_BUILD_IN);
        }
    }

    public void loadSkin(String skinName, SkinLoaderListener listener, int strategy) {
        if (listener != null) {
            listener.onStart();
        }
        if (strategy != SKIN_LOADER_STRATEGY_BUILD_IN) {
            if (listener != null) {
                listener.onFailed("Only the built-in skin strategy is available");
            }
            return;
        }
        setSkin(skinName == null ? "" : skinName);
        if (listener != null) {
            listener.onSuccess();
        }
    }

    public void restoreDefaultTheme() {
        setSkin("");
    }

    private void setSkin(String skinName) {
        mSkinName = skinName;
        mPrefs.edit().putString(KEY_SKIN_NAME, skinName).apply();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notifyViews();
        } else {
            mMainHandler.post(this::notifyViews);
        }
    }

    private synchronized void notifyViews() {
        Iterator<SkinnedView> it = mViews.iterator();
        while (it.hasNext()) {
            SkinnedView skinnedView = it.next();
            View view = skinnedView.view.get();
            if (view == null) {
                it.remove();
            } else {
                skinnedView.apply(view);
            }
        }
    }

    /**
     * The id of the skin's variant of a resource of this app, or 0 when the default theme is on
     * or the skin has none.
     */
    public int getTargetResId(int resId) {
        if (mSkinName.isEmpty() || (resId >>> 24) != 0x7f) {
            return 0;
        }
        String key = resId + "/" + mSkinName;
        Integer cached = mSkinIds.get(key);
        if (cached == null) {
            Resources res = mAppContext.getResources();
            try {
                cached = res.getIdentifier(res.getResourceEntryName(resId) + "_" + mSkinName,
                        res.getResourceTypeName(resId), mAppContext.getPackageName());
            } catch (Resources.NotFoundException e) {
                cached = 0;
            }
            mSkinIds.put(key, cached);
        }
        return cached;
    }

    /** Keeps the view's skinnable resources from its XML attributes and applies the current skin. */
    public synchronized void observe(View view, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        SkinnedView skinnedView = new SkinnedView(view);
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            int resId = attrs.getAttributeResourceValue(i, 0);
            if (resId == 0) {
                continue;
            }
            switch (attrs.getAttributeName(i)) {
                case "background":
                    skinnedView.background = resId;
                    break;
                case "textColor":
                    skinnedView.textColor = resId;
                    break;
                case "src":
                case "srcCompat":
                    skinnedView.src = resId;
                    break;
                case "cardBackgroundColor":
                    skinnedView.cardBackground = resId;
                    break;
                default:
                    break;
            }
        }
        if (skinnedView.background == 0 && skinnedView.textColor == 0 && skinnedView.src == 0
                && skinnedView.cardBackground == 0) {
            return;
        }
        if (mViews.size() >= mPruneAt) {
            mViews.removeIf(v -> v.view.get() == null);
            mPruneAt = Math.max(256, mViews.size() * 2);
        }
        mViews.add(skinnedView);
        if (!mSkinName.isEmpty()) {
            skinnedView.apply(view);
        }
    }

    private final class SkinnedView {
        final WeakReference<View> view;
        int background;
        int textColor;
        int src;
        int cardBackground;
        boolean skinned;

        SkinnedView(View view) {
            this.view = new WeakReference<>(view);
        }

        void apply(View view) {
            Context context = view.getContext();
            boolean any = false;
            int target = pick(background);
            if (target != 0) {
                view.setBackground(AppCompatResources.getDrawable(context, target));
                any |= target != background;
            }
            target = pick(textColor);
            if (target != 0 && view instanceof TextView) {
                ((TextView) view).setTextColor(AppCompatResources.getColorStateList(context, target));
                any |= target != textColor;
            }
            target = pick(src);
            if (target != 0 && view instanceof ImageView) {
                ((ImageView) view).setImageDrawable(AppCompatResources.getDrawable(context, target));
                any |= target != src;
            }
            target = pick(cardBackground);
            if (target != 0 && view instanceof CardView) {
                ((CardView) view).setCardBackgroundColor(AppCompatResources.getColorStateList(context, target));
                any |= target != cardBackground;
            }
            skinned = any;
        }

        /** The skin's variant; else the resource itself if the view wore a variant; else 0 (leave it). */
        private int pick(int resId) {
            if (resId == 0) {
                return 0;
            }
            int skinId = getTargetResId(resId);
            if (skinId != 0) {
                return skinId;
            }
            return skinned ? resId : 0;
        }
    }
}
