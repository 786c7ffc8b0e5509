/*
 * Gathers the chat-messages screen's views into one holder. The attachment-progress include is
 * wrapped in its own WidgetHorizontalProgressBarBinding. The attachment button, event text,
 * message field, related view, send button, chatbox container and message list are each looked up
 * by id, and the root RelativeLayout doubles as container. inflate loads the layout and delegates
 * to bind. bind stops at the first id it cannot find and throws with that id's name, so every
 * looked-up field of a returned holder is non-null.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lornenex.communicator.R;
import com.lornenex.communicator.ui.chat.ChatMessagesRelatedView;

public final class FragmentChatMessagesBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WidgetHorizontalProgressBarBinding attachmentProgress;

  @NonNull
  public final ImageButton chatAttachment;

  @NonNull
  public final TextView chatEvent;

  @NonNull
  public final EditText chatMessage;

  @NonNull
  public final ChatMessagesRelatedView chatRelated;

  @NonNull
  public final Button chatSend;

  @NonNull
  public final RelativeLayout chatboxContainer;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RecyclerView messagesList;

  private FragmentChatMessagesBinding(@NonNull RelativeLayout rootView,
      @NonNull WidgetHorizontalProgressBarBinding attachmentProgress,
      @NonNull ImageButton chatAttachment, @NonNull TextView chatEvent,
      @NonNull EditText chatMessage, @NonNull ChatMessagesRelatedView chatRelated,
      @NonNull Button chatSend, @NonNull RelativeLayout chatboxContainer,
      @NonNull RelativeLayout container, @NonNull RecyclerView messagesList) {
    this.rootView = rootView;
    this.attachmentProgress = attachmentProgress;
    this.chatAttachment = chatAttachment;
    this.chatEvent = chatEvent;
    this.chatMessage = chatMessage;
    this.chatRelated = chatRelated;
    this.chatSend = chatSend;
    this.chatboxContainer = chatboxContainer;
    this.container = container;
    this.messagesList = messagesList;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates detached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the flag below decides attachment, and a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chat_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatMessagesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.attachment_progress;
      // The include's root is found as a plain View and bound afterward, because the holder
      // exposes the nested binding, not the view. If the view is missing, id still holds
      // attachment_progress for the error.
      View attachmentProgress = ViewBindings.findChildViewById(rootView, id);
      if (attachmentProgress == null) {
        break missingId;
      }
      // This nested bind runs before the chat-control lookups, so any failure inside it surfaces
      // before those ids are checked.
      WidgetHorizontalProgressBarBinding binding_attachmentProgress = WidgetHorizontalProgressBarBinding.bind(attachmentProgress);

      id = R.id.chat_attachment;
      ImageButton chatAttachment = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (chatAttachment == null) {
        break missingId;
      }

      id = R.id.chat_event;
      TextView chatEvent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chatEvent == null) {
        break missingId;
      }

      id = R.id.chat_message;
      EditText chatMessage = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (chatMessage == null) {
        break missingId;
      }

      id = R.id.chat_related;
      // The cast requires the view at chat_related to be a ChatMessagesRelatedView or a subclass;
      // a different type throws ClassCastException rather than the missing-view error.
      ChatMessagesRelatedView chatRelated = (ChatMessagesRelatedView) ViewBindings.findChildViewById(rootView, id);
      if (chatRelated == null) {
        break missingId;
      }

      id = R.id.chat_send;
      Button chatSend = (Button) ViewBindings.findChildViewById(rootView, id);
      if (chatSend == null) {
        break missingId;
      }

      id = R.id.chatbox_container;
      RelativeLayout chatboxContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (chatboxContainer == null) {
        break missingId;
      }

      // container is the root itself, so container and getRoot() are the same object, and no id is
      // checked for it.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.messages_list;
      RecyclerView messagesList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (messagesList == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. chatboxContainer and container are
      // both RelativeLayout, so swapping them would still compile but would wire the wrong view to
      // each field.
      return new FragmentChatMessagesBinding((RelativeLayout) rootView, binding_attachmentProgress,
          chatAttachment, chatEvent, chatMessage, chatRelated, chatSend, chatboxContainer,
          container, messagesList);
    }
    // id holds the last id assigned before the break, which is the missing one, and
    // getResourceName gives its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
