/*
 * Gives typed access to the two LinearLayouts, btnAsk and btnWelcome, inside the fragment_question
 * layout. Both inflate overloads inflate the layout and pass its root to bind. bind looks up each
 * id in turn and either builds the holder or throws naming the first id not found.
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

public final class FragmentQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnAsk;

  @NonNull
  public final LinearLayout btnWelcome;

  private FragmentQuestionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnAsk,
      @NonNull LinearLayout btnWelcome) {
    this.rootView = rootView;
    this.btnAsk = btnAsk;
    this.btnWelcome = btnWelcome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout parameters are generated from the root's layout
    // attributes, and the returned root is not in any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds the id that was not found;
    // e.g. if btn_ask exists but btn_welcome does not, the message names btn_welcome.
    missingId: {
      id = R.id.btn_ask;
      LinearLayout btnAsk = ViewBindings.findChildViewById(rootView, id);
      if (btnAsk == null) {
        break missingId;
      }

      id = R.id.btn_welcome;
      LinearLayout btnWelcome = ViewBindings.findChildViewById(rootView, id);
      if (btnWelcome == null) {
        break missingId;
      }

      return new FragmentQuestionBinding((LinearLayout) rootView, btnAsk, btnWelcome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
