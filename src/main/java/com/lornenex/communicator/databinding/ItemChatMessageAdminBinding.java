/*
 * Binds the item_chat_message_admin layout to typed references for its bubble, its text and its
 * root container. inflate creates the row and delegates to bind. bind looks up the bubble and the
 * text under the root and reuses the root as chatMessageContainer. If either lookup fails, bind
 * throws instead of returning a partly filled holder.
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

@SuppressWarnings("all")
public final class ItemChatMessageAdminBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout chatMessageBubble;

  /**
   * Same object as the private root: bind casts rootView into this field instead of searching for
   * it.
   */
  @NonNull
  public final RelativeLayout chatMessageContainer;

  @NonNull
  public final TextView chatMessageText;

  private ItemChatMessageAdminBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout chatMessageBubble,
      @NonNull RelativeLayout chatMessageContainer, @NonNull TextView chatMessageText) {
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
  public static ItemChatMessageAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMessageAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so parent only supplies layout params and inflate returns the row root.
    View root = inflater.inflate(R.layout.item_chat_message_admin, parent, false);
    // A true flag with a null parent fails on addView, so callers that attach must pass a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMessageAdminBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      // Checked first, so a layout lacking both IDs reports chat_message_bubble.
      id = R.id.chat_message_bubble;
      ConstraintLayout chatMessageBubble = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (chatMessageBubble == null) {
        break missingId;
      }

      // There is no lookup here, so id still holds chat_message_bubble's value; a root that is not
      // a RelativeLayout throws ClassCastException at this cast.
      RelativeLayout chatMessageContainer = (RelativeLayout) rootView;

      id = R.id.chat_message_text;
      TextView chatMessageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chatMessageText == null) {
        break missingId;
      }

      return new ItemChatMessageAdminBinding((RelativeLayout) rootView, chatMessageBubble,
          chatMessageContainer, chatMessageText);
    }
    // Turns the failed ID into its resource name, so the message shows the view's name rather than
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
