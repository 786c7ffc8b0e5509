/*
 * Binds the item_chat_message_file_video_me layout, exposing a thumbnail ImageView, a
 * ConstraintLayout bubble and the root as container. Its fields and lookups match the image
 * bindings; only the layout resource differs. inflate produces the view and delegates to bind,
 * which throws on the first ID it cannot find instead of returning nulls.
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

@SuppressWarnings("all")
public final class ItemChatMessageFileVideoMeBinding implements ViewBinding {
  /**
   * The inflated or bound root, also stored as chatMessageContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatImageThumbnail;

  @NonNull
  public final ConstraintLayout chatMessageBubble;

  @NonNull
  public final RelativeLayout chatMessageContainer;

  private ItemChatMessageFileVideoMeBinding(@NonNull RelativeLayout rootView,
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
  public static ItemChatMessageFileVideoMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached row with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMessageFileVideoMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps the returned root the row itself,
    // whatever attachToParent is.
    View root = inflater.inflate(R.layout.item_chat_message_file_video_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMessageFileVideoMeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      // Looked up before the bubble, so it is the one reported when both are absent.
      id = R.id.chat_image_thumbnail;
      ImageView chatImageThumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (chatImageThumbnail == null) {
        break missingId;
      }

      id = R.id.chat_message_bubble;
      // Requires a ConstraintLayout under this ID; any other ViewGroup type fails the cast.
      ConstraintLayout chatMessageBubble = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (chatMessageBubble == null) {
        break missingId;
      }

      // There is no lookup here, so a missing container cannot occur; only a root that is not a
      // RelativeLayout can fail, at this cast.
      RelativeLayout chatMessageContainer = (RelativeLayout) rootView;

      return new ItemChatMessageFileVideoMeBinding((RelativeLayout) rootView, chatImageThumbnail,
          chatMessageBubble, chatMessageContainer);
    }
    // Reached only by the break, with id naming the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
