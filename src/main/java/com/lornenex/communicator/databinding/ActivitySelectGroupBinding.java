/*
 * Gives typed, non-null access to four views of the activity_select_group layout: a floating
 * action button, a frame layout, a relative layout and a TextProgressBar. The inflate overloads
 * build the tree and hand its root to bind. bind checks the four child IDs in order and casts each
 * match to its field type. The first absent ID ends the search with a NullPointerException naming
 * it, so an instance is only constructed once every view was found.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.lornenex.communicator.R;
import com.lornenex.communicator.ui.widget.TextProgressBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivitySelectGroupBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fabNewChat;

  @NonNull
  public final FrameLayout primaryContentLayout;

  @NonNull
  public final RelativeLayout scrollContainer;

  @NonNull
  public final TextProgressBar textProgressBar;

  private ActivitySelectGroupBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fabNewChat, @NonNull FrameLayout primaryContentLayout,
      @NonNull RelativeLayout scrollContainer, @NonNull TextProgressBar textProgressBar) {
    this.rootView = rootView;
    this.fabNewChat = fabNewChat;
    this.primaryContentLayout = primaryContentLayout;
    this.scrollContainer = scrollContainer;
    this.textProgressBar = textProgressBar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching is done by hand below. With
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_select_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectGroupBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id first, so a break carries the failing ID out of the block.
    // With fab_new_chat missing, none of the other three IDs are searched and the message names
    // fab_new_chat.
    missingId: {
      id = R.id.fab_new_chat;
      FloatingActionButton fabNewChat = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabNewChat == null) {
        break missingId;
      }

      id = R.id.primary_content_layout;
      FrameLayout primaryContentLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (primaryContentLayout == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      RelativeLayout scrollContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.text_progress_bar;
      TextProgressBar textProgressBar = (TextProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (textProgressBar == null) {
        break missingId;
      }

      // The root is cast only here, after all four children were found. A root that is not a
      // CoordinatorLayout therefore fails with ClassCastException rather than a missing-ID error.
      return new ActivitySelectGroupBinding((CoordinatorLayout) rootView, fabNewChat,
          primaryContentLayout, scrollContainer, textProgressBar);
    }
    // getResourceName turns the numeric ID back into its package:type/entry form for the message,
    // and throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
