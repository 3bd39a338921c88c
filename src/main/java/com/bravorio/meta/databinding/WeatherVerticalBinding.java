/*
 * Binds the weather_vertical layout to seven typed child views plus its SuperCardView root.
 * inflate creates the tree and delegates to bind. bind checks the ids one by one and either builds
 * the binding or throws a NullPointerException naming the first id it could not find. The binding
 * can only be created through bind, so every public field is non-null.
 */
package com.bravorio.meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravorio.meta.R;
import com.bravorio.meta.view.AutoMoveTextView;
import com.bravorio.meta.view.SuperCardView;

public final class WeatherVerticalBinding implements ViewBinding {
    private final SuperCardView rootView;
    /**
     * Each field type, such as AutoMoveTextView for tvWd1 and FrameLayout for weatherV, is the
     * type inferred at its lookup in bind. A layout view of a different class fails there with
     * ClassCastException.
     */
    public final TextView btnReqperx;
    public final TextView btnReqperx1;
    public final ImageView ivIcon1;
    public final ProgressBar loadingxV;
    public final AutoMoveTextView tvWd1;
    public final FrameLayout weatherV;
    public final LinearLayout weatherVCon;

    private WeatherVerticalBinding(SuperCardView rootView, TextView btnReqperx, TextView btnReqperx1, ImageView ivIcon1, ProgressBar loadingxV, AutoMoveTextView tvWd1, FrameLayout weatherV, LinearLayout weatherVCon) {
        this.rootView = rootView;
        this.btnReqperx = btnReqperx;
        this.btnReqperx1 = btnReqperx1;
        this.ivIcon1 = ivIcon1;
        this.loadingxV = loadingxV;
        this.tvWd1 = tvWd1;
        this.weatherV = weatherV;
        this.weatherVCon = weatherVCon;
    }

    @Override
    public SuperCardView getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and without attaching.
     */
    public static WeatherVerticalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WeatherVerticalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is not attached by the inflater here. Attaching happens below only when
        // attachToParent is true, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.weather_vertical, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WeatherVerticalBinding bind(View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // Checks run in constructor order, from btn_reqperx first to weather_v_con last.
        missingId: {
            id = R.id.btn_reqperx;
            TextView btnReqperx = ViewBindings.findChildViewById(rootView, id);
            if (btnReqperx == null) {
                break missingId;
            }

            id = R.id.btn_reqperx1;
            TextView btnReqperx1 = ViewBindings.findChildViewById(rootView, id);
            if (btnReqperx1 == null) {
                break missingId;
            }

            id = R.id.iv_icon1;
            ImageView ivIcon1 = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon1 == null) {
                break missingId;
            }

            id = R.id.loadingx_v;
            ProgressBar loadingxV = ViewBindings.findChildViewById(rootView, id);
            if (loadingxV == null) {
                break missingId;
            }

            id = R.id.tv_wd1;
            AutoMoveTextView tvWd1 = ViewBindings.findChildViewById(rootView, id);
            if (tvWd1 == null) {
                break missingId;
            }

            id = R.id.weather_v;
            FrameLayout weatherV = ViewBindings.findChildViewById(rootView, id);
            if (weatherV == null) {
                break missingId;
            }

            id = R.id.weather_v_con;
            LinearLayout weatherVCon = ViewBindings.findChildViewById(rootView, id);
            if (weatherVCon == null) {
                break missingId;
            }

            // rootView must be a SuperCardView, or this cast throws.
            return new WeatherVerticalBinding((SuperCardView) rootView, btnReqperx, btnReqperx1,
                    ivIcon1, loadingxV, tvWd1, weatherV, weatherVCon);
        }
        // For example, with the first four ids found and tv_wd1 missing, id is R.id.tv_wd1, and
        // its full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
