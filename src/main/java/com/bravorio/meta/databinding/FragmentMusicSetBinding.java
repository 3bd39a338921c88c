/*
 * Binds the fragment_music_set layout: a LinearLayout root, six SeekBars, one Switch and fourteen
 * TextViews, all required. inflate produces the view tree and delegates to bind. bind looks up the
 * twenty-one children by ID in a fixed order and passes them, in that same order, to the private
 * constructor. A missing child stops the lookup and raises an exception naming it, so every field
 * of a returned instance refers to a found view. The fields are final, but callers can still
 * change the views they point to.
 */
package com.bravorio.meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravorio.meta.R;
import com.bravorio.meta.view.Switch;

public final class FragmentMusicSetBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six SeekBar fields come first in lookup and constructor order, followed by the Switch and
   * then the TextViews.
   */
  @NonNull
  public final SeekBar seekBarBg;

  @NonNull
  public final SeekBar seekBarFm;

  @NonNull
  public final SeekBar seekBarFmXf;

  @NonNull
  public final SeekBar seekBarFmYx;

  @NonNull
  public final SeekBar seekBarLyc;

  @NonNull
  public final SeekBar seekBarTmd;

  /**
   * The Switch type here is imported from com.bravorio.meta.view rather than android.widget.
   */
  @NonNull
  public final Switch switchFloatmusic;

  @NonNull
  public final TextView tBg;

  @NonNull
  public final TextView tLyc;

  @NonNull
  public final TextView tvDayAuthorColor;

  @NonNull
  public final TextView tvDayNameColor;

  @NonNull
  public final TextView tvDaySelectColor;

  @NonNull
  public final TextView tvDayUnSelectColor;

  @NonNull
  public final TextView tvFm;

  @NonNull
  public final TextView tvFmXf;

  @NonNull
  public final TextView tvFmYx;

  @NonNull
  public final TextView tvNightAuthorColor;

  @NonNull
  public final TextView tvNightNameColor;

  @NonNull
  public final TextView tvNightSelectColor;

  @NonNull
  public final TextView tvNightUnSelectColor;

  @NonNull
  public final TextView tvTmd;

  /**
   * Fourteen parameters share the type TextView and six share SeekBar, so the compiler cannot
   * catch a reordered argument in bind. Such a swap would silently bind, say, tvDayNameColor to
   * the day author text view.
   */
  private FragmentMusicSetBinding(@NonNull LinearLayout rootView, @NonNull SeekBar seekBarBg,
      @NonNull SeekBar seekBarFm, @NonNull SeekBar seekBarFmXf, @NonNull SeekBar seekBarFmYx,
      @NonNull SeekBar seekBarLyc, @NonNull SeekBar seekBarTmd,
      @NonNull Switch switchFloatmusic, @NonNull TextView tBg, @NonNull TextView tLyc,
      @NonNull TextView tvDayAuthorColor, @NonNull TextView tvDayNameColor,
      @NonNull TextView tvDaySelectColor, @NonNull TextView tvDayUnSelectColor,
      @NonNull TextView tvFm, @NonNull TextView tvFmXf, @NonNull TextView tvFmYx,
      @NonNull TextView tvNightAuthorColor, @NonNull TextView tvNightNameColor,
      @NonNull TextView tvNightSelectColor, @NonNull TextView tvNightUnSelectColor,
      @NonNull TextView tvTmd) {
    this.rootView = rootView;
    this.seekBarBg = seekBarBg;
    this.seekBarFm = seekBarFm;
    this.seekBarFmXf = seekBarFmXf;
    this.seekBarFmYx = seekBarFmYx;
    this.seekBarLyc = seekBarLyc;
    this.seekBarTmd = seekBarTmd;
    this.switchFloatmusic = switchFloatmusic;
    this.tBg = tBg;
    this.tLyc = tLyc;
    this.tvDayAuthorColor = tvDayAuthorColor;
    this.tvDayNameColor = tvDayNameColor;
    this.tvDaySelectColor = tvDaySelectColor;
    this.tvDayUnSelectColor = tvDayUnSelectColor;
    this.tvFm = tvFm;
    this.tvFmXf = tvFmXf;
    this.tvFmYx = tvFmYx;
    this.tvNightAuthorColor = tvNightAuthorColor;
    this.tvNightNameColor = tvNightNameColor;
    this.tvNightSelectColor = tvNightSelectColor;
    this.tvNightUnSelectColor = tvNightUnSelectColor;
    this.tvTmd = tvTmd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout attributes that need a container are not applied and the
    // root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here. attachToRoot is false so that the returned
    // view is the layout root, which bind needs because it casts it to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_music_set, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicSetBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run top to bottom and each first sets id, so the first break reports the earliest
    // missing view. With both seekBar_lyc and tv_tmd absent, the message names seekBar_lyc, and
    // tv_tmd is never searched.
    missingId: {
      id = R.id.seekBar_bg;
      SeekBar seekBarBg = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBg == null) {
        break missingId;
      }

      id = R.id.seekBar_fm;
      SeekBar seekBarFm = ViewBindings.findChildViewById(rootView, id);
      if (seekBarFm == null) {
        break missingId;
      }

      id = R.id.seekBar_fm_xf;
      SeekBar seekBarFmXf = ViewBindings.findChildViewById(rootView, id);
      if (seekBarFmXf == null) {
        break missingId;
      }

      id = R.id.seekBar_fm_yx;
      SeekBar seekBarFmYx = ViewBindings.findChildViewById(rootView, id);
      if (seekBarFmYx == null) {
        break missingId;
      }

      id = R.id.seekBar_lyc;
      SeekBar seekBarLyc = ViewBindings.findChildViewById(rootView, id);
      if (seekBarLyc == null) {
        break missingId;
      }

      id = R.id.seekBar_tmd;
      SeekBar seekBarTmd = ViewBindings.findChildViewById(rootView, id);
      if (seekBarTmd == null) {
        break missingId;
      }

      id = R.id.switch_floatmusic;
      // findChildViewById is generic, so if the view with this ID is not this Switch class, the
      // implicit cast at this assignment throws ClassCastException instead of breaking out.
      Switch switchFloatmusic = ViewBindings.findChildViewById(rootView, id);
      if (switchFloatmusic == null) {
        break missingId;
      }

      id = R.id.t_bg;
      TextView tBg = ViewBindings.findChildViewById(rootView, id);
      if (tBg == null) {
        break missingId;
      }

      id = R.id.t_lyc;
      TextView tLyc = ViewBindings.findChildViewById(rootView, id);
      if (tLyc == null) {
        break missingId;
      }

      id = R.id.tv_dayAuthorColor;
      TextView tvDayAuthorColor = ViewBindings.findChildViewById(rootView, id);
      if (tvDayAuthorColor == null) {
        break missingId;
      }

      id = R.id.tv_dayNameColor;
      TextView tvDayNameColor = ViewBindings.findChildViewById(rootView, id);
      if (tvDayNameColor == null) {
        break missingId;
      }

      id = R.id.tv_daySelectColor;
      TextView tvDaySelectColor = ViewBindings.findChildViewById(rootView, id);
      if (tvDaySelectColor == null) {
        break missingId;
      }

      id = R.id.tv_dayUnSelectColor;
      TextView tvDayUnSelectColor = ViewBindings.findChildViewById(rootView, id);
      if (tvDayUnSelectColor == null) {
        break missingId;
      }

      id = R.id.tv_fm;
      TextView tvFm = ViewBindings.findChildViewById(rootView, id);
      if (tvFm == null) {
        break missingId;
      }

      id = R.id.tv_fm_xf;
      TextView tvFmXf = ViewBindings.findChildViewById(rootView, id);
      if (tvFmXf == null) {
        break missingId;
      }

      id = R.id.tv_fm_yx;
      TextView tvFmYx = ViewBindings.findChildViewById(rootView, id);
      if (tvFmYx == null) {
        break missingId;
      }

      id = R.id.tv_nightAuthorColor;
      TextView tvNightAuthorColor = ViewBindings.findChildViewById(rootView, id);
      if (tvNightAuthorColor == null) {
        break missingId;
      }

      id = R.id.tv_nightNameColor;
      TextView tvNightNameColor = ViewBindings.findChildViewById(rootView, id);
      if (tvNightNameColor == null) {
        break missingId;
      }

      id = R.id.tv_nightSelectColor;
      TextView tvNightSelectColor = ViewBindings.findChildViewById(rootView, id);
      if (tvNightSelectColor == null) {
        break missingId;
      }

      id = R.id.tv_nightUnSelectColor;
      TextView tvNightUnSelectColor = ViewBindings.findChildViewById(rootView, id);
      if (tvNightUnSelectColor == null) {
        break missingId;
      }

      id = R.id.tv_tmd;
      TextView tvTmd = ViewBindings.findChildViewById(rootView, id);
      if (tvTmd == null) {
        break missingId;
      }

      // Runs only after all twenty-one lookups succeed. The argument order must match the
      // constructor's parameter list, and the root must be a LinearLayout for the cast.
      return new FragmentMusicSetBinding((LinearLayout) rootView, seekBarBg, seekBarFm, seekBarFmXf,
          seekBarFmYx, seekBarLyc, seekBarTmd, switchFloatmusic, tBg, tLyc, tvDayAuthorColor,
          tvDayNameColor, tvDaySelectColor, tvDayUnSelectColor, tvFm, tvFmXf, tvFmYx,
          tvNightAuthorColor, tvNightNameColor, tvNightSelectColor, tvNightUnSelectColor, tvTmd);
    }
    // id is the resource ID of the failed lookup; getResourceName expands it to the package, type
    // and entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers need no throws clause, and a layout
    // mismatch fails at bind time rather than at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
