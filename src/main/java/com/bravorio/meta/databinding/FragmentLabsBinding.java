/*
 * Gives typed access to the labs layout's views: text views, seek bars, nested LinearLayouts, an
 * EditText and two TabChooseLayout views under a LinearLayout root. inflate builds
 * R.layout.fragment_labs and passes the tree to bind, which can also be called on a tree created
 * elsewhere. bind looks up nineteen ids in a fixed order and constructs the binding only if each
 * is found. Otherwise it throws, naming the first id that returned null.
 */
package com.bravorio.meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravorio.meta.R;
import com.bravorio.meta.view.TabChooseLayout;

public final class FragmentLabsBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, which hands back exactly the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView app1;

  @NonNull
  public final TextView app2;

  @NonNull
  public final TextView app3;

  @NonNull
  public final TextView appPacing2;

  @NonNull
  public final TextView appPacing3;

  @NonNull
  public final TextView appWidth2;

  @NonNull
  public final TextView appWidth3;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final EditText etMap;

  /**
   * The three LinearLayout fields are children looked up by id, distinct from rootView. Each must
   * exist as a LinearLayout or subclass somewhere below the root.
   */
  @NonNull
  public final LinearLayout llApp1;

  @NonNull
  public final LinearLayout llApp2;

  @NonNull
  public final LinearLayout llApp3;

  /**
   * Typed as SeekBar, so a view of another type under R.id.sb_pacing2 makes the assignment in bind
   * throw ClassCastException.
   */
  @NonNull
  public final SeekBar sbPacing2;

  @NonNull
  public final SeekBar sbPacing3;

  @NonNull
  public final SeekBar sbWidth2;

  @NonNull
  public final SeekBar sbWidth3;

  /**
   * The app's own TabChooseLayout class, so the views under R.id.tcv_layout and R.id.tcv_map must
   * be that class or a subclass.
   */
  @NonNull
  public final TabChooseLayout tcvLayout;

  @NonNull
  public final TabChooseLayout tcvMap;

  @NonNull
  public final TextView tvTxt;

  /**
   * Stores the views without checking them; bind only calls it after all nineteen lookups have
   * returned non-null.
   */
  private FragmentLabsBinding(@NonNull LinearLayout rootView, @NonNull TextView app1,
      @NonNull TextView app2, @NonNull TextView app3, @NonNull TextView appPacing2,
      @NonNull TextView appPacing3, @NonNull TextView appWidth2, @NonNull TextView appWidth3,
      @NonNull TextView btnSave, @NonNull EditText etMap, @NonNull LinearLayout llApp1,
      @NonNull LinearLayout llApp2, @NonNull LinearLayout llApp3, @NonNull SeekBar sbPacing2,
      @NonNull SeekBar sbPacing3, @NonNull SeekBar sbWidth2, @NonNull SeekBar sbWidth3,
      @NonNull TabChooseLayout tcvLayout, @NonNull TabChooseLayout tcvMap,
      @NonNull TextView tvTxt) {
    this.rootView = rootView;
    this.app1 = app1;
    this.app2 = app2;
    this.app3 = app3;
    this.appPacing2 = appPacing2;
    this.appPacing3 = appPacing3;
    this.appWidth2 = appWidth2;
    this.appWidth3 = appWidth3;
    this.btnSave = btnSave;
    this.etMap = etMap;
    this.llApp1 = llApp1;
    this.llApp2 = llApp2;
    this.llApp3 = llApp3;
    this.sbPacing2 = sbPacing2;
    this.sbPacing3 = sbPacing3;
    this.sbWidth2 = sbWidth2;
    this.sbWidth3 = sbWidth3;
    this.tcvLayout = tcvLayout;
    this.tcvMap = tcvMap;
    this.tvTxt = tvTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place the root into a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested. The parent only supplies layout
    // params, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_labs, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a LinearLayout and whose descendants include all nineteen
   * required ids.
   */
  @NonNull
  public static FragmentLabsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Because id is updated before every lookup, a break leaves it holding the id that failed. If
    // app1, app2 and app3 are found but app_pacing2 is not, the message names app_pacing2.
    missingId: {
      id = R.id.app1;
      TextView app1 = ViewBindings.findChildViewById(rootView, id);
      if (app1 == null) {
        break missingId;
      }

      id = R.id.app2;
      TextView app2 = ViewBindings.findChildViewById(rootView, id);
      if (app2 == null) {
        break missingId;
      }

      id = R.id.app3;
      TextView app3 = ViewBindings.findChildViewById(rootView, id);
      if (app3 == null) {
        break missingId;
      }

      id = R.id.app_pacing2;
      TextView appPacing2 = ViewBindings.findChildViewById(rootView, id);
      if (appPacing2 == null) {
        break missingId;
      }

      id = R.id.app_pacing3;
      TextView appPacing3 = ViewBindings.findChildViewById(rootView, id);
      if (appPacing3 == null) {
        break missingId;
      }

      id = R.id.app_width2;
      TextView appWidth2 = ViewBindings.findChildViewById(rootView, id);
      if (appWidth2 == null) {
        break missingId;
      }

      id = R.id.app_width3;
      TextView appWidth3 = ViewBindings.findChildViewById(rootView, id);
      if (appWidth3 == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_map;
      EditText etMap = ViewBindings.findChildViewById(rootView, id);
      if (etMap == null) {
        break missingId;
      }

      // The nested layouts are looked up after the text views and the EditText, so a missing
      // ll_app1 is reported only if everything earlier in this block was found.
      id = R.id.ll_app1;
      LinearLayout llApp1 = ViewBindings.findChildViewById(rootView, id);
      if (llApp1 == null) {
        break missingId;
      }

      id = R.id.ll_app2;
      LinearLayout llApp2 = ViewBindings.findChildViewById(rootView, id);
      if (llApp2 == null) {
        break missingId;
      }

      id = R.id.ll_app3;
      LinearLayout llApp3 = ViewBindings.findChildViewById(rootView, id);
      if (llApp3 == null) {
        break missingId;
      }

      id = R.id.sb_pacing2;
      SeekBar sbPacing2 = ViewBindings.findChildViewById(rootView, id);
      if (sbPacing2 == null) {
        break missingId;
      }

      id = R.id.sb_pacing3;
      SeekBar sbPacing3 = ViewBindings.findChildViewById(rootView, id);
      if (sbPacing3 == null) {
        break missingId;
      }

      id = R.id.sb_width2;
      SeekBar sbWidth2 = ViewBindings.findChildViewById(rootView, id);
      if (sbWidth2 == null) {
        break missingId;
      }

      id = R.id.sb_width3;
      SeekBar sbWidth3 = ViewBindings.findChildViewById(rootView, id);
      if (sbWidth3 == null) {
        break missingId;
      }

      id = R.id.tcv_layout;
      TabChooseLayout tcvLayout = ViewBindings.findChildViewById(rootView, id);
      if (tcvLayout == null) {
        break missingId;
      }

      id = R.id.tcv_map;
      TabChooseLayout tcvMap = ViewBindings.findChildViewById(rootView, id);
      if (tcvMap == null) {
        break missingId;
      }

      id = R.id.tv_txt;
      TextView tvTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvTxt == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new FragmentLabsBinding((LinearLayout) rootView, app1, app2, app3, appPacing2,
          appPacing3, appWidth2, appWidth3, btnSave, etMap, llApp1, llApp2, llApp3, sbPacing2,
          sbPacing3, sbWidth2, sbWidth3, tcvLayout, tcvMap, tvTxt);
    }
    // Resolves the failed id to its package:id/entry resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding is never returned partially filled; any absent view ends bind with this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
