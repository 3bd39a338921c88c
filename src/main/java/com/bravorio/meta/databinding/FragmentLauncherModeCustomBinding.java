/*
 * Collects the root FrameLayout and ten child views of the fragment_launcher_mode_custom layout
 * into one immutable holder. An inflate overload builds the view tree and passes its root to bind,
 * and bind may also be called directly on a tree already inflated from this layout. bind finds
 * every child by ID and only then calls the private constructor, so a returned instance has no
 * null field. A missing child ends the call with an exception instead.
 */
package com.bravorio.meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravorio.meta.R;
import com.bravorio.meta.uitls.DragView;
import com.bravorio.meta.view.AmapBackgroundView;
import com.bravorio.meta.view.NoScrollRecyclerView;

public final class FragmentLauncherModeCustomBinding implements ViewBinding {
  /**
   * Private and typed as FrameLayout; callers reach it through getRoot, which returns the narrower
   * type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AmapBackgroundView amapBackground;

  @NonNull
  public final View bottomDrop;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ImageView dragSizeBtn;

  @NonNull
  public final DragView flDragview;

  @NonNull
  public final FrameLayout flMenuDragview;

  @NonNull
  public final View menuDragLeft;

  @NonNull
  public final View menuDragRight;

  @NonNull
  public final FrameLayout musicWindow;

  @NonNull
  public final NoScrollRecyclerView rv;

  /**
   * Arguments are positional, and several share a type: menuDragLeft and menuDragRight are both
   * View, and flMenuDragview and musicWindow are both FrameLayout. Swapping two of them in the
   * call from bind would still compile but fill the wrong fields.
   */
  private FragmentLauncherModeCustomBinding(@NonNull FrameLayout rootView,
      @NonNull AmapBackgroundView amapBackground, @NonNull View bottomDrop,
      @NonNull TextView btnSave, @NonNull ImageView dragSizeBtn, @NonNull DragView flDragview,
      @NonNull FrameLayout flMenuDragview, @NonNull View menuDragLeft,
      @NonNull View menuDragRight, @NonNull FrameLayout musicWindow,
      @NonNull NoScrollRecyclerView rv) {
    this.rootView = rootView;
    this.amapBackground = amapBackground;
    this.bottomDrop = bottomDrop;
    this.btnSave = btnSave;
    this.dragSizeBtn = dragSizeBtn;
    this.flDragview = flDragview;
    this.flMenuDragview = flMenuDragview;
    this.menuDragLeft = menuDragLeft;
    this.menuDragRight = menuDragRight;
    this.musicWindow = musicWindow;
    this.rv = rv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLauncherModeCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLauncherModeCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters suited to it.
    // attachToRoot stays false so the call returns the layout's root rather than the parent, and
    // attaching happens below when asked.
    View root = inflater.inflate(R.layout.fragment_launcher_mode_custom, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLauncherModeCustomBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first
    // missing view. For example, if bottom_drop is absent, id equals R.id.bottom_drop when control
    // leaves the block.
    missingId: {
      id = R.id.amap_background;
      AmapBackgroundView amapBackground = ViewBindings.findChildViewById(rootView, id);
      if (amapBackground == null) {
        break missingId;
      }

      id = R.id.bottom_drop;
      View bottomDrop = ViewBindings.findChildViewById(rootView, id);
      if (bottomDrop == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.dragSizeBtn;
      ImageView dragSizeBtn = ViewBindings.findChildViewById(rootView, id);
      if (dragSizeBtn == null) {
        break missingId;
      }

      id = R.id.fl_dragview;
      DragView flDragview = ViewBindings.findChildViewById(rootView, id);
      if (flDragview == null) {
        break missingId;
      }

      id = R.id.fl_menu_dragview;
      FrameLayout flMenuDragview = ViewBindings.findChildViewById(rootView, id);
      if (flMenuDragview == null) {
        break missingId;
      }

      id = R.id.menu_drag_left;
      View menuDragLeft = ViewBindings.findChildViewById(rootView, id);
      if (menuDragLeft == null) {
        break missingId;
      }

      id = R.id.menu_drag_right;
      View menuDragRight = ViewBindings.findChildViewById(rootView, id);
      if (menuDragRight == null) {
        break missingId;
      }

      id = R.id.music_window;
      FrameLayout musicWindow = ViewBindings.findChildViewById(rootView, id);
      if (musicWindow == null) {
        break missingId;
      }

      id = R.id.rv;
      NoScrollRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast requires the layout's root to be a
      // FrameLayout, or it throws ClassCastException.
      return new FragmentLauncherModeCustomBinding((FrameLayout) rootView, amapBackground,
          bottomDrop, btnSave, dragSizeBtn, flDragview, flMenuDragview, menuDragLeft,
          menuDragRight, musicWindow, rv);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
