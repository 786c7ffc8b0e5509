/*
 * Wraps the item_chat_message_location_other layout and exposes its thumbnail image and message
 * bubble, plus the root as chatMessageContainer. inflate builds the tree from that layout and
 * hands the root to bind. bind resolves the thumbnail first and then the bubble, stopping at the
 * first id it cannot find. getRoot and chatMessageContainer return the same RelativeLayout
 * instance.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;

public final class ItemChatMessageLocationOtherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatImageThumbnail;

  @NonNull
  public final ConstraintLayout chatMessageBubble;

  @NonNull
  public final RelativeLayout chatMessageContainer;

  private ItemChatMessageLocationOtherBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatImageThumbnail, @NonNull ConstraintLayout chatMessageBubble,
      @NonNull RelativeLayout chatMessageContainer) {
    this.rootView = rootView;
    this.chatImageThumbnail = chatImageThumbnail;
    this.chatMessageBubble = chatMessageBubble;
    this.chatMessageContainer = chatMessageContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMessageLocationOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMessageLocationOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so the parent only contributes layout params;
    // attaching, if requested, happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_message_location_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMessageLocationOtherBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup fall through to one shared error path. The last
    // value assigned to id identifies which view was missing.
    missingId: {
      id = R.id.chat_image_thumbnail;
      ImageView chatImageThumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (chatImageThumbnail == null) {
        break missingId;
      }

      id = R.id.chat_message_bubble;
      ConstraintLayout chatMessageBubble = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (chatMessageBubble == null) {
        break missingId;
      }

      // The container is the root itself, so it needs no null check; a root of another type fails
      // this cast.
      RelativeLayout chatMessageContainer = (RelativeLayout) rootView;

      return new ItemChatMessageLocationOtherBinding((RelativeLayout) rootView, chatImageThumbnail,
          chatMessageBubble, chatMessageContainer);
    }
    // Only reached after a break; getResourceName turns the numeric id into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
