/*
 * Holds typed references to the three required descendants of R.layout.music_vertical_normal,
 * under a SuperCardView root. The inflate overloads inflate the layout, add it to a parent if
 * asked, and pass it to bind. bind looks each id up in turn and throws a NullPointerException
 * naming the first one not found.
 */
package com.bravorio.meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravorio.meta.R;
import com.bravorio.meta.view.AutoMoveTextView;
import com.bravorio.meta.view.SuperCardView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MusicVerticalNormalBinding implements ViewBinding {
  @NonNull
  private final SuperCardView rootView;

  @NonNull
  public final CircleImageView ivLogo;

  @NonNull
  public final LinearLayout qq;

  @NonNull
  public final AutoMoveTextView tvName;

  /**
   * Private so that every instance passes through bind's null checks; the fields are final and are
   * never reassigned.
   */
  private MusicVerticalNormalBinding(@NonNull SuperCardView rootView,
      @NonNull CircleImageView ivLogo, @NonNull LinearLayout qq, @NonNull AutoMoveTextView tvName) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.qq = qq;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public SuperCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicVerticalNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicVerticalNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the parent only supplies LayoutParams; attaching
    // happens separately below and requires a non-null parent.
    View root = inflater.inflate(R.layout.music_vertical_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicVerticalNormalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it names the view that was missing.
      id = R.id.iv_logo;
      CircleImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.qq;
      LinearLayout qq = ViewBindings.findChildViewById(rootView, id);
      if (qq == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AutoMoveTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root itself must be a SuperCardView, or this cast throws ClassCastException even
      // though all three lookups succeeded.
      return new MusicVerticalNormalBinding((SuperCardView) rootView, ivLogo, qq, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
