/*
 * Binds dialog_ai, whose CardView root holds seven required child views, among them the chat
 * input, two buttons, a NestedScrollView and the chat RecyclerView. inflate creates the tree, and
 * bind resolves every child by id in a fixed order. The binding is built only if each child is
 * found, and the CardView cast happens last.
 */
package com.bravorio.meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravorio.meta.R;

public final class DialogAiBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText chatInputText;

  @NonNull
  public final Button chatStartBtn;

  @NonNull
  public final Button chatStartBtnVoice;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final NestedScrollView nes;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final TextView tvLeft;

  /**
   * The constructor is private and receives only views that bind has already found non-null. Every
   * public field is therefore set once and is never null.
   */
  private DialogAiBinding(@NonNull CardView rootView, @NonNull EditText chatInputText,
      @NonNull Button chatStartBtn, @NonNull Button chatStartBtnVoice,
      @NonNull LinearLayout llLeft, @NonNull NestedScrollView nes,
      @NonNull RecyclerView rvChat, @NonNull TextView tvLeft) {
    this.rootView = rootView;
    this.chatInputText = chatInputText;
    this.chatStartBtn = chatStartBtn;
    this.chatStartBtnVoice = chatStartBtnVoice;
    this.llLeft = llLeft;
    this.nes = nes;
    this.rvChat = rvChat;
    this.tvLeft = tvLeft;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params only. Attaching is left to addView, which runs
    // only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a break it still holds the id that returned
    // null. If chat_start_btn_voice is missing, the checks for ll_left and the views after it
    // never run.
    int id;
    missingId: {
      id = R.id.chat_input_text;
      EditText chatInputText = ViewBindings.findChildViewById(rootView, id);
      if (chatInputText == null) {
        break missingId;
      }

      id = R.id.chat_start_btn;
      Button chatStartBtn = ViewBindings.findChildViewById(rootView, id);
      if (chatStartBtn == null) {
        break missingId;
      }

      id = R.id.chat_start_btn_voice;
      Button chatStartBtnVoice = ViewBindings.findChildViewById(rootView, id);
      if (chatStartBtnVoice == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.nes;
      NestedScrollView nes = ViewBindings.findChildViewById(rootView, id);
      if (nes == null) {
        break missingId;
      }

      id = R.id.rv_chat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      // The CardView cast comes after all lookups, so a missing child is reported before a root of
      // the wrong type throws ClassCastException.
      return new DialogAiBinding((CardView) rootView, chatInputText, chatStartBtn,
          chatStartBtnVoice, llLeft, nes, rvChat, tvLeft);
    }
    // getResourceName maps the int id back to its full resource name for the message. For example,
    // the name ends in id/rv_chat when rv_chat is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
