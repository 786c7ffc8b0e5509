/*
 * Wraps the item_chat_message_user_me layout and exposes the message bubble, the message text and
 * the root as chatMessageContainer. Either inflate overload inflates that layout and hands the
 * root to bind. bind resolves the children in a fixed order and throws a NullPointerException
 * carrying the resource name of the first missing id. chatMessageContainer is the same object that
 * getRoot returns.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;

public final class ItemChatMessageUserMeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout chatMessageBubble;

  @NonNull
  public final RelativeLayout chatMessageContainer;

  @NonNull
  public final TextView chatMessageText;

  private ItemChatMessageUserMeBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout chatMessageBubble, @NonNull RelativeLayout chatMessageContainer,
      @NonNull TextView chatMessageText) {
    this.rootView = rootView;
    this.chatMessageBubble = chatMessageBubble;
    this.chatMessageContainer = chatMessageContainer;
    this.chatMessageText = chatMessageText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMessageUserMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMessageUserMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so the parent is used only for layout params; addView
    // attaches it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_message_user_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMessageUserMeBinding bind(@NonNull View rootView) {
    // Lookups run bubble first, then text. If both views are absent, only chat_message_bubble is
    // reported, because the first break skips the rest.
    int id;
    missingId: {
      id = R.id.chat_message_bubble;
      ConstraintLayout chatMessageBubble = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (chatMessageBubble == null) {
        break missingId;
      }

      // The root serves as the container, so no id lookup is done for it; the cast fails if the
      // layout root is not a RelativeLayout.
      RelativeLayout chatMessageContainer = (RelativeLayout) rootView;

      id = R.id.chat_message_text;
      TextView chatMessageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chatMessageText == null) {
        break missingId;
      }

      return new ItemChatMessageUserMeBinding((RelativeLayout) rootView, chatMessageBubble,
          chatMessageContainer, chatMessageText);
    }
    // id still holds the id of the failed lookup at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
