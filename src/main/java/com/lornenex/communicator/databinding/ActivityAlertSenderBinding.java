/*
 * Connects the activity_alert_sender layout: a CoordinatorLayout root, a FragmentContainerView and
 * an included toolbar. inflate creates the tree and calls bind. bind looks up fragment_container
 * and then main_toolbar, wraps the toolbar in LayoutToolbarBinding, and throws with the resource
 * name of the first id that is missing.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;

public final class ActivityAlertSenderBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The same object as rootView, because bind casts the root once and passes it for both fields.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * The binding only finds this container; which fragment it shows is left to the caller.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final LayoutToolbarBinding mainToolbar;

  private ActivityAlertSenderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull FragmentContainerView fragmentContainer,
      @NonNull LayoutToolbarBinding mainToolbar) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.fragmentContainer = fragmentContainer;
    this.mainToolbar = mainToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlertSenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlertSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params, never for attaching inside inflate. Attaching with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_alert_sender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlertSenderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // ClassCastException here if the root is not a CoordinatorLayout.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer =
          (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      View mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }
      // Stores the toolbar as a nested binding, so callers go through it to reach the toolbar's
      // own views.
      LayoutToolbarBinding binding_mainToolbar = LayoutToolbarBinding.bind(mainToolbar);

      return new ActivityAlertSenderBinding((CoordinatorLayout) rootView, coordinatorLayout,
          fragmentContainer, binding_mainToolbar);
    }
    // Reports the id set just before the failed check, as package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
