/*
 * Binds the confirmation dialog layout to typed fields. inflate builds the view tree from
 * R.layout.dialog_bottom_confirmation and hands its root to bind. bind looks up four TextView
 * children by id and stores them beside the CardView root. Callers can inflate a fresh tree or
 * call bind on a tree inflated elsewhere; both routes end in the same lookups, and the fields
 * cannot change after construction.
 */
package com.bravorio.meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravorio.meta.R;

public final class DialogBottomConfirmationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView butYes;

  @NonNull
  public final TextView buttonNo;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private DialogBottomConfirmationBinding(@NonNull CardView rootView, @NonNull TextView butYes,
      @NonNull TextView buttonNo, @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.butYes = butYes;
    this.buttonNo = buttonNo;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so the root gets layout params suited to it, and
    // false keeps the inflater from attaching it. Attaching is left to the next step, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomConfirmationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.butYes;
      TextView butYes = ViewBindings.findChildViewById(rootView, id);
      if (butYes == null) {
        break missingId;
      }

      id = R.id.buttonNo;
      TextView buttonNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonNo == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogBottomConfirmationBinding((CardView) rootView, butYes, buttonNo, message,
          title);
    }
    // Reached only after a break, when id still holds the lookup that failed. getResourceName
    // turns that number into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
