/*
 * Binds the weather_horizontal layout. inflate builds the tree, and bind resolves twelve required
 * children by id in the order of the constructor parameters, then casts the root to SuperCardView.
 * Lookup stops at the first id not found, so only that id is reported even if several are absent;
 * the thrown NullPointerException carries its resource name. All public fields are final and set
 * once by the private constructor, which only bind calls, so a returned binding never holds a null
 * child.
 */
package com.bravorio.meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravorio.meta.R;
import com.bravorio.meta.view.SuperCardView;

public final class WeatherHorizontalBinding implements ViewBinding {
    private final SuperCardView rootView;
    /**
     * Field names are the layout ids in camel case; for example, btn_reqper1 becomes btnReqper1
     * and weather_h_con becomes weatherHCon.
     */
    public final TextView btnReqper;
    public final TextView btnReqper1;
    public final ImageView ivIcon;
    public final ProgressBar loadingH;
    public final TextView tvCity;
    public final TextView tvKq;
    public final TextView tvTq;
    public final TextView tvWdjd;
    public final TextView tvWendu;
    public final TextView tvYj;
    public final LinearLayout weatherH;
    public final LinearLayout weatherHCon;

    private WeatherHorizontalBinding(SuperCardView rootView, TextView btnReqper, TextView btnReqper1, ImageView ivIcon, ProgressBar loadingH, TextView tvCity, TextView tvKq, TextView tvTq, TextView tvWdjd, TextView tvWendu, TextView tvYj, LinearLayout weatherH, LinearLayout weatherHCon) {
        this.rootView = rootView;
        this.btnReqper = btnReqper;
        this.btnReqper1 = btnReqper1;
        this.ivIcon = ivIcon;
        this.loadingH = loadingH;
        this.tvCity = tvCity;
        this.tvKq = tvKq;
        this.tvTq = tvTq;
        this.tvWdjd = tvWdjd;
        this.tvWendu = tvWendu;
        this.tvYj = tvYj;
        this.weatherH = weatherH;
        this.weatherHCon = weatherHCon;
    }

    /**
     * Returns the root as SuperCardView, the type bind cast it to.
     */
    @Override
    public SuperCardView getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): no parent, so nothing is attached and no container
     * supplies layout params.
     */
    public static WeatherHorizontalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WeatherHorizontalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand after inflation, and a true value with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.weather_horizontal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WeatherHorizontalBinding bind(View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // The labeled block lets every failed lookup share the single error path below instead of
        // repeating the throw after each check.
        missingId: {
            id = R.id.btn_reqper;
            TextView btnReqper = ViewBindings.findChildViewById(rootView, id);
            if (btnReqper == null) {
                break missingId;
            }

            id = R.id.btn_reqper1;
            TextView btnReqper1 = ViewBindings.findChildViewById(rootView, id);
            if (btnReqper1 == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.loading_h;
            ProgressBar loadingH = ViewBindings.findChildViewById(rootView, id);
            if (loadingH == null) {
                break missingId;
            }

            id = R.id.tv_city;
            TextView tvCity = ViewBindings.findChildViewById(rootView, id);
            if (tvCity == null) {
                break missingId;
            }

            id = R.id.tv_kq;
            TextView tvKq = ViewBindings.findChildViewById(rootView, id);
            if (tvKq == null) {
                break missingId;
            }

            id = R.id.tv_tq;
            TextView tvTq = ViewBindings.findChildViewById(rootView, id);
            if (tvTq == null) {
                break missingId;
            }

            id = R.id.tv_wdjd;
            TextView tvWdjd = ViewBindings.findChildViewById(rootView, id);
            if (tvWdjd == null) {
                break missingId;
            }

            id = R.id.tv_wendu;
            TextView tvWendu = ViewBindings.findChildViewById(rootView, id);
            if (tvWendu == null) {
                break missingId;
            }

            id = R.id.tv_yj;
            TextView tvYj = ViewBindings.findChildViewById(rootView, id);
            if (tvYj == null) {
                break missingId;
            }

            id = R.id.weather_h;
            LinearLayout weatherH = ViewBindings.findChildViewById(rootView, id);
            if (weatherH == null) {
                break missingId;
            }

            id = R.id.weather_h_con;
            LinearLayout weatherHCon = ViewBindings.findChildViewById(rootView, id);
            if (weatherHCon == null) {
                break missingId;
            }

            // Reached only when all twelve lookups returned views. A root of another type makes
            // this cast throw ClassCastException.
            return new WeatherHorizontalBinding((SuperCardView) rootView, btnReqper, btnReqper1,
                    ivIcon, loadingH, tvCity, tvKq, tvTq, tvWdjd, tvWendu, tvYj, weatherH,
                    weatherHCon);
        }
        // For example, if btn_reqper and btn_reqper1 resolve but iv_icon does not, id still holds
        // R.id.iv_icon. getResourceName then gives that id in package:id/iv_icon form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
