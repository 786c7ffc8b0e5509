/*
 * Binds the chat-creation layout's views to typed fields. inflate loads the layout and hands its
 * root to bind. bind looks up the one required child, chat_name, and then either builds the holder
 * or throws, naming that id. The container field is the root itself, so container and getRoot()
 * return the same CoordinatorLayout.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.lornenex.communicator.R;
import com.lornenex.communicator.ui.widget.DataItemView;

public final class FragmentChatCreateBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final DataItemView chatName;

  @NonNull
  public final CoordinatorLayout container;

  private FragmentChatCreateBinding(@NonNull CoordinatorLayout rootView,
      @NonNull DataItemView chatName, @NonNull CoordinatorLayout container) {
    this.rootView = rootView;
    this.chatName = chatName;
    this.container = container;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and stays detached
    // until the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent while
    // leaving attachment to the flag below. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_chat_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatCreateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.chat_name;
      DataItemView chatName = (DataItemView) ViewBindings.findChildViewById(rootView, id);
      if (chatName == null) {
        break missingId;
      }

      // container needs no lookup or null check because it is the root cast to CoordinatorLayout;
      // a root of any other type fails here with ClassCastException instead of the missing-view
      // error.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      return new FragmentChatCreateBinding((CoordinatorLayout) rootView, chatName, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
