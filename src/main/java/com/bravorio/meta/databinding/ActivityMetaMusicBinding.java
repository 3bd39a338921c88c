package com.bravorio.meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravorio.meta.R;

/**
 * Binds R.layout.activity_meta_music: a LinearLayout root and the views its callers use.
 * Every lookup must succeed or bind throws.
 */
public final class ActivityMetaMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout llHis;

  @NonNull
  public final LinearLayout llLocal;

  @NonNull
  public final LinearLayout llLove;

  @NonNull
  public final ImageView playlistAddIv;

  @NonNull
  public final ImageView playlistManagerIv;

  @NonNull
  public final RecyclerView playlistRcv;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  private ActivityMetaMusicBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout llHis, @NonNull LinearLayout llLocal, @NonNull LinearLayout llLove,
      @NonNull ImageView playlistAddIv, @NonNull ImageView playlistManagerIv,
      @NonNull RecyclerView playlistRcv, @NonNull TextView tvDesc, @NonNull TextView tvDesc1,
      @NonNull TextView tvDesc2) {
    this.rootView = rootView;
    this.back = back;
    this.llHis = llHis;
    this.llLocal = llLocal;
    this.llLove = llLove;
    this.playlistAddIv = playlistAddIv;
    this.playlistManagerIv = playlistManagerIv;
    this.playlistRcv = playlistRcv;
    this.tvDesc = tvDesc;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMetaMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMetaMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_meta_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMetaMusicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.ll_his;
      LinearLayout llHis = ViewBindings.findChildViewById(rootView, id);
      if (llHis == null) {
        break missingId;
      }

      id = R.id.ll_local;
      LinearLayout llLocal = ViewBindings.findChildViewById(rootView, id);
      if (llLocal == null) {
        break missingId;
      }

      id = R.id.ll_love;
      LinearLayout llLove = ViewBindings.findChildViewById(rootView, id);
      if (llLove == null) {
        break missingId;
      }

      id = R.id.playlistAddIv;
      ImageView playlistAddIv = ViewBindings.findChildViewById(rootView, id);
      if (playlistAddIv == null) {
        break missingId;
      }

      id = R.id.playlistManagerIv;
      ImageView playlistManagerIv = ViewBindings.findChildViewById(rootView, id);
      if (playlistManagerIv == null) {
        break missingId;
      }

      id = R.id.playlistRcv;
      RecyclerView playlistRcv = ViewBindings.findChildViewById(rootView, id);
      if (playlistRcv == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc1;
      TextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_desc2;
      TextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      return new ActivityMetaMusicBinding((LinearLayout) rootView, back, llHis, llLocal, llLove,
          playlistAddIv, playlistManagerIv, playlistRcv, tvDesc, tvDesc1, tvDesc2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
