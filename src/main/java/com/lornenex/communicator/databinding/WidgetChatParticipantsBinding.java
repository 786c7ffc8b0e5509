/*
 * Binds the participants header inflated from widget_chat_participants and exposes its title and
 * count text views. The inflate overloads build a new RelativeLayout root and pass it to bind.
 * bind casts the root, looks up both children and throws if either is absent. getRoot then returns
 * that root.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;

public final class WidgetChatParticipantsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textParticipantsTitle;

  private WidgetChatParticipantsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textCount, @NonNull TextView textParticipantsTitle) {
    this.rootView = rootView;
    this.textCount = textCount;
    this.textParticipantsTitle = textParticipantsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetChatParticipantsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root comes back detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetChatParticipantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the new root rather than parent.
    // addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.widget_chat_participants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetChatParticipantsBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.text_count;
      TextView textCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      id = R.id.text_participants_title;
      TextView textParticipantsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textParticipantsTitle == null) {
        break missingId;
      }

      return new WidgetChatParticipantsBinding((RelativeLayout) rootView, textCount,
          textParticipantsTitle);
    }
    // Example: if text_participants_title is absent, id still holds that id here, and the message
    // ends with its full resource name in package:id/text_participants_title form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
