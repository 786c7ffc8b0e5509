/*
 * Binds the chat-participants layout to typed fields. inflate loads the layout and passes its root
 * to bind. bind checks chat_layout, read_receipts_status, recipients_list, text_count and
 * text_participants_title in that order. It returns a holder only when all five are present;
 * otherwise it throws, naming the first missing id. getRoot returns the top RelativeLayout.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lornenex.communicator.R;

public final class FragmentChatParticipantsBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout chatLayout;

  @NonNull
  public final TextView readReceiptsStatus;

  @NonNull
  public final RecyclerView recipientsList;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textParticipantsTitle;

  private FragmentChatParticipantsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout chatLayout, @NonNull TextView readReceiptsStatus,
      @NonNull RecyclerView recipientsList, @NonNull TextView textCount,
      @NonNull TextView textParticipantsTitle) {
    this.rootView = rootView;
    this.chatLayout = chatLayout;
    this.readReceiptsStatus = readReceiptsStatus;
    this.recipientsList = recipientsList;
    this.textCount = textCount;
    this.textParticipantsTitle = textParticipantsTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatParticipantsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating through this overload leaves the root unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatParticipantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_chat_participants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatParticipantsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The first lookup that returns null ends the block, and id then names that view. With
      // chat_layout and text_count both missing, only chat_layout is reported.
      id = R.id.chat_layout;
      RelativeLayout chatLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.read_receipts_status;
      TextView readReceiptsStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (readReceiptsStatus == null) {
        break missingId;
      }

      id = R.id.recipients_list;
      RecyclerView recipientsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recipientsList == null) {
        break missingId;
      }

      // text_count and text_participants_title are both cast to TextView, so if the ids were
      // swapped the casts would still pass and the wrong text would be set silently.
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

      // The root is cast to RelativeLayout only after every lookup has succeeded; a root of
      // another type throws ClassCastException.
      return new FragmentChatParticipantsBinding((RelativeLayout) rootView, chatLayout,
          readReceiptsStatus, recipientsList, textCount, textParticipantsTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the error names
    // the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
