/*
 * Binds the two status text views of widget_chat_footer_info into a parent that the caller
 * supplies, instead of into a root of its own. inflate adds the layout's contents straight into
 * that parent and then binds against it. As a result, getRoot returns the caller's view and both
 * lookups search under it.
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

public final class WidgetChatFooterInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView chatMessageStatus;

  @NonNull
  public final TextView chatMessageUnread;

  private WidgetChatFooterInfoBinding(@NonNull View rootView, @NonNull TextView chatMessageStatus,
      @NonNull TextView chatMessageUnread) {
    this.rootView = rootView;
    this.chatMessageStatus = chatMessageStatus;
    this.chatMessageUnread = chatMessageUnread;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetChatFooterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked in spite of the annotation, so a null parent fails at once with a named exception
    // rather than leaving nothing for bind to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_chat_footer_info, parent);
    // Binding the parent works because the inflated views were attached to it above. If parent
    // already holds an earlier view with one of these ids, the lookup may return that view
    // instead.
    return bind(parent);
  }

  @NonNull
  public static WidgetChatFooterInfoBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.chat_message_status;
      TextView chatMessageStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chatMessageStatus == null) {
        break missingId;
      }

      id = R.id.chat_message_unread;
      TextView chatMessageUnread = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chatMessageUnread == null) {
        break missingId;
      }

      return new WidgetChatFooterInfoBinding(rootView, chatMessageStatus, chatMessageUnread);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
