/*
 * Binds the activity_hijack_voice layout, rooted in a NestedScrollView, to a checkbox and a
 * RecyclerView. bind checks cb_hijack and then rv, constructing the binding only when both exist
 * and otherwise throwing with the missing ID's name; the inflate overloads create the view tree
 * and delegate to bind.
 */
package com.bravorio.meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravorio.meta.R;

/**
 * A view binding for the layout activity_hijack_voice
 *
 * <p>This view binding includes all the views that have IDs in the layout. Note that the views do
 * not always have a binding field and does not include Merge tags or views with no IDs.
 */
public final class ActivityHijackVoiceBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CheckBox cbHijack;

  @NonNull
  public final RecyclerView rv;

  private ActivityHijackVoiceBinding(@NonNull NestedScrollView rootView,
      @NonNull CheckBox cbHijack, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.cbHijack = cbHijack;
    this.rv = rv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching.
   */
  @NonNull
  public static ActivityHijackVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHijackVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by addView below rather than by the inflater, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_hijack_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHijackVoiceBinding bind(@NonNull View rootView) {
    // Left at the last attempted ID when the labelled block is exited by a break.
    int id;
    missingId: {
      id = R.id.cb_hijack;
      CheckBox cbHijack = ViewBindings.findChildViewById(rootView, id);
      if (cbHijack == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView.
      return new ActivityHijackVoiceBinding((NestedScrollView) rootView, cbHijack, rv);
    }
    // Only reached after a break; for example, a missing rv gives a message naming the resource of
    // R.id.rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
