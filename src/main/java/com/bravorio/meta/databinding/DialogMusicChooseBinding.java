/*
 * Binds the music picker dialog layout to its single RecyclerView child and keeps the
 * SuperCardView root returned by getRoot. Both inflate overloads inflate
 * R.layout.dialog_music_choose and delegate to bind, which throws if the rv id is absent from the
 * tree.
 */
package com.bravorio.meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravorio.meta.R;
import com.bravorio.meta.view.SuperCardView;

public final class DialogMusicChooseBinding implements ViewBinding {
  @NonNull
  private final SuperCardView rootView;

  @NonNull
  public final RecyclerView rv;

  private DialogMusicChooseBinding(@NonNull SuperCardView rootView, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public SuperCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMusicChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMusicChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment, if requested, is done explicitly
    // afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_music_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMusicChooseBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The root must be a SuperCardView; another root type fails the cast with
      // ClassCastException.
      return new DialogMusicChooseBinding((SuperCardView) rootView, rv);
    }
    // With only one lookup, reaching this line means rv was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
