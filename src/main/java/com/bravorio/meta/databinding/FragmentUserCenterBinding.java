/*
 * Binds the fragment_user_center layout, which has a ConstraintLayout root, to eighteen typed
 * child views: ImageViews, Buttons, five LinearLayouts, seven TextViews and one plain View. The
 * inflate overloads build the tree and delegate to bind, which resolves every id in a fixed
 * sequence. The first id that is not found aborts the sequence, and the thrown
 * NullPointerException names it. An instance exists only when all eighteen views were found, and
 * its public fields are final references into that one view tree.
 */
package com.bravorio.meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravorio.meta.R;

public final class FragmentUserCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button btExit;

  @NonNull
  public final Button btVip;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final ImageView ivVipType;

  @NonNull
  public final LinearLayout llPayVip1;

  @NonNull
  public final LinearLayout llPayVip2;

  @NonNull
  public final LinearLayout llPayVip3;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final TextView tvPrice1Title;

  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final TextView tvPrice2Title;

  @NonNull
  public final TextView tvPrice3;

  @NonNull
  public final TextView tvPrice3Title;

  @NonNull
  public final TextView tvUserId;

  /**
   * Bound as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view;

  private FragmentUserCenterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull Button btExit, @NonNull Button btVip, @NonNull ImageView ivUserHead,
      @NonNull ImageView ivVipType, @NonNull LinearLayout llPayVip1,
      @NonNull LinearLayout llPayVip2, @NonNull LinearLayout llPayVip3,
      @NonNull LinearLayout llUser, @NonNull LinearLayout llVip, @NonNull TextView tvPrice1,
      @NonNull TextView tvPrice1Title, @NonNull TextView tvPrice2,
      @NonNull TextView tvPrice2Title, @NonNull TextView tvPrice3,
      @NonNull TextView tvPrice3Title, @NonNull TextView tvUserId, @NonNull View view) {
    this.rootView = rootView;
    this.back = back;
    this.btExit = btExit;
    this.btVip = btVip;
    this.ivUserHead = ivUserHead;
    this.ivVipType = ivVipType;
    this.llPayVip1 = llPayVip1;
    this.llPayVip2 = llPayVip2;
    this.llPayVip3 = llPayVip3;
    this.llUser = llUser;
    this.llVip = llVip;
    this.tvPrice1 = tvPrice1;
    this.tvPrice1Title = tvPrice1Title;
    this.tvPrice2 = tvPrice2;
    this.tvPrice2Title = tvPrice2Title;
    this.tvPrice3 = tvPrice3;
    this.tvPrice3Title = tvPrice3Title;
    this.tvUserId = tvUserId;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with a null parent and attachToParent false, so the returned root
    // belongs to no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets inflation use parent for the root's layout
    // parameters without adding the view. The addView below then attaches it at most once, and it
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_user_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserCenterBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for failure. Each lookup first stores its id in id, so
    // a break leaves id naming the view that was not found. Code after the block runs only on
    // failure, because success returns from inside it.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bt_exit;
      Button btExit = ViewBindings.findChildViewById(rootView, id);
      if (btExit == null) {
        break missingId;
      }

      id = R.id.bt_vip;
      Button btVip = ViewBindings.findChildViewById(rootView, id);
      if (btVip == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      ImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.iv_vip_type;
      ImageView ivVipType = ViewBindings.findChildViewById(rootView, id);
      if (ivVipType == null) {
        break missingId;
      }

      // ll_pay_vip1 to ll_pay_vip3 are checked in numeric order. If both ll_pay_vip2 and tv_price1
      // were absent, the message would name ll_pay_vip2 alone, because the search stops at the
      // first failure.
      id = R.id.ll_pay_vip1;
      LinearLayout llPayVip1 = ViewBindings.findChildViewById(rootView, id);
      if (llPayVip1 == null) {
        break missingId;
      }

      id = R.id.ll_pay_vip2;
      LinearLayout llPayVip2 = ViewBindings.findChildViewById(rootView, id);
      if (llPayVip2 == null) {
        break missingId;
      }

      id = R.id.ll_pay_vip3;
      LinearLayout llPayVip3 = ViewBindings.findChildViewById(rootView, id);
      if (llPayVip3 == null) {
        break missingId;
      }

      id = R.id.ll_user;
      LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.ll_vip;
      LinearLayout llVip = ViewBindings.findChildViewById(rootView, id);
      if (llVip == null) {
        break missingId;
      }

      id = R.id.tv_price1;
      TextView tvPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_price1_title;
      TextView tvPrice1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice1Title == null) {
        break missingId;
      }

      id = R.id.tv_price2;
      TextView tvPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_price2_title;
      TextView tvPrice2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice2Title == null) {
        break missingId;
      }

      id = R.id.tv_price3;
      TextView tvPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice3 == null) {
        break missingId;
      }

      id = R.id.tv_price3_title;
      TextView tvPrice3Title = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice3Title == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      // The view id is checked last, so its absence is reported only when all seventeen earlier
      // lookups succeed.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout, matching getRoot's return type;
      // any other root type throws ClassCastException.
      return new FragmentUserCenterBinding((ConstraintLayout) rootView, back, btExit, btVip,
          ivUserHead, ivVipType, llPayVip1, llPayVip2, llPayVip3, llUser, llVip, tvPrice1,
          tvPrice1Title, tvPrice2, tvPrice2Title, tvPrice3, tvPrice3Title, tvUserId, view);
    }
    // E.g. "Missing required view with ID: com.bravorio.meta:id/tv_price2_title" when that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
