/*
 * Gives typed access to the views of the activity_select_recipients layout, whose
 * CoordinatorLayout root is also exposed as coordinatorLayout. bind finds main_toolbar as a plain
 * View and wraps it with LayoutToolbarBinding.bind, then finds the recipient_fragment frame.
 * Either lookup failing throws a NullPointerException naming the missing ID.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.lornenex.communicator.R;

public final class ActivitySelectRecipientsBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Holds the binding that LayoutToolbarBinding.bind built from the main_toolbar view, not the
   * view itself.
   */
  @NonNull
  public final LayoutToolbarBinding mainToolbar;

  @NonNull
  public final FrameLayout recipientFragment;

  private ActivitySelectRecipientsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LayoutToolbarBinding mainToolbar,
      @NonNull FrameLayout recipientFragment) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.mainToolbar = mainToolbar;
    this.recipientFragment = recipientFragment;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectRecipientsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectRecipientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the root's layout params; attaching happens in the next step, and a
    // null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.activity_select_recipients, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectRecipientsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast comes first, so a root that is not a CoordinatorLayout throws
      // ClassCastException before any child is searched.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.main_toolbar;
      View mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }
      // This nested bind runs right after the null check and before recipient_fragment is
      // searched, so a failure inside it surfaces ahead of a missing recipient_fragment.
      LayoutToolbarBinding binding_mainToolbar = LayoutToolbarBinding.bind(mainToolbar);

      id = R.id.recipient_fragment;
      FrameLayout recipientFragment = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (recipientFragment == null) {
        break missingId;
      }

      return new ActivitySelectRecipientsBinding((CoordinatorLayout) rootView, coordinatorLayout,
          binding_mainToolbar, recipientFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
