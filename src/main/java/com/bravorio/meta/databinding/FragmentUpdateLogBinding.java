/*
 * Exposes the fragment_update_log layout's LinearLayout root, as both rootView and llContent, and
 * its WebView. Both inflate overloads end in bind. bind finds the WebView by id and throws a
 * NullPointerException naming the webview resource if it is missing.
 */
package com.bravorio.meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravorio.meta.R;

public final class FragmentUpdateLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final WebView webview;

  private FragmentUpdateLogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull WebView webview) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that only attachToParent decides attaching; parent may be null only
    // when that flag is false.
    View root = inflater.inflate(R.layout.fragment_update_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateLogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigned from the root with a cast rather than a lookup, since the child search never
      // examines the root. A non-LinearLayout root throws ClassCastException here before any id is
      // checked.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new FragmentUpdateLogBinding((LinearLayout) rootView, llContent, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
