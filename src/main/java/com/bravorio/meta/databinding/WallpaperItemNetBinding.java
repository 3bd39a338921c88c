/*
 * Binds the wallpaper_item_net layout to typed fields. inflate builds the view tree from that
 * layout and passes its root to bind. bind looks up eight required children by id and hands them,
 * with the root cast to CardView, to the private constructor. Only bind creates instances, so
 * every public field of a returned binding is non-null. A layout lacking any of those ids fails
 * with an exception naming the first absent one.
 */
package com.bravorio.meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravorio.meta.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class WallpaperItemNetBinding implements ViewBinding {
    private final CardView rootView;
    /**
     * Each child view is found by bind and assigned once in the constructor, so it is never null.
     */
    public final ImageView iv;
    public final CircleImageView ivCover;
    public final TextView tvDownload;
    public final TextView tvDt;
    public final TextView tvSize;
    public final TextView tvType;
    public final TextView tvUpload;
    public final TextView tvUse;

    private WallpaperItemNetBinding(CardView rootView, ImageView iv, CircleImageView ivCover, TextView tvDownload, TextView tvDt, TextView tvSize, TextView tvType, TextView tvUpload, TextView tvUse) {
        this.rootView = rootView;
        this.iv = iv;
        this.ivCover = ivCover;
        this.tvDownload = tvDownload;
        this.tvDt = tvDt;
        this.tvSize = tvSize;
        this.tvType = tvType;
        this.tvUpload = tvUpload;
        this.tvUse = tvUse;
    }

    /**
     * Returns the root as CardView, the type bind cast it to.
     */
    @Override
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): no container supplies layout params and nothing is
     * attached.
     */
    public static WallpaperItemNetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WallpaperItemNetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent while forcing attach to false lets the inflater build layout params for
        // parent without adding the view. Adding happens below only when asked, so attachToParent
        // true requires a non-null parent.
        View root = inflater.inflate(R.layout.wallpaper_item_net, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WallpaperItemNetBinding bind(View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.iv;
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            CircleImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.tv_download;
            TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
            if (tvDownload == null) {
                break missingId;
            }

            id = R.id.tv_dt;
            TextView tvDt = ViewBindings.findChildViewById(rootView, id);
            if (tvDt == null) {
                break missingId;
            }

            id = R.id.tv_size;
            TextView tvSize = ViewBindings.findChildViewById(rootView, id);
            if (tvSize == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            id = R.id.tv_upload;
            TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
            if (tvUpload == null) {
                break missingId;
            }

            id = R.id.tv_use;
            TextView tvUse = ViewBindings.findChildViewById(rootView, id);
            if (tvUse == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned views. The cast throws
            // ClassCastException if rootView is not a CardView.
            return new WallpaperItemNetBinding((CardView) rootView, iv, ivCover, tvDownload, tvDt,
                    tvSize, tvType, tvUpload, tvUse);
        }
        // Reached only through a break, with id holding the failed lookup. For example, if iv,
        // iv_cover and tv_download resolve but tv_dt does not, the message ends with tv_dt's
        // resource name in package:id/tv_dt form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
