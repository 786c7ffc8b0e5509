/*
 * Binds the sender line of widget_chat_sender_info and gives typed access to its avatar and sender
 * text views. inflate attaches the layout's views to the caller's parent and binds against that
 * parent, so getRoot returns the parent itself.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;

public final class WidgetChatSenderInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The avatar is a TextView, not an image view. bind casts it that way, so the layout must
   * declare a TextView under chat_message_avatar.
   */
  @NonNull
  public final TextView chatMessageAvatar;

  @NonNull
  public final TextView chatMessageSender;

  private WidgetChatSenderInfoBinding(@NonNull View rootView,
      @NonNull TextView chatMessageAvatar, @NonNull TextView chatMessageSender) {
    this.rootView = rootView;
    this.chatMessageAvatar = chatMessageAvatar;
    this.chatMessageSender = chatMessageSender;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetChatSenderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent when parent is non-null, and the guard above
    // makes sure it is. So the views exist under parent by the time bind searches it.
    inflater.inflate(R.layout.widget_chat_sender_info, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetChatSenderInfoBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.chat_message_avatar;
      TextView chatMessageAvatar = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chatMessageAvatar == null) {
        break missingId;
      }

      id = R.id.chat_message_sender;
      TextView chatMessageSender = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chatMessageSender == null) {
        break missingId;
      }

      return new WidgetChatSenderInfoBinding(rootView, chatMessageAvatar, chatMessageSender);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
