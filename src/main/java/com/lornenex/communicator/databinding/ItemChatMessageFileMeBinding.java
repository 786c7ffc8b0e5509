/*
 * Binds the item_chat_message_file_me layout, exposing an icon, a file-name TextView, a
 * RelativeLayout bubble and the root as container. bind looks up the icon, the name and the bubble
 * in that order and casts the root for the container. It builds the holder only if all three
 * lookups succeed; otherwise it throws, naming the first missing ID. inflate creates the view and
 * routes it through bind.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;

@SuppressWarnings("all")
public final class ItemChatMessageFileMeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatFileIcon;

  @NonNull
  public final TextView chatFileName;

  /**
   * Unlike the image and video bindings, this bubble is a RelativeLayout, so the layout must
   * declare that class for chat_message_bubble.
   */
  @NonNull
  public final RelativeLayout chatMessageBubble;

  /**
   * Not a child lookup: bind sets it to rootView itself.
   */
  @NonNull
  public final RelativeLayout chatMessageContainer;

  private ItemChatMessageFileMeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatFileIcon, @NonNull TextView chatFileName,
      @NonNull RelativeLayout chatMessageBubble, @NonNull RelativeLayout chatMessageContainer) {
    this.rootView = rootView;
    this.chatFileIcon = chatFileIcon;
    this.chatFileName = chatFileName;
    this.chatMessageBubble = chatMessageBubble;
    this.chatMessageContainer = chatMessageContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMessageFileMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMessageFileMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the returned view is the row root; attaching, when requested, happens
    // separately below.
    View root = inflater.inflate(R.layout.item_chat_message_file_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMessageFileMeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      // The three lookups run in this order, so with chat_file_name and chat_message_bubble both
      // absent, chat_file_name is the one reported.
      id = R.id.chat_file_icon;
      ImageView chatFileIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (chatFileIcon == null) {
        break missingId;
      }

      id = R.id.chat_file_name;
      TextView chatFileName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chatFileName == null) {
        break missingId;
      }

      id = R.id.chat_message_bubble;
      // A ConstraintLayout under this ID would fail this cast, since the field type is fixed.
      RelativeLayout chatMessageBubble = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (chatMessageBubble == null) {
        break missingId;
      }

      RelativeLayout chatMessageContainer = (RelativeLayout) rootView;

      return new ItemChatMessageFileMeBinding((RelativeLayout) rootView, chatFileIcon, chatFileName,
          chatMessageBubble, chatMessageContainer);
    }
    // id still holds the failed lookup's ID, because the block is left before the next assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
