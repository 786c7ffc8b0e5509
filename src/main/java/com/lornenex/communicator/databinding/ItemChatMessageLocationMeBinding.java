/*
 * Wraps the item_chat_message_location_me layout and keeps typed references to its views, so
 * callers can reach them without repeated lookups. Both inflate overloads build the view tree and
 * pass its root to bind. bind finds each required child by id and throws a NullPointerException
 * naming the first one that is absent. chatMessageContainer and getRoot return the same
 * RelativeLayout object, because bind uses the root itself as the container instead of searching
 * for it.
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

public final class ItemChatMessageLocationMeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatImageThumbnail;

  @NonNull
  public final ConstraintLayout chatMessageBubble;

  @NonNull
  public final RelativeLayout chatMessageContainer;

  private ItemChatMessageLocationMeBinding(@NonNull RelativeLayout rootView,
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
  public static ItemChatMessageLocationMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMessageLocationMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, even when attaching is requested, so the parent only
    // supplies layout params; the explicit addView below then attaches the view. Passing true for
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_message_location_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMessageLocationMeBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the missing view. For example, if
    // the thumbnail is found but the bubble is not, id stays R.id.chat_message_bubble.
    int id;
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

      // No lookup is needed here because the layout root is the container; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout chatMessageContainer = (RelativeLayout) rootView;

      return new ItemChatMessageLocationMeBinding((RelativeLayout) rootView, chatImageThumbnail,
          chatMessageBubble, chatMessageContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
