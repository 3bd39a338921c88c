/*
 * Binds the plugin_track layout, a SuperCardView root holding three TextViews, tvCount, tvDistance
 * and tvTime. bind looks up tv_count, tv_distance and tv_time in that order and throws on the
 * first one absent, so every returned binding has all three set.
 */
package com.bravorio.meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravorio.meta.R;
import com.bravorio.meta.view.SuperCardView;

public final class PluginTrackBinding implements ViewBinding {
  @NonNull
  private final SuperCardView rootView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvTime;

  private PluginTrackBinding(@NonNull SuperCardView rootView, @NonNull TextView tvCount,
      @NonNull TextView tvDistance, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.tvDistance = tvDistance;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public SuperCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PluginTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; the inflater never attaches, and the root is added
    // below only when attachToParent is true.
    View root = inflater.inflate(R.layout.plugin_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginTrackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // id is reassigned before each lookup, so if tv_distance and tv_time are both missing the
      // error names tv_distance, the first miss.
      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // All three TextViews were found; the root must be a SuperCardView or this cast throws.
      return new PluginTrackBinding((SuperCardView) rootView, tvCount, tvDistance, tvTime);
    }
    // Resolves the failing int id to its resource name so the message shows something like
    // id/tv_time instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
