/*
 * Holds typed references to the chat-details layout. inflate loads the layout and delegates to
 * bind. bind checks chat_name, main_content and progress_bar in that order. It returns the holder
 * only when all three are found; otherwise it throws, naming the first id it could not find.
 * getRoot returns the RelativeLayout at the top of the inflated layout.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.lornenex.communicator.R;
import com.lornenex.communicator.ui.widget.DataItemView;

public final class FragmentChatDetailsBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DataItemView chatName;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentChatDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull DataItemView chatName, @NonNull LinearLayout mainContent,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.chatName = chatName;
    this.mainContent = mainContent;
    this.progressBar = progressBar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and never attaches, so placing getRoot() in
    // a hierarchy is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens below, so with attachToParent
    // true the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_chat_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // The checks run in field order and stop at the first miss. If both main_content and
    // progress_bar were absent, id would still hold main_content at the break, so only that id
    // appears in the error.
    missingId: {
      id = R.id.chat_name;
      DataItemView chatName = (DataItemView) ViewBindings.findChildViewById(rootView, id);
      if (chatName == null) {
        break missingId;
      }

      id = R.id.main_content;
      LinearLayout mainContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child lookup has succeeded; a root of
      // another type fails with ClassCastException, not the missing-view error.
      return new FragmentChatDetailsBinding((RelativeLayout) rootView, chatName, mainContent,
          progressBar);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view, for example an entry of progress_bar, rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
