/*
 * Wraps the root of the wallpaper_video layout as a RelativeLayout exposed through getRoot. No
 * child ids are looked up, so bind only rejects a null root and casts.
 */
package com.bravorio.meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.bravorio.meta.R;

public final class WallpaperVideoBinding implements ViewBinding {
    private final RelativeLayout rootView;

    private WallpaperVideoBinding(RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static WallpaperVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WallpaperVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.wallpaper_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WallpaperVideoBinding bind(View rootView) {
        // With no child lookups, nothing else touches rootView before the cast, and casting null
        // succeeds. This check is what stops a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new WallpaperVideoBinding((RelativeLayout) rootView);
    }
}
