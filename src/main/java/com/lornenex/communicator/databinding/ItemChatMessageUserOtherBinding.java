/*
 * Wraps the item_chat_message_user_other layout and exposes the message text and bubble, a
 * translation area (text, container and divider) and a progress bar, with the root doubling as
 * chatMessageContainer. inflate creates the tree from that layout and passes the root to bind.
 * bind must find all six child ids before it constructs the object. The first id that no
 * descendant carries ends binding with a NullPointerException naming that id. getRoot and
 * chatMessageContainer return the same RelativeLayout.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;

public final class ItemChatMessageUserOtherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cellTextTranslation;

  @NonNull
  public final ConstraintLayout cellTranslationContainer;

  /**
   * Kept as a plain View, so the layout may use any view type for the divider.
   */
  @NonNull
  public final View cellTranslationDivider;

  @NonNull
  public final ConstraintLayout chatMessageBubble;

  @NonNull
  public final RelativeLayout chatMessageContainer;

  @NonNull
  public final TextView chatMessageText;

  @NonNull
  public final ProgressBar progressBar;

  private ItemChatMessageUserOtherBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cellTextTranslation,
      @NonNull ConstraintLayout cellTranslationContainer, @NonNull View cellTranslationDivider,
      @NonNull ConstraintLayout chatMessageBubble, @NonNull RelativeLayout chatMessageContainer,
      @NonNull TextView chatMessageText, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.cellTextTranslation = cellTextTranslation;
    this.cellTranslationContainer = cellTranslationContainer;
    this.cellTranslationDivider = cellTranslationDivider;
    this.chatMessageBubble = chatMessageBubble;
    this.chatMessageContainer = chatMessageContainer;
    this.chatMessageText = chatMessageText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMessageUserOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMessageUserOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent sets only the layout params; an attach request goes
    // through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_message_user_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMessageUserOtherBinding bind(@NonNull View rootView) {
    // id is updated before each of the six lookups, so the error path reports exactly the view
    // that stopped binding. For example, if all views exist except progress_bar, the message names
    // id/progress_bar.
    int id;
    missingId: {
      id = R.id.cell_text_translation;
      TextView cellTextTranslation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cellTextTranslation == null) {
        break missingId;
      }

      id = R.id.cell_translation_container;
      ConstraintLayout cellTranslationContainer =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cellTranslationContainer == null) {
        break missingId;
      }

      id = R.id.cell_translation_divider;
      // This lookup has no cast, so only a missing id can fail it, never a type mismatch.
      View cellTranslationDivider = ViewBindings.findChildViewById(rootView, id);
      if (cellTranslationDivider == null) {
        break missingId;
      }

      id = R.id.chat_message_bubble;
      ConstraintLayout chatMessageBubble = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (chatMessageBubble == null) {
        break missingId;
      }

      // The container is the root itself, with no lookup; the cast fails if the root is not a
      // RelativeLayout.
      RelativeLayout chatMessageContainer = (RelativeLayout) rootView;

      id = R.id.chat_message_text;
      TextView chatMessageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chatMessageText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // This is the last required lookup; once it passes, every field is non-null.
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ItemChatMessageUserOtherBinding((RelativeLayout) rootView, cellTextTranslation,
          cellTranslationContainer, cellTranslationDivider, chatMessageBubble, chatMessageContainer,
          chatMessageText, progressBar);
    }
    // Only reached through a break; getResourceName converts the stored id into its
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
