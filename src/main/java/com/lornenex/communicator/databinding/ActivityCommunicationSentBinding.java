/*
 * Wraps the communication-sent activity layout, whose root is an AppDrawerLayout holding a frame
 * for a fragment, a coordinator and an included toolbar. The inflate methods build the tree and
 * call bind, which checks the views in a fixed order. It stops at the first missing one and throws
 * a NullPointerException that names it, or otherwise returns an instance whose public fields point
 * straight at the found views. One id comes from a different resource class than the others.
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
import com.lornenex.communicator.ui.drawer.AppDrawerLayout;

public final class ActivityCommunicationSentBinding {
  @NonNull
  private final AppDrawerLayout rootView;

  @NonNull
  public final FrameLayout communicationSentFragment;

  @NonNull
  public final CoordinatorLayout coordinatorId;

  @NonNull
  public final AppDrawerLayout drawerLayout;

  @NonNull
  public final LayoutToolbarBinding mainToolbar;

  private ActivityCommunicationSentBinding(@NonNull AppDrawerLayout rootView,
      @NonNull FrameLayout communicationSentFragment, @NonNull CoordinatorLayout coordinatorId,
      @NonNull AppDrawerLayout drawerLayout, @NonNull LayoutToolbarBinding mainToolbar) {
    this.rootView = rootView;
    this.communicationSentFragment = communicationSentFragment;
    this.coordinatorId = coordinatorId;
    this.drawerLayout = drawerLayout;
    this.mainToolbar = mainToolbar;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public AppDrawerLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunicationSentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunicationSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachment happens below only on request, so attachToParent
    // true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_communication_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunicationSentBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // The lookups run in this order, and the first one that returns null decides which id the
      // exception reports.
      id = R.id.communication_sent_fragment;
      FrameLayout communicationSentFragment = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (communicationSentFragment == null) {
        break missingId;
      }

      // This id is taken from com.lornenex.core.R rather than this package's R, so the layout has
      // to use the view id declared in that module; getResourceName below still resolves it for
      // the error message.
      id = com.lornenex.core.R.id.coordinator_id;
      CoordinatorLayout coordinatorId = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (coordinatorId == null) {
        break missingId;
      }

      // Casting the root rather than searching for it means a root of any other type fails with
      // ClassCastException, not with the missing-view message.
      AppDrawerLayout drawerLayout = (AppDrawerLayout) rootView;

      id = R.id.main_toolbar;
      View mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }
      // The included toolbar gets its own binding, built from the found view, so its inner views
      // are reached through mainToolbar.
      LayoutToolbarBinding binding_mainToolbar = LayoutToolbarBinding.bind(mainToolbar);

      return new ActivityCommunicationSentBinding((AppDrawerLayout) rootView,
          communicationSentFragment, coordinatorId, drawerLayout, binding_mainToolbar);
    }
    // This is reached only when a break fires, and id then holds the last id that was assigned,
    // which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
