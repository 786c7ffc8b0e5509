/*
 * Gives typed, non-null access to the views of the activity_select_search layout: a floating
 * action button, a frame layout and a relative layout under a CoordinatorLayout root. The inflate
 * overloads build the tree and pass the root to bind. bind casts the root, then searches three
 * child IDs in order, and throws a NullPointerException naming the first one it cannot find. Only
 * a fully populated instance is ever returned.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivitySelectSearchBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The same object as the root, taken by casting rather than by an ID lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorId;

  @NonNull
  public final FloatingActionButton fabNewChat;

  @NonNull
  public final FrameLayout primaryContentLayout;

  @NonNull
  public final RelativeLayout scrollContainer;

  private ActivitySelectSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorId, @NonNull FloatingActionButton fabNewChat,
      @NonNull FrameLayout primaryContentLayout, @NonNull RelativeLayout scrollContainer) {
    this.rootView = rootView;
    this.coordinatorId = coordinatorId;
    this.fabNewChat = fabNewChat;
    this.primaryContentLayout = primaryContentLayout;
    this.scrollContainer = scrollContainer;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root without attaching it.
    // Attaching is done explicitly afterwards, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_select_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectSearchBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned before each search, the break leaves it on the first missing view.
    // Example: fab_new_chat present, primary_content_layout missing, so the message names
    // primary_content_layout and scrollContainer is never looked up.
    missingId: {
      CoordinatorLayout coordinatorId = (CoordinatorLayout) rootView;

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

      // rootView is passed twice: once as the private root and once as coordinatorId, both the
      // same CoordinatorLayout.
      return new ActivitySelectSearchBinding((CoordinatorLayout) rootView, coordinatorId,
          fabNewChat, primaryContentLayout, scrollContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
